/*
 * Names the extras passed between login screens, including the phone number, reset codes, bind
 * parameters, and a pending navigation path with its bundle to open after login.
 */
package com.norberex.constant.login;

/**
 * Router Key
 */
public interface LoginRouterKey {
    String KEY_LOGIN_PHONE = "key_login_phone";
    String KEY_LOGIN_RESET_TYPE = "key_login_reset_type";
    //重新设置密码
    String KEY_LOGIN_TYPE = "key_login_find_type";
    //手机号验证用
    String KEY_LOGIN_RESET_CODE = "key_login_reset_code";
    //手机号验证用
    String KEY_LOGIN_RESET_ACCOUNT = "key_login_reset_account";
    /**
     * 绑定参数数集合
     */
    String KEY_LOGIN_BIND_MAP = "key_login_bind_map";
    /**
     * 是否有其他形式登录
     */
    String KEY_LOGIN_HAS_OTHER = "key_login_has_other";
    /**
     * 项目导航连接
     */
    String KEY_NAVIGATION_PATH = "key_navigation_path";
    /**
     * 导航跳转bundle
     */
    String KEY_NAVIGATION_BUNDLE = "key_navigation_bundle";
    /**
     * 启动页推送内容
     */
    String KEY_PUSH_DATA = "key_push_data";
    /**
     * Tells the main activity which tab to show first; KEY_HOME_TAB_INDEX below is a separate key.
     */
    String KEY_LOGIN_MAIN_TAB_INDEX = "key_login_main_tab_index";
    /**
     * 预登录传过来的path
     */
    String KEY_LOGIN_PATH = "key_login_path";
    String KEY_HOME_TAB_INDEX = "key_home_tab_index";
}
