package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;

import java.util.List;

/*
 * Stand-in for the NewbieGuide library (not served): shows a guide's pages over the activity's
 * window, one after the other. The times a label was shown are counted in the "NewbieGuide"
 * preferences under the label; the guide is skipped once the count reaches setShowCounts unless
 * alwaysShow is set. Highlights are not drawn; a click inside a highlighted view calls its
 * listener.
 */
public class Controller {
    private static final String PREFERENCES = "NewbieGuide";
    private static final int BACKGROUND = 0xb2000000;

    private final Builder builder;
    private final SharedPreferences preferences;
    private FrameLayout guideLayout;
    private int current = -1;

    Controller(Builder builder) {
        this.builder = builder;
        this.preferences = builder.activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** Shows the first page unless the label has been shown often enough. */
    public void show() {
        if (guideLayout != null || builder.guidePages.isEmpty()) {
            return;
        }
        final int count = preferences.getInt(builder.label, 0);
        if (!builder.alwaysShow && count >= builder.showCounts) {
            return;
        }
        final ViewGroup decor = (ViewGroup) builder.activity.getWindow().getDecorView();
        decor.post(new Runnable() {
            @Override
            public void run() {
                if (guideLayout != null || builder.activity.isFinishing()) {
                    return;
                }
                guideLayout = new GuideLayout(builder.activity);
                decor.addView(guideLayout, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                preferences.edit().putInt(builder.label, count + 1).apply();
                showPage(0);
                if (builder.onGuideChangedListener != null) {
                    builder.onGuideChangedListener.onShowed(Controller.this);
                }
            }
        });
    }

    private void showPage(int index) {
        current = index;
        // Pages are swapped at once with no enter or exit animation, though the library's guide
        // pages can carry such animations.
        guideLayout.removeAllViews();
        GuidePage page = builder.guidePages.get(index);
        if (page.getLayoutResId() != 0) {
            View view = LayoutInflater.from(builder.activity).inflate(page.getLayoutResId(), guideLayout, false);
            guideLayout.addView(view);
            for (int id : page.getClickToDismissIds()) {
                View target = view.findViewById(id);
                if (target != null) {
                    target.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            next();
                        }
                    });
                }
            }
            if (page.getOnLayoutInflatedListener() != null) {
                page.getOnLayoutInflatedListener().onLayoutInflated(view, this);
            }
        }
    }

    /** Goes to the next page, or removes the guide after the last one. */
    private void next() {
        if (guideLayout == null) {
            return;
        }
        if (current + 1 < builder.guidePages.size()) {
            showPage(current + 1);
        } else {
            remove();
        }
    }

    public void remove() {
        if (guideLayout == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) guideLayout.getParent();
        if (parent != null) {
            parent.removeView(guideLayout);
        }
        guideLayout = null;
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onRemoved(this);
        }
    }

    /** Full-window layer holding the page layout; it takes every touch. */
    private class GuideLayout extends FrameLayout {

        GuideLayout(Activity activity) {
            super(activity);
            // One fixed background color is used for every page, whereas the library lets each
            // guide page set its own background color.
            setBackgroundColor(BACKGROUND);
            setClickable(true);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP && current >= 0) {
                GuidePage page = builder.guidePages.get(current);
                List<View> views = page.getHighlightViews();
                int[] origin = new int[2];
                getLocationOnScreen(origin);
                int x = (int) event.getX() + origin[0];
                int y = (int) event.getY() + origin[1];
                for (int i = 0; i < views.size(); i++) {
                    View view = views.get(i);
                    HighlightOptions options = page.getHighlightOptions().get(i);
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    Rect rect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
                    if (options != null && options.onClickListener != null && rect.contains(x, y)) {
                        options.onClickListener.onClick(view);
                        break;
                    }
                }
                if (page.isEverywhereCancelable()) {
                    next();
                }
                return true;
            }
            super.onTouchEvent(event);
            return true;
        }
    }
}
