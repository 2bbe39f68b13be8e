/*
 * Loads a topic activity's detail, shows its sections and lets the user claim its prize, keeping
 * the loaded detail in topic. daysUntil turns a time span into whole days for the view, or stores
 * the remaining seconds in countdown when the span is short. claimPrize needs topic to be loaded
 * first, because its success handler writes into topic before reloading.
 */
package com.dorlenia.active.presenter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.active.contract.TopicActiveContract;
import com.dorlenia.basebean.resp.RespIntegralList;
import com.dorlenia.basebean.resp.RespTopicActive;
import com.dorlenia.common.response.BaseResponse;

import activity.TopicActiveLifecycle;
import api.ActivityApi;
import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;

/**
 * Description : 话题活动
 */
public class TopicActivePresenter extends BasePresenter<TopicActiveContract.IView> implements TopicActiveLifecycle {

    public RespTopicActive topic;
    /**
     * Written only by daysUntil for short spans; a long span leaves the previous value untouched.
     */
    public long countdown = 0;

    public RespTopicActive getTopic() {
        return topic;
    }

    /**
     * 剩余时间较长时返回天数，否则记录剩余秒数并返回 0
     */
    public int daysUntil(long targetTimestampSeconds, long nowTimestampSeconds) {

        // Both times are in seconds and are converted to milliseconds. For example, a target five
        // days ahead gives 432,000,000 ms, which is above the threshold, so 5 is returned and
        // countdown keeps its old value.
        long diffMs = targetTimestampSeconds * 1000 - nowTimestampSeconds * 1000;

        long diffSeconds = targetTimestampSeconds - nowTimestampSeconds;

        if (diffMs > 360000000L) {

            long oneDayMs = 24 * 60 * 60 * 1000;

            return (int) (diffMs / oneDayMs);
        } else {
            // A shorter span, such as two days, is 172,800,000 ms and not above the threshold, so
            // 172,800 seconds are stored and 0 is returned. A target in the past stores a negative
            // count.
            setCountdown(diffSeconds);
        }
        return 0;
    }

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public void loadTopicActive(String active_id) {

        RetrofitManager.getInstance()
                .getService(ActivityApi.class)
                .getActivityInfo(active_id)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespTopicActive>>() {

                    @Override
                    public void onFail(BaseResponse response) {
                        super.onFail(response);
                        ToastUtils.showShort(response.getMsg());
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResponse<RespTopicActive> response) {
                        if (response.getData() != null) {

                            // topic is set before any view call, so the view methods can read it
                            // through getTopic. The three sections below are shown independently,
                            // each only when present.
                            topic = response.getData();
                            getView().showActiveDetail();

                            if (response.getData().getTopic_info() != null) {
                                getView().showTopicInfo();
                            }

                            if (response.getData().getPrize_info() != null) {
                                getView().showPrizeInfo(response.getData().getPrize_info());
                            }

                            if (response.getData().getSwitch_list() != null) {
                                getView().showSwitchList(response.getData().getSwitch_list());
                            }
                        }

                    }
                });
    }

    public void claimPrize(String activeID) {

        RetrofitManager.getInstance()
                .getService(ActivityApi.class)
                .joinActivity(activeID)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespIntegralList>>() {

                    @Override
                    public void onFail(BaseResponse response) {
                        super.onFail(response);
                        ToastUtils.showShort(response.getMsg());
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResponse<RespIntegralList> response) {

                        // Marks the prize as claimed on the local copy at once, before the reload
                        // below returns; topic must already be non-null here.
                        topic.getActive().setIs_prize(1);

                        loadTopicActive(activeID);

                        // The reload runs asynchronously, so onPrizeClaimed reaches the view
                        // before the fresh detail does.
                        getView().onPrizeClaimed();
                    }
                });

    }
}
