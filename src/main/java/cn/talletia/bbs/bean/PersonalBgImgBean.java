/*
 * Holds a list of background images, each with an image, a type and an id, under lowercase errcode
 * and errmsg.
 */
package cn.talletia.bbs.bean;

import java.util.ArrayList;

public class PersonalBgImgBean {

    public int errcode;
    public String errmsg;
    public ArrayList<BgBean> result;
    public class BgBean{
        public String bgimg;
        public String type;
        public String id;
    }

}
