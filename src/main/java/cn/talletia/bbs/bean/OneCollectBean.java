/*
 * Carries only an int error code and message, with no payload.
 */
package cn.talletia.bbs.bean;

/**
 * 版块收藏bean
 * */
public class OneCollectBean {

    public int errCode;
    public String errMsg;
}
