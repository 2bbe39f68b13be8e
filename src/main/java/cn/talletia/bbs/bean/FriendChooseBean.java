/*
 * Holds an error code, message and a data list of ChooseBean entries, each with uid, username and
 * avatar.
 */
package cn.talletia.bbs.bean;

import java.util.List;

//私信选人
public class FriendChooseBean {

    public int errCode;
    public String errMsg;
    /**
     * The list is named data here, not result as in most beans.
     */
    public List<ChooseBean> data;

    @Override
    public String toString() {
        return "FriendChooseBean{" +
                "errCode=" + errCode +
                ", errMsg='" + errMsg + '\'' +
                ", data=" + data +
                '}';
    }

    public class ChooseBean {

        public String uid;
        public String username;
        public String avatar;

        /**
         * Prints all three fields, e.g. ChooseBean{uid='5', username='a', avatar='null'} when
         * avatar is unset.
         */
        @Override
        public String toString() {
            return "ChooseBean{" +
                    "uid='" + uid + '\'' +
                    ", username='" + username + '\'' +
                    ", avatar='" + avatar + '\'' +
                    '}';
        }
    }
}
