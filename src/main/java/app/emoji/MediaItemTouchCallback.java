/*
 * Lets users reorder media cells by long-press dragging left or right, and remove one by swiping
 * left. Each gesture is applied to the list from the adapter's getData, and then the adapter is
 * notified. Swaps and removals index that list with adapter positions, so it must be the list the
 * adapter displays.
 */
package app.emoji;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.norberex.reuse.comments.widget.keyboard.MediaAdapter;

import java.util.Collections;

import log.Logger2;

public class MediaItemTouchCallback extends ItemTouchHelper.Callback {
    public MediaAdapter mediaAdapter;

    public MediaItemTouchCallback(MediaAdapter mediaAdapter) {
        this.mediaAdapter = mediaAdapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        final int swipeFlags = ItemTouchHelper.LEFT;

        // Dragging is horizontal only, and swiping right is not enabled.
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        StringBuilder b1 = new StringBuilder();
        StringBuilder b2 = new StringBuilder();
        // The data is swapped before notifyItemMoved so that the list matches the displayed order.
        // Returning true tells ItemTouchHelper the move was applied.
        Collections.swap(mediaAdapter.getData(), fromPosition, toPosition);
        Logger2.d("before:  " + b1 + "\n" + b2);
        mediaAdapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int fromPosition = viewHolder.getAdapterPosition();
        // The swiped item's data is removed before notifying, so the count the adapter reports
        // already excludes it.
        mediaAdapter.getData().remove(fromPosition);
        mediaAdapter.notifyItemRemoved(fromPosition);
    }

}
