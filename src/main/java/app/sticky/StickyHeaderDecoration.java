/*
 * Draws section headers over a RecyclerView. The first item of each header group gets top space as
 * tall as its header. In onDrawOver, each group's header is drawn above its first visible item.
 * The header of the top row stays pinned at the top until the next group's header pushes it up.
 * Header views are created, bound, measured and laid out once per header id, then reused from the
 * cache without being bound again.
 */
package app.sticky;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.collection.LongSparseArray;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    public StickyHeaderAdapter adapter;
    /**
     * Maps header id to its ready-built header holder; it is filled lazily by getHeaderView.
     */
    public LongSparseArray<RecyclerView.ViewHolder> headerCache;

    public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
        this.adapter = adapter;
        this.headerCache = new LongSparseArray<>();
    }

    /**
     * The position only selects the id, plus the data that is bound when the header is first
     * built; any later position with the same id gets the cached view.
     */
    public final RecyclerView.ViewHolder getHeaderView(RecyclerView parent, int position) {

        long key = adapter.getHeaderId(position);

        RecyclerView.ViewHolder holder = headerCache.get(key);

        if (holder != null) {
            return holder;
        } else {
            holder = adapter.createHeaderViewHolder(parent);
            View header = holder.itemView;
            adapter.bindHeaderViewHolder(holder, position);

            // The width is exactly the list's measured width, while the height is unspecified so
            // the header can take its own height. getChildMeasureSpec then subtracts the list's
            // padding. This needs the header view to have layout params.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredHeight(), View.MeasureSpec.UNSPECIFIED);

            int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width);
            int childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height);

            header.measure(childWidth, childHeight);
            // The header is laid out at the origin of its own space; onDrawOver places it by
            // translating the canvas.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headerCache.put(key, holder);
            return holder;
        }
    }

    /**
     * By default the header sits just above its child, at the child's top minus the header height.
     * Only for the top row is it sticky: it is clamped to 0, unless the next group's header would
     * overlap it. For example, with header height 50 and the next group's item at 80 under a
     * 50-high header, offset2 is 80 - 100 = -20, so the header is drawn 20 above the top.
     */
    public final int getHeaderOffset(RecyclerView parent, View child, View header, int adapterPos, int layoutPos) {
        int headerHeight = header.getHeight();
        int offset = (int) child.getY() - headerHeight;
        if (layoutPos == 0) {
            int count = parent.getChildCount();
            long currentId = adapter.getHeaderId(adapterPos);
            // find next view with header and compute the offscreen push if needed
            for (int i = 1; i < count; i++) {
                int adapterPosHere = parent.getChildAdapterPosition(parent.getChildAt(i));
                // Children without an adapter position are skipped.
                if (adapterPosHere != RecyclerView.NO_POSITION) {
                    long nextId = adapter.getHeaderId(adapterPosHere);
                    if (nextId != currentId) {
                        View next = parent.getChildAt(i);
                        // This may build and cache the next group's header on the spot.
                        int offset2 = (int) next.getY() - (headerHeight + getHeaderView(parent, adapterPosHere).itemView.getHeight());
                        if (offset2 < 0) {
                            return offset2;
                        } else {
                            // Only the first child with a different id is checked; if it leaves
                            // room, the clamp below applies.
                            break;
                        }
                    }
                }
            }
            offset = Math.max(0, offset);
        }
        return offset;
    }


    /**
     * Whether the item at this position has a header.
     */
    public boolean isHeader(int itemPosition) {
        // RecyclerView.NO_ID is -1, so an item whose header id is -1 gets neither space nor a
        // header.
        return adapter.getHeaderId(itemPosition) != RecyclerView.NO_ID;
    }

    /**
     * Whether the item at this position starts a new header group.
     */
    public boolean isFirstInGroup(int pos) {
        // The first item always starts a group, as there is nothing before it to compare against.
        if (pos == 0) {
            return true;
        } else {
            long prevId = adapter.getHeaderId(pos - 1);
            long id = adapter.getHeaderId(pos);
            return prevId != id;
        }
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        // Space is reserved only above the first item of a group, so items after it in the same
        // group sit directly below it.
        if (pos != RecyclerView.NO_POSITION && isHeader(pos) && isFirstInGroup(pos)) {
            View header = getHeaderView(parent, pos).itemView;
            outRect.set(0, header.getHeight(), 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }


    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {

        int count = parent.getChildCount();
        // Starting at -1 (NO_ID) is safe, because items with that id fail isHeader, so the first
        // real header always differs and is drawn.
        long prevHeaderId = -1;

        for (int layoutPos = 0; layoutPos < count; layoutPos++) {
            View child = parent.getChildAt(layoutPos);
            int adapterPos = parent.getChildAdapterPosition(child);
            if (adapterPos != RecyclerView.NO_POSITION && isHeader(adapterPos)) {
                long headerId = adapter.getHeaderId(adapterPos);
                // Only the first visible child of each run of equal ids draws its header; for the
                // top row, that child is the one pinned by getHeaderOffset.
                if (headerId != prevHeaderId) {
                    prevHeaderId = headerId;
                    View header = getHeaderView(parent, adapterPos).itemView;
                    // save and restore keep each header's translation from carrying over to the
                    // next header or other drawing.
                    c.save();
                    int left = child.getLeft();
                    int top = getHeaderOffset(parent, child, header, adapterPos, layoutPos);
                    c.translate(left, top);
                    header.setTranslationX(left);
                    header.setTranslationY(top);
                    header.draw(c);
                    c.restore();
                }
            }
        }
    }

}
