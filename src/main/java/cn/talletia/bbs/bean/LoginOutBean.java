/*
 * Holds only an error code and message, with no payload.
 */
package cn.talletia.bbs.bean;

//登出
public class LoginOutBean {
public int errCode;
public String errMsg;
}
