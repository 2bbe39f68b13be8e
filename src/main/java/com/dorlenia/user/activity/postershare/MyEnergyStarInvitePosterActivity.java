/*
 * Shows an invitation poster built only from route extras and the signed-in user, with no request
 * and no presenter. initView fills the inflated binding with the user's avatar and name, the
 * invite code, the description texts, an optional cover image and a QR code of codeUrl. The share
 * actions capture the poster as an image, the copy action is reported hidden, and the share button
 * title comes from the save_poster string.
 */
package com.dorlenia.user.activity.postershare;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.DeviceUtils2;
import com.norberex.thirdlibs.share.ThirdShareUtils;
import com.norberex.zxing.zxing.encode.CodeCreator;
import com.dorlenia.common.user.UserManager;
import com.dorlenia.user.R;
import com.dorlenia.user.databinding.MyActivityPosterEnergyStarInviteBinding;
import app.mvp.LifecyclePresenter;
import resource.ResourceUtils;

//能量之星 邀请码海报
@Route(path = "/user/ACTIVITY_MY_ENERGY_STAR_INVITE_POSTER")
public class MyEnergyStarInvitePosterActivity extends BasePosterShareActivity<IBasePosterShareView, LifecyclePresenter<IBasePosterShareView>> {

    /**
     * Set in createPosterView and dereferenced in initView, so initView must run after it.
     */
    public MyActivityPosterEnergyStarInviteBinding inviteBinding;

    @Autowired(name = "key_from_type")
    public int fromType;
    //活动id
    @Autowired(name = "key_activity_id")
    public String activityId;
    //封面路径
    @Autowired(name = "key_cover_path")
    public String coverPath;
    //商品id
    @Autowired(name = "key_product_id")
    public String productId;
    //二维码url
    @Autowired(name = "key_code_url")
    public String codeUrl;
    //二维码下内容
    @Autowired(name = "key_code_content")
    public String codeContent;
    //底部拷贝邀请码内容
    @Autowired(name = "key_copy_content")
    public String copyContent;

    // 顶部图片
    @Autowired(name = "key_invite_img")
    public String inviteImage;

    // 复制邀请码
    @Autowired(name = "key_copy_content")
    public String copyText;

    // 文案
    @Autowired(name = "key_my_desc")
    public String myDesc;

    @Override
    public View createPosterView() {
        inviteBinding = MyActivityPosterEnergyStarInviteBinding.inflate(getLayoutInflater());
        return inviteBinding.getRoot();
    }

    @Override
    public void initView() {
        super.initView();
        ImageLoaderHelper.loadAvatar(UserManager.getInstance().getProfileImage(), inviteBinding.ivUserAvatar);
        inviteBinding.tvUserName.setText(UserManager.getInstance().getNickName());

        inviteBinding.tvInviteCode.setText(codeContent);
        inviteBinding.tvDesc.setText(myDesc);
        inviteBinding.tvCodeDesc.setText(copyText);

        // The cover loads only when an image URL was routed, with max width equal to screen width
        // minus dp_55 on each side; if dp_55 were 165 px on a 1080 px screen, the cap would be 750
        // px.
        if(!TextUtils.isEmpty(inviteImage)){
            inviteBinding.ivCover.setMaxWidth(DeviceUtils2.getScreenWidth() - ResourceUtils.getDimensionPixelSize(R.dimen.dp_55) * 2);
            ImageLoaderHelper.loadImage(inviteImage, inviteBinding.ivCover, null, true, false);
        }
        // The QR code encodes codeUrl at a dp_44 square; codeContent is only shown as text.
        inviteBinding.ivCode.setImageBitmap(CodeCreator.createQRCode(codeUrl, ResourceUtils.getDimensionPixelSize(R.dimen.dp_44), ResourceUtils.getDimensionPixelSize(R.dimen.dp_44), null));
    }

    /**
     * Returns no presenter, since this screen takes all its data from the route extras.
     */
    @Override
    public LifecyclePresenter<IBasePosterShareView> createPresenter() {
        return null;
    }

    @Override
    public IBasePosterShareView getMvpView() {
        return this;
    }

    @Override
    public String getCopyText() {
        return copyContent;
    }

    /**
     * Each share method captures binding.poster as it looks when called; the string picks the
     * channel passed to ThirdShareUtils.
     */
    @Override
    public void shareToWechatMoments() {
        ThirdShareUtils.startImageShare(activity, "WECHAT_FRIEND", captureView(binding.poster));
    }

    @Override
    public void shareToWechat() {
        ThirdShareUtils.startImageShare(activity, "WECHAT", captureView(binding.poster));
    }

    @Override
    public void shareToWeibo() {
        ThirdShareUtils.startImageShare(activity, "SINA", captureView(binding.poster));
    }

    @Override
    public void shareToQq() {
        ThirdShareUtils.startImageShare(activity, "QQ", captureView(binding.poster));
    }

    /**
     * Reports the copy action as hidden to the base class for this poster.
     */
    @Override
    public boolean isCopyHidden(){
        return true;
    }

    //显示分享按钮标题
    @Override
    public String getShareTitle(){
        return  ResourceUtils.getString(R.string.save_poster);
    }
}
