/*
 * Checks the server for a newer app version and, when one is offered, opens the upgrade screen
 * with the first entry of the returned list. checkUpgrade adds the given headers to
 * RetrofitManager, sends the ReqAppUpdate list and, on a positive result, stores that entry in
 * upgradeData. getUpgradeData later returns that entry to other code. A negative result posts a
 * Holder tagged 144 with Boolean.FALSE. An empty response or a failed request calls
 * onUpgradeCheckFailed on an attached view.
 */
package com.dorlenia.common.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.basebean.req.ReqAppUpdate;
import com.dorlenia.basebean.resp.RespZTEUpdate;
import com.dorlenia.common.R;
import com.dorlenia.common.presenter.contracts.UpgradeContracts;
import com.dorlenia.common.response.BaseResponse;

import java.util.List;
import java.util.Map;

import app.api.CommonApi;
import holder.Holder;
import app.http.HttpObserver;
import log.Logger2;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;
import app.support.CollectionUtils;

import resource.ResourceUtils;

/**
 * Description: 升级 Presenter
 */

public  class UpgradePresenter extends BasePresenter<UpgradeContracts.IView >  {
    /**
     * First update entry of the last positive check. It stays null until a check returns
     * resultCode "1", and each later positive check replaces it.
     */
    public RespZTEUpdate.DataDTO upgradeData;
    public final String tag = "hc_tag";


    public int upgradeRetryCount = 0;
    public boolean upgradeInProgress = false;

    /**
     * Logger2.isHuiUpgrade() chooses checkAlternateUpdate or checkUpdate, and both branches handle the
     * response the same way. A model of 1 adds the no-new-version toast, while other values stay
     * silent.
     */
    public void checkUpgrade(Map<String, Object> headers,List<ReqAppUpdate> reqBeans,int model) {
        if (Logger2.isHuiUpgrade()) {
            // addApiHeaders runs before getService, so the given headers apply to this request.
            // observeOn with the Android main thread comes after applySchedulers, so the observer
            // callbacks, with their toasts and navigation, run on the main thread.
            RetrofitManager.getInstance().addApiHeaders(headers).getService(CommonApi.class).checkAlternateUpdate(reqBeans)
                    .compose(ResponseTransformers.applySchedulers())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new HttpObserver<RespZTEUpdate>() {
                        @Override
                        public void onSuccess(@NonNull RespZTEUpdate data) {
                            // A missing result, or missing or empty data, counts as a failed check
                            // and ends here. The toast appears only when model is 1.
                            if (data.getResult() == null || data.getData()==null || !CollectionUtils.isNotEmpty(data.getData()) ) {
                                if (getView()!=null){
                                    getView().onUpgradeCheckFailed();
                                }
                                if (model == 1) {
                                    ToastUtils.showShort(ResourceUtils.getString(R.string.no_new_version));
                                }
                                return;
                            }
                            // Only a resultCode of exactly "1" counts as an upgrade. Example: "1"
                            // stores entry 0 and opens /reuse/UpgradeActivity with it under
                            // key_common_app_upgrade, while "0", or any other code, takes the
                            // no-upgrade branch.
                            boolean isUpgrade = TextUtils.equals("1", data.getResult().getResultCode());
                            if (isUpgrade) {
                                // The non-empty check above keeps get(0) in range, and any entries
                                // after the first are not used.
                                upgradeData=data.getData().get(0);
                                ARouter.getInstance().build("/reuse/UpgradeActivity")
                                        .withObject("key_common_app_upgrade", upgradeData)
                                        .navigation();
                            } else {
                                if (model == 1) {
                                    ToastUtils.showShort(ResourceUtils.getString(R.string.no_new_version));
                                }
                                // The 144 post happens for every model value, and only the toast
                                // depends on model being 1.
                                org.greenrobot.eventbus.EventBus.getDefault().post(new Holder<>(144, Boolean.FALSE));
                            }
                        }

                        // On failure the view is told only while it is attached.
                        @Override
                        public void onFail(BaseResponse errorData) {
                            super.onFail(errorData);
                            if (getView()!=null){
                                getView().onUpgradeCheckFailed();
                            }
                        }
                    });

        }else{
            // Same flow as the branch above, but calling checkUpdate. The response handling below
            // matches it line for line, so a change to one branch must be made to the other to
            // keep them behaving alike.
            RetrofitManager.getInstance().addApiHeaders(headers).getService(CommonApi.class).checkUpdate(reqBeans)
                    .compose(ResponseTransformers.applySchedulers())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new HttpObserver<RespZTEUpdate>() {
                        @Override
                        public void onSuccess(@NonNull RespZTEUpdate data) {
                            // Same empty-response rule as the other branch: the attached view gets
                            // onUpgradeCheckFailed, and the toast appears only for model 1.
                            if (data.getResult() == null ||data.getData()==null|| !CollectionUtils.isNotEmpty(data.getData()) ) {
                                if (getView()!=null){
                                    getView().onUpgradeCheckFailed();
                                }
                                if (model == 1) {
                                    ToastUtils.showShort(ResourceUtils.getString(R.string.no_new_version));
                                }
                                return;
                            }
                            boolean isUpgrade = TextUtils.equals("1", data.getResult().getResultCode());
                            if (isUpgrade) {
                                // The entry is stored before navigating, so getUpgradeData returns
                                // it once the upgrade screen is open.
                                upgradeData=data.getData().get(0);
                                ARouter.getInstance().build("/reuse/UpgradeActivity")
                                        .withObject("key_common_app_upgrade", upgradeData)
                                        .navigation();
                            } else {
                                if (model == 1) {
                                    ToastUtils.showShort(ResourceUtils.getString(R.string.no_new_version));
                                }
                                org.greenrobot.eventbus.EventBus.getDefault().post(new Holder<>(144, Boolean.FALSE));
                            }
                        }

                        @Override
                        public void onFail(BaseResponse errorData) {
                            super.onFail(errorData);
                            // A failed request calls onUpgradeCheckFailed only while the view is
                            // attached, and no toast is shown here.
                            if (getView()!=null){
                                getView().onUpgradeCheckFailed();
                            }
                        }
                    });
        }
    }

    /**
     * Returns the entry kept by the last positive check, or null if no check on this presenter has
     * returned an upgrade.
     */
    public RespZTEUpdate.DataDTO getUpgradeData() {
        return upgradeData;
    }

}
