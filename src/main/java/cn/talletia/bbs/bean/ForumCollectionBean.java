/*
 * Holds an int errCode, a separate int code and a lowercase errmsg.
 */
package cn.talletia.bbs.bean;

//帖子收藏
public class ForumCollectionBean {

    public int errCode;
    public String errmsg;
    public int code;

    /**
     * Prints all three fields, e.g. ForumCollectionBean{errCode=0, errmsg='null', code=0} when
     * unset.
     */
    @Override
    public String toString() {
        return "ForumCollectionBean{" +
                "errCode=" + errCode +
                ", errmsg='" + errmsg + '\'' +
                ", code=" + code +
                '}';
    }

}
