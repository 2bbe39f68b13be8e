/*
 * Loads a paged feed of RespFocusFlow items for a FocusFlowContracts view and picks the request
 * kind from the integer mode. buildParams turns the pagination fields and the last valid stored
 * flow into request parameters. loadInitialFlows, loadMoreFlows and loadArticles send those
 * parameters and pass each result to both the view and setOrAppendFlows, which replaces the list
 * on page one and appends to it afterwards. loadNextPage and resetAndReload choose which request
 * to run from mode, and mode 15 first pages through pending dynamics before it switches to the
 * regular feed. Set mode and the filter fields before calling either entry point, because every
 * request reads them when it is built.
 */
package cn.talletia.home.flow.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.talletia.home.flow.contract.FocusFlowContracts;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.basebean.resp.RespArticle;
import com.dorlenia.basebean.resp.RespFocusFlow;
import com.dorlenia.basebean.resp.RespPendingDynamicList;
import com.dorlenia.common.response.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;
import app.support.CollectionUtils;
import api.HomeFeedService;

public class FocusFlowPresenter extends BasePresenter<FocusFlowContracts.IView> {

    /**
     * Items accepted so far. It is null until the first successful load, then replaced on page one
     * and appended to on later pages.
     */
    public ArrayList<RespFocusFlow> flows;
    public ArrayList<RespFocusFlow> cachedFlows;
    public boolean hasMore;
    /**
     * Sent as lastId only while no valid stored flow exists, except in mode 3, which always sends
     * it and where loadArticles overwrites it from each response.
     */
    public String lastId = "0";
    public int pageNum = 1;
    public int pageSize = 10;
    /**
     * Sent as lastTime only while no valid stored flow exists; loadInitialFlows sets it from the
     * last raw item of each response.
     */
    public String lastTime = "0";
    public String categoryId;
    public int orderType;
    public int onlyPost;
    public String userId;
    public int type;
    public int subId;
    public int extraId;
    /**
     * Read only by mode 5 in loadNextPage, where true skips loadMoreFlows and shows the loading
     * error instead.
     */
    public boolean loading = false;
    public String keyword = "";
    /**
     * Ids already passed by removeDuplicates. They persist across pages until clearFlows, so an
     * item repeated on a later page is dropped too.
     */
    public final HashSet<String> seenIds = new HashSet<>();
    /**
     * Page number for the pending-dynamics list in mode 15, kept apart from pageNum; each
     * successful response advances it, and resetAndReload sets it back to 1.
     */
    public int pageCount = 1;
    /**
     * Sent as cateId only in mode 10; other modes send categoryId.
     */
    public int cateId;
    public int mode;

    /**
     * Empties the lists in place instead of nulling them, so getLastFlow then returns null and
     * buildParams falls back to the lastId and lastTime fields.
     */
    public final void clearFlows() {
        if (this.flows != null) {
            this.flows.clear();
        }
        if (this.cachedFlows != null) {
            this.cachedFlows.clear();
        }
        this.seenIds.clear();
    }

    /**
     * Returns the last stored flow with a non-empty id, or null when flows is null, empty or holds
     * no such item; an empty list gives index -1, which findValidFlowAt maps to null.
     */
    public RespFocusFlow getLastFlow() {
        if (flows == null) return null;
        return findValidFlowAt(flows.size() - 1);
    }

    /**
     * Walks backwards from index, one recursive step per item, skipping null flows and flows with
     * an empty id; for ids [a, "", null] and index 2 it returns the flow with id a. The index must
     * be below the list size.
     */
    public final RespFocusFlow findValidFlowAt(int index) {
        if (flows == null || index < 0) return null;
        RespFocusFlow flow = flows.get(index);
        if (flow == null || TextUtils.isEmpty(flow.getId())) {
            return findValidFlowAt(index - 1);
        }
        return flow;
    }

    /**
     * Builds the query map for the current mode, and modes not listed in the switch get an empty
     * map. Cursor values come from the last valid stored flow when there is one, otherwise from
     * the lastId and lastTime fields.
     */
    public final Map<String, Object> buildParams() {
        RespFocusFlow lastFlow = getLastFlow();
        Map<String, Object> params = new HashMap<>();

        switch (mode) {
            // Mode 5 sends only the lastId cursor and pageNum.
            case 5:
                if (lastFlow == null) {
                    params.put("lastId", lastId);
                } else {
                    params.put("lastId", lastFlow.getId());
                }
                params.put("pageNum", pageNum);

                break;
            case 15:
            case 16:
            case 0:
            case 1:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 14:
            case 2:
                if (lastFlow == null) {
                    params.put("lastId", lastId);
                } else {
                    params.put("lastId", lastFlow.getId());
                }
                params.put("pageNum", pageNum);
                // Mode 10 sends the integer cateId, and other modes send categoryId as text, with
                // "0" for null or empty. For example, mode 10 with cateId 7 and a last flow whose
                // id is "42" sends cateId 7 and lastId "42".
                if (mode == 10) {
                    params.put("cateId", cateId);
                } else {
                    params.put("cateId", TextUtils.isEmpty(categoryId) ? "0" : categoryId);
                }
                params.put("pageSize", pageSize);
                params.put("orderType", orderType);
                if (lastFlow == null) {
                    params.put("lastTime", lastTime);
                } else {
                    // An empty update time on the last flow is sent as "" and does not fall back
                    // to the lastTime field.
                    params.put("lastTime", TextUtils.isEmpty(lastFlow.getUpdated_miltime()) ? "" : lastFlow.getUpdated_miltime());
                }
                params.put("onlyPost", onlyPost);
                // user_id is left out entirely when userId is null or empty.
                if (!TextUtils.isEmpty(userId)) {
                    params.put("user_id", userId);
                }
                // subId is sent only for type 5 or 17, while type itself is sent in every case of
                // this branch.
                if (type == 5 || type == 17) {
                    params.put("subId", subId);
                }
                params.put("type", type);
                break;

            case 3:
                // Mode 3 sends the lastId field and never a stored flow's id; loadArticles updates
                // that field from each response.
                params.put("lastId", lastId);
                params.put("pageSize", pageSize);
                params.put("pageNum", pageNum);
                params.put("aimUid", 0);
                params.put("cid", categoryId);
                break;

        }
        return params;
    }

