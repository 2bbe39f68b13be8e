package com.dorlenia.common.widget.powertext;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The comment text of a news item: the same shrink and expand text as the feed's.
 */
public class ExpandableTextView extends com.dorlenia.common.widget.expand.ExpandableTextView {

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
