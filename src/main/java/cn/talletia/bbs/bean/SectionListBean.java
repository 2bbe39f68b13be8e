/*
 * Holds two section lists: the user's own sections, flat in resultMySection, and in resultSection,
 * groups that each nest their SectionBean children in sub. SectionBean adds a collection field
 * that MySectionBean lacks.
 */
package cn.talletia.bbs.bean;

import java.util.List;

public class SectionListBean {

    public int errCode;
    public String errMsg;
    public List<MySectionBean> resultMySection;
    public List<ListResultSectionBean> resultSection;


    public class MySectionBean{

        public String fid;
        public String icon;
        public String name;
        public String sub_section;
        public String type;

    }


    public class ListResultSectionBean{

        public String fid;
        public String name;
        public String type;
        public List<SectionBean> sub;

    }

    public class SectionBean{
        public String collection;
        public String fid;
        public String icon;
        public String name;
        public String sub_section;
        public String type;

    }
}
