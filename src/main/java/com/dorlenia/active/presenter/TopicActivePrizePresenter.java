package com.dorlenia.active.presenter;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.active.contract.TopicActivePrizeContract;

import activity.TopicActivePrizeLifecycle;

/**
 * Description : 话题活动
 */
public class TopicActivePrizePresenter extends BasePresenter<TopicActivePrizeContract.IView> implements TopicActivePrizeLifecycle {


}
