/*
 * Shows the signed-in user's creation statistics and opens related screens when its rows and
 * counters are tapped. initView must run before initListener, because the listeners subscribe to
 * views reached through userDataBinding, which initView assigns. initData asks the presenter to
 * load the statistics. showUserCreation is the contract's view callback that writes each counter
 * into the included statistics layout. Every click stream is throttled and tied to the activity
 * lifecycle before it is handed to addDisposable.
 */
package com.dorlenia.user.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norberex.basecore.util.DateUtils;
import com.dorlenia.basebean.resp.RespUserCreation;
import com.dorlenia.common.base.ui.BaseBindingActivity;
import com.dorlenia.common.user.UserManager;
import com.dorlenia.user.R;
import com.dorlenia.user.contract.CreativeContract;
import com.dorlenia.user.databinding.MyActivityCreativeBinding;
import com.dorlenia.user.databinding.MyItemCreativeCenterCodeBinding;
import com.dorlenia.user.presenter.CreativePresenter;

import skin.support.content.res.SkinCompatResources;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import resource.ResourceUtils;

import java.util.concurrent.TimeUnit;

@Route(path = "/user/CreativeActivity")
public class CreativeActivity extends BaseBindingActivity<MyActivityCreativeBinding, CreativeContract.IView, CreativePresenter> implements CreativeContract.IView {


    /**
     * Binding of the included statistics layout; it stays null until initView assigns it, so
     * nothing may touch it earlier.
     */
    public MyItemCreativeCenterCodeBinding userDataBinding;

    @Override
    public void showUserCreation(RespUserCreation data) {
        // Each counter goes straight from the response getter into its own text view, with no
        // formatting or null check here.
        userDataBinding.mCreativeCenterReads.setText(data.getViewNum());
        userDataBinding.mCreativeCenterComment.setText(data.getCommentsNum());
        userDataBinding.mCreativeCenterPraise.setText(data.getPraiseNum());
        userDataBinding.mCreativeCenterShare.setText(data.getShareNum());
        userDataBinding.mCreativeCenterFans.setText(data.getFansNum());
        userDataBinding.mCreativeCenterWorks.setText(data.getContentSum());
        // The content count is shown twice: once in the statistics grid and once as the right-hand
        // text of the works row, drawn in colour c3.
        binding.creativeWorks.setRight_text(data.getContentSum(), R.color.c3);
        userDataBinding.mCreativeCenterDynamic.setText(data.getFeedNum());
        // The shown date is the current device time, not a value from the response: milliseconds
        // are divided by 1000 to get seconds and formatted as yyyy-MM-dd.
        String time = DateUtils.formatSeconds(DateUtils.currentTimeMillis() / 1000, "yyyy-MM-dd");
        // Dashes become dots, so yyyy-MM-dd is displayed as yyyy.MM.dd.
        userDataBinding.mCreativeCenterDays.setText(time.replace("-", "."));
    }

    @Override
    public void initListener() {
        // Each subscription below drops any further taps for one second after the first, so a
        // quick double tap navigates only once.
        super.initListener();
        // 我的作品
        addDisposable(RxView.clicks(binding.creativeWorks).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Opens the user home screen with select type 0 and passes the current user's UID
                // explicitly.
                ARouter.getInstance().build("/user/UserHomeActivity").
                        withInt("key_select_type", 0).withBoolean("key_boolean_select_type", true).withString("key_person_uid", UserManager.getInstance().getUserUID()).navigation();
            }
        }));
        // 再创作指南
        addDisposable(RxView.clicks(binding.creativeZhinan).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ARouter.getInstance().build("/user/TeachingActivity").navigation();
            }
        }));
        // 粉丝
        addDisposable(RxView.clicks(userDataBinding.mCreativeCenterFans).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ARouter.getInstance().build("/user/MyFansActivity").navigation();
            }
        }));
        // 作品
        addDisposable(RxView.clicks(userDataBinding.mCreativeCenterWorks).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Same target and select type as the works row, but no UID extra is passed.
                ARouter.getInstance().build("/user/UserHomeActivity").
                        withInt("key_select_type", 0).withBoolean("key_boolean_select_type", true).navigation();
            }
        }));
        // 动态
        addDisposable(RxView.clicks(userDataBinding.mCreativeCenterDynamic).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Select type 1 here, where both works entries pass 0.
                ARouter.getInstance().build("/user/UserHomeActivity").
                        withInt("key_select_type", 1).withBoolean("key_boolean_select_type", true).navigation();
            }
        }));
    }

    @Override
    public void initView() {
        super.initView();
        String title = ResourceUtils.getString(R.string.creation_center);
        setTitleSubject(title);
        // Must come before initListener subscribes to the statistics views, or those calls would
        // dereference null.
        userDataBinding = binding.layoutUserData;
        binding.creativeWorks.setLeftImage(SkinCompatResources.getDrawable(activity, R.drawable.ic_my_work));
        binding.creativeZhinan.setLeftImage(SkinCompatResources.getDrawable(activity, R.drawable.ic_zhinan));
    }

    @Override
    public CreativePresenter getPresenter() {
        // Returns a new presenter on every call rather than a cached one.
        return new CreativePresenter();
    }

    @Override
    public CreativeContract.IView getMvpView() {
        return this;
    }

    @Override
    public MyActivityCreativeBinding createContentBinding() {
        return MyActivityCreativeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        super.initData();
        // Starts the statistics request; the counters stay at their layout defaults until
        // showUserCreation is called.
        presenter.loadCreation();
    }
}
