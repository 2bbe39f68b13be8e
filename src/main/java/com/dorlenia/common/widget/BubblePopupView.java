package com.dorlenia.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * Long-press menu shown as a dark bubble with the items in a row (copy, withdraw ...). It opens
 * above the pressed view (or the touch point), or below it when there is less than the reversal
 * height of room above.
 */
public class BubblePopupView {

    public interface PopupListListener {
        /** Whether the menu may open for this item. */
        boolean showPopupList(View adapterView, View contextView, int contextPosition);

        void onPopupListClick(View contextView, int contextPosition, int position);
    }

    private final Context context;
    private boolean showTouchLocation;
    private int reversalHeight;

    public BubblePopupView(Context context) {
        this.context = context;
    }

    /**
     * true places the menu at the touch point, false centres it over the pressed view.
     */
    public void setShowTouchLocation(boolean showTouchLocation) {
        this.showTouchLocation = showTouchLocation;
    }

    /**
     * Screen y (px) above which there is no room (status bar, toolbar ...).
     */
    public void setmReversalHeight(int reversalHeight) {
        this.reversalHeight = reversalHeight;
    }

    public void showPopupListWindow(View contextView, int contextPosition, int rawX, int rawY, List<String> items, PopupListListener listener) {
        if (items == null || items.isEmpty() || (listener != null && !listener.showPopupList(contextView, contextView, contextPosition))) {
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(6 * density);
        row.setBackground(background);
        final PopupWindow window = new PopupWindow(row, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TextView item = new TextView(context);
            item.setText(items.get(i));
            item.setTextColor(Color.WHITE);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int h = (int) (14 * density);
            int v = (int) (8 * density);
            item.setPadding(h, v, h, v);
            item.setOnClickListener(view -> {
                window.dismiss();
                if (listener != null) {
                    listener.onPopupListClick(contextView, contextPosition, position);
                }
            });
            row.addView(item);
        }
        row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        contextView.getLocationOnScreen(location);
        int x = showTouchLocation ? rawX : location[0] + contextView.getWidth() / 2;
        int anchorTop = showTouchLocation ? rawY : location[1];
        int anchorBottom = showTouchLocation ? rawY : location[1] + contextView.getHeight();
        int y = anchorTop - row.getMeasuredHeight();
        if (y < reversalHeight) {
            y = anchorBottom;
        }
        window.showAtLocation(contextView, Gravity.NO_GRAVITY, x - row.getMeasuredWidth() / 2, y);
    }
}
