/*
 * Shows a bottom dialog with the details of the live work held by the host LiveActivity: title and
 * content text, the anchor's avatar and name, an optional heat label and a follow button. The host
 * must be a LiveActivity, because every detail is read through a cast to it. When there is no work
 * detail or no user, the dialog dismisses itself before any click is wired. A follow tap only asks
 * CommonPresenter to follow or unfollow; the fan flag and button change later, when a matching
 * Holder event arrives over EventBus, which is heard from onCreate until onDestroyView.
 */
package com.dorlenia.live.dialogfragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.dorlenia.common.dialog.base.BaseDialogFragment;
import com.dorlenia.common.presenter.CommonPresenter;
import com.dorlenia.common.presenter.contracts.CommonContracts;
import com.dorlenia.common.user.UserManager;
import com.dorlenia.live.R;
import com.dorlenia.live.activity.LiveActivity;
import com.dorlenia.live.bean.WorksDetailBean2;
import com.dorlenia.live.databinding.LiveDialogShowMoreBinding;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;

import holder.Holder;
import resource.ResourceUtils;

public class LiveShowMoreDialogFragment extends BaseDialogFragment implements CommonContracts.IView {

    public static final String TAG = LiveShowMoreDialogFragment.class.getSimpleName();


    public LiveDialogShowMoreBinding binding;
    public FragmentManager fragmentManager;
    public WorksDetailBean2 bean;
    public CommonPresenter presenter;
    public final io.reactivex.subjects.BehaviorSubject<FragmentEvent> lifecycleSubject = io.reactivex.subjects.BehaviorSubject.create();
    public DismissListener dismissListener;


    public static LiveShowMoreDialogFragment newInstance() {
        LiveShowMoreDialogFragment fragment = new LiveShowMoreDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Reuses an instance already registered under TAG, and adds it only if it is not yet added and
     * the activity is not finishing. The synchronous commit makes isAdded true on return, so a
     * second call while the dialog is showing returns the same instance without adding it again.
     */
    public static LiveShowMoreDialogFragment show(AppCompatActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        LiveShowMoreDialogFragment unlockPhotoDialogFragment = (LiveShowMoreDialogFragment)
                fragmentManager.findFragmentByTag(TAG);
        if (unlockPhotoDialogFragment == null) {
            unlockPhotoDialogFragment = newInstance();
        }
        if (!activity.isFinishing() && unlockPhotoDialogFragment != null &&
                !unlockPhotoDialogFragment.isAdded()) {
            fragmentManager.beginTransaction().add(unlockPhotoDialogFragment, TAG)
                    .commitNowAllowingStateLoss();
        }
        return unlockPhotoDialogFragment;
    }

    /**
     * Does nothing when no instance is registered under TAG or the instance is not added.
     */
    public static void dismissExisting(AppCompatActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        LiveShowMoreDialogFragment payDialogFragment =
                (LiveShowMoreDialogFragment) fragmentManager.findFragmentByTag(TAG);
        if (payDialogFragment != null && payDialogFragment.isAdded()) {
            payDialogFragment.dismiss();
        }
    }

    /**
     * 布局Id
     */
    @Override
    public int getLayoutId() {
        return R.layout.live_dialog_show_more;
    }

    @Override
    @SuppressLint("AutoDispose")
    public void initViews(View view) {
        binding = LiveDialogShowMoreBinding.bind(view);
        bean = ((LiveActivity) getActivity()).getWorksDetail();

        // Dismissing here also skips wiring the clicks below, so no handler runs without a work
        // and its user.
        if (bean == null || bean.getUser() == null) {
            dismiss();
            return;
        }

        String titleText = ((LiveActivity) getActivity()).getTitleText();
        String msgText = ((LiveActivity) getActivity()).getContentText();

        binding.mLiveDetailTitleTxt.setText(titleText);
        binding.mLiveDetailMsgTxt.setText(msgText);
        binding.mLiveTitle.setText(bean.getTitle());
        ImageLoaderHelper.loadAvatar(bean.getUser().getProfile_image(), binding.mLiveAnchorPortrait);
        binding.mLiveAnchorNameTxt.setText(bean.getUser().getNickname());
        binding.mLiveGuanzhuBtn.setText(ResourceUtils.getString(bean.isIs_fans() ? R.string.common_followed : R.string.common_follow));

        // The follow button is hidden when the viewer is already a fan. Below, it is also hidden
        // when the work's uid equals the signed-in user's uid, so it shows only for someone else's
        // work that is not yet followed.
        if (bean.isIs_fans()) {
            binding.mLiveGuanzhuBtn.setVisibility(View.GONE);
        }

        String captainUid = UserManager.getInstance().getUserUID();

        if (bean.getUid() != null) {
            if (bean.getUid().equals(captainUid))
                binding.mLiveGuanzhuBtn.setVisibility(View.GONE);
        }

        // The heat label is shown only when the host has heat text. Otherwise it keeps the
        // visibility set by the layout.
        if (!TextUtils.isEmpty(((LiveActivity) getActivity()).getHeatText())) {
            binding.mLiveHeatTxt.setText(((LiveActivity) getActivity()).getHeatText());
            binding.mLiveHeatTxt.setVisibility(View.VISIBLE);
        }

        com.jakewharton.rxbinding2.view.RxView.clicks(binding.mLiveGuanzhuContainer)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onAvatarClicked);

        com.jakewharton.rxbinding2.view.RxView.clicks(binding.mLiveGuanzhuBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> onFollowClicked(unit));

        com.jakewharton.rxbinding2.view.RxView.clicks(binding.mLiveDetailShouqiBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> onCollapseClicked(unit));

        com.jakewharton.rxbinding2.view.RxView.clicks(binding.mLiveTitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> onTitleClicked(unit));
    }

