/*
 * Feeds a RecyclerView with one conversation's messages held in data, index 0 being the newest.
 * getItemViewType turns each message's type and sender into a view type constant, and
 * onCreateViewHolder maps it back to a holder that shares chatListener. onBindViewHolder binds the
 * message and shows its send time by comparing it with the next, older message. setList, addData
 * and removeAt change data and send the matching notifications.
 */
package app.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlenia.common.user.UserManager;
import com.dorlenia.news.bean.RespChatContent;
import com.norberex.basecore.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import listener.MessageActionListener;

/**
 * Messages of one conversation, newest first (the list is laid out reversed). The holder follows
 * the message type (1 text, 2 image, 3 shared content) and whether the current user sent it.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatViewHolder> {
    /**
     * Self and other variants of one message type differ by 10; shared content has a single type
     * for both senders.
     */
    public static final int SELF_TEXT = 1;
    public static final int SELF_IMAGE = 2;
    public static final int SHARE = 3;
    public static final int OTHER_TEXT = 11;
    public static final int OTHER_IMAGE = 12;
    /**
     * The send time is shown above a message sent this long after the one before it.
     */
    public static final long TIME_GAP_SECONDS = 5 * 60;

    public final Context context;
    public final List<RespChatContent> data = new ArrayList<>();
    public MessageActionListener chatListener;

    public ChatAdapter(Context context) {
        this.context = context;
    }

    public void setChatListener(MessageActionListener chatListener) {
        this.chatListener = chatListener;
    }

    public List<RespChatContent> getData() {
        return data;
    }

    /**
     * Replaces everything and redraws the whole list; a null list throws in addAll.
     */
    public void setList(List<RespChatContent> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends older history.
     */
    public void addData(List<RespChatContent> list) {
        // The new items take indexes from start onward, the far end of the reversed list where the
        // oldest messages sit.
        int start = data.size();
        data.addAll(list);
        notifyItemRangeInserted(start, list.size());
        // The message before the old first one may now show or hide its time.
        if (start > 0) {
            notifyItemChanged(start - 1);
        }
    }

    public void removeAt(int position) {
        data.remove(position);
        notifyItemRemoved(position);
        // Rebinds every item after the removed one, because each holder was bound with its old
        // position index.
        notifyItemRangeChanged(position, data.size() - position);
    }

    @Override
    public int getItemViewType(int position) {
        RespChatContent content = data.get(position);
        // TextUtils.equals treats two nulls as equal, so a message with no sender uid counts as
        // the user's own while no user uid is set.
        boolean self = TextUtils.equals(content.getSender_uid(), UserManager.getInstance().getUserUID());
        // Any msg_type other than 2 or 3, including 1, falls through to text; a type 2 message
        // from another user gives OTHER_IMAGE, 12.
        switch (content.getMsg_type()) {
            case 2:
                return self ? SELF_IMAGE : OTHER_IMAGE;
            case 3:
                return SHARE;
            default:
                return self ? SELF_TEXT : OTHER_TEXT;
        }
    }

    @NonNull
    @Override
    public ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case SELF_IMAGE:
                return new SelfImageViewHolder(context, parent, chatListener);
            case OTHER_IMAGE:
                return new OtherImageViewHolder(context, parent, chatListener);
            case SHARE:
                return new ShareCardViewHolder(context, parent, chatListener);
            case OTHER_TEXT:
                return new OtherTextViewHolder(context, parent, chatListener);
            default:
                return new SelfTextViewHolder(context, parent, chatListener);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ChatViewHolder holder, int position) {
        RespChatContent content = data.get(position);
        holder.bindMessage(position, content);
        // The oldest loaded message always shows its time.
        boolean showTime = position == data.size() - 1
                || secondsOf(content) - secondsOf(data.get(position + 1)) >= TIME_GAP_SECONDS;
        // Example: this message at 1000 seconds and the older one after it at 700 differ by 300,
        // which meets TIME_GAP_SECONDS, so the time shows; at 701 it would not.
        holder.showSendTime(showTime, DateUtils.getRelativeTime(content.getCreate_time()));
    }

    /**
     * create_time is read as seconds; text that is not a number counts as 0, which makes the gap
     * from a newer message to it large enough to show the newer message's time.
     */
    public long secondsOf(RespChatContent content) {
        try {
            return Long.parseLong(content.getCreate_time());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
