/*
 * Feeds a RecyclerView from an in-memory list of RespChattingMsg rows and draws each row through
 * NewsItemContactPersonBinding. setData, addData and remove change the list and then send the
 * matching notify call, so the RecyclerView's view of the rows stays in step with data. A click on
 * a row is forwarded to the optional listener with the row's position at click time and the item
 * captured when the row was bound.
 */
package com.dorlenia.news.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlenia.basebean.resp.RespChattingMsg;
import com.dorlenia.news.databinding.NewsItemContactPersonBinding;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Conversation rows of the Messages tab: avatar, nickname, last message, time and unread count.
 */
public class ChatMsgAdapter extends RecyclerView.Adapter<ChatMsgAdapter.ViewHolder> {
    public Context context;
    /**
     * Starts empty, so getItemCount returns 0 until setData or addData supplies rows.
     */
    public List<RespChattingMsg> data = new ArrayList<>();
    public OnItemClickListener itemOnClickListener;

    public ChatMsgAdapter(Context context) {
        this.context = context;
    }

    public List<RespChattingMsg> getData() {
        return data;
    }

    public void setData(List<RespChattingMsg> list) {
        // Copies into a new ArrayList, so later changes to the caller's list do not reach the
        // adapter; a null list throws a NullPointerException here.
        data = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void addData(List<RespChattingMsg> list) {
        // The old size is where the new rows begin: with 10 rows and 5 added, positions 10 to 14
        // are reported as inserted.
        int start = data.size();
        data.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void remove(int position) {
        // position must lie in 0..size-1, or the list throws IndexOutOfBoundsException; rows after
        // it shift down by one.
        data.remove(position);
        notifyItemRemoved(position);
    }

    public void setItemOnClickListener(OnItemClickListener listener) {
        this.itemOnClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(NewsItemContactPersonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RespChattingMsg item = data.get(position);
        NewsItemContactPersonBinding binding = holder.binding;
        ImageLoaderHelper.loadAvatar(item.getPicture(), binding.newsContactAvatar);
        binding.newsContactName.setText(item.getNickname());
        binding.newsContent.setText(item.getContent());
        // A null or empty time shows blank instead of being passed to getRelativeTime.
        binding.newsTime.setText(TextUtils.isEmpty(item.getTime()) ? "" : DateUtils.getRelativeTime(item.getTime()));
        // Unread counts above 99 show as 99+; none hides the count.
        binding.newsNumber.setVisibility(item.getUnread() > 0 ? View.VISIBLE : View.GONE);
        binding.newsNumber.setText(item.getUnread() > 99 ? "99+" : String.valueOf(item.getUnread()));
        // The label is shown only for user_type 2 or 3 and hidden for every other value.
        binding.newsContactLabel.setVisibility(item.getUser_type() == 2 || item.getUser_type() == 3 ? View.VISIBLE : View.GONE);
        binding.getRoot().setOnClickListener(v -> {
            if (itemOnClickListener != null) {
                // Reads the position when the click happens because inserts and removals can move
                // a bound row without rebinding it; getAdapterPosition can return NO_POSITION (-1)
                // while the row is being removed.
                itemOnClickListener.onItemClick(holder.getAdapterPosition(), item, v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, RespChattingMsg item, View view);
    }

    /**
     * Keeps the generated binding so onBindViewHolder reaches the row's views directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final NewsItemContactPersonBinding binding;

        public ViewHolder(NewsItemContactPersonBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
