/*
 * Holds the reply to a background image request: lowercase errcode and errmsg plus the resulting
 * imgUrl, all three of which toString prints.
 */
package cn.talletia.bbs.bean;

public class PersonalBgImgToBean {

    public int errcode;
    public String errmsg;
    public String imgUrl;

    @Override
    public String toString() {
        return "PersonalBgImgToBean{" +
                "errcode=" + errcode +
                ", errmsg='" + errmsg + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                '}';
    }
}
