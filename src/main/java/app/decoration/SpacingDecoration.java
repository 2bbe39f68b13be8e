/*
 * Adds spacing below each item and writes spacing into the item's left margin instead of using a
 * left offset. The margin is cleared for cells in the first column of each row.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingDecoration extends RecyclerView.ItemDecoration {
    public int spacing;
    public int spanCount;

    public SpacingDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = spacing;
        // The cast requires the child's params to be RecyclerView.LayoutParams, and the margin
        // change stays on the view.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        layoutParams.leftMargin = spacing;
        int position = parent.getChildLayoutPosition(view); // 获取view 在布局中的位置。
        // Example with spanCount 3: positions 0, 3 and 6 get no left margin.
        if (position % spanCount == 0) {
            layoutParams.leftMargin = 0;
        }
    }
}
