/*
 * Lists the route paths for login-module activities and one service, which a router resolves to
 * open a screen without a direct class reference.
 */
package com.norberex.constant.login;

/**
 * login path
 */
public interface LoginPath {
    /**
     * The path contains a digit, "phoneLogin1Activity"; the route declared on the target must
     * match it exactly.
     */
    String ACTIVITY_LOGIN_PHONE_LOGIN = "/login/phoneLogin1Activity";
    /**
     * 过渡页面动画
     */
    String ACTIVITY_LOGIN_ANIMATION = "/login/animationActivity";
    /**
     * 绑定手机号
     */
    String ACTIVITY_LOGIN_BIND_PHONE = "/login/bindPhoneActivity";
    /**
     * 找回密码
     */
    String ACTIVITY_LOGIN_FIND_PASSWORD = "/login/findPasswordActivity";
    /**
     * 重新设置密码
     */
    String ACTIVITY_LOGIN_RESET_PASSWORD = "/login/resetPasswordActivity";
    /**
     * 填选个人喜好
     */
    @Deprecated
    String ACTIVITY_LOGIN_INTERESTED_CHOOSE = "/login/interestedChooseActivity";
    /**
     * H5 外部跳转H5页面将跳转到首页  老版本安装包 废弃
     */
    @Deprecated
    String ACTIVITY_LOGIN_WEB_SCHEME = "/login/WebSchemeActivity";

    /**
     * 预登录
     */
    String ACTIVITY_LOGIN_PRE_LOGIN = "/login/PerLoginActivity";
    /**
     * 首页推荐用户
     */
    String ACTIVITY_HOME_RECOMMEND_FRIEND = "/login/HomeRecommendUserActivity";

    String ACTIVITY_LOGIN_MAIN = "/login/MainActivity";
    /**
     * 服务
     */
    String SERVICE_LOGIN_GO_DETAIL = "/login/StartActivityUtilsImpl";
    /**
     * This path sits under /app rather than /login, so its target is registered in a different
     * route group.
     */
    String ACTIVITY_LOGIN_SPLASH = "/app/splashActivity";
    String ACTIVITY_INSTALL_APP_DIALOG = "/login/InstallApkActivity";
}
