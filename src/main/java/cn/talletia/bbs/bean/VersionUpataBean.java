/*
 * Holds a version reply in data, under a String errcode. There, version_id is a long, while the
 * name, description, times and download address are strings.
 */
package cn.talletia.bbs.bean;

/**
 * 版本更新bean
 * */
public class VersionUpataBean {

    public String errcode;
    public String errmsg;
    public updatebean data;

    public class updatebean{

        public String id;
        public long version_id;
        public String version_name;
        public String discribe;
        public String create_time;
        public String update_time;
        public String down_url;

    }
}
