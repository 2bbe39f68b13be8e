package com.dorlenia.active.contract;

import com.dorlenia.basebean.resp.RespWinLotteryCode;

import app.mvp.MvpView;

/**
 * Contract of the lottery draw result.
 */
public interface LotteryDrawContracts {

    interface IView extends MvpView {
        void showLotteryInfo(RespWinLotteryCode winLotteryCode);
    }
}
