/*
 * Runs a circle detail page: loading the circle's details and proclamations, and joining or
 * leaving through TopicApi. It keeps the last loaded info and sub-columns, a list of activities
 * taken from proclamations, and a joined flag set by callers. loadTopicDetails reads that flag to
 * choose between the empty view and the sub-column list, so setJoined must run before the details
 * arrive for the intended branch to be taken. A successful join or leave also posts a Holder
 * carrying 148 on the default EventBus for its subscribers.
 */
package com.dorlenia.topic.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.basebean.resp.RespActInfo;
import com.dorlenia.basebean.resp.RespShopTopicSubColumn;
import com.dorlenia.basebean.resp.RespTopicProclamation;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.topic.R;
import com.dorlenia.topic.bean.RespShopTopicInfo;
import com.dorlenia.topic.contract.TopicDetailsContracts;

import java.util.ArrayList;
import java.util.List;

import app.topic.presenter.TopicDetailsPresenter2;

import org.jetbrains.annotations.NotNull;

import org.greenrobot.eventbus.EventBus;

import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;
import app.topic.TopicApi;
import holder.Holder;
import resource.ResourceUtils;

public class TopicDetailsPresenter extends BasePresenter<TopicDetailsContracts.IView> implements TopicDetailsPresenter2 {

    /**
     * Set by each successful loadTopicDetails with non-null data and returned by getShopTopicInfo.
     * It stays null until the first such load.
     */
    public RespShopTopicInfo shopTopicInfo;
    /**
     * Written only when the joined flag is false and the response has a group with sub-columns. A
     * later load that misses these conditions leaves the earlier list in place.
     */
    public ArrayList<RespShopTopicSubColumn> subColumns;
    /**
     * The list object itself never changes. collectActivities appends to it, and loadProclamations
     * clears it before each refill.
     */
    public final List<RespActInfo> activityInfos = new ArrayList<>();
    /**
     * Starts false and changes only through setJoined; joinTopic never updates it, even after a
     * successful join.
     */
    public boolean joined = false;

    public void setJoined(boolean joined) {
        this.joined = joined;
    }

    /**
     * Static accessor for the given presenter's flag; loadTopicDetails calls it with its own
     * instance.
     */
    public static boolean isJoined(TopicDetailsPresenter presenter) {
        return presenter.joined;
    }

    public void setShopTopicInfo(RespShopTopicInfo shopTopicInfo) {
        this.shopTopicInfo = shopTopicInfo;
    }

    public void setSubColumns(ArrayList<RespShopTopicSubColumn> subColumns) {
        this.subColumns = subColumns;
    }

    /**
     * 加入圈子
     * @param operation  操作状态
     * @param topic_id  圈子ID
     */
    public void joinTopic(final int operation ,String topic_id){
        RetrofitManager.getInstance().getService(TopicApi.class)
                .joinTopic(operation,topic_id)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(@NotNull BaseResponse response) {
                        // Only operation 0 shows the joined toast. Any other value succeeds
                        // without a toast.
                        if(operation == 0){
                            ToastUtils.showShort(ResourceUtils.getString(R.string.joined_success));
                        }
                        // Maps operation to a status for the view: 0 becomes 1, and any other
                        // value becomes 0. For example, operation 1 shows status 0.
                        getView().showMemberStatus(operation == 0 ?1:0);
                        // Posted after every successful call, whatever the operation was.
                        EventBus.getDefault().post(new Holder<>(148));
                    }
                });
    }

    /**
     * 加载圈子详情页公告
     * @param id  圈子ID
     */
    public void loadProclamations(String id){
        // The try covers only building and subscribing the chain. onSuccess runs later, when the
        // response arrives, so exceptions thrown inside it are not caught here.
        try {
            RetrofitManager.getInstance().getService(TopicApi.class)
                    .getProclamations(id)
                    .compose(ResponseTransformers.applySchedulers())
                    .as(bindToLifecycle())
                    .subscribe(new HttpObserver<BaseResponse<List<RespTopicProclamation>>>() {
                        @Override
                        public void onSuccess(@NotNull BaseResponse<List<RespTopicProclamation>> response) {
                            // A null response or null data leaves both activityInfos and the view
                            // untouched.
                            if(response == null || response.getData() == null){
                                return;
                            }
                            // Activities are collected before the view is shown. activityInfos is
                            // emptied first, so loading proclamations again replaces the earlier
                            // activities.
                            activityInfos.clear();
                            collectActivities(response.getData());
                            getView().showProclamations(response.getData());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 收集 source_type 为 2 的公告对应的活动信息
     */
    public void collectActivities(List<RespTopicProclamation> data){
        // Keeps the proclamations' order and adds one RespActInfo per match. For example, source
        // types 1, 2, 2 add two activities. This method does not clear the list, so a direct call
        // appends to any existing entries.
        for (RespTopicProclamation proclamation : data) {
            if (proclamation.getSource_type() == 2) {
                RespActInfo act = new RespActInfo(proclamation.getActivityId(), proclamation.getTitle());
                activityInfos.add(act);
            }
        }
    }

    /**
     * 加载圈详情页信息
     * @param id   圈子ID
     */
    public void loadTopicDetails(String id){
        RetrofitManager.getInstance().getService(TopicApi.class)
                .getTopicDetails(id)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespShopTopicInfo>>() {
                    @Override
                    public void onSuccess(@NotNull BaseResponse<RespShopTopicInfo> response) {
                        // Null data ends the callback with nothing cached or shown.
                        if(response.getData() != null){
                            setShopTopicInfo(response.getData());
                            getView().showTopicInfo(response.getData());
                            // The two isJoined checks are complementary. A joined user gets the
                            // empty view; anyone else gets the sub-columns when the group has
                            // them.
                            if(isJoined(TopicDetailsPresenter.this)){
                                getView().showEmptyView();
                            }
                            if(!isJoined(TopicDetailsPresenter.this)){
                                if(response.getData().getGroup() != null
                                        && response.getData().getGroup().getSubColumn() != null){
                                    // The prior and rank flags go to the view together with the
                                    // list, and the same list is cached right after.
                                    getView().showSubColumns(response.getData().isExistedPrior(),
                                            response.getData().isExistedRank(), response.getData().getGroup().getSubColumn());
                                    setSubColumns(response.getData().getGroup().getSubColumn());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(BaseResponse response) {
                        super.onFail(response);
                        // The numeric status is passed as is, whereas TopicFindPresenter turns it
                        // into a string for showDialog.
                        getView().showMessage(response.getMsg(), response.getStatus());
                    }
                });
    }

    public RespShopTopicInfo getShopTopicInfo() {
        return shopTopicInfo;
    }
}
