/*
 * Base for received-message rows. It passes type 1 to the base, inflates a second stub inside the
 * received shell with the layout a subclass names, and binds the sender's avatar before delegating
 * the body to the subclass.
 */
package app.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.dorlenia.news.R;
import com.dorlenia.news.bean.RespChatContent;

/** 接受消息的base 布局 */
public abstract class OtherChatViewHolder extends ChatViewHolder {

    public ImageView avatarView;
    public ViewStub contentStub;

    public OtherChatViewHolder(@NonNull Context context, ViewGroup parentView) {
        super(context, parentView, 1);
        avatarView = findView(R.id.img_avatar);
        contentStub = findView(R.id.vs_message);

        // getContentLayout also runs during construction, before subclass fields are set, so it
        // must return a constant.
        contentStub.setLayoutResource(getContentLayout());
        contentStub.inflate();
    }

    public abstract void bindContentBody(RespChatContent chatContent);

    public abstract int getContentLayout();

    @Override
    public void bindContent(RespChatContent content) {
        ImageLoaderHelper.loadImage(content.getPicture(), avatarView, false);
        bindContentBody(content);
        // The click listener is rebuilt on each bind so it captures the sender uid of the current
        // message.
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/user/UserHomeActivity")
                        .withString("key_person_uid", content.getSender_uid())
                        .withInt("key_follow_source", 1).navigation(context);
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.news_item_base_other;
    }
}
