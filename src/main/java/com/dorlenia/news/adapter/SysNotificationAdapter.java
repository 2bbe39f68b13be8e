/*
 * Draws each system notice in news_item_sys_notification_01 with its title, text and relative
 * time. The detail entry appears only when extra_data exists and both link_type and jump are
 * non-empty.
 */
package com.dorlenia.news.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlenia.basebean.resp.RespSysNotificationList;
import com.dorlenia.news.R;
import com.norberex.basecore.util.DateUtils;

/**
 * System notices: title, text, time, and a detail entry when the notice links somewhere.
 */
public class SysNotificationAdapter extends BaseQuickAdapter<RespSysNotificationList, BaseViewHolder> {

    public SysNotificationAdapter() {
        super(R.layout.news_item_sys_notification_01);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RespSysNotificationList item) {
        holder.setText(R.id.m_title_txt, item.title);
        holder.setText(R.id.m_content_txt, item.content);
        holder.setText(R.id.m_time_txt, DateUtils.getRelativeTime(item.create_time));
        // A null extra_data short-circuits before its fields are read; an empty link_type or an
        // empty jump on its own is enough to hide the entry.
        boolean linked = item.extra_data != null && !TextUtils.isEmpty(item.extra_data.link_type)
                && !TextUtils.isEmpty(item.extra_data.jump);
        holder.setGone(R.id.m_detail_layout, !linked);
    }
}
