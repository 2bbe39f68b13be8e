/*
 * Declares login and content-navigation operations that another module supplies as an ARouter
 * provider. Methods returning a Postcard let the caller add extras before navigating. The void
 * variants take a Context and return nothing, so the route cannot be adjusted afterwards.
 */
package com.dorlenia.common.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 登录相关服务接口
 */
public interface ILoginService extends IProvider {

    void goLogin(Context context);

    /**
     * Returns a Postcard rather than navigating itself.
     */
    Postcard goActive(Context context, String type, String contentId);

    void goDetailNavigation(Context context,String resourceType, String subPath, String contentId, String chatUrlData);

    /**
     * Same as the four-argument form, but some resource types open userUid, resId or topicId
     * instead of contentId.
     */
    void goDetailNavigation(Context context,String resourceType, String subPath, String contentId, String userUid, String resId, String topicId);

    /**
     * Same arguments as goActive, but returns nothing.
     */
    void goActiveNavigation(Context context,String type, String contentId);

    /**
     * Adds a status argument to the four-argument detail form.
     */
    void goDetailNavigationWithStatus(Context context,String resourceType, String subPath, String contentId, String status);

    void goDetailNavigation(Context context,String resourceType, String subPath, String contentId);

    /**
     * Needs no Context because the caller receives the Postcard and drives navigation.
     */
    Postcard goDetail(String resourceType, String subPath, String contentId);

    /**
     * Takes a contentType where goDetail takes a subPath.
     */
    Postcard goContent(String resourceType, String contentType,String contentId);

    void goContentNavigation(Context context, String resourceType, String contentType, String contentId);

    void launchMiniProgram(Context context, String path);
}
