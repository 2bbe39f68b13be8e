/*
 * Holds a status and error envelope around one Result of user and device strings, including two
 * IMEI slots and a MEID.
 */
package cn.talletia.bbs.bean;

public class BetaAuditBean {

    public String status;
    public String msg;
    public int errCode;
    public Result result;
    public String errMsg;

    public class Result {

        public String nickname;
        public String realname;
        public String model;
        public String imei1;
        public String imei2;
        public String meid;
        public String mobile;
        public String grouptitle;
        public String version;
    }
}
