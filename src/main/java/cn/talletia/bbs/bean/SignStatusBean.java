/*
 * Holds sign-in status and lasted days as strings beside an int error code.
 */
package cn.talletia.bbs.bean;

public class SignStatusBean {

    public int errCode;
    public String errMsg;
    public String signStatus;
    public String signLasted;


}
