/*
 * Shows the comment keyboard's emoji grid with one extra delete key after the last emoji.
 * setEmojiCodes supplies integer codes, which EmojiUtils turns into strings both when an item is
 * bound and when it is clicked. Each click reports either onEmojiClick with the index and emoji
 * string, or onDeleteClick for the trailing key. An item's position decides its role: positions
 * below the list size are emoji, and the position equal to the size is delete.
 */
package com.norberex.reuse.comments.widget.keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import skin.support.content.res.SkinCompatResources;

import app.emoji.EmojiUtils;

import com.norberex.reuse.R;

import java.util.ArrayList;
import java.util.List;

public class KeyboardEmojiAdapter extends RecyclerView.Adapter<KeyboardEmojiAdapter.EmojiViewHolder> {
    public Context context;
    public LayoutInflater inflater;
    /**
     * Starts empty, so before setEmojiCodes the adapter shows just the delete key.
     */
    public List<Integer> emojiCodes = new ArrayList<>();
    public OnEmojiClickListener listener;

    public KeyboardEmojiAdapter(Context context, OnEmojiClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public EmojiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EmojiViewHolder emojiViewHolder = new EmojiViewHolder(inflater.inflate(R.layout.common_keyboard_emj_list_item, parent, false));
        return emojiViewHolder;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull EmojiViewHolder holder, final int position) {
        // the extra last item is the delete key
        if (position == emojiCodes.size()) {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.textView.setVisibility(View.GONE);
            holder.imageView.setImageDrawable(SkinCompatResources.getDrawable(context, R.drawable.ic_comment_emoji_delete));
        } else {
            holder.imageView.setVisibility(View.GONE);
            holder.textView.setVisibility(View.VISIBLE);
            holder.textView.setText(EmojiUtils.toEmojiString(emojiCodes.get(position)));
        }
        // The handler captures the position from this bind, and a click at that position repeats
        // the delete-key test against the current list size.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    if (position == emojiCodes.size()) {
                        listener.onDeleteClick();
                    } else {
                        listener.onEmojiClick(position, EmojiUtils.toEmojiString(emojiCodes.get(position)));
                    }
                }
            }
        });

    }

    /**
     * Only the list reference is replaced; the adapter is not notified here, so the shown items
     * change once the adapter is rebound.
     */
    public void setEmojiCodes(List<Integer> emojiCodes) {
        this.emojiCodes = emojiCodes;
    }

    @Override
    public int getItemCount() {
        // One slot is added for the delete key, so 20 codes give 21 items: positions 0 to 19 are
        // emoji and position 20 is delete.
        return emojiCodes.size() + 1;
    }

    public class EmojiViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;
        public ImageView imageView;

        public EmojiViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_emj);
            imageView = itemView.findViewById(R.id.iv_emj);
        }
    }

    /**
     * Receives emoji selections with their list index, and delete-key taps separately.
     */
    public interface OnEmojiClickListener {
        void onEmojiClick(int index, String emoji);

        void onDeleteClick();

    }
}
