/*
 * Holds an int error code plus status and a lowercase-named errmsg string, with no payload.
 */
package cn.talletia.bbs.bean;

public class AuthenticationBean {

    public int errCode;
    public String status;
    public String errmsg;
}
