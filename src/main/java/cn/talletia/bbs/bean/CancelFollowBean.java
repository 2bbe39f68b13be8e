/*
 * Holds only an error code and message, with no payload.
 */
package cn.talletia.bbs.bean;

//取消关注
public class CancelFollowBean {
public String errMsg;
public int errCode;
}
