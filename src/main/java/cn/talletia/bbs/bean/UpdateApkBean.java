/*
 * Holds an app update reply: a Result with a code and a message, both strings, and a list of Data
 * entries. Each Data describes one package with its version name, int versionCode, download
 * address, MD5, int size and several boolean flags.
 */
package cn.talletia.bbs.bean;

import java.util.ArrayList;

public class UpdateApkBean {

    public Result result;
    public ArrayList<Data> data;
    public class Result{
        public String resultMsg;
        public String resultCode;
    }
    public class Data{
        public String appName;
        public String iconURL;
        public String version;
        public String pkgName;
        public int versionCode;
        public String downloadURL;
        public String releaseNotes;
        public boolean isNewInstall;
        public boolean isNotification;
        public int status;
        public String oneWordsAppDesc;
        public String apkMD5;
        public int apkSize;
        public int isSupportMobile;
        public int id;
        public boolean isNotificationInstall;
    }
}
