/*
 * Computes per-cell offsets for a GridLayoutManager so that every column gets equal spacing. Each
 * gap is split between the two neighbouring cells according to column index. With includeEdge set,
 * the outer left, right and top edges also get spacing; without it, only the inner gaps are
 * spaced. Other layout managers receive no offsets.
 */
package app.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlenia.common.R;

import resource.ResourceUtils;

public class GridDividerDecoration extends RecyclerView.ItemDecoration {
    public int spacing = ResourceUtils.getDimensionPixelSize(R.dimen.dp_6);
    public Paint paint;
    public Context context;
    public int dividerColor = R.color.c9;
    /**
     * Defaults to false, which selects the inner-gaps-only branch.
     */
    public boolean includeEdge;

    public GridDividerDecoration(Context context) {
        this.context = context;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(ResourceUtils.getColor(dividerColor));
    }

    public int getSpacing() {
        return spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();

            int position = parent.getChildLayoutPosition(view);
            // The column is derived from the position alone, so this assumes each item occupies
            // one span.
            int column = position % spanCount;

            if (includeEdge) {
                // Example with spacing 6 and 3 columns: left/right come out as 6/2, 4/4 and 2/6.
                // Each inner gap sums to 6, and both outer edges get 6.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;

                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                // Same example without edges: 0/4, 2/2 and 4/0. The inner gaps still sum to 6,
                // while the outer edges get none.
                outRect.left =  column * spacing / spanCount;
                outRect.right = spacing - (column + 1 ) * spacing / spanCount;
                // The first row gets no top offset; every later row gets spacing above it.
                if (position >= spanCount) {
                    outRect.top = spacing;
                }
            }

        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

    }
}
