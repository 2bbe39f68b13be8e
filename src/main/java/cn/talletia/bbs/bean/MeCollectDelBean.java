/*
 * Holds only a long error code and a message.
 */
package cn.talletia.bbs.bean;

public class MeCollectDelBean {

    public long errCode;
    public String errMsg;
}
