/*
 * Carries only an int error code and message and no other data.
 */
package cn.talletia.bbs.bean;

public class UserFollowBean {

    public int errCode;
    public String errMsg;

}
