/*
 * Holds an error code, message and two flat strings, mobilTail and create_at.
 */
package cn.talletia.bbs.bean;

//我的别名
public class MeAliasBean {

    public int errCode;
    public String errMsg;
    public String mobilTail;
    public String create_at;
}
