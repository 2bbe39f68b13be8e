/*
 * Base RecyclerView holder for one chat row. It inflates a shared row layout, then at once fills
 * that layout's content stub with the shell layout a subclass names through getLayoutRes.
 * bindMessage is the entry point on each bind: it either shows a withdrawn-message notice or hands
 * the message to the subclass's bindContent. calcCardHeight and isInvalidSize give subclasses a
 * cover-height rule for shared news cards. showSendTime toggles the timestamp line separately from
 * the message body.
 */
package app.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlenia.basebean.resp.RespNewsShare;
import com.dorlenia.news.R;
import com.dorlenia.news.bean.RespChatContent;
import com.dorlenia.news.databinding.NewsItemBaseChatBinding;

import resource.ResourceUtils;

/**
 * 消息 holder 基类
 */
public abstract class ChatViewHolder extends RecyclerView.ViewHolder{
    public final NewsItemBaseChatBinding binding;
    /**
     * Set by bindMessage. Subclasses hand it to their long-press callbacks, so it holds the
     * position from the most recent bind.
     */
    public int position;
    public Context context;
    /**
     * The direct subclasses pass 1 for received rows and 2 for sent rows; bindMessage uses it only
     * to pick the withdrawal wording.
     */
    public final int messageType;

    public ChatViewHolder(@NonNull Context context, @NonNull NewsItemBaseChatBinding itemView, int messageType) {
        super(itemView.getRoot());
        this.binding = itemView;
        this.context = context;
        this.messageType = messageType;
        // This calls the abstract getLayoutRes from inside the constructor, before any subclass
        // field initializers run, so implementations must return a constant and must not read
        // their own fields.
        initContentStub();
    }

    public ChatViewHolder(@NonNull Context context, ViewGroup parentView, int messageType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        this(context, NewsItemBaseChatBinding.inflate(LayoutInflater.from(context), parentView, false), messageType);
    }

    /**
     * Searches the whole row, including views from stubs that have already been inflated, so
     * subclass content is findable only once construction has inflated it.
     */
    public <T extends View> T findView(@IdRes int id) {
        return itemView.findViewById(id);
    }

    public abstract void bindContent(RespChatContent chatContent);

    // 按分享类型和宽高计算封面高度
    public int calcCardHeight(RespNewsShare newsShare) {
        int rst = 0;
        // Every result is built from the 170dp base. For master_type "1" the height follows the
        // aspect ratio and is kept between the base and 4/3 of it. For master_type "2" the height
        // is a fixed fraction chosen by type. Any other master_type gets 4/3.
        int baseSize = ResourceUtils.getDimensionPixelSize(R.dimen.dp_170);
        if (TextUtils.equals(newsShare.getMaster_type(), "1")) {
            if (isInvalidSize(newsShare.getW(), newsShare.getH())) {
                rst = baseSize; // default value;
            } else if (Float.parseFloat(newsShare.getW()) / Float.parseFloat(newsShare.getH()) > 1) {
                rst = baseSize;
            } else if ((Float.parseFloat(newsShare.getW()) / Float.parseFloat(newsShare.getH())) < 0.75) {
                rst = baseSize * 4 / 3;
            } else {
                // A ratio of 0.75 to 1 scales inversely. With a baseSize of 510 px and w 300, h
                // 400, the ratio is exactly 0.75, so it lands here: 510 / 0.75 = 680, the same as
                // the 4/3 cap.
                rst = (int) (baseSize / (Float.parseFloat(newsShare.getW()) / Float.parseFloat(newsShare.getH())));
            }
        } else if (TextUtils.equals(newsShare.getMaster_type(), "2")) {
            // Type "5", and any type not listed, leaves rst at 0.
            switch (newsShare.getType()) {
                case "1":
                case "2":
                    rst = baseSize * 4 / 3;
                    break;
                case "3":
                case "4":
                    if (isInvalidSize(newsShare.getW(), newsShare.getH())) {
                        rst = baseSize; // default value;
                    } else if (Float.parseFloat(newsShare.getH()) > Float.parseFloat(newsShare.getW())) {
                        rst = baseSize * 4 / 3;
                    } else if (Float.parseFloat(newsShare.getH()) < Float.parseFloat(newsShare.getW())) {
                        rst = baseSize * 3 / 4;
                    } else {
                        rst = baseSize;
                    }
                    break;
                case "5":
                    break;
                case "6":
                    rst = baseSize * 3 / 4;
                    break;
            }
        } else {
            rst = baseSize * 4 / 3;
        }

        return rst;
    }

    public void bindMessage(int position, RespChatContent chatContent) {
        this.position = position;
        // A withdrawn message hides the content and shows only the notice. The else branch sets
        // both visibilities back, because a reused holder may have shown a withdrawn message
        // earlier.
        if (chatContent.getIs_del() == 1) {
            binding.vsContent.setVisibility(View.GONE);
            binding.tvErrorTips.setVisibility(View.VISIBLE);
            // Received rows name the sender by nickname; sent rows use the first-person wording.
            if (messageType == 1) {
                binding.tvErrorTips.setText(ResourceUtils.getString(R.string.user_withdrew_a_message, chatContent.getNickname()));
            } else {
                binding.tvErrorTips.setText(ResourceUtils.getString(R.string.you_withdrew_a_message));
            }
        } else {
            binding.tvErrorTips.setVisibility(View.GONE);
            binding.vsContent.setVisibility(View.VISIBLE);
            bindContent(chatContent);
        }
    }

    public boolean isInvalidSize(String w, String h) {
        // Null or empty strings and the exact text "0" count as invalid. Callers check this before
        // parsing and dividing.
        return TextUtils.isEmpty(w) || TextUtils.isEmpty(h) || TextUtils.equals("0", w) || TextUtils.equals("0", h);
    }

    /**
     * Shell layout that goes into the content stub; it is read once, during construction.
     */
    public abstract int getLayoutRes();

    public void showSendTime(boolean isShow, String time) {
        if (isShow) {
            binding.tvSendTime.setVisibility(View.VISIBLE);
            binding.tvSendTime.setText(time);
        } else {
            binding.tvSendTime.setVisibility(View.GONE);
        }
    }

    /**
     * Final, so subclasses cannot skip this setup. The stub's params are forced to full width and
     * wrap height before inflate, so the inflated shell receives these params.
     */
    public final void initContentStub() {
        binding.vsContent.setLayoutResource(getLayoutRes());
        ViewGroup.LayoutParams params = binding.vsContent.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.vsContent.setLayoutParams(params);
        binding.vsContent.inflate();
    }
}
