package com.dorlenia.common.jsbridge.bean;

public class ChangeStyleInfoBean {

    private String themestyle;

    public void setThemestyle(String themestyle) {
        this.themestyle = themestyle;
    }
}
