package cn.talletia.bbs.bean;

import java.util.ArrayList;

/**
 * Reply of the admin message list request: error code and one page of admin messages.
 */
public class AdminListBean {

    public String errCode;
    public Data data;

    public class Data {
        public ArrayList<List> list;
    }

    public class List {
        public String status;
        public String gpmid;
        public String href;

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
