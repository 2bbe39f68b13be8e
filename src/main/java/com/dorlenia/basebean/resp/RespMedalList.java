/*
 * Holds one medal entry: its text fields, three cover image strings, button state and an optional
 * ActionBean describing a jump. Only is_show and is_new can be changed through the class, and
 * every other field is read-only from outside. Int fields read 0 and object fields read null when
 * never assigned.
 */
package com.dorlenia.basebean.resp;

public class RespMedalList {

    private String title;
    private String quantity;
    private String content;
    private String up_time_desc;
    private String bottom_desc;
    private int btn_status;
    private String btn_desc;
    private String valid_time_desc;
    private String benefit_title;
    private String benefit;
    private String level_desc;
    private int has_share;
    private String level;
    /**
     * Stays null unless assigned, so callers must check it before calling its getters.
     */
    private ActionBean action;
    private int flag;
    private String cover_3;
    private String cover_2;
    private String id;
    private String cover_1;
    private int is_show;
    private String desc;
    private int is_have;
    /**
     * is_new is a String while is_show and is_have are ints, so each flag has to be compared using
     * its own type.
     */
    private String is_new;
    private String mid;

    public String getTitle() {
        return title;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getContent() {
        return content;
    }

    public String getUp_time_desc() {
        return up_time_desc;
    }

    public String getBottom_desc() {
        return bottom_desc;
    }

    public int getBtn_status() {
        return btn_status;
    }

    public String getBtn_desc() {
        return btn_desc;
    }

    public String getValid_time_desc() {
        return valid_time_desc;
    }

    public String getBenefit_title() {
        return benefit_title;
    }

    public String getBenefit() {
        return benefit;
    }

    public String getLevel_desc() {
        return level_desc;
    }

    public int getHas_share() {
        return has_share;
    }

    public String getLevel() {
        return level;
    }

    public ActionBean getAction() {
        return action;
    }

    public int getFlag() {
        return flag;
    }

    public String getCover_3() {
        return cover_3;
    }

    public String getCover_2() {
        return cover_2;
    }

    public String getId() {
        return id;
    }

    public String getCover_1() {
        return cover_1;
    }

    public int getIs_show() {
        return is_show;
    }

    /**
     * One of only two mutators, letting the is_show flag change after the object exists.
     */
    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public String getDesc() {
        return desc;
    }

    public int getIs_have() {
        return is_have;
    }

    public String getIs_new() {
        return is_new;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    public String getMid() {
        return mid;
    }

    /**
     * Jump target for a medal: link_type and jump as strings, plus an untyped data payload.
     */
    public static class ActionBean {

        private String link_type;
        private String jump;
        /**
         * Declared as Object, so its runtime type depends on what was assigned, and callers must
         * check or cast it before use.
         */
        private Object data;

        public String getLink_type() {
            return link_type;
        }

        public String getJump() {
            return jump;
        }

        public Object getData() {
            return data;
        }
    }
}
