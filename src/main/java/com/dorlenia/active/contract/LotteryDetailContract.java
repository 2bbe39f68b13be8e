package com.dorlenia.active.contract;

import com.dorlenia.basebean.resp.RespLotteryInfo;
import com.dorlenia.basebean.resp.RespWinLotteryCode;

import java.util.List;

import app.mvp.MvpView;

/**
 * Contract of the lottery detail: the lotteries, their tasks and the codes the user gets.
 */
public interface LotteryDetailContract {

    interface IView extends MvpView {
        void onLotteryListLoaded(List<RespLotteryInfo> respLotteryInfoList);

        /**
         * One lottery of the list was loaded again.
         */
        void onLotteryInfoRefreshed();

        /**
         * A code was drawn for the user.
         */
        void onLotteryCodeResult(RespWinLotteryCode lottery_code_info);

        /**
         * The user has no draw left: shows the tasks that give more.
         */
        void showActiveTaskDialog();
    }
}
