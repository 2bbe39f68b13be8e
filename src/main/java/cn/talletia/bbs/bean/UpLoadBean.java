/*
 * Holds an upload reply whose result gives file path, host, attachment and width as strings and th
 * and file_size as ints. The envelope uses lowercase errcode and errmsg.
 */
package cn.talletia.bbs.bean;

/**
 * 上传头像返回信息
 * */
public class UpLoadBean {

    public int errcode;
    public String errmsg;
    public LoadBean result;
    public class LoadBean{

        public int th;
        public String width;
        public int file_size;
        public String file_path;
        public String attachment;
        public String host;

    }
}
