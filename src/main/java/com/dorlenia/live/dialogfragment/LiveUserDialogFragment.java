/*
 * Shows a bottom profile card for one user, given a uid and an optional comment id as arguments.
 * onCreate reads them and binds a LivePresenter and a CommonPresenter, initViews requests the
 * user's home info, and showUserHomeInfo fills the card and wires its clicks. The card offers the
 * user's home page, a report of the given comment, and follow or unfollow. Follow state lives in
 * the loaded UserHomeInfoBean and is changed locally before the request is sent, so the label,
 * icon and color are redrawn from that flag at once.
 */
package com.dorlenia.live.dialogfragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import skin.support.content.res.SkinCompatResources;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.DataSaveUtils;
import com.dorlenia.basebean.resp.RespLiveCommentGift;
import com.dorlenia.basebean.resp.RespLiveCommentList;
import com.dorlenia.common.dialog.base.BaseDialogFragment;
import com.dorlenia.common.dialog.normal.TwoOptionDialog;
import com.dorlenia.common.presenter.CommonPresenter;
import com.dorlenia.common.presenter.contracts.CommonContracts;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.live.R;
import com.dorlenia.live.bean.LiveBean;
import com.dorlenia.live.bean.UserHomeInfoBean;
import com.dorlenia.live.bean.WorksDetailBean2;
import com.dorlenia.live.contact.LiveContract;
import com.dorlenia.live.databinding.LiveDialogUserBinding;
import com.dorlenia.live.presenter.LivePresenter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import resource.ResourceUtils;

public class LiveUserDialogFragment extends BaseDialogFragment implements LiveContract.IView, CommonContracts.IView {

    public static final String TAG = LiveUserDialogFragment.class.getSimpleName();

    public LiveDialogUserBinding binding;
    public FragmentManager fragmentManager;
    public String uid;
    public String commentId;

    public LivePresenter presenter;
    public CommonPresenter commonPresenter;


    /**
     * The uid and comment id are stored under "uid" and "comment_id", the keys that onCreate reads
     * back. Because they are fragment arguments, the framework restores them if the fragment is
     * recreated.
     */
    public static LiveUserDialogFragment newInstance(String uid, String commentId) {
        LiveUserDialogFragment fragment = new LiveUserDialogFragment();
        Bundle args = new Bundle();
        args.putString("uid", uid);
        args.putString("comment_id", commentId);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * An instance already registered under TAG is returned as is, and the uid and comment id
     * passed here are not applied to it. A new instance is added only when the activity is not
     * finishing and the instance is not yet added.
     */
    public static LiveUserDialogFragment show(AppCompatActivity activity, String uid, String commentId) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        LiveUserDialogFragment unlockPhotoDialogFragment = (LiveUserDialogFragment)
                fragmentManager.findFragmentByTag(TAG);
        if (unlockPhotoDialogFragment == null) {
            unlockPhotoDialogFragment = newInstance(uid, commentId);
        }
        if (!activity.isFinishing() && unlockPhotoDialogFragment != null &&
                !unlockPhotoDialogFragment.isAdded()) {
            fragmentManager.beginTransaction().add(unlockPhotoDialogFragment, TAG)
                    .commitNowAllowingStateLoss();
        }
        return unlockPhotoDialogFragment;
    }

    /**
     * 布局Id
     */
    @Override
    public int getLayoutId() {
        return R.layout.live_dialog_user;
    }

    @Override
    public void initViews(View view) {
        binding = LiveDialogUserBinding.bind(view);
        // The presenter already exists here, because onCreate runs before the view is built. The
        // reply arrives in showUserHomeInfo.
        presenter.loadUserHomeInfo(uid);

        // The report targets a comment, so with no comment id the button is hidden. This happens,
        // for example, when the card is opened from the live details dialog with a null id.
        if (TextUtils.isEmpty(commentId))
            binding.mLiveJubaoBtn.setVisibility(View.GONE);
    }

    /**
     * Left empty, because of the contract callbacks this dialog reacts only to showUserHomeInfo.
     */
    @Override
    public void onBaseResponse(BaseResponse response) {

    }

    @Override
    public void onLiveInfoLoaded(BaseResponse<LiveBean> response) {

    }

    @Override
    public void onCommentsAndGiftsLoaded(String heat, String shareNum, List<RespLiveCommentList> commentList, List<RespLiveCommentGift> giftList, int commentCursor, int giftCursor) {

    }

