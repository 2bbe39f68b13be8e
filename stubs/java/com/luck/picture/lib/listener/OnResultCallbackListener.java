package com.luck.picture.lib.listener;

import java.util.List;

/*
 * Stand-in for PictureSelector 2.x (the app's fork is not served): the picker's answer when it is
 * asked for a callback instead of an activity result.
 */
public interface OnResultCallbackListener<T> {
    void onResult(List<T> result);

    void onCancel();
}
