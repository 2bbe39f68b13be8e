/*
 * Describes what an adapter provides so StickyHeaderDecoration can create, bind and group section
 * headers by item position.
 */
package app.sticky;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {
    T createHeaderViewHolder(ViewGroup parent);

    void bindHeaderViewHolder(T holder, int position);

    /**
     * 返回头部item的id，相同的头部返回相同的id
     **/
    long getHeaderId(int position);
}
