/*
 * Base for sent-message rows. It passes type 2 to the base, inflates a subclass-chosen layout into
 * the sent shell's inner stub, and binds the current user's avatar from saved storage before
 * delegating the body to the subclass.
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
import com.norberex.basecore.util.DataSaveUtils;
import com.dorlenia.common.user.UserManager;
import com.dorlenia.news.R;
import com.dorlenia.news.bean.RespChatContent;

/**发送消息的base holder*/
public abstract class SelfChatViewHolder extends ChatViewHolder {

    public ViewStub contentStub;
    public ImageView avatarView;

    public SelfChatViewHolder(@NonNull Context context, ViewGroup parentView) {
        super(context, parentView, 2);
        initViews();
    }

    /**
     * Private, so a subclass's own private initViews does not replace it. Both run, this one
     * first, from this constructor.
     */
    private void initViews() {
        avatarView = findView(R.id.img_avatar);
        contentStub = findView(R.id.vs_message);
        contentStub.setLayoutResource(getContentLayout());
        contentStub.inflate();
    }

    public abstract void bindContentBody(RespChatContent chatContent);

    public abstract int getContentLayout();

    @Override
    public void bindContent(RespChatContent content) {
        // The avatar URL comes from local storage with an empty default rather than from the
        // message, because every sent row shows the same user.
        ImageLoaderHelper.loadImage(DataSaveUtils.getInstance().getStringOrDefault("user_profile_image", ""), avatarView, false);
        bindContentBody(content);
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the current user's own home page, using the same follow-source value as
                // received rows.
                ARouter.getInstance().build("/user/UserHomeActivity")
                        .withString("key_person_uid", UserManager.getInstance().getUserUID())
                        .withInt("key_follow_source", 1)
                        .navigation(context);
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.news_item_base_mine;
    }
}
