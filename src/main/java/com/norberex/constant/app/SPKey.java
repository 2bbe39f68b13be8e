/*
 * Collects the string names used for SharedPreferences storage in one interface: two of them name
 * preference stores (the default store and the app-info store), and the rest are keys for values
 * such as login state, user profile data, theme choice, first-run guide flags, notification
 * red-dot state, H5 package data and server addresses. Callers read these constants when reading
 * or writing preferences, so a key with the same text always addresses the same stored entry.
 */
package com.norberex.constant.app;

/**
 * Each field in an interface is implicitly public static final, and each value here is a
 * compile-time constant, so it is copied into every class that uses it; changing one value means
 * rebuilding those users, and entries already saved under the old text can no longer be found
 * through the new one.
 */
public interface SPKey {
    /**
     * 默认SP名称
     */
    String KEY_SP_DEFAULT_NAME = "sp_default";
    /**
     * 用户UID
     */
    String KEY_USER_UID = "user_uid";
    /**
     * 用户ID
     */
    String KEY_USER_ID = "user_id";
    /**
     * 用户昵称
     */
    String KEY_USER_NIKE_NAME = "user_nike_name";
    /**
     * 用户手机号
     */
    String KEY_USER_MOBILE = "user_mobile";
    /**
     * 用户是否登录
     */
    String KEY_USER_IS_LOGIN = "is_login";

    /**
     * 用户头像
     */
    String KEY_USER_PROFILE_IMAGE = "user_profile_image";
    /**
     * 用户封面图
     */
    String KEY_USER_COVER_IMAGE = "user_cover_image";
    /**
     * 用户选择的感兴趣的信息
     */
    String KEY_USER_CHOOSE_INTERESTED = "user_choose_interested";

    /***小程序APPID ***/
    String KEY_MINI_SHOP_APP_ID = "key_mini_shop_id";

    /***小程序 programID  ***/
    String KEY_MINI_SHOP_PROGRAM_ID = "key_mini_shop_program_id";
    /**
     * 未登录的初装 引导活动选择界面
     */
    String KEY_PRE_LOGIN = "pre_login";

    /**
     * 用户登录类型
     */
    String KEY_USER_LOGIN_TYPE = "user_login_type";

    //主页  Notification 显示 tag  和显示次数
    String KEY_HOME_NOTIFICATION_DIALOG_SHOW = "key_home_notification_dialog_show";
    /**
     * Counterpart of the home key above, for the activity screen's notification dialog; the two
     * use different text, so each screen keeps its own tag and show count.
     */
    String KEY_ACTIVITY_NOTIFICATION_DIALOG_SHOW = "key_activity_notification_dialog_show";
    //Notification每天显示次数和时间
    String KEY_NOTIFICATION_SHOW_TIME = "key_notification_show_time";

    //主页是否切换为深色模式
    String KEY_THEME_STYLE = "key_theme_style";
    /**
     * Stored next to KEY_THEME_STYLE; judging by the names, one holds the chosen style and this
     * one holds whether the theme follows the system setting instead.
     */
    String KEY_THEME_WITH_SYSTEM = "key_theme_with_system";

    /**
     * Key text for user home info, kept apart from the login user entry stored under
     * KEY_LOGIN_USER.
     */
    String KEY_SP_USER_HOME_INFO = "key_sp_user_home_info";

    //屏幕自适应比例
    String KEY_BIG_PICTURE_SIZE = "key_big_picture_size";
    /**
     * Paired with KEY_BIG_PICTURE_SIZE under the screen-adaptation comment above, giving separate
     * entries for the large and small picture sizes.
     */
    String KEY_SMALL_PICTURE_SIZE = "key_small_picture_size";

    //首页推荐关注用户
    String KEY_HOME_RECOMMEND_USER = "key_home_recommend_user";
    //h5缓存包 MD5记录
    String KEY_H5_MD5_FILE = "key_h5_md5_file";
    //install h5 assets version code
    String KEY_H5_VERSION_CODE = "key_H5_version_code";
    /**
     * 上次安装apk的版本
     */
    String KEY_LAST_APP_VERSION = "key_last_app_version";

    /**
     * APK文件安装路径
     */
    String KEY_APK_SAVE_PATH = "key_apk_save_path";

    /**
     * 缓存未发布的作品信息
     */
    String KEY_WORKS_DRAFT = "key_works_draft";

    /**
     * 被推送的内容
     */
    String KEY_SP_PUSH_DATA = "key_sp_push_data";
    /**
     * Key for the download state of a new app version, stored beside the push data and the APK
     * save path key above.
     */
    String KEY_APP_NEW_VERSION_DOWNLOAD_STATE = "key_app_new_version_download_state";
    //缓存的隐私协议
    String KEY_LAST_APP_POLICY = "key_last_app_policy";

    //是否是开启区域打包图片压缩模式
    String KEY_OPEN_IMAGE_ZIP_MODE = "key_open_image_zip_mode";
    //是否是开启哀悼模式
    String KEY_OPEN_MOURNING_MODE = "key_open_mourning_mode";

    //    微信分享内容封面
    String KEY_SHARE_CONTENT_COVER = "key_share_content_cover";
    /**
     * 记录用户是否同意app隐私协议
     */
    String KEY_APP_POLICY_AGREEMENT = "key_app_policy_agreement";
    /**
     * 记录用户是否同意隐私协议
     */
    String KEY_AGREEMENT_AND_PRIVATE = "agreement_and_private";

    /***加入天数*/
    String KEY_JOIN_DAYS = "key_join_days";

