/*
 * Carries only an int error code and message, the same shape as OneCollectBean.
 */
package cn.talletia.bbs.bean;

/**
 * 版块收藏bean
 * */
public class SectionCollectBean {

    public int errCode;
    public String errMsg;

}
