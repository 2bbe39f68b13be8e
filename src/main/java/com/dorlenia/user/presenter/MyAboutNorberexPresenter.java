/*
 * Checks the app version with the server, shows the result on the view and keeps it, so callers
 * can read it later through getAppVersionInfo.
 */
package com.dorlenia.user.presenter;

import app.http.HttpObserver;
import app.user.api.UserApiClient;
import user.presenter.MyAboutPresenter;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.basebean.resp.RespGetAppVersionInfo;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.user.contract.MyAboutNorberexContract;

/**
 * 类描述：关于ZAAAP Presenter
 */
public class MyAboutNorberexPresenter extends BasePresenter<MyAboutNorberexContract.IView>
        implements MyAboutPresenter {

    public RespGetAppVersionInfo appVersionInfo;

    @Override
    public void checkAppUpdate() {
        UserApiClient.getInstance().getAppVersionInfo().
                as(bindToLifecycle()).
                subscribe(new HttpObserver<BaseResponse<RespGetAppVersionInfo>>() {
                    @Override
                    public void onSuccess(BaseResponse<RespGetAppVersionInfo> response) {
                        if (response != null && response.getData() != null) {
                            getView().showAppVersionInfo(response.getData());
                            // The field is assigned after the view call, so a getAppVersionInfo
                            // call made inside showAppVersionInfo still sees the previous value,
                            // which is null on the first load.
                            appVersionInfo = response.getData();
                        }
                    }
                });
    }

    @Override
    public RespGetAppVersionInfo getAppVersionInfo() {
        // Null until a check returns data. A failed check keeps the last value.
        return appVersionInfo;
    }
}
