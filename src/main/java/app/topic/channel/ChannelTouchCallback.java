/*
 * Drives long-press drag reordering of channels in a RecyclerView. ItemTouchHelper asks for
 * movement flags, then calls onMove as the dragged row crosses neighbours; each call reorders the
 * adapter's data list and notifies the adapter. Dragging is allowed in all four directions,
 * swiping is disabled, and position 0 stays fixed.
 */
package app.topic.channel;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlenia.topic.adapter.MyChannelAdapter;

import java.util.Collections;

/**
 * 频道拖动排序的流程
 */

public class ChannelTouchCallback extends ItemTouchHelper.Callback {
    public MyChannelAdapter adapter;


    public ChannelTouchCallback(MyChannelAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        //首先回调的方法 返回int表示是否监听该方向
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;//拖拽
        // Swipe flags are 0, so only drag gestures are tracked.
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
        int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position

        //第一个不用换。
        if (fromPosition == 0 || toPosition == 0) {
            // Refusing the move keeps the first item pinned, and no other item can be dragged into
            // its place.
            return false;
        }

        // Adjacent swaps shift every item in between by one. For example, moving 2 to 5 swaps
        // (2,3), (3,4) and (4,5), leaving the dragged item at 5 and the old items 3 to 5 at 2 to
        // 4.
        if (fromPosition < toPosition) {//分别把中间所有的item的位置重新交换
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(adapter.getData(), i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(adapter.getData(), i, i - 1);
            }
        }
        // Called after the list has changed, so the adapter's move animation reflects the updated
        // data.
        adapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    /**
     * Swipe flags are 0 and isItemViewSwipeEnabled returns false, so ItemTouchHelper does not
     * trigger this.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        //从列表中移除
        adapter.notifyItemRemoved(viewHolder.getAdapterPosition());
    }
}
