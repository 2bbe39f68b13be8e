package com.app.hubert.guide.model;

import android.view.View;

/*
 * Stand-in for the NewbieGuide library (not served): options of one highlighted view. Only the
 * click listener is kept; the stand-in draws no highlight shape.
 */
public class HighlightOptions {
    public View.OnClickListener onClickListener;

    public static class Builder {
        private final HighlightOptions options = new HighlightOptions();

        /** Called when the highlighted area is clicked while the guide shows. */
        public Builder setOnClickListener(View.OnClickListener listener) {
            options.onClickListener = listener;
            return this;
        }

        public HighlightOptions build() {
            return options;
        }
    }
}
