package com.dorlenia.common.widget.searchview;

import android.text.TextWatcher;

/**
 * Text changes of a SearchView's input.
 */
public interface OnInputChangeListener extends TextWatcher {
}
