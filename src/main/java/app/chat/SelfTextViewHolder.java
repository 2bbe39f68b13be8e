/*
 * Binds a sent text message. It styles the bubble, shows the content text capped at 232dp wide,
 * and reports long presses on the bubble to the listener with code 2 and the bubble's height.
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

import skin.support.content.res.SkinCompatResources;
import listener.MessageActionListener;
import resource.ResourceUtils;

/**发送的文本消息*/
public class SelfTextViewHolder extends SelfChatViewHolder {

    public TextView textView;
    public ConstraintLayout contentLayout;
    public final MessageActionListener listener;

    public SelfTextViewHolder(@NonNull Context context, ViewGroup parentView, MessageActionListener listener) {
        super(context, parentView);
        this.listener = listener;
        // Runs after the superclass constructor, so the content layout holding these ids has
        // already been inflated.
        initViews();
    }

    private void initViews() {
        textView = findView(R.id.tv_content);
        contentLayout = findView(R.id.message_content);
    }

    @Override
    public void bindContentBody(final RespChatContent chatContent) {
        // Background, colour and maximum width are set again on every bind. The background comes
        // through the skin library so it follows the active skin.
        contentLayout.setBackground(SkinCompatResources.getDrawable(context, R.drawable.bg_c100_8r));
        textView.setTextColor(ResourceUtils.getColor(R.color.c10));
        textView.setMaxWidth(ResourceUtils.getDimensionPixelSize(R.dimen.dp_232));
        // String.valueOf accepts whatever object getContent returns; the same text goes to the
        // long-press callback.
        textView.setText(String.valueOf(chatContent.getContent()));
        contentLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (listener != null) {
                    listener.onItemLongClick(view, position, String.valueOf(chatContent.getContent()), 2, view.getHeight());
                }
                return true;
            }
        });
    }

    @Override
    public int getContentLayout() {
        return R.layout.news_item_msg_text;
    }
}
