/*
 * Holds a visitor list with today's and total visit counts as strings. The entries sit in visitor
 * rather than result, and author_vip is the only boolean field.
 */
package cn.talletia.bbs.bean;

import java.util.List;

public class MyVisitorBean {

    public int errCode;
    public String errMsg;
    public int dTag;
    public String todayVisitNum;
    public String totalVisitNum;
    public String totalPage;
    public List<VisitorBean> visitor;
    public class VisitorBean{

        public String avatar;
        public String username;
        public String uid;
        public String visittime;
        public String isfollow;
        public boolean author_vip;
    }
}
