/*
 * Holds a list of forums, each with fid, icon, name and type, under a String errCode.
 */
package cn.talletia.bbs.bean;

import java.util.List;

public class SeedForumBean {

    public String errCode;
    public String errMsg;
    public List<Result> result;

    public class Result {

        public String fid;
        public String icon;
        public String name;
        public String type;




    }
}
