/*
 * Route path strings for topic and circle screens, one constant per activity, fragment or service.
 * Most values start with "/topic/", but the last segment does not always echo the constant name:
 * SERVICE_CIRCLE_SERVICE, for example, holds "/topic/circleServiceImpl", so search by value when
 * tracing a route.
 */
package com.norberex.constant.topic;

public interface TopicPath {


    String SERVICE_CIRCLE_SERVICE = "/topic/circleServiceImpl";
    String ACTIVITY_CIRCLE_ALL_ACTIVITY = "/topic/MyCircleActivity";
    String FRAGMENT_ALL_CIRCLE_LIST = "/topic/AllCircleListFragment";
    String FRAGMENT_CIRCLE_RANKING_GET_FRAGMENT = "/topic/HotRankFragment";
    String FRAGMENT_CIRCLE_ALL_FRAGMENT = "/topic/CircleAllFragment";
    String ACTIVITY_CIRCLE_PUBLIC_ACTIVE_LIST_ACTIVITY = "/topic/publicActivityListActivity";
    String ACTIVITY_CIRCLE_TRIAL_ALL_RANK = "/topic/AllRankListActivity";

    String ACTIVITY_TOPIC_DETAIL = "/topic/TopicDetailsActivity";
    String ACTIVITY_CIRCLE_MEMBER_USER = "/topic/CircleMemberListActivity";
    String ACTIVITY_CIRCLE_AIRDROP_ACTIVITY = "/topic/AirdropActivity";
    String ACTIVITY_CIRCLE_Z_PAPER_ACTIVITY = "/topic/ZPaperActivity";

    String FRAGMENT_CIRCLE_ACTIVITY_USER_FRAGMENT = "/topic/ActivityUserFragment";
    String FRAGMENT_CIRCLE_ACTIVE_H5_FRAGMENT = "/topic/ActiveH5Fragment";
    String FRAGMENT_CIRCLE_WINNING_FRAGMENT = "/topic/ActiveWinningFragment";
    String ACTIVITY_CIRCLE_TOPIC_ACTIVE = "/topic/TopicActiveActivity";
    // 圈子官方的活动
    String ACTIVITY_CIRCLE_PUBLIC_TEST = "/topic/TrialActiveActivity";

    String FRAGMENT_PUBLIC_TEST_RANK = "/topic/PublicTestRankFragment";

    String ACTIVITY_CIRCLE_H5_ACTIVITY = "/topic/H5Activity";
    //分类管理
    String ACTIVITY_TOPIC_MANAGER_LIST = "/shop/TopicManagerListActivity";
    String ACTIVITY_TOPIC_FORM_ACTIVITY = "/topic/CircleInfoFormActivity";

    /**
     * This one sits under "/circle/" rather than "/topic/".
     */
    String FRAGMENT_CIRCLE_MANAGER_LIST = "/circle/CircleManagerListFragment";
    // 发现首页
    String FRAGMENT_CIRCLE_FIND_INDEX_FRAGMENT = "/topic/FindIndexFragment";
    // 话题发现
    String FRAGMENT_CIRCLE_TOPIC_FIND_FRAGMENT = "/topic/TopicFindFragment";

    /**
     * The annotation only makes the compiler warn at each use; the path still resolves like the
     * others.
     */
    @Deprecated
    String ACTIVITY_CIRCLE_TOPIC_FOCUS = "/topic/TopicFocusActivity";
    // 试用
    String ACTIVITY_TRIAL_FLOW = "/topic/TrialFlowActivity";
}