    @Override
    public void showDialog(String title, String url) {

    }

    @Override
    public void showEnergyAmount(float energyAmount) {

    }

    @Override
    @SuppressLint("AutoDispose")
    public void showUserHomeInfo(UserHomeInfoBean bean) {
        // A null bean means the info could not be loaded. The user is told, and the dialog closes
        // without wiring any click.
        if (bean == null) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.toast_obtaining_user_information_is_abnormal_please_try_again));
            dismiss();
            return;
        }
        ImageLoaderHelper.loadAvatar(bean.getProfile_image(), binding.mLiveUserImg);
        binding.mLiveNameTxt.setText(bean.getNickname());
        binding.mLiveFensiTxt.setText(String.format(ResourceUtils.getString(R.string.fans_counts_and_follow_counts),bean.getFansCount(),bean.getFollowCount()));
        // Only an isFollow value of 1 counts as followed; any other value is shown as not
        // followed.
        binding.mLiveGuanzhuTxt.setText(ResourceUtils.getString(bean.getIsFollow() == 1 ? R.string.common_followed : R.string.common_follow));

        if (bean.getIsFollow() == 1) {
            binding.mLiveGuanzhuImg.setImageDrawable(SkinCompatResources.getDrawable(getContext(), R.drawable.ic_user_dialog_follow_sel_dark));
        } else {
            binding.mLiveGuanzhuImg.setImageDrawable(SkinCompatResources.getDrawable(getContext(), R.drawable.ic_user_dialog_follow_dark));
        }

        if (bean.getIsFollow() == 1) {
            binding.mLiveGuanzhuTxt.setTextColor(SkinCompatResources.getColor(getContext(), R.color.c6_dark4));
        } else {
            binding.mLiveGuanzhuTxt.setTextColor(SkinCompatResources.getColor(getContext(), R.color.c16));
        }

        // 查看的是自己时禁用关注并隐藏举报
        String bossUid = DataSaveUtils.getInstance().getStringOrDefault("user_uid", "");
        // Must stay after the follow styling above, since it overrides the label, color and icon.
        // The bean's uid is converted to a string so it can be compared with the stored uid.
        if (bossUid.equals(String.valueOf(bean.getUid()))) {
            binding.mLiveGuanzhuTxt.setText(ResourceUtils.getString(R.string.common_follow));
            binding.mLiveGuanzhuTxt.setTextColor(SkinCompatResources.getColor(getContext(), R.color.c6_dark4));
            binding.mLiveGuanzhuImg.setImageDrawable(SkinCompatResources.getDrawable(getContext(), R.drawable.ic_user_dialog_follow_un_dark));
            binding.mLiveGuanzhuBtn.setEnabled(false);
            binding.mLiveJubaoBtn.setVisibility(View.GONE);
        }

        // Clicks are wired only after the info has loaded, so no handler runs without a bean. Each
        // button accepts one tap per second.
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.mLiveZhuyeBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> onHomeClicked(unit));

        com.jakewharton.rxbinding2.view.RxView.clicks(binding.mLiveJubaoBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> onReportClicked(unit));

        // The handler receives the loaded bean and changes its follow flag in place, so later taps
        // see the state left by earlier ones.
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.mLiveGuanzhuBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle())
                .subscribe(unit -> onFollowClicked(bean, unit));
    }

    /**
     * Navigates with the uid from the arguments, not the one in the loaded bean, after closing
     * this dialog.
     */
    private void onHomeClicked(Object unit) throws Exception {
        dismiss();
        ARouter.getInstance().build("/user/UserHomeActivity")
                .withString("key_person_uid", uid)
                .withInt("key_follow_source", 1).
                navigation();
    }

    /**
     * Reachable only when a comment id was given, since the button is hidden otherwise. The id
     * must be a decimal integer string for Integer.parseInt.
     */
    private void onReportClicked(Object unit) throws Exception {
        ARouter.getInstance().build("/home/WorksReportActivity")
                .withInt("key_content_id", Integer.parseInt(commentId))
                .withInt("key_report_type", 3).navigation();
    }


    private void onFollowClicked(UserHomeInfoBean bean, Object unit) throws Exception {
        // Unfollowing needs confirmation, so the flag is left unchanged here and the redraw below
        // repeats the followed look. The change itself happens in onUnfollowConfirmed.
        if (bean.getIsFollow() == 1) {
            TwoOptionDialog twoOptionDialog = new TwoOptionDialog(getActivity());
            twoOptionDialog.setDarkMode(true);
            twoOptionDialog.showDialog(ResourceUtils.getString(R.string.are_you_sure_you_do_not_care_anymore),
                    v -> onUnfollowConfirmed(twoOptionDialog, bean, v),
                    ResourceUtils.getString(R.string.no_longer_follow),
                    v -> onCancelUnfollow(twoOptionDialog, v),
                    ResourceUtils.getString(R.string.think_again),
                    true);
        } else {
            // 未关注，关注
            // 设置跟随状态 ：0未跟随，1已跟随）
            bean.setIsFollow(1);
            commonPresenter.followUser(bean.getUid(), 3, 0);
        }
        // The redraw reads the flag as it now stands. For example, with isFollow 0 a tap sets the
        // flag to 1 and sends followUser with action 0; the label then reads followed, with the
        // selected icon and the c6_dark4 color, before any reply arrives.
        binding.mLiveGuanzhuTxt.setText(ResourceUtils.getString(bean.getIsFollow() == 1 ? R.string.common_followed : R.string.common_follow));
        if (bean.getIsFollow() == 1) {
            binding.mLiveGuanzhuImg.setImageDrawable(SkinCompatResources.getDrawable(getContext(), R.drawable.ic_user_dialog_follow_sel_dark));
        } else {
            binding.mLiveGuanzhuImg.setImageDrawable(SkinCompatResources.getDrawable(getContext(), R.drawable.ic_user_dialog_follow_dark));
        }

        if (bean.getIsFollow() == 1) {
            binding.mLiveGuanzhuTxt.setTextColor(SkinCompatResources.getColor(getContext(), R.color.c6_dark4));
        } else {
            binding.mLiveGuanzhuTxt.setTextColor(SkinCompatResources.getColor(getContext(), R.color.c16));
        }
        bean.getIsFollow();
    }


    /**
     * Runs when the user confirms. The prompt closes, the flag drops to 0 before the request with
     * action 1 is sent, and the redraw takes the not-followed branches: the follow label, the
     * plain icon and the c16 color.
     */
    private void onUnfollowConfirmed(TwoOptionDialog twoOptionDialog, UserHomeInfoBean bean, View view) {
        twoOptionDialog.dismiss();
        bean.setIsFollow(0);
        commonPresenter.followUser(bean.getUid(), 3, 1);
        binding.mLiveGuanzhuTxt.setText(ResourceUtils.getString(bean.getIsFollow() == 1 ? R.string.common_followed : R.string.common_follow));

        if (bean.getIsFollow() == 1) {
            binding.mLiveGuanzhuImg.setImageDrawable(SkinCompatResources.getDrawable(getContext(), R.drawable.ic_user_dialog_follow_sel_dark));
        } else {
            binding.mLiveGuanzhuImg.setImageDrawable(SkinCompatResources.getDrawable(getContext(), R.drawable.ic_user_dialog_follow_dark));
        }

        if (bean.getIsFollow() == 1) {
            binding.mLiveGuanzhuTxt.setTextColor(SkinCompatResources.getColor(getContext(), R.color.c6_dark4));
        } else {
            binding.mLiveGuanzhuTxt.setTextColor(SkinCompatResources.getColor(getContext(), R.color.c16));
        }
    }

    /**
     * Only closes the prompt; the follow flag and the card stay as they were.
     */
    public static void onCancelUnfollow(TwoOptionDialog twoOptionDialog, View view) {
        twoOptionDialog.dismiss();
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = getChildFragmentManager();
        Bundle arguments = getArguments();
        // Without arguments, uid and commentId stay null. The info request then gets a null uid,
        // and the report button is hidden.
        if (arguments != null) {
            uid = arguments.getString("uid");
            commentId = arguments.getString("comment_id");
        }
        presenter = new LivePresenter();
        bindPresenter(presenter, this);
        commonPresenter = new CommonPresenter();
        bindPresenter(commonPresenter, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared when the view is destroyed, so code that still runs after this must not touch
        // binding.
        binding = null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void showWorksDetail(boolean isShow, WorksDetailBean2 data) {

    }

    @Override
    public void onPublishLiveResult(boolean published, String msg, String title, String cover, String description, Integer wid) {

    }
}
