/*
 * One form question: id, type, title, option list and content. Only content has a setter, so
 * callers can overwrite it after reading.
 */
package com.dorlenia.basebean.resp;

import java.util.List;

public class RespCircleInfoForm {

    private String question_id;
    private String type;
    private String title;
    private String content;
    /**
     * androidValue is read-only and separate from content; setContent never touches it.
     */
    private String androidValue;
    private List<String> options;

    public String getQuestion_id() {
        return question_id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAndroidValue() {
        return androidValue;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getOptions() {
        return options;
    }
}
