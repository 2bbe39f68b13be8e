/*
 * Binds a received image message. The image view is sized from the image's stored width and height
 * and loaded with rounded corners, and taps and long presses are forwarded to the listener. A
 * message without image data clears and hides the view.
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

/** 接收的图片消息 */
public class OtherImageViewHolder extends OtherChatViewHolder {

    public ImageView imageView;
    public MessageActionListener listener;

    public OtherImageViewHolder(@NonNull Context context, ViewGroup parentView, MessageActionListener listener) {
        super(context, parentView);
        this.listener = listener;
        // This view belongs to the inner content layout, which the superclass constructor has
        // already inflated.
        imageView = findView(R.id.img_send);
    }

    @Override
    public void bindContentBody(RespChatContent chatContent) {
        ChatImageBean imageBean = chatContent.getChat_img_data();
        if (null != imageBean) {
            imageView.setVisibility(View.VISIBLE);
            // Height is passed first to match resizeImageLayout's parameter order.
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
                        // Sends code 3 and the view's current height along with the URL. position
                        // is the one recorded at the last bindMessage.
                        listener.onItemLongClick(view, position, imageBean.getUrl(), 3, imageView.getHeight());
                    }
                    return true;
                }
            });
        } else {
            // Dropping the drawable and both listeners keeps a reused holder from showing, or
            // acting on, an earlier message's image.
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
     * Fits the image into a box whose long side is the 140dp size and whose short side is never
     * under 56dp; equal sides give a square. It changes and returns the view's existing params,
     * which must be FrameLayout params.
     */
    public final FrameLayout.LayoutParams resizeImageLayout(float h, float w, ImageView imageView) {
        int commonWidth = ResourceUtils.getDimensionPixelSize(R.dimen.dp_56);
        int commonHeight = ResourceUtils.getDimensionPixelSize(R.dimen.dp_140);
        float ratio = h / w;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        if (h > w) {
            params.height = commonHeight;
            float realWidth = commonHeight / ratio;
            // Example with commonHeight 420 px and commonWidth 168 px: h 1000, w 500 gives ratio 2
            // and width 210. h 4000, w 500 gives 52.5, which is raised to 168.
            params.width = realWidth > commonWidth ? (int)realWidth : commonWidth;
        } else if (TextUtils.equals(Float.toString(h), Float.toString(w))) {
            params.height = commonHeight;
            params.width = commonHeight;
        } else {
            params.width = commonHeight;
            float realHeight = commonHeight * ratio;
            // Wide images mirror this: h 500, w 1000 gives ratio 0.5 and height 210 with the same
            // numbers.
            params.height = realHeight > commonWidth ? (int)realHeight : commonWidth;
        }
        return params;
    }
}
