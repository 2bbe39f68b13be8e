/*
 * Holds a list of menu entries plus an error code and message; each entry carries two image
 * strings, several title variants and a status.
 */
package cn.talletia.bbs.bean;

import java.util.List;

//底部菜单图标
public class BottomMenuIconBean {

    /**
     * Prints result through the list's own toString, so each entry appears via
     * MenuIconBean.toString, and a null list prints as null.
     */
    @Override
    public String toString() {
        return "BottomMenuIconBean{" +
                "result=" + result +
                ", errCode=" + errCode +
                ", errMsg='" + errMsg + '\'' +
                '}';
    }

    public List<MenuIconBean> result;
    /**
     * An inner, non-static class, so each instance is tied to an enclosing BottomMenuIconBean.
     */
    public class MenuIconBean{
        public String img;
        public String img_active;
        public String title;
        public String newtitle;
        public String status;
        public String newtitle_en;
        public String newtitle_zh_tw;

        /**
         * Prints all seven fields in declaration order, with unset ones shown as null.
         */
        @Override
        public String toString() {
            return "MenuIconBean{" +
                    "img='" + img + '\'' +
                    ", img_active='" + img_active + '\'' +
                    ", title='" + title + '\'' +
                    ", newtitle='" + newtitle + '\'' +
                    ", status='" + status + '\'' +
                    ", newtitle_en='" + newtitle_en + '\'' +
                    ", newtitle_zh_tw='" + newtitle_zh_tw + '\'' +
                    '}';
        }
    }
    public String errMsg;
    public int errCode;
}
