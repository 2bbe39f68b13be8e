/*
 * Builds a shareable profile poster from data passed in the launching intent. initView fills the
 * profile card at once through bindUserInfo. initData asks PersonCenterPresenter for data keyed by
 * activityId, and the presenter answers through showQrCode, which draws the QR only when fromType
 * is 6. Share actions snapshot the base poster view and send it through ThirdShareUtils. Copying
 * is hidden, and the share title comes from a string resource.
 */
package com.dorlenia.user.activity.postershare;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.DeviceUtils2;
import com.norberex.thirdlibs.share.ThirdShareUtils;
import com.norberex.zxing.zxing.encode.CodeCreator;
import com.dorlenia.common.databinding.CommonItemShareUserInfoBinding;
import com.dorlenia.user.R;
import com.dorlenia.user.contract.shareposter.PersonCenterContacts;
import com.dorlenia.user.presenter.shareposter.PersonCenterPresenter;
import skin.support.content.res.SkinCompatResources;
import resource.ResourceUtils;

@Route(path = "/user/MyPersonCenterPosterActivity")
public class MyPersonCenterPosterActivity extends BasePosterShareActivity<PersonCenterContacts.IView, PersonCenterPresenter> implements PersonCenterContacts.IView {

    @Autowired(name = "key_from_type")
    public int fromType;
    @Autowired(name = "key_activity_id")
    public String activityId;
    @Autowired(name = "key_cover_path")
    public String coverPath;
    @Autowired(name = "key_person_name")
    public String personName;
    @Autowired(name = "key_avatar_path")
    public String avatarPath;
    @Autowired(name = "key_my_desc")
    public String myDesc;
    @Autowired(name = "key_person_desc")
    public String personDesc;
    @Autowired(name = "key_person_type")
    public int personType;
    @Autowired(name = "key_user_join_counts")
    public String userJoinCounts;

    /**
     * Assigned in createPosterView. bindUserInfo and showQrCode both write into it.
     */
    public CommonItemShareUserInfoBinding userInfoBinding;

    @Override
    public View createPosterView() {
        userInfoBinding = CommonItemShareUserInfoBinding.inflate(getLayoutInflater());
        return userInfoBinding.getRoot();
    }

    @Override
    public PersonCenterPresenter getPresenter() {
        return new PersonCenterPresenter();
    }

    @Override
    public PersonCenterContacts.IView getMvpView() {
        return this;
    }

    @Override
    public void initView() {
        super.initView();
        // Runs after super.initView so userInfoBinding exists. It uses only intent data, so it
        // needs no presenter result.
        bindUserInfo();
    }

    public final void bindUserInfo() {
        // The cast requires personCover's parent to be a ConstraintLayout. With any other parent,
        // the params cast throws ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) userInfoBinding.personCover.getLayoutParams();
        // Cover keeps a 3:4 ratio across the screen width minus the side margins
        layoutParams.height = (int) ((DeviceUtils2.getScreenWidth() - ResourceUtils.getDimensionPixelSize(R.dimen.dp_56) * 2) * 1.3333334F);
        // Setting the params again applies the new height. Example: on a 1080 px wide screen where
        // dp_56 is 168 px, the width is 1080 - 336 = 744, and the height is 744 × 1.3333334,
        // truncated to 992.
        userInfoBinding.personCover.setLayoutParams(layoutParams);
        // The name and description go into both layouts. One pairs personName with personDescTv,
        // and the other shows personNickName alone. The visibility switch below picks one.
        userInfoBinding.personName.setText(personName);
        userInfoBinding.personDescTv.setText(personDesc);
        userInfoBinding.personNickName.setText(personName);
        // A null or empty personDesc switches to the nickname-only layout, so no blank description
        // line appears.
        if (TextUtils.isEmpty(personDesc)) {
            userInfoBinding.personName.setVisibility(View.GONE);
            userInfoBinding.personDescTv.setVisibility(View.GONE);
            userInfoBinding.personNickName.setVisibility(View.VISIBLE);
        } else {
            userInfoBinding.personName.setVisibility(View.VISIBLE);
            userInfoBinding.personDescTv.setVisibility(View.VISIBLE);
            userInfoBinding.personNickName.setVisibility(View.GONE);
        }
        // Without myDesc, the line uses the share_community format filled with userJoinCounts,
        // which is null if its extra was missing.
        if (TextUtils.isEmpty(myDesc)) {
            userInfoBinding.personJoinDays.setText(String.format(ResourceUtils.getString(R.string.share_community), userJoinCounts));
        } else {
            userInfoBinding.personJoinDays.setText(myDesc);
        }
        // Only types 1 to 4 are handled. Type 1 hides the tag, 2 and 3 show ic_office, and 4 shows
        // ic_creation. Any other value, including the default 0, leaves the tag as the layout
        // defines it.
        switch (personType) {
            case 1:
                userInfoBinding.personTagIv.setVisibility(View.GONE);
                break;
            case 2:
            case 3:
                userInfoBinding.personTagIv.setVisibility(View.VISIBLE);
                // The drawable is resolved through SkinCompatResources, so the version from the
                // active skin is used.
                userInfoBinding.personTagIv.setImageDrawable(SkinCompatResources.getDrawable(activity, R.drawable.ic_office));
                break;
            case 4:
                userInfoBinding.personTagIv.setVisibility(View.VISIBLE);
                userInfoBinding.personTagIv.setImageDrawable(SkinCompatResources.getDrawable(activity, R.drawable.ic_creation));
                break;
        }
        ImageLoaderHelper.loadAvatar(avatarPath, userInfoBinding.personProfile, null, true);
        ImageLoaderHelper.loadImage(coverPath, userInfoBinding.personCover, null, true);
    }

    @Override
    public void initData() {
        super.initData();
        // The presenter's reply comes back through showQrCode. The profile card itself was already
        // bound in initView.
        presenter.loadPosterData(activityId);
    }

    @Override
    public void shareToWechatMoments() {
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

    @Override
    public void showQrCode(String qrCode) {
        // The code is drawn only when fromType is 6, in a square with the dp_60 dimension as its
        // side. For any other value, qrCode is ignored and the view keeps what the layout gives
        // it.
        if (fromType == 6) {
            userInfoBinding.personQrCode.setImageBitmap(CodeCreator.createQRCode(qrCode, ResourceUtils.getDimensionPixelSize(R.dimen.dp_60), ResourceUtils.getDimensionPixelSize(R.dimen.dp_60), null));
        }
    }
}
