package cn.talletia.bbs.bean;

import java.util.ArrayList;

/**
 * Messages from forum admins (mod=common_msg, act=list, type=1). errCode "0" is success; status
 * "1" marks a read message.
 */
public class AdminListBean {

    public String errCode;
    public String errMsg;
    public Data data;

    public class Data {
        public ArrayList<List> list;
    }

    public class List {
        public String gpmid;
        public String message;
        public String dateline;
        public String status;
        public String href;

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
