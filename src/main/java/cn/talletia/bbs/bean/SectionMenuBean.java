/*
 * Holds menu entries, each with a title, an image, a link and a newid string, under an int error
 * code and message.
 */
package cn.talletia.bbs.bean;

import java.util.List;

public class SectionMenuBean {

    public int errCode;
    public String errMsg;
    public List<MenuBean> result;

    public class MenuBean {

        public String href;
        public String img;
        public String newid;
        public String title;

    }
}
