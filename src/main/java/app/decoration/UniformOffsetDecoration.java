/*
 * Gives every item the same right and top offset and leaves left and bottom unassigned.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Padding ItemDecoration
 */
public class UniformOffsetDecoration extends RecyclerView.ItemDecoration {

    public int offset;

    public UniformOffsetDecoration(int offset) {
        this.offset = offset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The chained assignment sets top first, then right, both to offset.
        outRect.right = outRect.top = offset;
    }
}
