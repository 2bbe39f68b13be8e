/*
 * Builds a shareable poster for one medal. initData asks OneMedalPosterPresenter for the medal
 * identified by activityId and medalLevel. showSingleMedalPoster fills the poster from the reply:
 * avatar, background, medal art, name, an optional level, time text, a highlighted description and
 * a QR code. The four share methods each snapshot the base poster view and send the bitmap through
 * ThirdShareUtils under a platform key. Copying is hidden, and the share title comes from a string
 * resource.
 */
package com.dorlenia.user.activity.postershare;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.thirdlibs.share.ThirdShareUtils;
import com.norberex.zxing.zxing.encode.CodeCreator;
import com.dorlenia.basebean.resp.RespSingleMedal;
import com.dorlenia.user.R;
import com.dorlenia.user.contract.shareposter.OneMedalPosterContacts;
import com.dorlenia.user.databinding.MyActivityPosterOneMedalBinding;
import com.dorlenia.user.presenter.shareposter.OneMedalPosterPresenter;
import resource.ResourceUtils;

@Route(path = "/user/MyOneMedalPosterActivity")
public class MyOneMedalPosterActivity extends BasePosterShareActivity<OneMedalPosterContacts.IView, OneMedalPosterPresenter> implements OneMedalPosterContacts.IView {

    @Autowired(name = "key_from_type")
    public int fromType;
    @Autowired(name = "key_activity_id")
    public String activityId;
    /**
     * Passed to the presenter together with activityId. It is null when key_medal_level is absent.
     */
    @Autowired(name = "key_medal_level")
    public String medalLevel;

    /**
     * Assigned in createPosterView and written to by showSingleMedalPoster.
     */
    public MyActivityPosterOneMedalBinding oneMedalBinding;

    @Override
    public View createPosterView() {
        oneMedalBinding = MyActivityPosterOneMedalBinding.inflate(getLayoutInflater());
        return oneMedalBinding.getRoot();
    }

    @Override
    public OneMedalPosterPresenter getPresenter() {
        return new OneMedalPosterPresenter();
    }

    @Override
    public OneMedalPosterContacts.IView getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        super.initData();
        // Either value may be null if its extra was missing. Both go to the presenter unchanged.
        presenter.loadPosterData(activityId, medalLevel);
    }

    @Override
    public void showSingleMedalPoster(RespSingleMedal respSingleMedal) {
        ImageLoaderHelper.loadAvatar(respSingleMedal.getProfile_image(), oneMedalBinding.ivUserCover);
        ImageLoaderHelper.loadImage(respSingleMedal.getBackground_image(), oneMedalBinding.ivTopBg);
        // medal_for_name is a format string that receives the nickname as its argument.
        oneMedalBinding.tvUserName.setText(String.format(ResourceUtils.getString(R.string.medal_for_name), respSingleMedal.getNickname()));
        ImageLoaderHelper.loadImage(respSingleMedal.getCover2(), oneMedalBinding.ivMedalIcon);
        oneMedalBinding.tvMedalName.setText(respSingleMedal.getTitle());
        // The level row is removed from layout when level_desc is null or empty and shown
        // otherwise. Its text is set either way.
        oneMedalBinding.tvMedalLevel.setVisibility(TextUtils.isEmpty(respSingleMedal.getLevel_desc()) ? View.GONE : View.VISIBLE);
        oneMedalBinding.tvMedalLevel.setText(respSingleMedal.getLevel_desc());
        oneMedalBinding.tvCreateTime.setText(respSingleMedal.getUp_time_desc());
        // Highlight the substituted quantity where the placeholder started
        int start = respSingleMedal.getContent().indexOf("{");
        // Example: content "Earned {{quantity}} times" with quantity "3" gives start 7, message
        // "Earned 3 times" and end 8, so only "3" is coloured.
        String message = respSingleMedal.getContent().replace("{{quantity}}", respSingleMedal.getQuantity());
        int end = start + respSingleMedal.getQuantity().length();
        // When the content has no brace, it is shown as is with no span, so a start of -1 is never
        // used.
        if (start == -1) {
            oneMedalBinding.tvMedalDesc.setText(respSingleMedal.getContent());
        } else {
            SpannableString spannableString = new SpannableString(message);
            spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.c103_fixed)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            oneMedalBinding.tvMedalDesc.setText(spannableString);
        }
        // The QR image encodes share_url in a square whose side is the dp_44 dimension in pixels.
        oneMedalBinding.ivCode.setImageBitmap(CodeCreator.createQRCode(respSingleMedal.getShare_url(), ResourceUtils.getDimensionPixelSize(R.dimen.dp_44), ResourceUtils.getDimensionPixelSize(R.dimen.dp_44), null));
    }

    @Override
    public void shareToWechatMoments() {
        // Captures binding.poster when the method runs, so the shared image reflects whatever
        // showSingleMedalPoster has filled in by then.
        ThirdShareUtils.startImageShare(activity, "WECHAT_FRIEND", captureView(binding.poster));
    }

    @Override
    public void shareToWechat() {
        ThirdShareUtils.startImageShare(activity, "WECHAT", captureView(binding.poster));
    }

    @Override
    public void shareToQq() {
        ThirdShareUtils.startImageShare(activity, "QQ", captureView(binding.poster));
    }

    @Override
    public void shareToWeibo() {
        ThirdShareUtils.startImageShare(activity, "SINA", captureView(binding.poster));
    }

    @Override
    public boolean isCopyHidden() {
        // Copying is hidden here, and getCopyText returns an empty string rather than null.
        return true;
    }

    @Override
    public String getCopyText() {
        return "";
    }

    @Override
    public String getShareTitle() {
        return ResourceUtils.getString(R.string.save_system_picture);
    }
}
