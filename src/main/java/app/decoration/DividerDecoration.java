/*
 * Spaces the items of a horizontal RecyclerView row by splitting dividerWidth into half-width left
 * and right offsets. The outer edges of the first and last items stay flush with the parent.
 * getItemOffsets reads dividerWidth on every layout pass, so setDividerWidth takes effect at the
 * next layout.
 */
package app.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlenia.common.R;

import resource.ResourceUtils;

/**
 * list item (left middle right) divider line
 */

public class DividerDecoration extends RecyclerView.ItemDecoration {

    public int dividerWidth = ResourceUtils.getDimensionPixelSize(R.dimen.dp_9);
    public Paint paint;
    public Context context;
    public int dividerColor = R.color.c9;


    public DividerDecoration(Context context) {
        this.context = context;
        paint = new Paint();
        paint.setAntiAlias(true);
        // The colour is resolved once, here, from dividerColor's initial value; reassigning
        // dividerColor later does not recolour the paint.
        paint.setColor(this.context.getResources().getColor(dividerColor));
    }

    public void setDividerWidth(int dividerWidth) {
        this.dividerWidth = dividerWidth;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int count = parent.getAdapter().getItemCount();

        int pos = parent.getChildAdapterPosition(view);
        // The halves use integer division: with a 9 px width each side gets 4, so two neighbours
        // leave an 8 px gap. A one-item list takes this branch, so its only item gets a right
        // offset.
        if (pos == 0) {//first item's left is match father
            outRect.right = dividerWidth / 2;
        } else if (pos == count - 1) {//last item's right is match father
            outRect.left = dividerWidth / 2;
        } else {//left && right both need space
            outRect.right = dividerWidth / 2;
            outRect.left = dividerWidth / 2;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
