/*
 * Public fields for version and download details, read and written directly without accessors.
 */
package com.dorlenia.basebean.resp;

public class RespGetEditorVersion {

    public int enableUpdate;
    public String md5_file;
    public int version_code;
    public String android_app_version;
    public String url;
}
