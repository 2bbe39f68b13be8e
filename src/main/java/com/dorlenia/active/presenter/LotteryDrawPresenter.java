/*
 * Loads the draw result for one goods item in an activity, keeps it in lotteryInfo and shows it.
 * getLotteryInfo lets the view read the stored result later. A failure shows the server's message
 * and leaves any earlier result in place.
 */
package com.dorlenia.active.presenter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.active.contract.LotteryDrawContracts;
import com.dorlenia.basebean.resp.RespWinLotteryCode;
import com.dorlenia.common.response.BaseResponse;

import activity.LotteryDrawLifecycle;
import api.ActivityApi;
import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;

/**
 * Description : 活动抽奖
 */
public class LotteryDrawPresenter extends BasePresenter<LotteryDrawContracts.IView> implements LotteryDrawLifecycle {

    /**
     * The draw result last loaded; null until it arrives.
     */
    public RespWinLotteryCode lotteryInfo;

    @Override
    public RespWinLotteryCode getLotteryInfo() {
        return lotteryInfo;
    }

    /**
     * Each call replaces lotteryInfo only when the result is non-null, so a null reply keeps the
     * last data shown and makes no view call.
     */
    @Override
    public void loadData(String goodsId, String activityId) {
        RetrofitManager.getInstance()
                .getService(ActivityApi.class)
                .getWinLottery(goodsId, activityId)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespWinLotteryCode>>() {
                    @Override
                    public void onFail(BaseResponse response) {
                        super.onFail(response);
                        ToastUtils.showShort(response.getMsg());
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResponse<RespWinLotteryCode> response) {
                        if (response.getData() != null) {
                            lotteryInfo = response.getData();
                            getView().showLotteryInfo(lotteryInfo);
                        }
                    }
                });
    }
}
