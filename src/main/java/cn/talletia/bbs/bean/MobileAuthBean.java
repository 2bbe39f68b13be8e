/*
 * Holds errcode and errmsg, both strings, and nothing else.
 */
package cn.talletia.bbs.bean;

public class MobileAuthBean {
    public String errcode;
    public String errmsg;
}
