/*
 * Spaces the items of a vertical list so that each inner gap is half of spacing below one item
 * plus half above the next. The list's first top and last bottom get edgeSpacing instead. The
 * paint is coloured once in each constructor from dividerColor. Offsets read spacing and
 * edgeSpacing on every layout pass, so setSpacing applies at the next layout.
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
 * list item (top middle bottom) divider line
 */

public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    public int spacing = ResourceUtils.getDimensionPixelSize(R.dimen.dp_8);
    public Paint paint;
    public Context context;
    public int dividerColor = R.color.c8;
    /**
     * Zero by default, which keeps the first and last items flush with the list edges.
     */
    public int edgeSpacing;


    public ListDividerDecoration(Context context) {
        edgeSpacing = 0;
        this.context = context;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(ResourceUtils.getColor(dividerColor));
    }

    public ListDividerDecoration(Context context, int edgeSpacing) {
        this.context = context;
        this.edgeSpacing = edgeSpacing;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(ResourceUtils.getColor(dividerColor));
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The count comes from the adapter, so an adapter must be attached before layout.
        int count = parent.getAdapter().getItemCount();

        int pos = parent.getChildAdapterPosition(view);
        // A one-item list matches pos 0 first, so it gets edgeSpacing on top but spacing/2 at the
        // bottom. An odd spacing loses a pixel per gap: 9 gives 4 + 4.
        if (pos == 0) {//first top is match father
            outRect.top = edgeSpacing;
            outRect.bottom = spacing / 2;
        } else if (pos == count - 1) {//last bottom is match father
            outRect.top = spacing / 2;
            outRect.bottom = edgeSpacing;
        } else {//middle item need default space
            outRect.bottom = spacing / 2;
            outRect.top = spacing / 2;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

    }
}
