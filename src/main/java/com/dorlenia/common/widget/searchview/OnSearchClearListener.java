package com.dorlenia.common.widget.searchview;

import android.view.View;

/**
 * The clear icon of a SearchView was tapped (the text is already cleared).
 */
public interface OnSearchClearListener {
    void onClearListener(View view);
}
