/*
 * Holds a status, error code, two message strings and a nested Result of token, captcha and format
 * strings.
 */
package cn.talletia.bbs.bean;

public class AptchaBean {

    public String status;
    public int errCode;
    public String msg;
    public Result result;
    public String errMsg;

    public class Result {

        public String token;
        public String captcha;
        public String format;
    }
}
