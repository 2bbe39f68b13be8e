package com.norberex.reuse.view.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlenia.basebean.resp.RespActiveTaskList;
import com.norberex.reuse.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Rows of the activity task list: task name, description, the do-task button and a tip icon when
 * the task has a warning text.
 */
public class TaskListAdapter extends BaseQuickAdapter<RespActiveTaskList, BaseViewHolder> {

    public TaskListAdapter(List<RespActiveTaskList> data) {
        super(R.layout.circle_item_task_info, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, RespActiveTaskList item) {
        holder.setText(R.id.task_name_tv, item.getTitle());
        holder.setText(R.id.task_info_tv, item.getDesc());
        holder.setText(R.id.do_task_tv, item.getButton_text());
        holder.setVisible(R.id.invite_user_img, !TextUtils.isEmpty(item.getWarn_text()));
    }
}
