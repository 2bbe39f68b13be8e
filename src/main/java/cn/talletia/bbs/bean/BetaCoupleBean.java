/*
 * Holds a status and error envelope around a list of Result entries whose fields, including the id
 * and creation time, are all strings.
 */
package cn.talletia.bbs.bean;

import java.util.List;

public class BetaCoupleBean {

    public String status;
    public String msg;
    public int errCode;
    public String errMsg;
    public List<Result> result;

    public class Result {

        public String id;
        public String title;
        public String nickname;
        public String create_at;
        /**
         * This per-entry status is separate from the envelope's status field above.
         */
        public String status;

        public String description;
    }
}
