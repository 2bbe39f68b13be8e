/*
 * Holds a response made of a result code and message plus a list of entries, each describing one
 * installable app package: name, package name, version string and code, download and icon URLs,
 * checksum, size, id, status and two flags. The classes only store values, so every field stays
 * null, 0 or false until a setter or a mapper sets it. The outer object and its nested types share
 * no state; a caller reads getResult and then walks getData.
 */
package com.dorlenia.basebean.resp;

import java.util.List;

public class RespZTEUpdate {

    /**
     * Status of the response as a whole; null when no result was set.
     */
    private ResultDTO result;
    /**
     * Null until set, so callers must check it before iterating; an empty list and a null one are
     * different states here.
     */
    private List<DataDTO> data;

    public ResultDTO getResult() {
        return result;
    }

    public void setResult(ResultDTO result) {
        this.result = result;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer instance; the code is kept as text, so
     * "0" and "00" stay distinct.
     */
    public static class ResultDTO {

        private String resultCode;
        private String resultMsg;

        public String getResultCode() {
            return resultCode;
        }

        public void setResultCode(String resultCode) {
            this.resultCode = resultCode;
        }

        public String getResultMsg() {
            return resultMsg;
        }

        public void setResultMsg(String resultMsg) {
            this.resultMsg = resultMsg;
        }
    }

    public static class DataDTO {

        private String apkMD5;
        /**
         * An int, so sizes above 2,147,483,647 cannot be stored in it.
         */
        private int apkSize;
        private String appName;
        private String downloadURL;
        private String iconURL;
        private int id;
        private boolean newInstall;
        private boolean notification;
        private String oneWordsAppDesc;
        private String pkgName;
        private String releaseNotes;
        private int status;
        private String version;
        /**
         * Numeric counterpart of the version string; the two are set independently and nothing
         * here keeps them consistent.
         */
        private int versionCode;

        public String getApkMD5() {
            return apkMD5;
        }

        public void setApkMD5(String apkMD5) {
            this.apkMD5 = apkMD5;
        }

        public int getApkSize() {
            return apkSize;
        }

        public void setApkSize(int apkSize) {
            this.apkSize = apkSize;
        }

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public String getDownloadURL() {
            return downloadURL;
        }

        public void setDownloadURL(String downloadURL) {
            this.downloadURL = downloadURL;
        }

        public String getIconURL() {
            return iconURL;
        }

        public void setIconURL(String iconURL) {
            this.iconURL = iconURL;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * The accessor pair carries an Is prefix that the field newInstall lacks, so tools taking
         * property names from accessors see isNewInstall while field-based ones see newInstall;
         * renaming either side changes what is mapped.
         */
        public boolean isIsNewInstall() {
            return newInstall;
        }

        public void setIsNewInstall(boolean isNewInstall) {
            this.newInstall = isNewInstall;
        }

        public boolean isIsNotification() {
            return notification;
        }

        public void setIsNotification(boolean isNotification) {
            this.notification = isNotification;
        }

        public String getOneWordsAppDesc() {
            return oneWordsAppDesc;
        }

        public void setOneWordsAppDesc(String oneWordsAppDesc) {
            this.oneWordsAppDesc = oneWordsAppDesc;
        }

        public String getPkgName() {
            return pkgName;
        }

        public void setPkgName(String pkgName) {
            this.pkgName = pkgName;
        }

        public String getReleaseNotes() {
            return releaseNotes;
        }

        public void setReleaseNotes(String releaseNotes) {
            this.releaseNotes = releaseNotes;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }
    }
}
