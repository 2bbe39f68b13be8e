/*
 * Drives a topic picker through four requests: a paged search filtered by type, loading the topic
 * types, creating a topic, and checking a topic before submission. topicType starts at -1 and
 * pageNum at 1. searchTopics reads both when it is called, so callers set the type and call
 * nextPage before they search, and isFirstPage reports whether pageNum is still 1. Each request
 * goes through TopicApi or CheckApi with ResponseTransformers.applySchedulers and bindToLifecycle.
 * The results go to the view or to a toast, and a created topic is posted on the default EventBus.
 */
package com.dorlenia.edit.presenter;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.base.BasePresenter;
import com.norberex.edit.R;
import com.dorlenia.basebean.resp.RespContentAddTopic;
import com.dorlenia.basebean.resp.RespGetTopicType;
import com.dorlenia.basebean.resp.RespSearchTopic;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.edit.contract.AddTopicContract;

import app.api.CheckApi;
import app.edit.presenter.AddTopicPresenter2;
import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;
import resource.ResourceUtils;
import app.topic.TopicApi;
import holder.Holder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddTopicPresenter extends BasePresenter<AddTopicContract.IView> implements AddTopicPresenter2 {
    public int topicType = -1;
    public int pageNum = 1;

    @Override
    public void searchTopics(boolean allowCreate, final String keyword) {
        // The capacity matches the four keys. pageNum and topicType are read now, so changing them
        // later only affects later searches.
        Map<String, Object> params = new HashMap<>(4);
        params.put("pageSize", 10);
        params.put("pageNum", pageNum);
        params.put("topicType", topicType);
        params.put("title", keyword);

        RetrofitManager.getInstance().getService(TopicApi.class)
                .searchTopic(params)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespSearchTopic>>() {
                    @Override
                    public void onSuccess(BaseResponse<RespSearchTopic> response) {
                        if (response != null && response.getData() != null) {
                            // No exact match: offer creating the searched topic as the first item
                            if (allowCreate && response.getData().getIsMatch() == 0) {
                                // The placeholder has only a title and a group label and no id.
                                // For example, keyword "cats" with isMatch 0 gives a list that
                                // starts with a "cats" entry above the real results.
                                RespSearchTopic.SearchTopicBean createTopicItem = new RespSearchTopic.SearchTopicBean();
                                createTopicItem.setTitle(keyword);
                                createTopicItem.setGroupName(ResourceUtils.getString(R.string.create_new_topic));
                                response.getData().getList().add(0, createTopicItem);
                            }
                            // Topic types are hidden whenever creation is allowed, whether or not
                            // a match was found.
                            getView().setTopicTypesVisibility(allowCreate ? View.GONE : View.VISIBLE);
                            getView().showSearchTopics(response.getData().getList());
                        }
                    }
                });
    }

    @Override
    public void loadTopicTypes() {

        RetrofitManager.getInstance().getService(TopicApi.class)
                .getTopicTypes()
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<List<RespGetTopicType>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<RespGetTopicType>> response) {
                        if (response != null && response.getData() != null) {
                            // A null response or null data leaves the view untouched.
                            getView().showTopicTypes(response.getData());
                        }
                    }
                });
    }

    @Override
    public void setTopicType(int topicType) {
        this.topicType = topicType;
    }

    @Override
    public boolean isFirstPage() {
        // Only a pageNum of exactly 1 counts, so a single nextPage call makes this false.
        return pageNum == 1;
    }

    /**
     * Creates the labelled topic on the server. Its returned title and id are wrapped in a Holder
     * and posted on the EventBus.
     */
    public void createTopic(String label) {

        RetrofitManager.getInstance().getService(TopicApi.class)
                .addTopic(label)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespContentAddTopic>>() {

                    @Override
                    public void onFail(BaseResponse e) {
                        // Runs the inherited failure handling first, then shows the server message
                        // as a toast.
                        super.onFail(e);
                        ToastUtils.showShort(e.getMsg());
                    }

                    @Override
                    public void onSuccess(BaseResponse<RespContentAddTopic> response) {
                        if (response != null && response.getData() != null) {
                            // Only the title and id are set on the new bean, so its other fields
                            // keep their defaults.
                            RespSearchTopic.SearchTopicBean selTopicItem = new RespSearchTopic.SearchTopicBean();
                            selTopicItem.setTitle(response.getData().getTitle());
                            selTopicItem.setId(response.getData().getId());
                            org.greenrobot.eventbus.EventBus.getDefault().post(new Holder<>(selTopicItem));
                        }

                    }
                });
    }

    @Override
    public void nextPage() {
        // Only increments the page, and the next searchTopics call sends the new value.
        pageNum++;
    }

    /**
     * Any non-null response while a view is attached calls onTopicChecked. A failure only
     * shows the server message and does not call super.onFail.
     */
    public void submitTopic(final String topic) {
        RetrofitManager.getInstance().getService(CheckApi.class)
                .checkFeed(topic)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Checks getView here, which the other success callbacks in this class do
                        // not.
                        if (response != null && getView() != null) {
                            getView().onTopicChecked();
                        }
                    }

                    @Override
                    public void onFail(BaseResponse e) {
                        ToastUtils.showShort(e.getMsg());
                    }
                });

    }
}
