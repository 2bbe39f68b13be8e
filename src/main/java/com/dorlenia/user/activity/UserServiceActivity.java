/*
 * Customer service page with two rows, service outlets and online service, that open a web view at
 * URLs taken from the presenter's app version info. initData triggers checkAppUpdate. Each click
 * handler reads presenter.getAppVersionInfo(), so a tap does nothing while that returns null.
 */
package com.dorlenia.user.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlenia.basebean.resp.RespGetAppVersionInfo;
import com.dorlenia.common.base.ui.BaseBindingActivity;
import com.dorlenia.user.R;
import com.dorlenia.user.contract.MyAboutNorberexContract;
import com.dorlenia.user.databinding.MyActivityUserServiceBinding;
import com.dorlenia.user.presenter.MyAboutNorberexPresenter;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import user.presenter.MyAboutPresenter;

import resource.ResourceUtils;

@Route(path = "/user/UserServiceActivity")
public class UserServiceActivity extends BaseBindingActivity<MyActivityUserServiceBinding, MyAboutNorberexContract.IView, MyAboutPresenter> implements MyAboutNorberexContract.IView {

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleSubject(ResourceUtils.getString(R.string.user_service));
    }


    @Override
    public void initListener() {
        super.initListener();
        // Opens the service_outlets URL without the web page's delayed mode. Repeat taps within
        // one second are dropped.
        RxView.clicks(binding.clNetwork).throttleFirst(1, TimeUnit.SECONDS).as(this.bindLifecycle()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (presenter.getAppVersionInfo()!=null){
                    ARouter.getInstance().build("/reuse/WVJBWebViewActivity")
                            .withBoolean("common_web_delayed", false)
                            .withString("common_web_url", presenter.getAppVersionInfo().getService_outlets())
                            .navigation();
                }
            }
        });
        // Same flow as the outlets row, but opens the online_service URL.
        RxView.clicks(binding.clOnlineService).throttleFirst(1, TimeUnit.SECONDS).as(this.bindLifecycle()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (presenter.getAppVersionInfo()!=null){
                    ARouter.getInstance().build("/reuse/WVJBWebViewActivity")
                            .withBoolean("common_web_delayed", false)
                            .withString("common_web_url", presenter.getAppVersionInfo().getOnline_service())
                            .navigation();
                }
            }
        });
    }

    @Override
    public MyAboutPresenter getPresenter() {
        return new MyAboutNorberexPresenter();
    }


    @Override
    public MyAboutNorberexContract.IView getMvpView() {
        return this;
    }

    @Override
    public MyActivityUserServiceBinding createContentBinding() {
        return MyActivityUserServiceBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        super.initData();
        // Starts the version info request whose result the click handlers read.
        presenter.checkAppUpdate();
    }

    @Override
    public void showAppVersionInfo(RespGetAppVersionInfo appVersionInfo) {

    }
}
