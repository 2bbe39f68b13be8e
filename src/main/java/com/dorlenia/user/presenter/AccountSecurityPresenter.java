/*
 * Drives third-party account binding: one call sends a bind request and reports its outcome, and
 * the other fetches the list of third-party accounts for display. Both build the request from the
 * shared Retrofit service, apply the common scheduler transformer, bind it to the presenter
 * lifecycle and hand results to the view through HttpObserver callbacks.
 */
package com.dorlenia.user.presenter;

import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;
import app.user.api.UserApiService;
import user.presenter.AccountSecurityPresenter2;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.basebean.resp.RespUserThirdPartyList;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.user.contract.AccountSecurityContract;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 类描述： 绑定第三方账号 presenter
 */

public class AccountSecurityPresenter extends BasePresenter<AccountSecurityContract.IView> implements AccountSecurityPresenter2 {

    /**
     * 绑定第三方账号
     */
    public void bindAccount(final Map<String, Object> params, final int type) {
        // params goes to applyBind, and its "account_type" entry is read again on success, so that
        // entry must hold a String or null or the cast below throws.
        RetrofitManager.getInstance().getService(UserApiService.class).applyBind(params)
                .compose(ResponseTransformers.applySchedulers())
                .as(this.bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse>() {
                    @Override
                    public void onFail(BaseResponse errorResponse) {
                        super.onFail(errorResponse);
                        // After the base failure handling, the server message is shown in a dialog
                        // with an empty second argument.
                        getView().showDialog(errorResponse.getMsg(), "");
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        // A response whose data is null counts as no result, and the view is not
                        // told.
                        if (response.getData() != null) {
                            getView().showBindResult(type, (String) params.get("account_type"));
                        }
                    }
                });
    }

    /**
     * 获取第三方登陆列表
     */
    public void loadThirdPartyList() {
        // There is no onFail override, so a failed list request leaves the view unchanged.
        RetrofitManager.getInstance().getService(UserApiService.class).getThirdPartyList().
                compose(ResponseTransformers.applySchedulers()).
                as(bindToLifecycle()).
                subscribe(new HttpObserver<BaseResponse<List<RespUserThirdPartyList>>>() {
                    @Override
                    public void onSuccess(@NotNull BaseResponse<List<RespUserThirdPartyList>> response) {
                        // 设置第三方绑定列表
                        if (response != null && response.getData() != null)
                            getView().showThirdPartyList(response.getData());
                    }
                });
    }
}
