/*
 * Spaces grid cells by giving every cell outside the first column a left offset and every cell
 * below the first row a top offset. The grid's outer edges stay flush.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格布局等距 ItemDecoration
 */
public class GridOffsetDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;//column count
    public int verticalSpacing;//vertical spacing
    public int horizontalSpacing;//horizontal spacing

    public GridOffsetDecoration(int spanCount, int verticalSpacing, int horizontalSpacing) {
        this.spanCount = spanCount;
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        final int index = parent.getChildAdapterPosition(view);
        // spanCount must be positive, since zero makes % throw ArithmeticException. Example with 3
        // columns: index 4 is in column 1 of row 1, so it gets both offsets.
        if (index % spanCount > 0) outRect.left = horizontalSpacing;
        if (index >= spanCount) outRect.top = verticalSpacing;
    }
}
