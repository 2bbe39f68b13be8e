/*
 * Binds each channel's name and a remove button. setEditMode rebinds all rows so the buttons
 * appear or vanish, and a tap on a remove button reports its row and channel to the
 * OnCleanListener.
 */
package com.dorlenia.topic.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlenia.basebean.resp.RespDiscoveryTab;
import com.dorlenia.topic.R;

import java.util.List;

/**
 * The user's channels. In edit mode (1) every channel but the fixed first one shows a remove button.
 */
public class MyChannelAdapter extends BaseQuickAdapter<RespDiscoveryTab.TabsBean, BaseViewHolder> {

    /**
     * Defaults to 0, so remove buttons stay hidden until setEditMode(1) is called.
     */
    public int editMode;
    public OnCleanListener onCleanListener;

    public MyChannelAdapter(List<RespDiscoveryTab.TabsBean> data) {
        super(R.layout.circle_item_my_channel, data);
    }

    public void setEditMode(int editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void setOnCleanListener(OnCleanListener onCleanListener) {
        this.onCleanListener = onCleanListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RespDiscoveryTab.TabsBean item) {
        holder.setText(R.id.content_tv, item.getChannel_name());
        // Row 0 is never removable, even in edit mode.
        boolean removable = editMode == 1 && holder.getLayoutPosition() != 0;
        holder.setGone(R.id.clean, !removable);
        holder.getView(R.id.clean).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind, so it stays
                // current after rows move; the bounds check skips a position of -1 or one past the
                // end of the data.
                int position = holder.getLayoutPosition();
                if (onCleanListener != null && position >= 0 && position < getData().size()) {
                    onCleanListener.onClean(position, getData().get(position));
                }
            }
        });
    }

    public interface OnCleanListener {
        void onClean(int position, RespDiscoveryTab.TabsBean tabsBean);
    }
}