    /***是否是快速启动*/
    String KEY_IS_FAST_START = "is_fast_start";

    /**
     * This key and the two below each hold their own setting for showing a login option; since the
     * key texts differ, each option can be turned on or off separately.
     */
    String KEY_SHOW_WEIXIN_LOGIN = "key_show_weixin_login";
    /**
     * Separate entry from the one above; both keys use the same key_show_ prefix with a different
     * suffix.
     */
    String KEY_SHOW_QQ_LOGIN = "key_show_qq_login";

    /**
     * Third login-option key of the group, following the same key_show_ naming as the two above.
     */
    String KEY_SHOW_WEIBO_LOGIN = "key_show_weibo_login";
    /***是否是播放视频*/
    String KEY_IS_PLAY_VIDEO = "is_play";

    //登录用户信息
    String KEY_LOGIN_USER = "user";

    /**
     * 引导页弹框key标识
     */
    String KEY_PREFERENCES_GUIDE_TIP_DIALOG = "key_preferences_guide_tip_dialog";
    /**
     * 发布作品时进行心得检测Key标识
     */
    String KEY_PREFERENCES_EDIT_REVIEW_HINT = "key_preferences_edit_review_hint";
    /**
     * 发布作品时动态编写检测Key标识
     */
    String KEY_PREFERENCES_EDIT_DYNAMIC_HINT = "key_preferences_edit_dynamic_hint";

    /**
     * 作用是否是首次引导页
     */
    String KEY_PREFERENCES_EDIT_GUIDE = "key_preferences_edit_guide";
    /**
     * 高质作品首次引导页
     */
    String KEY_PREFERENCES_EDIT_GUIDE_ACTIVITY = "key_preferences_edit_guide_activity";
    /**
     * 商品作品首次引导页
     */
    String KEY_PREFERENCES_EDIT_GUIDE_SHOP = "key_preferences_edit_guide_shop";
    /**
     * 投票作品首次引导页
     */
    String KEY_PREFERENCES_EDIT_GUIDE_VOTE = "key_preferences_edit_guide_vote";

    /**
     * app发布环境信息
     */
    String KEY_PREFERENCES_APP_PUBLISH_STATUS = "key_preferences_app_publish_status";
    /**
     * 渠道号
     */
    String KEY_PREFERENCES_CHANNEL_CODE = "key_preferences_channel_code";
    /**
     * 首次打开APP
     */
    String KEY_PREFERENCES_OPEN_FIRST_TIME = "key_preferences_open_first_time";
    /**
     * 每次登陆后第一次打开
     */
    String KEY_PREFERENCES_LOGIN_FIRST_OPEN = "key_preferences_login_first_open";
    /**
     * 首页小红点
     */
    String KEY_PREFERENCES_HOME_TOPIC_POINT = "key_preferences_home_topic_point";
    /**
     * 查看更多活动小红点
     */
    String KEY_PREFERENCES_JOIN_MORE_ACT = "key_preferences_join_more_act";
    /**
     * 后台环境地址
     */
    String KEY_PREFERENCES_BASE_URL = "key_preferences_base_url";
    /**
     * 分享活动邀请链接
     */
    String KEY_PREFERENCES_H5_INVITE_URL = "key_preferences_h5_invite_url";
    /**
     * 注销
     */
    String KEY_PREFERENCES_H5_LOGOUT_URL = "key_preferences_h5_logout_url";

    /**
     * 前端控制精华图帖是否显示开关，0-不显示，1显示
     */
    String KEY_PREFERENCES_ESSENCE_CONTROL_SWITCH = "key_preferences_essence_control_switch";
    /**
     * 前端控制精华图帖是否间隔显示，0-不显示，1显示
     */
    String KEY_PREFERENCES_ESSENCE_CONTROL_INTERVAL = "key_preferences_essence_control_interval";
    /**
     * 商品评分的配置
     */
    String KEY_PREFERENCES_GOODS_SCORE_TEXT = "key_preferences_goods_score_text";
    /**
     * 首页刷新时间
     */
    String KEY_PREFERENCES_REFRESH_TIME = "key_preferences_refresh_time";
    /**
     * 是否显示开通赞即买功能开关，0-不显示，1显示
     */
    String KEY_PREFERENCES_SHOP_FEE_SWITCH = "key_preferences_shop_fee_switch";
    /**
     * 首页小红点时间
     */
    String KEY_PREFERENCES_HOME_NOTIFICATION_TIME = "key_preferences_home_notification_time";
    /**
     * Paired with the time key above: that one stores when the home red dot was recorded, and this
     * one stores the home red-dot value itself.
     */
    String KEY_PREFERENCES_HOME_NOTIFICATION = "key_preferences_home_notification";
    /**
     * 活动小红点时间
     */
    String KEY_PREFERENCES_ACTIVE_NOTIFICATION_TIME = "key_preferences_active_notification_time";
    /**
     * Same pairing as the home red-dot keys, for the activity red dot: the time key above and this
     * value key are separate entries.
     */
    String KEY_PREFERENCES_ACTIVE_NOTIFICATION = "key_preferences_active_notification";
    /**
     * SharedPreferences APP相关配置信息名称
     */
    String KEY_PREFERENCES_SP_APP_INFO = "key_preferences_sp_app_info";

    /**
     * 首页执行刷新时间
     */
    String KEY_PREFERENCES_POINT_ACTION = "key_preferences_point_action";

    /**
     * 首页小红点点击其他
     */
    String KEY_PREFERENCES_POINT_OTHER = "key_preferences_point_other";
}
