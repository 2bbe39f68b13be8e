/*
 * Holds an error code, message, a titleStyle string and a list of entries, each with href, title
 * and image.
 */
package cn.talletia.bbs.bean;

import java.util.List;

//首页ViewPager
public class MainViewpagerBean {

    public int errCode;
    public String errMsg;
    public String titleStyle;
    public List<ViewpagerBean> result;

    /**
     * Prints result first, ahead of errCode, unlike the field order.
     */
    @Override
    public String toString() {
        return "MainViewpagerBean{" +
                "result=" + result +
                ", errCode=" + errCode +
                ", errMsg='" + errMsg + '\'' +
                ", titleStyle='" + titleStyle + '\'' +
                '}';
    }

    public class ViewpagerBean {

        public String href;
        public String title;
        public String image;

        /**
         * Prints all three fields, e.g. ViewpagerBean{href='null', title='t', image='null'} for a
         * partly filled entry.
         */
        @Override
        public String toString() {
            return "ViewpagerBean{" +
                    "href='" + href + '\'' +
                    ", title='" + title + '\'' +
                    ", image='" + image + '\'' +
                    '}';
        }
    }
}
