/*
 * Shows an emoji grid in a RecyclerView: each code point in emojiCodes becomes a text cell, and
 * one extra cell after them shows a delete icon. Clicks go to the OnEmojiClickListener: an emoji
 * cell reports its position and string, and the last cell reports a delete.
 */
package app.emoji2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlenia.news.R;

import java.util.ArrayList;
import java.util.List;

public class EmojiAdapter2 extends RecyclerView.Adapter<EmojiAdapter2.EmojiViewHolder> {

    public LayoutInflater inflater;
    public Context context;
    public OnEmojiClickListener listener;
    /**
     * Starts empty so an adapter with no codes set still shows just the delete cell; a null list
     * would throw in getItemCount.
     */
    public List<Integer> emojiCodes = new ArrayList<>();

    public EmojiAdapter2(Context context, OnEmojiClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public EmojiAdapter2.EmojiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EmojiAdapter2.EmojiViewHolder(inflater.inflate(R.layout.common_keyboard_emj_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(EmojiViewHolder holder, int position) {
        // The position equal to the list size is the extra cell; with 3 codes, positions 0 to 2
        // are emojis and 3 is delete.
        if (position == emojiCodes.size()) {
            holder.emojiImage.setVisibility(View.VISIBLE);
            holder.emojiText.setVisibility(View.GONE);
            holder.emojiImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_input_emoji_delete));
        } else {
            holder.emojiImage.setVisibility(View.GONE);
            holder.emojiText.setVisibility(View.VISIBLE);
            holder.emojiText.setText(EmojiUtils.codePointToString(emojiCodes.get(position)));
        }
        // The click listener captures this bind's position, which stays correct as long as the
        // list is not changed without a rebind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (position == emojiCodes.size()) {
                        listener.onDeleteClicked();
                    } else {

                        listener.onEmojiSelected(position, EmojiUtils.codePointToString(emojiCodes.get(position)));
                    }
                }
            }
        });
    }

    // 最后一项为删除按钮
    @Override
    public int getItemCount() {
        return emojiCodes.size() + 1;
    }

    public class EmojiViewHolder extends RecyclerView.ViewHolder {

        public TextView emojiText;
        public ImageView emojiImage;

        public EmojiViewHolder(View itemView) {
            super(itemView);
            emojiText = itemView.findViewById(R.id.tv_emj);
            emojiImage = itemView.findViewById(R.id.iv_emj);
        }

    }

    public interface OnEmojiClickListener {

        void onEmojiSelected(int position, String emojiUnicode);

        void onDeleteClicked();

    }

    /**
     * Keeps the given list itself and does not notify the adapter, so callers call a notify method
     * after setting or changing it.
     */
    public void setEmojiCodes(List<Integer> emojiCodes) {
        this.emojiCodes = emojiCodes;
    }

}
