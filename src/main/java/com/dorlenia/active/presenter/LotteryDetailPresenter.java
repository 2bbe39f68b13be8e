/*
 * Drives the lottery detail screen: it loads the lottery list, refreshes single entries, joins a
 * lottery, draws codes and loads tasks. lotteryList and rankProducts are kept as two lists aligned
 * by index. requestLotteryList must succeed before refreshLotteryInfo can change anything, because
 * the refresh writes into those lists by position. Joining chains into drawing a code, and a draw
 * refused for lack of draws can chain into loading tasks, which opens the task dialog.
 */
package com.dorlenia.active.presenter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.active.contract.LotteryDetailContract;
import com.dorlenia.basebean.resp.RespActiveTaskList;
import com.dorlenia.basebean.resp.RespLotteryInfo;
import com.dorlenia.basebean.resp.RespRankProducts;
import com.dorlenia.basebean.resp.RespWinLotteryCode;
import com.dorlenia.common.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import activity.LotteryDetailLifecycle;
import api.ActivityApi;
import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;

/**
 * Description : 活动抽奖详情
 */
public class LotteryDetailPresenter extends BasePresenter<LotteryDetailContract.IView> implements LotteryDetailLifecycle {

    /**
     * The answer status of a draw when the user has no draw left; the tasks then tell how to get more.
     */
    public static final int STATUS_NO_DRAW_LEFT = 402;

    /**
     * Rebuilt from the lottery list on each non-empty load and kept the same length, so index i
     * holds the product of lottery i. It starts empty, not null.
     */
    public List<RespRankProducts> rankProducts = new ArrayList<>();

    /**
     * The lotteries, in the order of the cards and tabs; null until the first list arrives.
     */
    public List<RespLotteryInfo> lotteryList;

    /**
     * Null until loadTaskList succeeds. A success with null data sets an empty list, so once the
     * dialog has opened this is not null.
     */
    public List<RespActiveTaskList> taskList;

    public List<RespLotteryInfo> getLotteryList() {
        return lotteryList;
    }

    /**
     * The product of each lottery, at the same index as the lottery.
     */
    public List<RespRankProducts> getProductList() {
        return rankProducts;
    }

    public List<RespActiveTaskList> getTaskList() {
        return taskList;
    }

    /**
     * The page goes to the request as given, and a non-empty reply replaces the whole list rather
     * than adding to it.
     */
    public void requestLotteryList(int page) {
        RetrofitManager.getInstance()
                .getService(ActivityApi.class)
                .getLotteryList(page)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<List<RespLotteryInfo>>>() {
                    @Override
                    public void onFail(BaseResponse response) {
                        super.onFail(response);
                        ToastUtils.showShort(response.getMsg());
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResponse<List<RespLotteryInfo>> response) {
                        // An empty or null reply changes nothing, so the lists and the view keep
                        // the previous lottery set.
                        if (response.getData() != null && response.getData().size() > 0) {
                            lotteryList = response.getData();
                            // Clearing first and then adding one product per lottery keeps both
                            // lists the same size; for example, three lotteries give three
                            // products at indexes 0 to 2.
                            rankProducts.clear();
                            for (RespLotteryInfo info : lotteryList) {
                                rankProducts.add(info.getProduct());
                            }
                            getView().onLotteryListLoaded(lotteryList);
                        }
                    }
                });
    }

    /**
     * Loads the lottery at the position again and puts it in its place in the list.
     */
    public void refreshLotteryInfo(String productId, int position, String activityId) {
        RetrofitManager.getInstance()
                .getService(ActivityApi.class)
                .getLotteryDetail(productId, activityId)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespLotteryInfo>>() {
                    @Override
                    public void onSuccess(@NonNull BaseResponse<RespLotteryInfo> response) {
                        // The refresh is dropped when no list has loaded yet or the position is
                        // past the end of the list, for example position 3 in a list of size 3.
                        if (response.getData() != null && lotteryList != null && position < lotteryList.size()) {
                            lotteryList.set(position, response.getData());
                            // Both lists are written at the same index, so the product stays
                            // matched to its lottery.
                            rankProducts.set(position, response.getData().getProduct());
                            getView().onLotteryInfoRefreshed();
                        }
                    }
                });
    }

    /**
     * Joins the lottery; the first code is drawn right after.
     */
    public void joinLottery(String productId, String activityId, int position) {
        RetrofitManager.getInstance()
                .getService(ActivityApi.class)
                .joinLottery(productId, activityId)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse>() {
                    @Override
                    public void onFail(BaseResponse response) {
                        // After a failed join the entry is reloaded, so the card shows the
                        // server's current state for that lottery.
                        super.onFail(response);
                        ToastUtils.showShort(response.getMsg());
                        refreshLotteryInfo(productId, position, activityId);
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResponse response) {
                        // showTasks is false here, so a no-draw-left answer right after joining
                        // only shows the server message and opens no task dialog.
                        requestLotteryCode(productId, activityId, false);
                    }
                });
    }

    /**
     * Draws a code. With no draw left, showTasks opens the tasks that give more; else the server's message shows.
     */
    public void requestLotteryCode(String productId, String activityId, boolean showTasks) {
        RetrofitManager.getInstance()
                .getService(ActivityApi.class)
                .receiveLotteryCode(productId, activityId)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespWinLotteryCode>>() {
                    @Override
                    public void onFail(BaseResponse response) {
                        super.onFail(response);
                        // Tasks load only when both hold: the status matches and showTasks is
                        // true. Any other status, or that status with showTasks false, shows the
                        // message instead.
                        if (response.getStatus() == STATUS_NO_DRAW_LEFT && showTasks) {
                            loadTaskList(activityId);
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResponse<RespWinLotteryCode> response) {
                        if (response.getData() != null) {
                            getView().onLotteryCodeResult(response.getData());
                        }
                    }
                });
    }

    public void loadTaskList(String activityId) {
        RetrofitManager.getInstance()
                .getService(ActivityApi.class)
                .getTaskList(activityId)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<List<RespActiveTaskList>>>() {
                    @Override
                    public void onFail(BaseResponse response) {
                        super.onFail(response);
                        ToastUtils.showShort(response.getMsg());
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResponse<List<RespActiveTaskList>> response) {
                        // The dialog opens on any success, even with no tasks, because a null list
                        // is turned into an empty one first.
                        taskList = response.getData() == null ? new ArrayList<>() : response.getData();
                        getView().showActiveTaskDialog();
                    }
                });
    }
}
