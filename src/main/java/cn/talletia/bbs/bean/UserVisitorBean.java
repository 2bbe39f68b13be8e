/*
 * Holds a visitor list in visitor, with today's and total counts as strings. It has the same
 * fields as MyVisitorBean except that it lacks dTag.
 */
package cn.talletia.bbs.bean;

import java.util.List;

public class UserVisitorBean {

    public int errCode;
    public String errMsg;
    public String todayVisitNum;
    public String totalVisitNum;
    public String totalPage;
    public List<VisitorBean> visitor;
    public class VisitorBean{

        public String username;
        public String avatar;
        public String uid;
        public String visittime;
        public String isfollow;
        public boolean author_vip;
    }
}
