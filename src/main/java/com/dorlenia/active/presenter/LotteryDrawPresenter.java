package com.dorlenia.active.presenter;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.active.contract.LotteryDrawContracts;

import activity.LotteryDrawLifecycle;

/**
 * Description : 活动抽奖
 */
public class LotteryDrawPresenter extends BasePresenter<LotteryDrawContracts.IView> implements LotteryDrawLifecycle {


}
