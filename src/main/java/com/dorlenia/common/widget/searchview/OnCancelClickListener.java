package com.dorlenia.common.widget.searchview;

import android.view.View;

/**
 * The cancel text of a SearchView was tapped.
 */
public interface OnCancelClickListener {
    void onClickListener(View view);
}
