/*
 * Holds an error code, message and a result with six fields, all kept as strings.
 */
package cn.talletia.bbs.bean;

//消息个数
public class MsgBean {

    public int errCode;
    public String errMsg;
    public MsBean result;

    public class MsBean {

        public String postNum;
        public String atNum;
        public String appNum;
        public String sysNum;
        public String isNewPpm;
        public String commonUnreadNum;
    }
}
