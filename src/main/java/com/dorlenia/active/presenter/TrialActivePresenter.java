/*
 * Loads a trial activity, shows its detail, product and topic, and works out which stage of the
 * trial the server time falls in. loadTrial stores the reply in trial and then calls
 * updateTimeState. updateTimeState parses five time strings and picks one of five view states,
 * using daysUntil for day counts and waitSeconds for spans of a day or less. hasApplied and
 * updateTimeState both read trial and need a successful load first.
 */
package com.dorlenia.active.presenter;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.active.contract.TrialActiveContract;
import com.dorlenia.basebean.resp.RespTopicActive;
import com.dorlenia.common.response.BaseResponse;

import activity.TrialActiveLifecycle;
import api.ActivityApi;
import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;

public class TrialActivePresenter extends BasePresenter<TrialActiveContract.IView> implements TrialActiveLifecycle {

    public RespTopicActive trial;
    /**
     * When false, a successful load also shows the trial tabs, so setTrialOpen must be called
     * before loadTrial for it to take effect.
     */
    public boolean trialOpen;

    public int state = 0;

    /**
     * Set only by daysUntil when a day or less remains; it holds the seconds left, which the view
     * reads through getWaitSeconds.
     */
    public long waitSeconds = 0;

    public RespTopicActive getTrial() {
        return trial;
    }

    /**
     * 剩余超过一天时返回天数，否则记录剩余秒数并返回 0
     */
    public int daysUntil(long targetTimestampSeconds, long nowTimestampSeconds) {

        long diffMs = targetTimestampSeconds * 1000 - nowTimestampSeconds * 1000;

        long diffSeconds = targetTimestampSeconds - nowTimestampSeconds;

        // The threshold is one day in milliseconds. For example, 216,000 seconds ahead is
        // 216,000,000 ms, so 2 whole days are returned. Exactly one day is not above it, so 86,400
        // seconds are stored and 0 is returned.
        if (diffMs > 24 * 60 * 60 * 1000) {

            long oneDayMs = 24 * 60 * 60 * 1000;

            return (int) (diffMs / oneDayMs);
        } else {
            setWaitSeconds(diffSeconds);
        }
        return 0;
    }

    public long getWaitSeconds() {
        return waitSeconds;
    }

    public void setWaitSeconds(long waitSeconds) {
        this.waitSeconds = waitSeconds;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean hasApplied() {
        // Any non-zero apply status counts as applied.
        return trial.getActive().getApply_status() != 0;
    }

    public void setTrialOpen(boolean trialOpen) {
        this.trialOpen = trialOpen;
    }

    public void loadTrial(String active_id) {

        RetrofitManager.getInstance()
                .getService(ActivityApi.class)
                .getTestActivityInfo(active_id)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespTopicActive>>() {

                    @Override
                    public void onFail(BaseResponse response) {
                        super.onFail(response);
                        // Only status 400 reaches the view, as an offline trial; other failures
                        // make no view call.
                        if (response.getStatus() == 400) {
                            getView().showTrialOffline();
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<RespTopicActive> response) {
                        if (response == null || response.getData() == null) {
                            return;
                        }
                        trial = response.getData();

                        getView().showTrialDetail();
                        getView().showTrialProduct();
                        // trial is set just above, so updateTimeState can parse its times; running
                        // it earlier would read a null trial.
                        updateTimeState();

                        if (response.getData().getTopic_info() != null) {
                            getView().showTopicInfo();
                        }

                        if (!trialOpen) {
                            getView().showTrialTabs();
                        }

                    }
                });


    }

    /**
     * 计算活动试用状态
     */
    public void updateTimeState() {

        // Each time field must be a decimal string of whole seconds, as daysUntil expects, or
        // Long.parseLong throws NumberFormatException.
        long now = Long.parseLong(trial.getActive().getCurrent_time());//服务器当前时间
        long startAt = Long.parseLong(trial.getActive().getStart_at());//开始时间 报名开始时间
        long endAt = Long.parseLong(trial.getActive().getEnd_at());//停止时间 报名截至时间，
        long publishAt = Long.parseLong(trial.getActive().getPublish_at());//结果公布时间 试用结果公布时间
        long endTrialAt = Long.parseLong(trial.getActive().getEnd_trial_at());//停止试用时间 试用截至时间

        // Every comparison is strict, so a now equal to any boundary falls through to
        // showTrialOver. daysUntil is only called while now is before its target, so the stored
        // seconds are positive.
        if (now < startAt) {
            getView().showTrialUpcoming(daysUntil(startAt, now));
        } else if (now > startAt && now < endAt) {
            getView().showTrialApplying(daysUntil(endAt, now));
        } else if (now > endAt && now < publishAt) {
            getView().showTrialApplyEnded();
        } else if (now > publishAt && now < endTrialAt) {
            getView().showTrialInProgress(daysUntil(endTrialAt, now));
        } else {
            getView().showTrialOver();
        }
    }

}
