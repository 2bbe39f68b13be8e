package com.tencent.mm.sdk.modelbase;

/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk, not served): base of a request sent to
 * WeChat; transaction identifies it in the response.
 */
public abstract class BaseReq {
    public String transaction;
}
