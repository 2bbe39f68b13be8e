package cn.talletia.bbs.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView as tall as all its rows, for lists inside a scroll view.
 */
public class myListview extends ListView {

    public myListview(Context context) {
        super(context);
    }

    public myListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public myListview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
