package com.dorlenia.common.widget.searchview;

import android.view.View;

/**
 * The input of a SearchView gained or lost focus.
 */
public interface OnSearchFocusListener {
    void searchFocusChange(View view, boolean hasFocus);
}
