package com.dorlenia.common.widget.drag;

import android.view.View;

import listener.IDragChecker;

/**
 * The content may be dragged once it cannot scroll further towards its end.
 */
public class DefaultDragChecker implements IDragChecker {

    @Override
    public boolean canDrag(View view) {
        return !view.canScrollHorizontally(1);
    }
}
