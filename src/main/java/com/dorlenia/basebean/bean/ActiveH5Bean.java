/*
 * Write-only holder of the content, source type, type and theme style of an H5 activity page; the
 * class has setters for all four fields and no getters.
 */
package com.dorlenia.basebean.bean;

public class ActiveH5Bean {

    private String content;
    private int sourceType;
    private String type;
    private String themestyle;

    public void setContent(String content) {
        this.content = content;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setThemestyle(String themestyle) {
        this.themestyle = themestyle;
    }
}
