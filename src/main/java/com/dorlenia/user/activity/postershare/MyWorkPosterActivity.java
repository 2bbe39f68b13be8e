/*
 * Shows a shareable poster for one work and sends it to social platforms. initData passes
 * activityId to WorkPosterPresenter, and the answer comes back through the
 * WorkPosterContacts.IView callback showQrCode, which draws the QR bitmap onto the poster.
 * initView lays out the poster and fills in the name, avatar, cover and date from the intent
 * fields. setupPosterLayout reads shareBinding, so createPosterView must have inflated it first.
 * Each share method hands captureView(binding.poster) to ThirdShareUtils with a platform key.
 */
package com.dorlenia.user.activity.postershare;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.DateUtils;
import com.norberex.basecore.util.DeviceUtils2;
import com.norberex.thirdlibs.share.ThirdShareUtils;
import com.norberex.zxing.zxing.encode.CodeCreator;
import com.dorlenia.user.R;
import com.dorlenia.user.contract.shareposter.WorkPosterContacts;
import com.dorlenia.user.databinding.MyItemSharePosterBinding;
import com.dorlenia.user.presenter.shareposter.WorkPosterPresenter;

import resource.ResourceUtils;

@Route(path = "/user/MyWorkPosterActivity")
public class MyWorkPosterActivity extends BasePosterShareActivity<WorkPosterContacts.IView, WorkPosterPresenter> implements WorkPosterContacts.IView {

    @Autowired(name = "key_avatar_path")
    public String avatarPath;
    @Autowired(name = "key_cover_path")
    public String coverPath;
    @Autowired(name = "key_activity_id")
    public String activityId;
    @Autowired(name = "key_person_name")
    public String personName;
    @Autowired(name = "key_from_type")
    public int fromType;
    /**
     * Holds the inflated poster content. It is null until createPosterView runs, and
     * setupPosterLayout and showQrCode both read it.
     */
    public MyItemSharePosterBinding shareBinding;


    @Override
    public void initData() {
        super.initData();
        // activityId comes straight from the intent and is passed on without a check, so it is
        // null when the extra was absent.
        getPresenter().requestPosterData(activityId);
    }

    @Override
    public View createPosterView() {
        shareBinding = MyItemSharePosterBinding.inflate(getLayoutInflater());
        return shareBinding.getRoot();
    }


    @Override
    public void initView() {
        super.initView();
        setupPosterLayout();
    }


    /**
     * Puts a 38dp margin on each side of the poster container, then sizes the cover so that its
     * height is the remaining width times 16/9, which gives a tall 9:16 frame.
     */
    public final void setupPosterLayout() {
        FrameLayout.LayoutParams posterParams = (FrameLayout.LayoutParams) binding.poster.getLayoutParams();
        posterParams.leftMargin = ResourceUtils.getDimensionPixelSize(R.dimen.dp_38);
        ResourceUtils.getDimensionPixelSize(R.dimen.dp_38);
        posterParams.rightMargin = ResourceUtils.getDimensionPixelSize(R.dimen.dp_38);
        ResourceUtils.getDimensionPixelSize(R.dimen.dp_38);
        binding.poster.setLayoutParams(posterParams);

        LinearLayout.LayoutParams SharePosterParams = (LinearLayout.LayoutParams) shareBinding.sharePosterImg.getLayoutParams();
        // Here is an example. On a 1080 px wide screen where dp_38 resolves to 100 px, (1080 −
        // 200) × 1.7777778 ≈ 1564.4, and the cast truncates this to 1564 px.
        SharePosterParams.height = (int) ((DeviceUtils2.getScreenWidth() - ResourceUtils.getDimensionPixelSize(R.dimen.dp_38) * 2) * 1.7777778f);
        shareBinding.sharePosterImg.setLayoutParams(SharePosterParams);

        shareBinding.shareUserName.setText(personName);
        ImageLoaderHelper.loadAvatar(avatarPath, shareBinding.shareUserImg, null, true);
        // The height computed above is reused for the resized cover URL, so this call must stay
        // after that assignment.
        ImageLoaderHelper.loadImage(ImageLoaderHelper.getResizedUrl(coverPath, SharePosterParams.height), shareBinding.sharePosterImg, true);

        // Stamps today's month and day in MM-dd form, taken on the device when the layout is
        // built.
        shareBinding.shareCreateTime.setText(DateUtils.getCurrentDate("MM-dd"));
    }

    @Override
    public void showQrCode(String qrUrl) {
        // Encodes qrUrl as a square bitmap that is dp_40 on each side and places it on the poster.
        shareBinding.shareQrCode.setImageBitmap(CodeCreator.createQRCode(qrUrl,
                ResourceUtils.getDimensionPixelSize(R.dimen.dp_40),
                ResourceUtils.getDimensionPixelSize(R.dimen.dp_40), null));
    }


    @Override
    public boolean isCopyHidden() {
        return true;
    }

    @Override
    public String getCopyText() {
        return "";
    }

    @Override
    public void shareToQq() {
        // The four share methods differ only in the platform key passed to ThirdShareUtils. Each
        // one gives captureView the whole poster container, not just the cover image.
        ThirdShareUtils.startImageShare(activity, "QQ", captureView(binding.poster));
    }

    @Override
    public void shareToWechatMoments() {
        ThirdShareUtils.startImageShare(activity, "WECHAT_FRIEND", captureView(binding.poster));
    }

    @Override
    public void shareToWeibo() {
        ThirdShareUtils.startImageShare(activity, "SINA", captureView(binding.poster));
    }

    @Override
    public void shareToWechat() {
        ThirdShareUtils.startImageShare(activity, "WECHAT", captureView(binding.poster));
    }

    @Override
    public WorkPosterPresenter createPresenter() {
        return new WorkPosterPresenter();
    }

    @Override
    public WorkPosterContacts.IView getMvpView() {
        return this;
    }
}
