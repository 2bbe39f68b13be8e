/*
 * Holds the ids, secrets and Weibo callback page the app uses to register with the WeChat, QQ and
 * Weibo open platforms, plus separate release and test credentials for the app's own service.
 */
package com.norberex.constant.app;

public interface ZteId {

    // =============== 微信开放平台 ===============
    String ZTE_WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    String ZTE_WEIXIN_APP_SECRET = "YOUR_WEIXIN_APP_SECRET";

    // =============== QQ开放平台 ===============
    String ZTE_QQ_APP_ID = "YOUR_QQ_APP_ID";
    String ZTE_QQ_APP_SECRET = "YOUR_QQ_APP_SECRET";
    /**
     * Android FileProvider authority handed to the QQ SDK; it must match the authority declared
     * for the provider in the manifest, or shared file URIs cannot be resolved.
     */
    String ZTE_QQ_APP_AUTHORITIES = "cn.talletia.bbs.FileProvider";

    // =============== 新浪开放平台 ===============
    String ZTE_SINA_APP_ID = "YOUR_SINA_APP_ID";
    /**
     * The value is a comma-separated list of Weibo permission scopes, not a secret string.
     */
    String ZTE_SINA_APP_SECRET = "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write";
    // 授权回调的页面地址
    String ZTE_SINA_APP_WEB_URL = "https://api.weibo.com/oauth2/default.html";

    /**
     * Release and test credentials come in pairs; a build should use the id and secret of the same
     * kind together.
     */
    String ZTE_APP_ID = "YOUR_ZTE_APP_ID";
    String ZTE_APP_SECRET_RELEASE = "YOUR_ZTE_APP_SECRET_RELEASE";
    String ZTE_APP_SECRET_TEST = "YOUR_ZTE_APP_SECRET_TEST";
    String ZTE_APP_ID_TEST = "YOUR_ZTE_APP_ID_TEST";
}
