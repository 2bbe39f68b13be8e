/*
 * Binds a message received from another user as plain text inside its content layout, and reports
 * a long press on that layout to the shared MessageActionListener together with the text.
 */
package app.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorlenia.news.R;
import com.dorlenia.news.bean.RespChatContent;

import listener.MessageActionListener;
import resource.ResourceUtils;

/** 接收的文本消息 */
public class OtherTextViewHolder extends OtherChatViewHolder {

    public TextView textView;
    public ConstraintLayout contentLayout;
    public final MessageActionListener listener;

    public OtherTextViewHolder(@NonNull Context context, ViewGroup parentView, MessageActionListener listener) {
        super(context, parentView);
        this.listener = listener;
        textView = findView(R.id.tv_content);
        contentLayout = findView(R.id.message_content);
    }

    @Override
    public void bindContentBody(final RespChatContent chatContent) {
        // Long text wraps at this cap instead of widening the bubble.
        textView.setMaxWidth(ResourceUtils.getDimensionPixelSize(R.dimen.dp_232));
        // String.valueOf shows a null content as the text "null" rather than failing.
        textView.setText(String.valueOf(chatContent.getContent()));
        // A new listener is set on every bind so that a recycled holder reports the message it
        // shows now, not an earlier one.
        contentLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (listener != null) {
                    // Type 1: a received text can only be copied.
                    listener.onItemLongClick(view, position, String.valueOf(chatContent.getContent()), 1, view.getHeight());
                }
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }

    @Override
    public int getContentLayout() {
        return R.layout.news_item_msg_text;
    }
}
