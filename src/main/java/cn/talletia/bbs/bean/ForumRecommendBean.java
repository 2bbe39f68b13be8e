/*
 * Holds only an error code and message.
 */
package cn.talletia.bbs.bean;

//推荐
public class ForumRecommendBean {

    public int errCode;
    public String errMsg;

    /**
     * Prints both, e.g. ForumRecommendBean{errCode=0, errMsg='null'} for a fresh instance.
     */
    @Override
    public String toString() {
        return "ForumRecommendBean{" +
                "errCode=" + errCode +
                ", errMsg='" + errMsg + '\'' +
                '}';
    }
}
