/*
 * Holds a status and error envelope around a list of Result entries, each pairing int ids with
 * display and status strings.
 */
package cn.talletia.bbs.bean;

import java.util.List;

public class BetaIngBean {

    public String status;
    public String msg;
    public int errCode;
    public String errMsg;
    public List<Result> result;

    public class Result {

        /**
         * Unlike most fields here, id and bid are ints and read as 0 when unset.
         */
        public int id;
        public int bid;
        public String icon;
        public String name;
        public String allow;
        public String applies;
        public String status;
    }
}