    /**
     * Reads the work detail from the host again rather than using the cached field. It opens the
     * user dialog with the user's uid and a null comment id, and that dialog then hides its report
     * button.
     */
    private void onAvatarClicked(Object unit) throws Exception {
        WorksDetailBean2 bean = ((LiveActivity) getActivity()).getWorksDetail();
        if (bean == null || bean.getUser() == null) {
            return;
        }
        String uid = bean.getUser().getUid();
        LiveUserDialogFragment.show((AppCompatActivity) getActivity(), uid, null);
        dismiss();
    }

    /**
     * The fan flag is not changed here. It changes only when the matching Holder event arrives in
     * subscribe().
     */
    private void onFollowClicked(Object unit) throws Exception {
        // The uid must be a decimal integer string, because it is parsed with Integer.parseInt for
        // the request.
        if (bean == null || TextUtils.isEmpty(bean.getUid())) return;
        String uid = bean.getUid();
        if (bean.isIs_fans()) {
            // 已关注，取消关注
            presenter.followUser(Integer.parseInt(uid), 3, 1);
        } else {
            // 未关注，关注
            presenter.followUser(Integer.parseInt(uid), 3, 0);
        }
    }

    /**
     * Runs for every posted Holder. The payload must be an Integer or null; null becomes -1. Only
     * events whose payload equals this work's parsed uid count, and among those only ids 71 and 72
     * change state, so any other id is ignored.
     */
    @Subscribe
    public void subscribe(Holder event) {
        if (bean == null || TextUtils.isEmpty(bean.getUid())) return;
        int payload = event.getPayload() != null ? (Integer) event.getPayload() : -1;
        if (payload == Integer.parseInt(bean.getUid())) {
            // 71：已关注，72：已取消关注
            if (event.getEventId() == 71) {
                bean.setIs_fans(true);
                binding.mLiveGuanzhuBtn.setText(ResourceUtils.getString(R.string.common_followed));
                // The button first shows the followed label and is hidden 800 ms later. The
                // Handler uses the looper of the thread that delivers the event.
                new Handler().postDelayed(() -> hideFollowButton(), 800L);
            } else if (event.getEventId() == 72) {
                bean.setIs_fans(false);
                binding.mLiveGuanzhuBtn.setText(ResourceUtils.getString(R.string.common_follow));
                binding.mLiveGuanzhuBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The dialog may be destroyed during the 800 ms delay. In that case binding is null and
     * nothing is done.
     */
    private void hideFollowButton() {
        if (binding == null) {
            return;
        }
        binding.mLiveGuanzhuBtn.setVisibility(View.GONE);
    }

    private void onCollapseClicked(Object unit) throws Exception {
        dismiss();
    }

    private void onTitleClicked(Object unit) throws Exception {
        dismiss();
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before the view exists, so an event can arrive before initViews
        // sets bean. In that case subscribe returns early.
        EventBus.getDefault().register(this);
        fragmentManager = getChildFragmentManager();
        getArguments();
        presenter = new CommonPresenter();
        bindPresenter(presenter, this);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Called for every way the dialog closes, after the base class has handled the close.
        if (dismissListener != null) dismissListener.onDismiss();
    }


    public interface DismissListener {
        void onDismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops subscribe from running once binding is cleared. Detaching the
        // presenter keeps its replies from reaching a view that no longer exists.
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.detachView();
        }
        binding = null;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
