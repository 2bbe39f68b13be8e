/*
 * Shows a friend-invitation poster whose content comes from route extras or from a presenter
 * request. initView puts the saved user's avatar and nickname on the poster. For fromType 5,
 * initData fills code, texts, cover and QR code from the extras when an invite code was routed,
 * and otherwise asks InvitePosterPresenter by activity and product id. showInvitePoster fills the
 * same views from a RespUserShareInfo and replaces copyContent, which the copy action returns; the
 * share actions send a snapshot of the poster view.
 */
package com.dorlenia.user.activity.postershare;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.DataSaveUtils;
import com.norberex.basecore.util.DeviceUtils2;
import com.norberex.thirdlibs.share.ThirdShareUtils;
import com.norberex.zxing.zxing.encode.CodeCreator;
import com.dorlenia.basebean.resp.RespUserShareInfo;
import com.dorlenia.user.R;
import com.dorlenia.user.contract.shareposter.InvitePosterContacts;
import com.dorlenia.user.databinding.MyActivityPosterInviteBinding;
import com.dorlenia.user.presenter.shareposter.InvitePosterPresenter;
import resource.ResourceUtils;

@Route(path = "/user/MyInvitePosterActivity")
public class MyInvitePosterActivity extends BasePosterShareActivity<InvitePosterContacts.IView, InvitePosterPresenter> implements InvitePosterContacts.IView {

    /**
     * Set in createPosterView; initView, initData and showInvitePoster all write through it.
     */
    public MyActivityPosterInviteBinding inviteBinding;

    //标签 5邀请好友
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
        inviteBinding = MyActivityPosterInviteBinding.inflate(getLayoutInflater());
        return inviteBinding.getRoot();
    }

    @Override
    public void initView() {
        super.initView();
        initUserInfo();
    }

    @Override
    public void initData() {
        super.initData();
        // A non-empty routed codeContent means the extras are used as is and nothing is requested;
        // an empty or missing one triggers a request. Any fromType other than 5 leaves only the
        // user info from initView.
        if (fromType == 5 && !TextUtils.isEmpty(codeContent)) {
            inviteBinding.tvInviteCode.setText(codeContent);
            inviteBinding.tvInviteText.setText(myDesc);
            inviteBinding.downloadTip.setText(copyText);

            if (!TextUtils.isEmpty(inviteImage)) {
                // Same width cap as initUserInfo: screen width minus dp_31 on each side.
                inviteBinding.userCover.setMaxWidth(DeviceUtils2.getScreenWidth() - ResourceUtils.getDimensionPixelSize(R.dimen.dp_31) * 2);
                ImageLoaderHelper.loadImage(inviteImage, inviteBinding.userCover, null, true, false);
            }

            // QR code of codeUrl at a dp_80 square, the same size showInvitePoster uses.
            inviteBinding.qrCode.setImageBitmap(CodeCreator.createQRCode(codeUrl, ResourceUtils.getDimensionPixelSize(R.dimen.dp_80), ResourceUtils.getDimensionPixelSize(R.dimen.dp_80), null));
        } else if (fromType == 5) {
            // 设置邀请用户推荐码
            getPresenter().requestInvitePoster(activityId, productId);
        }
    }

    @Override
    public InvitePosterPresenter createPresenter() {
        return new InvitePosterPresenter();
    }

    @Override
    public InvitePosterContacts.IView getMvpView() {
        return this;
    }

    @Override
    public String getCopyText() {
        return copyContent;
    }

    /**
     * Fills the views from a server response rather than from the extras.
     */
    @Override
    public void showInvitePoster(RespUserShareInfo bean) {
        // An empty poster image URL leaves userCover as it was.
        if (!TextUtils.isEmpty(bean.getPoster_img())) {
            ImageLoaderHelper.loadImage(bean.getPoster_img(), inviteBinding.userCover, null, true, false);
        }
        //生成二维码
        inviteBinding.qrCode.setImageBitmap(CodeCreator.createQRCode(bean.getShare_url(), ResourceUtils.getDimensionPixelSize(R.dimen.dp_80), ResourceUtils.getDimensionPixelSize(R.dimen.dp_80), null));
        inviteBinding.tvInviteCode.setText(bean.getInvited_code());
        inviteBinding.tvInviteText.setText(bean.getPoster_desc());
        inviteBinding.downloadTip.setText(bean.getBottom_desc());
        // From here on getCopyText returns the response's copy note instead of the routed extra.
        copyContent = bean.getCopy_note();
    }

    /**
     * Each share method captures binding.poster as it looks when called; the string names the
     * target channel.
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
     * Caps the cover width, then reads avatar and nickname from DataSaveUtils under their stored
     * keys, using an empty string when a key is unset.
     */
    public final void initUserInfo() {
        inviteBinding.userCover.setMaxWidth(DeviceUtils2.getScreenWidth() - ResourceUtils.getDimensionPixelSize(R.dimen.dp_31) * 2);
        ImageLoaderHelper.loadProfileImage(DataSaveUtils.getInstance().getStringOrDefault("user_profile_image", ""), inviteBinding.userProfile, null, true);
        inviteBinding.userName.setText(DataSaveUtils.getInstance().getStringOrDefault("user_nike_name", ""));
    }
}
