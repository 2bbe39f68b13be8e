/*
 * Serves a recommended short-video feed through the RecommendFlowPresenter2 interface. It loads
 * recommendations either by an eid or by a content id, and it can shield or delete content. Both
 * load paths show each non-empty result and then store it with appendFlows, which replaces the
 * list while pageNum is 1 and appends afterwards, so callers advance the page with nextPage before
 * asking for more. deleteType, set by setSourceType, is sent with deletions and also decides
 * whether the view exits afterwards.
 */
package cn.talletia.home.flow.presenter;

import android.text.TextUtils;

import cn.talletia.home.R;
import cn.talletia.home.content.resp.RespRecommendShortVideo;
import cn.talletia.home.flow.contract.RecommendVideoContracts;

import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.basebean.resp.RespFeedRecommend;
import com.dorlenia.common.response.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;
import app.api2.ChatShareApi;
import app.support.CollectionUtils;
import resource.ResourceUtils;
import api.HomeApi;
import api.HomeFeedService;
import feed.RecommendFlowPresenter2;

public class RecommendVideoPresenter extends BasePresenter<RecommendVideoContracts.IView> implements RecommendFlowPresenter2 {
    /**
     * Loaded items; null until the first non-empty response.
     */
    public ArrayList<RespFeedRecommend> flows;
    /**
     * Numeric form of the nextid value from the latest requestByEid response; it stays 0 until a
     * non-empty value arrives.
     */
    public int nextId = 0;
    /**
     * Sent with deleteContent; value 1 also makes the view exit after a successful delete.
     */
    public int deleteType = 2;
    public int pageNum = 1;
    public String lastTime = "0";
    public String lastId = "0";

    @Override
    public int getPage() {
        return pageNum;
    }

    @Override
    public ArrayList<RespFeedRecommend> getFeedList() {
        return flows;
    }

    @Override
    public void requestByEid(int eid) {
        // A null or empty list shows a blank dialog and leaves nextId and flows untouched;
        // otherwise the list is shown, nextId is parsed and the list is stored.
        HomeApi.getInstance().getRecommendShortVideo(eid).as(bindToLifecycle()).subscribe(new HttpObserver<BaseResponse<RespRecommendShortVideo>>() {
            @Override
            public void onFail(BaseResponse orgData) {
                super.onFail(orgData);
                getView().showDialog(orgData.getMsg(), String.valueOf(orgData.getStatus()));
            }

            @Override
            public void onSuccess(@NotNull BaseResponse<RespRecommendShortVideo> baseResponse) {
                if (baseResponse.getData() != null) {
                    ArrayList<RespFeedRecommend> list = baseResponse.getData().getList();
                    if (list == null || list.size() == 0) {
                        getView().showDialog("", "");
                        return;
                    }
                    getView().showFeedRecommends(list);
                    parseNextId(baseResponse.getData().getNextid());
                    appendFlows(list);
                }
            }
        });
    }

    @Override
    public void shieldContent(final int id) {
        // A toast with the response message appears only when the response carries data, and no
        // onFail is overridden here.
        RetrofitManager.getInstance().getService(ChatShareApi.class).shieldContent(id).as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(@NotNull BaseResponse baseResponse) {
                        if (baseResponse.getData() != null) {
                            ToastUtils.showShort(baseResponse.getMsg());
                        }
                    }
                });
    }

    @Override
    public boolean isFirstPage() {
        return pageNum == 1;
    }

    /**
     * Only moves the counter; the next requestByContentId reads it when building parameters, and
     * appendFlows reads it to choose between replacing and appending.
     */
    @Override
    public void nextPage() {
        pageNum++;
    }

    @Override
    public void setSourceType(int type) {
        this.deleteType = type;
    }


    /**
     * contentId is sent as cid, and the other filters are fixed. This class never changes lastId or
     * lastTime. pageNum changes only through nextPage.
     */
    @Override
    public void requestByContentId(int contentId) {
        Map<String,Object> params = new HashMap<>();
        params.put("cid", contentId);
        params.put("type", 16);
        params.put("lastId", lastId);
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        params.put("cateId", 0);
        params.put("orderType", 0);
        params.put("lastTime", lastTime);
        params.put("onlyPost", 0);
        params.put("user_id", 0);
        RetrofitManager.getInstance().getService(HomeFeedService.class).getFeedRecommendList(params)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<ArrayList<RespFeedRecommend>>>() {
                    @Override
                    public void onFail(BaseResponse mBaseResponse) {
                        super.onFail(mBaseResponse);
                        getView().showDialog(mBaseResponse.getMsg(), String.valueOf(mBaseResponse.getStatus()));
                    }

                    @Override
                    public void onSuccess(@NotNull BaseResponse<ArrayList<RespFeedRecommend>> baseResponse) {
                        // Null data does nothing, and an empty list shows a blank dialog and is
                        // not stored.
                        if (baseResponse.getData() != null) {
                            ArrayList<RespFeedRecommend> list = baseResponse.getData();
                            if (CollectionUtils.isNotEmpty(list)) {
                                getView().showFeedRecommends(list);
                                appendFlows(list);
                                return;
                            }
                            getView().showDialog("", "");
                        }
                    }
                });
    }

    @Override
    public void deleteContent(int position, int id) {
        // The id is sent as text together with the current deleteType.
        RetrofitManager.getInstance()
                .getService(ChatShareApi.class)
                .deleteContent(String.valueOf(id), deleteType)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse>() {
                    @Override
                    public void onFail(BaseResponse mBaseResponse) {
                        super.onFail(mBaseResponse);
                        getView().showDialog(mBaseResponse.getMsg(), String.valueOf(mBaseResponse.getStatus()));
                    }

                    @Override
                    public void onSuccess(@NotNull BaseResponse orgData) {
                        // The success toast always shows, and only deleteType 1 also closes the
                        // view.
                        ToastUtils.showShort(ResourceUtils.getString(R.string.toast_delete_success));
                        if (deleteType == 1) {
                            getView().exit();
                        }
                    }
                });
    }

    /**
     * With pageNum 2 and 10 stored items, a 10-item response leaves 20; with pageNum 1 the given
     * list object replaces flows.
     */
    public final void appendFlows(ArrayList<RespFeedRecommend> flows) {
        if (this.flows == null) {
            this.flows = new ArrayList<>();
        }
        if (isFirstPage()) {
            this.flows = flows;
        } else {
            this.flows.addAll(flows);
        }
    }

    /**
     * Null or empty text leaves nextId unchanged, and "25" sets it to 25; Integer.parseInt throws
     * NumberFormatException for text that is not a decimal integer.
     */
    public final void parseNextId(String next) {
        if (!TextUtils.isEmpty(next))
            nextId = Integer.parseInt(next);
    }
}
