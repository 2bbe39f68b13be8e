package com.dorlenia.common.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 登录相关服务接口
 */
public interface ILoginService extends IProvider {

    /**
     * Methods returning a Postcard leave navigation to the caller. The void ...Navigation forms
     * take a Context instead.
     */
    void goLogin(Context context);

    Postcard goActive(Context context, String gid, String traceId);

    void goDetailNavigation(Context context,String code, String classId, String msgId, String issue);

    /**
     * Same as the five-argument form, plus id and fileID.
     */
    void goDetailNavigation(Context context,String code, String classId, String msgId, String issue, String id, String fileID);

    void goActiveNavigation(Context context,String gid, String traceId);

    void goDetailNavigationWithStatus(Context context,String code, String classId, String msgId, String issue);

    void goDetailNavigation(Context context,String code, String classId, String msgId);

    Postcard goDetail(String classId, String msgId, String issue);

    Postcard goContent(String gid, String traceId,String sn);

    void goContentNavigation(Context context, String gid, String traceId, String sn);

    void launchMiniProgram(Context context, String path);
}
