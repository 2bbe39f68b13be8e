/*
 * Shows a fixed row of quick emoji for the comment keyboard. The codes come once from EmojiData
 * when the adapter is built. Each item is bound as text via EmojiUtils, and a click passes that
 * same string to the listener.
 */
package com.norberex.reuse.comments.widget.keyboard;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.emoji.EmojiData;
import app.emoji.EmojiUtils;

import com.norberex.reuse.R;

import java.util.ArrayList;

public class UpEmojiAdapter extends RecyclerView.Adapter<UpEmojiAdapter.UpEmojiViewHolder> {
    public ArrayList<Integer> emojiCodes;
    public LayoutInflater inflater;
    public Context context;
    public OnUpEmojiClickListener listener;

    public UpEmojiAdapter(Context activity, OnUpEmojiClickListener listener) {
        context = activity;
        // The list is loaded only here and has no setter, so the row stays the same for the
        // adapter's lifetime.
        emojiCodes = new EmojiData().getQuickEmojiList();
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public UpEmojiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        UpEmojiViewHolder holder = new UpEmojiViewHolder(inflater.inflate(R.layout.common_up_emj_list_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(UpEmojiViewHolder holder, final int position) {
        // The string is computed once per bind and captured by the click handler, so the emoji
        // that is sent matches the one shown.
        final String emoji = EmojiUtils.toEmojiString(emojiCodes.get(position));
        // When the string is empty the text is left untouched, so a recycled holder keeps its
        // earlier text while a click still sends the empty string.
        if (!TextUtils.isEmpty(emoji)) {
            holder.textView.setText(emoji);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so the constructor needs a non-null
                // one.
                listener.onEmojiClick(emoji);
            }
        });
    }

    @Override
    public int getItemCount() {
        return emojiCodes.size();
    }

    public static class UpEmojiViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public UpEmojiViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_emj);
        }
    }

    public interface OnUpEmojiClickListener {
        void onEmojiClick(String emoji);
    }
}
