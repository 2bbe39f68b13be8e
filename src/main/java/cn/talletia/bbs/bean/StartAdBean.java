/*
 * Holds a list of ads, each with a title, a picture and a link, plus a latestTime string.
 */
package cn.talletia.bbs.bean;

import java.util.List;

public class StartAdBean {

    public int errCode;
    public String errMsg;
    public String latestTime;
    public List<AdBean> result;

    public class AdBean {

        public String href;
        public String picture;
        public String title;
    }
}
