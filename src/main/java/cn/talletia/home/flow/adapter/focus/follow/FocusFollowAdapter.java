/*
 * Binds each followed user to a row of home_item_follow_focus, setting the nickname and loading
 * the profile image with the avatar loader.
 */
package cn.talletia.home.flow.adapter.focus.follow;

import android.widget.ImageView;

import cn.talletia.home.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlenia.basebean.resp.RespUserInfo;
import com.norberex.basecore.image.ImageLoaderHelper;

import org.jetbrains.annotations.NotNull;

/**
 * The strip of followed users on the follow page: avatar and nickname.
 */
public class FocusFollowAdapter extends BaseQuickAdapter<RespUserInfo, BaseViewHolder> {

    public FocusFollowAdapter() {
        super(R.layout.home_item_follow_focus);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, RespUserInfo item) {
        holder.setText(R.id.tv_user_name, item.getNickname());
        // The cast is needed because getView returns a plain View, so iv_user_avatar must be an
        // ImageView in that layout.
        ImageLoaderHelper.loadAvatar(item.getProfile_image(), (ImageView) holder.getView(R.id.iv_user_avatar));
    }
}
