/*
 * Read-only holder of a scan result's type, content id and code; the class has no setters and no
 * constructor arguments.
 */
package com.dorlenia.basebean.bean;

public class ScanInfoBean {

    private String type;
    private String contentId;
    private String code;

    public String getType() {
        return type;
    }

    public String getContentId() {
        return contentId;
    }

    public String getCode() {
        return code;
    }
}
