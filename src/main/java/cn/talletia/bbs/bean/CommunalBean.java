/*
 * Holds three unread counts as strings under data; errCode is a String here, not an int.
 */
package cn.talletia.bbs.bean;

//消息
public class CommunalBean {

    public String errCode;
    public Data data;
    public String errMsg;


    public class Data {
        public String adminUnReadNum;
        public String commonUnreadNum;
        public String systemUnReadNum;

    }
}
