/*
 * Holds only an error code and message, with no result payload.
 */
package cn.talletia.bbs.bean;

//编辑个人资料
public class EditUserBean {
    public int errCode;
    public String errMsg;
}
