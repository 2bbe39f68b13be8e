/*
 * Gathers string keys, which the file's comments describe as cache and preference keys, into one
 * interface so that the writer and the reader of an entry use the same string. Most values are the
 * lower-case field name, e.g. KEY_ADD_EQUIPMENT holds "key_add_equipment".
 */
package com.norberex.constant.app;

/**
 * Where a value is used as a storage key, changing it leaves entries saved under the old string
 * unreachable through this constant. Being interface constants, the strings are also inlined into
 * callers at compile time.
 */
public interface CacheKey {
    //缓存用户信息
    String KEY_CACHE_USER_INFO = "key_cache_user_info";
    //缓存app徽章数字
    String KEY_CACHE_APP_BADGE_NUMBER = "key_cache_app_badge_number";
    //存储本地app信息
    String KEY_PREFERENCES_APP_INFO = "key_preferences_app_info";
    //存储用户信息
    String KEY_PREFERENCES_USER_INFO = "key_preferences_user_info";
    //是否显示后台发布界面
    String KEY_CACHE_APP_PUBLISH_STATUS = "key_cache_app_publish_status";
    //记录点击登录前按钮保存的信息，用于登录后再执行该操作
    String KEY_CLICK_LAST_LOGIN = "key_click_last_login";
    //保存评论输入框的内容
    String KEY_COMMENTS_CONTENT = "key_comments_content";
    /**
     * Unlike most keys here, this value drops the "key_" prefix and holds just "search_content",
     * so a value cannot be rebuilt from its field name.
     */
    String KEY_SEARCH_CONTENT = "search_content";
    //保存评论输入框的内容(回复输入的)
    String KEY_COMMENTS_CONTENT_E = "key_comments_content_e";
    //是否显示点赞气泡
    String KEY_SHOW_PRAISE_BUBBLE = "key_show_praise_bubble";
    //是否显示点赞气泡动画
    String KEY_SHOW_PRAISE_BUBBLE_TIME = "key_show_praise_bubble_time";
    //气泡点赞位置
    String KEY_SHOW_PRAISE_POSITION = "key_show_praise_position";
    //是否显示评论气泡
    String KEY_SHOW_COMMENT_BUBBLE = "key_show_comment_bubble";
    //评论能量提示状态
    String KEY_SHOW_COMMENT_ENERGY_STATUS = "key_show_comment_energy_status";
    //评论能量提示时间
    String KEY_SHOW_COMMENT_ENERGY_TIME = "key_show_comment_energy_time";
    //缓存添加设备
    String KEY_ADD_EQUIPMENT = "key_add_equipment";
    //存储首页浮窗id  key_show_home_window_id
    String KEY_SHOW_HOME_WINDOW_ID = "key_show_home_window_id";

    //---------------------------------动态缓存主键--------------------------------------
    String KEY_DYNAMIC_CACHE = "key_dynamic_cache";

    //---------------------------------签到缓存主键--------------------------------------
    String KEY_ATTENDANCE_CACHE = "key_attendance_cache";

    //---------------------------------商品搜索历史缓存主键--------------------------------------
    String KEY_PREFERENCES_PRODUCT_SEARCH_HISTORY = "key_preferences_product_search_history";

    //---------------------------------首页搜索历史缓存主键--------------------------------------
    String KEY_PREFERENCES_HOME_SEARCH_HISTORY = "key_preferences_home_search_history";


    //---------------------------------启动页缓存主键--------------------------------------
    String KEY_SPLASH_BANNER = "splash_banner";

    //---------------------------------每日签到缓存主键--------------------------------------
    String KEY_ATTENDANCE_TOAST_SHOW_TIME = "key_attendance_toast_show_time";
}
