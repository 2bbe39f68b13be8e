/*
 * Holds a picture upload reply: an int error code, errMsg, a separate msg string, and a Result
 * with path, uri and an int th.
 */
package cn.talletia.bbs.bean;

public class UpLoadPicBean {

    public int errCode;
    public String errMsg;
    public String msg;
    public Result result;

    /**
     * Embeds Result.toString, or prints null when result is unset.
     */
    @Override
    public String toString() {
        return "UpLoadPicBean{" +
                "errCode=" + errCode +
                ", errMsg='" + errMsg + '\'' +
                ", msg='" + msg + '\'' +
                ", result=" + result +
                '}';
    }

    public class Result {

        public String path;
        public int th;
        public String uri;



        /**
         * Prints path and uri before th, which is not the order of the declarations.
         */
        @Override
        public String toString() {
            return "Result{" +
                    "path='" + path + '\'' +
                    ", uri='" + uri + '\'' +
                    ", th=" + th +
                    '}';
        }
    }
}
