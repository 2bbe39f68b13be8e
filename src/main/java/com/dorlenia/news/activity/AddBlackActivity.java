/*
 * Shows another user's profile summary, with actions to report them, open their home page and
 * toggle whether they are blocked. ARouter fills anotherUid before initData asks the presenter for
 * the user. showUserInfo then stores the result that the profile and block handlers rely on.
 * Blocking goes through a confirmation dialog, while unblocking is immediate. In both cases the
 * local isBlock flag is updated when the request is sent, and onAddBlackResult then sets the
 * switch from that flag.
 */
package com.dorlenia.news.activity;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.dorlenia.basebean.resp.RespEmptyRecommendUser;
import com.dorlenia.basebean.resp.RespUserInfo;
import com.dorlenia.common.base.ui.BaseBindingActivity;
import com.dorlenia.common.dialog.normal.TwoOptionDialog;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.news.R;
import com.dorlenia.news.contract.AddBlackContract;
import com.dorlenia.news.databinding.NewsActivityAddBlackBinding;
import com.dorlenia.news.presenter.AddBlackPresenter;

import io.reactivex.functions.Consumer;

import resource.ResourceUtils;

import java.util.concurrent.TimeUnit;

@Route(path = "/news/AddBlackActivity")
public class AddBlackActivity extends BaseBindingActivity<NewsActivityAddBlackBinding, AddBlackContract.ViewI, AddBlackPresenter> implements AddBlackContract.ViewI {

    @Autowired(name = "key_chat_another_uid")
    public String anotherUid = "";
    /**
     * Null until showUserInfo runs; the profile and block click handlers return early while it is
     * null.
     */
    public RespEmptyRecommendUser userInfo;
    public int blockState;// 1 拉黑  0 移除拉黑
    public TwoOptionDialog confirmDialog;

    @Override
    public boolean isInjectEnabled() {
        // Opts this activity in to @Autowired injection.
        return true;
    }

    @Override
    public void initListener() {
        super.initListener();
        // Each click stream ignores further clicks for one second after the first and is bound to
        // the activity lifecycle. Report type 2 and the other user's id are passed to the report
        // screen.
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.newsUserReport).throttleFirst(1, TimeUnit.SECONDS).as(this.bindLifecycle()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object obj) throws Exception {
                ARouter.getInstance().build("/home/WorksReportActivity")
                        .withString("key_news_another_id", anotherUid)
                        .withInt("key_report_type", 2).navigation();
            }
        });

        com.jakewharton.rxbinding2.view.RxView.clicks(binding.userInfo).throttleFirst(1, TimeUnit.SECONDS).as(this.bindLifecycle()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object obj) throws Exception {
                // Needs a loaded user with a non-empty uid; follow source 2 is passed to the user
                // home page.
                if (userInfo==null||TextUtils.isEmpty(userInfo.getUid())){
                    return;
                }
                ARouter.getInstance().build("/user/UserHomeActivity")
                        .withString("key_person_uid", userInfo.getUid())
                        .withInt("key_follow_source", 2)
                        .navigation();
            }
        });

        com.jakewharton.rxbinding2.view.RxView.clicks(binding.addBlackCase).throttleFirst(1, TimeUnit.SECONDS).as(this.bindLifecycle()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object obj) throws Exception {
                if (userInfo == null) return;
                // The user is already blocked, so the unblock request is sent at once without
                // confirmation, and the local flag is flipped before the server answers.
                if (userInfo.getIsBlock() == 1) {
                    blockState = 0;
                    getPresenter().addToBlacklist(anotherUid, blockState);
                    userInfo.setIsBlock(0);
                } else {
                    blockState = 1;
                    // The dialog is created once and reused for later block attempts.
                    if (confirmDialog == null) {
                        confirmDialog = new TwoOptionDialog(activity);
                    }
                    // The first listener goes with the cancel text and resets the switch to
                    // unchecked; the second goes with the confirm text and sends the block
                    // request.
                    confirmDialog.showDialog(ResourceUtils.getString(R.string.block_user_tips), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                            binding.addBlackCase.setChecked(false);
                        }
                    }, ResourceUtils.getString(R.string.common_cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                            getPresenter().addToBlacklist(anotherUid, blockState);
                            // The local flag is set when the request is sent; onAddBlackResult
                            // then shows the switch from this flag.
                            userInfo.setIsBlock(1);
                        }
                    }, ResourceUtils.getString(R.string.common_sure));
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        setTitleSubject(ResourceUtils.getString(R.string.chat_details));
    }

    @Override
    public AddBlackPresenter createPresenter() {
        return new AddBlackPresenter();
    }

    @Override
    public AddBlackContract.ViewI getMvpView() {
        return this;
    }

    @Override
    public NewsActivityAddBlackBinding createContentBinding() {
        return NewsActivityAddBlackBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        super.initData();
        // Uses the injected uid; the presenter delivers the result to showUserInfo.
        getPresenter().loadUserInfo(anotherUid);
    }

    @Override
    public void showUserInfo(RespEmptyRecommendUser userInfo) {
        this.userInfo = userInfo;
        ImageLoaderHelper.loadImage(userInfo.getProfile_image(), binding.mUserAvatar, null,true);
        binding.mUserName.setText(userInfo.getNickname());
        binding.mUserDesc.setText(userInfo.getDescription());
        // Official accounts get no block switch.
        if (userInfo.getIsOfficial() == RespUserInfo.USER_TYPE_OFFICE) {
            binding.addBlackSwitch.setVisibility(View.GONE);
        }
        // The switch is only ever checked here, never unchecked, so for a user who is not blocked
        // it keeps its layout state.
        if (userInfo.getIsBlock() == RespUserInfo.USER_TYPE_BLOCK) {
            binding.addBlackCase.setChecked(true);
        }
        // User types 2 and 3 show the official label, type 4 shows the user label, and other types
        // show neither.
        if (userInfo.getUser_type() == RespUserInfo.USER_TYPE_2 || userInfo.getUser_type() == RespUserInfo.USER_TYPE_3) {
            binding.imgOfficeLabel.setVisibility(View.VISIBLE);
        } else if (userInfo.getUser_type() == RespUserInfo.USER_TYPE_4) {
            binding.mUserLabel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAddBlackResult(BaseResponse baseResponse) {
        // Reflects the locally set isBlock value rather than anything in baseResponse, so the
        // switch matches what was requested.
        if (userInfo.getIsBlock() == 1) {
            binding.addBlackCase.setChecked(true);
        } else {
            binding.addBlackCase.setChecked(false);
        }
    }
}
