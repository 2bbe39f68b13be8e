package com.dorlenia.active.presenter;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.active.contract.LotteryDetailContract;
import com.dorlenia.basebean.resp.RespRankProducts;

import java.util.ArrayList;
import java.util.List;

import activity.LotteryDetailLifecycle;

/**
 * Description : 活动抽奖详情
 */
public class LotteryDetailPresenter extends BasePresenter<LotteryDetailContract.IView> implements LotteryDetailLifecycle {

    /**
     * Starts as an empty list rather than null.
     */
    public List<RespRankProducts> rankProducts = new ArrayList<>();

}
