/*
 * Binds a sent image message. The view is sized from the stored image dimensions and loaded with
 * rounded corners, and tap and long press go to the listener. A message without image data leaves
 * the view cleared and hidden.
 */
package app.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.norberex.basecore.image.ImageLoaderHelper;
import com.dorlenia.basebean.bean.ChatImageBean;
import com.dorlenia.news.R;
import com.dorlenia.news.bean.RespChatContent;

import listener.MessageActionListener;
import resource.ResourceUtils;

/**
 * 发送是图片消息
 */
public class SelfImageViewHolder extends SelfChatViewHolder {
    public ImageView imageView;
    public MessageActionListener listener;

    public SelfImageViewHolder(@NonNull Context context, ViewGroup parentView, MessageActionListener listener) {
        super(context, parentView);
        this.listener = listener;
        // The lookup works because SelfChatViewHolder's constructor has already inflated the image
        // content layout.
        imageView = findView(R.id.img_send);
    }

    @Override
    public void bindContentBody(RespChatContent chatContent) {
        ChatImageBean imageBean = chatContent.getChat_img_data();
        if (null != imageBean) {
            imageView.setVisibility(View.VISIBLE);
            // The params are recomputed on every bind, because rows are reused for images of
            // different shapes.
            imageView.setLayoutParams(resizeImageLayout(imageBean.getH(), imageBean.getW(), imageView));
            ImageLoaderHelper.loadRoundedImage(imageBean.getUrl(), imageView, 8f, null, false);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onImageClick(imageBean.getUrl());
                    }
                }
            });
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (listener != null) {
                        // Code 3 and the view's height at press time go with the URL; position
                        // comes from the last bindMessage.
                        listener.onItemLongClick(view, position, imageBean.getUrl(), 3, imageView.getHeight());
                    }
                    return true;
                }
            });
        } else {
            // The drawable and listeners are dropped so the hidden view keeps nothing from a
            // previous bind.
            imageView.setImageDrawable(null);
            imageView.setOnClickListener(null);
            imageView.setOnLongClickListener(null);
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.news_item_msg_img;
    }

    /**
     * The long side is fixed at the 140dp size and the short side is proportional but never under
     * 56dp; equal sides give a 140dp square. The existing params object is changed in place.
     */
    public final FrameLayout.LayoutParams resizeImageLayout(float h, float w, ImageView imageView) {
        int commonWidth = ResourceUtils.getDimensionPixelSize(R.dimen.dp_56);
        int commonHeight = ResourceUtils.getDimensionPixelSize(R.dimen.dp_140);
        float ratio = h / w;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        if (h > w) {
            params.height = commonHeight;
            float realWidth = commonHeight / ratio;
            // With commonHeight 420 px and commonWidth 168 px, h 900, w 600 gives ratio 1.5 and
            // width 280.
            params.width = realWidth > commonWidth ? (int)realWidth : commonWidth;
        } else if (TextUtils.equals(Float.toString(h), Float.toString(w))) {
            params.height = commonHeight;
            params.width = commonHeight;
        } else {
            params.width = commonHeight;
            float realHeight = commonHeight * ratio;
            // h 600, w 900 gives ratio 0.667 and height 280. h 100, w 900 gives 46.7, which is
            // raised to 168.
            params.height = realHeight > commonWidth ? (int)realHeight : commonWidth;
        }
        return params;
    }
}
