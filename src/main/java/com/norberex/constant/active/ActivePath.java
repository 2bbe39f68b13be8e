/*
 * Collects the path strings for the activity screens and fragments as constants, each formed as
 * "/active/" plus a screen or fragment class name, so every caller refers to a path through one
 * shared name.
 */
package com.norberex.constant.active;

/**
 * Interface fields are implicitly public static final, and these String constants are inlined into
 * callers at compile time, so a changed path only reaches classes that are recompiled.
 */
public interface ActivePath {
    //活动中心
    String ACTIVITY_ACTIVE_LIST = "/active/ActiveCenterActivity";
    //话题活动
    String ACTIVITY_ACTIVE_TOPIC_ACTIVE = "/active/TopicActiveActivity";
    //试用抽奖页（圈试用）
    String ACTIVITY_CIRCLE_PUBLIC_TEST = "/active/TrialActiveActivity";
    //试用流程页面
    String ACTIVITY_TRIAL_FLOW = "/active/TrialFlowActivity";
    //我参与的活动页
    String ACTIVITY_MY_JOIN = "/active/MyJoinActivity";
    //话题活动表单页
    String ACTIVITY_TOPIC_FORM_ACTIVITY = "/active/CircleInfoFormActivity";

    //活动头部流程Fragment
    String FRAGMENT_ACTIVE_HEADER_FLOW = "/active/ActiveHeaderFlowFragment";
    //活动列表Fragment
    String FRAGMENT_ACTIVE_LIST = "/active/ActiveListFragment";
    //话题活动需求 活动圈用户Fragment列表
    String FRAGMENT_CIRCLE_ACTIVITY_USER_FRAGMENT = "/active/ActivityUserFragment";
    //话题活动需求 H5Fragment
    String FRAGMENT_CIRCLE_ACTIVE_H5_FRAGMENT = "/active/ActiveH5Fragment";
    //活动参与用户榜单Fragment
    String FRAGMENT_ACTIVE_RANKING_GET_FRAGMENT = "/active/HotRankFragment";
    //话题活动需求 活动中奖列表Fragment
    String FRAGMENT_ACTIVE_WINNING_FRAGMENT = "/active/ActiveWinningFragment";
    //抽奖活动Fragment
    String FRAGMENT_LOTTERY_LIST = "/active/LotteryListFragment";

    //开奖详情
    String ACTIVITY_LOTTERY_DETAIL = "/active/LotteryDetailActivity";

    //开奖页
    String ACTIVITY_LOTTERY_DRAW = "/active/LotteryDrawActivity";


}
