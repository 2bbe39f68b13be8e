/*
 * Shows a list of recommended users in a RecyclerView, filled when the presenter's refresh result
 * arrives through showRecommendUsers. In each row, tv_follow follows the user through a second
 * presenter, CommonPresenter, and an avatar tap opens that user's home screen. The tv_in_app
 * button and the system back both go through onBackPressed, which stores a flag, closes the screen
 * and posts an event. initListener uses mAdapter, so it relies on initView having created the
 * adapter first.
 */
package com.dorlenia.login.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dorlenia.basebean.bean.RespRecommendFriend;
import com.dorlenia.common.base.ui.BaseBindingActivity;
import com.dorlenia.common.presenter.CommonPresenter;
import com.dorlenia.common.presenter.contracts.CommonContracts;
import com.dorlenia.common.user.UserManager;
import com.dorlenia.login.R;
import com.dorlenia.login.adapter.RecommendFriendAdapter;
import com.dorlenia.login.contracts.HomeRecommendUserContract;
import com.dorlenia.login.databinding.LoginActivityHomeRecommendUserBinding;
import com.dorlenia.login.presenter.HomeRecommendUserPresenter;

import holder.Holder;
import app.presenter.HomeRecommendUserPresenter2;
import com.norberex.basecore.util.DataSaveUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/login/HomeRecommendUserActivity")
public class HomeRecommendUserActivity extends BaseBindingActivity<LoginActivityHomeRecommendUserBinding, HomeRecommendUserContract.IView, HomeRecommendUserPresenter2> implements HomeRecommendUserContract.IView, CommonContracts.IView {

    public RecommendFriendAdapter mAdapter;

    public CommonPresenter commonPresenter;

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbarVisibility(View.GONE);
    }

    @Override
    public void showRecommendUsers(List<RespRecommendFriend> requestShareUserBeans) {
        // setList replaces the adapter's whole data set with the given list.
        mAdapter.setList(requestShareUserBeans);
    }


    @Override
    public void initListener() {
        super.initListener();
        mAdapter.addChildClickViewIds(R.id.tv_follow);
        mAdapter.addChildClickViewIds(R.id.iv_user_avatar);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public void onItemChildClick(
                    @NonNull BaseQuickAdapter adapter,
                    @NonNull View view,
                    int position) {
                if (view.getId() == R.id.tv_follow) {
                    // 关注
                    if (!UserManager.getInstance().isLogin()) {
                        ARouter.getInstance().build("/login/PerLoginActivity").navigation();
                        return;
                    }
                    // Following is one-way here: a row already marked followed ignores the tap.
                    // The uid string goes through Integer.parseInt, with an empty uid sent as 0.
                    // The row is marked followed and redrawn right after the request is made,
                    // without waiting for its result.
                    if (!mAdapter.getData().get(position).isFollow()) {
                        commonPresenter.followUser(TextUtils.isEmpty(mAdapter.getData().get(position).getUid())?0:Integer.parseInt(mAdapter.getData().get(position).getUid()), 1, 0);
                        mAdapter.getData().get(position).setFollow(true);
                        mAdapter.setData(position, mAdapter.getData().get(position));
                    }
                } else if (view.getId() == R.id.iv_user_avatar) {
                    // The uid is passed as a string, unlike the follow call, which converts it to
                    // an int.
                    ARouter.getInstance().build("/user/UserHomeActivity")
                            .withString("key_person_uid", mAdapter.getData().get(position).getUid())
                            .navigation();

                }
            }
        });
        // throttleFirst passes only the first click in each one-second window, and bindLifecycle
        // ties the subscription to this activity's lifecycle.
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.tvInApp).throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle())
                .subscribe(this::onBackClick);
    }

    private void onBackClick(Object o) throws Exception {
        onBackPressed();
    }

    @Override
    public void initView() {
        super.initView();
        mAdapter = new RecommendFriendAdapter();
        binding.rvList.setAdapter(mAdapter);
        binding.rvList.setLayoutManager(new LinearLayoutManager(activity));

    }

    @Override
    public HomeRecommendUserPresenter2 createPresenter() {
        return new HomeRecommendUserPresenter();
    }

    @Override
    public HomeRecommendUserContract.IView getMvpView() {
        return this;
    }

    @Override
    public void onBackPressed() {
        // The flag is saved before super.onBackPressed closes the screen, and the Holder event
        // with 147 is posted after it.
        DataSaveUtils.getInstance().put("key_home_recommend_user", Boolean.TRUE);
        super.onBackPressed();
        org.greenrobot.eventbus.EventBus.getDefault().post(new Holder<>(147));
    }


    @Override
    public LoginActivityHomeRecommendUserBinding createContentBinding() {
        return LoginActivityHomeRecommendUserBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int sdkInt = Build.VERSION.SDK_INT;
        // Only API 26 and 27 (Android 8.0 and 8.1) get the orientation reset to unspecified; other
        // versions keep the requested orientation unchanged.
        if (sdkInt == Build.VERSION_CODES.O || sdkInt == Build.VERSION_CODES.O_MR1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // refresh runs before commonPresenter exists. Only the follow action depends on
        // commonPresenter.
        getPresenter().refresh();
        // commonPresenter is attached with this activity as its view, so its callbacks arrive
        // through CommonContracts.IView.
        commonPresenter = new CommonPresenter();
        attachPresenter(commonPresenter, this);
    }


}
