/*
 * Holds the same four status and error fields that many other beans here declare for themselves.
 */
package cn.talletia.bbs.bean;

public class BaseBean {
    public String status;
    public String msg;
    public int errCode;
    public String errMsg;

    /**
     * Prints only errCode and errMsg and quotes even the int, e.g. BaseBean{errCode='0',
     * errMsg='null'} for a fresh instance.
     */
    @Override
    public String toString() {
        return "BaseBean{" +
                "errCode='" + errCode + '\'' +
                ", errMsg='" + errMsg + '\'' +
                '}';
    }
}