    /**
     * True until the first pending-dynamics response arrives in mode 15, since only
     * loadPendingDynamics advances pageCount.
     */
    public boolean isFirstRequest() {
        return pageCount == 1;
    }

    /**
     * Keeps every flow with an empty id and each flow whose id has not been seen before, recording
     * new ids in seenIds. With seenIds {a} and input ids [a, b, "", b], the result holds ids [b,
     * ""] and seenIds becomes {a, b}.
     */
    public final ArrayList<RespFocusFlow> removeDuplicates(ArrayList<RespFocusFlow> newFlows) {
        ArrayList<RespFocusFlow> filteredFlows = new ArrayList<>();
        for (RespFocusFlow flow : newFlows) {
            if (!TextUtils.isEmpty(flow.getId())) {
                if (seenIds.add(flow.getId())) {
                    filteredFlows.add(flow);
                }
            } else {
                filteredFlows.add(flow);
            }
        }
        return filteredFlows;
    }

    /**
     * Page one is judged by pageNum, so setOrAppendFlows replaces the list instead of appending
     * while pageNum is 1.
     */
    public boolean isFirstPage() {
        return pageNum == 1;
    }

    /**
     * Requests the feed with the current parameters, removes duplicates through seenIds and hands
     * the filtered list to both the stored flows and the view.
     */
    public void loadInitialFlows() {
        RetrofitManager.getInstance().getService(HomeFeedService.class).getFocusFlow(buildParams())
                .compose(ResponseTransformers.applySchedulers()).as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<ArrayList<RespFocusFlow>>>() {
                    @Override
                    public void onFail(BaseResponse resp) {
                        super.onFail(resp);
                        // Status 503 shows the empty state; any other failure shows the loading
                        // error.
                        if (resp.getStatus() == 503) {
                            getView().showEmpty();
                        } else {
                            getView().showLoadingError();
                        }
                    }

                    @Override
                    public void onSuccess(@NotNull BaseResponse<ArrayList<RespFocusFlow>> resp) {
                        if (CollectionUtils.isNotEmpty(resp.getData())) {
                            ArrayList<RespFocusFlow> filteredFlows = removeDuplicates(resp.getData());
                            // lastTime comes from the last item of the unfiltered response, so it
                            // still moves when that item was dropped as a duplicate.
                            int lastFlowIndex = resp.getData().size() - 1;
                            lastTime = resp.getData().get(lastFlowIndex).getUpdated_miltime();
                            setOrAppendFlows(filteredFlows);
                            // The filtered list is empty if every item was a duplicate, and it is
                            // still stored and shown.
                            getView().showFocusFlows(filteredFlows);
                        } else {
                            getView().showLoadingError();
                        }
                    }
                });
    }

    /**
     * Used by mode 5. Unlike loadInitialFlows, it stores and shows the response list as received,
     * without removeDuplicates and without updating lastTime.
     */
    public void loadMoreFlows() {
        RetrofitManager.getInstance().getService(HomeFeedService.class).getMoreFocusFlow(buildParams())
                .compose(ResponseTransformers.applySchedulers()).as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<ArrayList<RespFocusFlow>>>() {
                    @Override
                    public void onFail(BaseResponse resp) {
                        super.onFail(resp);
                        if (resp.getStatus() == 503) {
                            getView().showEmpty();
                        } else {
                            getView().showLoadingError();
                        }
                    }

                    @Override
                    public void onSuccess(@NotNull BaseResponse<ArrayList<RespFocusFlow>> resp) {
                        if (CollectionUtils.isNotEmpty(resp.getData())) {
                            setOrAppendFlows(resp.getData());
                            getView().showFocusFlows(resp.getData());
                        } else {
                            // An empty first page also clears the stored flows and seenIds before
                            // the error is shown.
                            if (isFirstPage()) {
                                clearFlows();
                            }
                            getView().showLoadingError();
                        }
                    }
                });
    }

    /**
     * Mode 5 is left alone, and every other mode goes through resetAndReload.
     */
    public void refreshFlows() {
        if (mode != 5) {
            // Clear previous data and reset pagination
            resetAndReload();
        }
    }

    /**
     * Advances the page and fetches the next batch for the current mode; pageNum is raised before
     * the request so buildParams sends the new number. Unlisted modes, and mode 15 while hasMore
     * is true, leave pageNum unchanged.
     */
    public void loadNextPage() {
        switch (mode) {
            case 0:
            case 1:
            case 2:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 14:
            case 16:
                incrementPageNum();
                loadInitialFlows();
                break;
            case 3:
                incrementPageNum();
                loadArticles();
                break;
            case 5:
                incrementPageNum();
                // The page is advanced even when loading is true and no request is made.
                if (!loading) {
                    loadMoreFlows();
                } else {
                    getView().showLoadingError();
                }
                break;
            case 15:
                // While pending dynamics report more items, mode 15 fetches the next pending page
                // by pageCount; once they run out, it pages the regular feed.
                if (hasMore) {
                    loadPendingDynamics(pageCount);
                } else {
                    incrementPageNum();
                    loadInitialFlows();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fetches one page of pending dynamics with a fixed size of 10. A failure, or a response whose
     * isMore is false, loads the regular feed at once, so mode 15 continues with it. Pending items
     * go only to the view and are not added to flows.
     */
    public void loadPendingDynamics(int page) {
        RetrofitManager.getInstance().getService(HomeFeedService.class)
                .getPendingDynamicList(page, 10).compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle()).subscribe(new HttpObserver<BaseResponse<RespPendingDynamicList>>() {
                    @Override
                    public void onFail(BaseResponse resp) {
                        super.onFail(resp);
                        setHasMore(false);
                        loadInitialFlows();
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResponse<RespPendingDynamicList> resp) {
                        if (resp.getData() != null) {
                            if (CollectionUtils.isNotEmpty(resp.getData().getList())) {
                                getView().showFocusFlows(resp.getData().getList());
                            }
                            setHasMore(resp.getData().isMore());
                            if (!resp.getData().isMore()) {
                                loadInitialFlows();
                            }
                        }
                        // pageCount advances on every successful response, even when data is null.
                        pageCount++;
                    }
                });
    }

    /**
     * Mode 3 request. It hides the loading indicator on success and on failure, shows detailInfo
     * when present, and adds list items to flows without removing duplicates.
     */
    public void loadArticles() {
        RetrofitManager.getInstance().getService(HomeFeedService.class)
                .getArticleList(buildParams()).compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle()).subscribe(new HttpObserver<BaseResponse<RespArticle>>() {
                    @Override
                    public void onFail(BaseResponse resp) {
                        super.onFail(resp);
                        if (resp.getStatus() == 503) {
                            getView().showEmpty();
                        } else {
                            getView().showLoadingError();
                        }
                        getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(@NotNull BaseResponse<RespArticle> resp) {
                        getView().hideLoading();
                        if (resp.getData() != null) {
                            // The new lastId is saved before the list is checked, so an empty list
                            // still moves the cursor that the next mode 3 request sends.
                            lastId = resp.getData().getLastId();
                            if (resp.getData().getDetailInfo() != null) {
                                getView().showDetail(resp.getData().getDetailInfo());
                            }
                            if (CollectionUtils.isNotEmpty(resp.getData().getList())) {
                                setOrAppendFlows(resp.getData().getList());
                                getView().showFocusFlows(resp.getData().getList());
                            }
                        }
                    }
                });
    }

    /**
     * Clears stored flows and resets the cursors before loading, so getLastFlow returns null and
     * buildParams sends pageNum 1, lastId "0" and lastTime "0" where the mode uses them. Mode 15
     * also resets pageCount and restarts the pending-dynamics pages, and unlisted modes get only
     * the reset.
     */
    public void resetAndReload() {
        clearFlows();
        setPageNum(1);
        setLastId("0");
        setLastTime("0");
        switch (mode) {
            case 0:
            case 1:
            case 2:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 14:
            case 16:
                loadInitialFlows();
                break;
            case 3:
                loadArticles();
                break;
            case 5:
                loadMoreFlows();
                break;
            case 15:
                pageCount = 1;
                loadPendingDynamics(pageCount);
                break;
        }
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * On page one the given list object becomes flows and replaces the previous contents; on later
     * pages its items are appended. The null check matters only for later pages, where it avoids
     * addAll on a null list.
     */
    public void setOrAppendFlows(ArrayList<RespFocusFlow> flows) {
        if (this.flows == null) {
            this.flows = new ArrayList<>();
        }
        if (isFirstPage()) {
            this.flows = flows;
        } else {
            this.flows.addAll(flows);
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }

    public void setExtraId(int extraId) {
        this.extraId = extraId;
    }

    /**
     * Called before each paged request in loadNextPage so the built parameters carry the new page.
     */
    public void incrementPageNum() {
        pageNum++;
    }

    public void setCateId(int cateId) {
        this.cateId = cateId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
