package com.app.hubert.guide.model;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.app.hubert.guide.listener.OnLayoutInflatedListener;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for the NewbieGuide library (not served): one page of a guide, its layout and the views
 * it highlights.
 */
public class GuidePage {
    final List<View> highlightViews = new ArrayList<>();
    final List<HighlightOptions> highlightOptions = new ArrayList<>();
    boolean everywhereCancelable = true;
    int layoutResId;
    int[] clickToDismissIds = new int[0];
    OnLayoutInflatedListener onLayoutInflatedListener;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLightWithOptions(View view, HighlightOptions options) {
        highlightViews.add(view);
        highlightOptions.add(options);
        return this;
    }

    /** With true, a click anywhere on the guide dismisses it. */
    public GuidePage setEverywhereCancelable(boolean cancelable) {
        everywhereCancelable = cancelable;
        return this;
    }

    /** The layout shown over the screen; a click on a view with one of the ids dismisses the guide. */
    public GuidePage setLayoutRes(@LayoutRes int resId, @IdRes int... id) {
        layoutResId = resId;
        clickToDismissIds = id != null ? id : new int[0];
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        onLayoutInflatedListener = listener;
        return this;
    }

    public List<View> getHighlightViews() {
        return highlightViews;
    }

    public List<HighlightOptions> getHighlightOptions() {
        return highlightOptions;
    }

    public boolean isEverywhereCancelable() {
        return everywhereCancelable;
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    public int[] getClickToDismissIds() {
        return clickToDismissIds;
    }

    public OnLayoutInflatedListener getOnLayoutInflatedListener() {
        return onLayoutInflatedListener;
    }
}
