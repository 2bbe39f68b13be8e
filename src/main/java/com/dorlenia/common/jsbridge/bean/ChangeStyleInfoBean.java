package com.dorlenia.common.jsbridge.bean;

/**
 * Sent to H5 pages through the "changeStyleInfo" handler: the theme name ("white" or "black").
 */
public class ChangeStyleInfoBean {
    private String themestyle;

    public String getThemestyle() {
        return themestyle;
    }

    public void setThemestyle(String themestyle) {
        this.themestyle = themestyle;
    }
}
