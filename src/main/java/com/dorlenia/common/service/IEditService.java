package com.dorlenia.common.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Edit module service, found through ARouter at /edit/EditServiceImpl.
 */
public interface IEditService extends IProvider {

    /**
     * Offers to continue the cached unfinished edit, or opens a new one.
     */
    void showCarryOnEdit(Activity activity);
}
