/*
 * Defines the string keys under which home-module screens put and read extras when routing between
 * pages, so sender and receiver must both use these constants.
 */
package com.norberex.constant.home;

/**
 * Router Key
 */
public interface HomeRouterKey {
    /**
     * Each value names a bundle extra; two keys sharing one value would overwrite each other's
     * data in the same bundle.
     */
    String KEY_DETAIL_ID = "key_detail_id";
    String KEY_PRODUCT_ID = "key_product_id";
    String KEY_SUB_ID = "key_sub_id";
    String KEY_FROM_COMMENTS = "key_from_comments";
    /**
     * 评论页面是否评论跳转过来
     */
    String KEY_IS_COMMENT = "key_is_comment";
    /**
     * 评论页面是否转发跳转过来
     */
    String KEY_IS_FORWARD = "key_is_forward";
    String KEY_FROM_TYPE = "key_from_type";
    String KEY_COMMENTS_NUM = "key_comments_num";
    String KEY_TYPE = "key_type";
    String KEY_ORDER_TYPE = "key_orderType";
    String KEY_FOCUS_FROM = "key_focus_from";
    String KEY_FROM_UID = "key_from_uid";
    String KEY_PERSONAL_ID = "key_personal_id";
    /**
     * Unlike its neighbours this value is upper case, so readers must use the constant rather than
     * a lower-case spelling.
     */
    String KEY_TAB_TYPE = "KEY_TAB_TYPE";
    String KEY_TAB_CODE = "key_tab_code";
    String KEY_CONTENT_ID = "key_content_id";
    /**
     * The value is "key_cateId_id", not a lower-case form of the constant name; always reference
     * the constant.
     */
    String KEY_CATEID = "key_cateId_id";
    String KEY_REPORT_TYPE = "key_report_type";
    String KEY_HOME_WEB_URL = "key_home_web_url";
    String KEY_HOME_WEB_IS_ENERGY = "key_home_web_is_energy";
    String KEY_NEWS_ANOTHER_ID = "key_news_another_id";//资讯详情页传参另外一个id;
    String KEY_HENG_PING_ID = "key_heng_ping_id";
    String KEY_TASK_TYPE = "key_task_type";

    /**
     * 评论页面转发参数时区分视频
     */
    String KEY_SHARE_FORWARD_TITLE = "key_share_forward_title";
    /**
     * Time, image, name and parent id travel with the title above when a comment page forwards
     * content.
     */
    String KEY_SHARE_FORWARD_TIME = "key_share_forward_time";
    String KEY_SHARE_FORWARD_IMAGE = "key_share_forward_image";
    String KEY_SHARE_FORWARD_NAME = "key_share_forward_name";
    String KEY_SHARE_FORWARD_PARENT_ID = "key_share_forward_parent_id";

    /**
     * 评论跳转视频
     */
    String KEY_VIDEO_DURATION = "key_video_duration";
    /**
     * Carries the video's play position alongside its duration when a comment jumps to a video.
     */
    String KEY_VIDEO_PROGRESS = "key_video_progress";

    String KEY_CONTENT_EID = "key_content_eid";

    String KEY_CONTENT_STATUS = "key_content_status";

    String KEY_TOPIC_FROM_CONTENT_ID = "key_topic_from_content_id";
    /**
     * 话题详情中视频的播放链接
     */
    String KEY_HOME_VIDEO_PLAY_URL = "key_home_video_play_url";
    // 动态投票跳转评论详情带评论id
    String KEY_VOTE_COMMENT_ID = "key_vote_comment_id";
    // 动态投票跳转带匿名状态
    String KEY_VOTE_ANONYMOUS_CHECK = "key_vote_anonymous_check";

    /**
     * Search result, category and type keys pass the home search state on to the next screen.
     */
    String KEY_HOME_SEARCH_RESULT = "key_home_search_result";
    String KEY_HOME_SEARCH_CATEGORY = "key_home_search_category";
    String KEY_HOME_SEARCH_TYPE = "key_home_search_type";
}
