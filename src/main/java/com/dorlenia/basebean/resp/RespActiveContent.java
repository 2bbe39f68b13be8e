/*
 * Holds the detail of one activity from a response: its times, counters, prize and trial numbers,
 * descriptions, the current server time, and display text for its button and time line. It is a
 * plain mutable holder with a getter and setter per field and no logic. The field names mirror the
 * keys in the sample block above, so renaming a field changes which key it matches. Status-like
 * values are split across types, some ints and some strings, so each check must use the matching
 * kind of comparison.
 */
package com.dorlenia.basebean.resp;

public class RespActiveContent {

    /**
     * id : 4225
     * title : 测试活动openapi
     * type : 0
     * count : 0
     * start_at : 2023-08-07 20:34:00
     * end_at : 2023-08-07 20:34:00
     * detail_img : http://img.example/hongbao/sample.jpg
     * product_num : 1
     * publish_at : 2023-08-07 20:34:00
     * end_trial_at : 2023-08-07 20:34:00
     * prize_num : 3
     * test_act_share_desc : 测试活动 ，测试活动，请各位参与
     * editor_tips : 原来计时赛活动的
     * content : 测试活动 ，测试活动，请各位参与
     * status : 0
     * release_flag : 0
     * act_status : 2
     * button_status : 1
     * button_txt : 活动开始
     * past_test_count_str : 历届试用17名
     * content_count_str : 参与人数70,打卡高达 2.71w+条
     * is_prize : 1
     * is_prize_tit : 是否显示获奖人名字  (1-显示  0-不显示)
     * is_popularity_tit : 是否显示获奖人栏目  (1-显示  0-不显示)
     * introduce : point \  1.再此活动界面需要有截止时间
     * apply_status : 0
     * activity_time_status : 1
     * activity_time_txt : 参与时间
     * current_time : 2023-08-09 11:45:02
     */
    private String apple_num;
    /**
     * Declared under the sample block but not in it, like desc, summary, product_price and
     * activity_mark_name. If nothing sets it, it stays null.
     */
    private String id;
    private String title;
    private String type;
    /**
     * Numeric-looking values such as count, product_num and prize_num are strings, so callers must
     * parse them and handle null or non-numeric text.
     */
    private String count;
    /**
     * Times are kept as unparsed strings; callers that compare them must parse them first.
     */
    private String start_at;
    private String end_at;
    private String detail_img;
    private String product_num;
    private String publish_at;
    private String end_trial_at;
    private String prize_num;
    private String test_act_share_desc;
    private String editor_tips;
    private String content;
    /**
     * status and release_flag are strings while act_status is an int, so a check such as status
     * being 0 must compare text, not numbers.
     */
    private String status;
    private String release_flag;
    /**
     * Int status fields default to 0 when never set, which cannot be told apart from an explicit
     * 0.
     */
    private int act_status;
    private int button_status;
    /**
     * Text paired with button_status; the two are set independently, so nothing keeps them
     * consistent.
     */
    private String button_txt;
    private String past_test_count_str;
    private String content_count_str;
    private int is_prize;
    /**
     * An unset value reads as 0, the same as the hide value listed in the sample.
     */
    private int is_prize_tit;
    private int is_popularity_tit;
    private String introduce;
    /**
     * apply_status and activity_time_status are ints, while their matching label,
     * activity_time_txt, is a separate string set on its own.
     */
    private int apply_status;
    private int activity_time_status;
    private String activity_time_txt;
    private String current_time;
    /**
     * desc is separate from content and test_act_share_desc; each is set and read on its own, and
     * nothing copies one into another.
     */
    private String desc;//活动描述
    private String summary;//摘要
    private String product_price;//价格字符串
    private String activity_mark_name;

    public int getAct_status() {
        return act_status;
    }

    public String getActivity_mark_name() {
        return activity_mark_name;
    }

    public String getProduct_price() {
        return product_price;
    }

    public String getSummary() {
        return summary;
    }

    public int getActivity_time_status() {
        return activity_time_status;
    }

    public String getActivity_time_txt() {
        return activity_time_txt;
    }

    public String getApple_num() {
        return apple_num;
    }

    public int getApply_status() {
        return apply_status;
    }

    public int getButton_status() {
        return button_status;
    }

    public String getButton_txt() {
        return button_txt;
    }

    public String getContent() {
        return content;
    }

    public String getContent_count_str() {
        return content_count_str;
    }

    public String getCount() {
        return count;
    }

    public String getCurrent_time() {
        return current_time;
    }

    public String getDesc() {
        return desc;
    }

    public String getDetail_img() {
        return detail_img;
    }

    public String getEditor_tips() {
        return editor_tips;
    }

    public String getEnd_at() {
        return end_at;
    }

    public String getEnd_trial_at() {
        return end_trial_at;
    }

    public String getId() {
        return id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getIs_popularity_tit() {
        return is_popularity_tit;
    }

    public int getIs_prize() {
        return is_prize;
    }

    public int getIs_prize_tit() {
        return is_prize_tit;
    }

    public String getPast_test_count_str() {
        return past_test_count_str;
    }

    public String getPrize_num() {
        return prize_num;
    }

    public String getProduct_num() {
        return product_num;
    }

    public String getPublish_at() {
        return publish_at;
    }

    public String getRelease_flag() {
        return release_flag;
    }

    public String getStart_at() {
        return start_at;
    }

    public String getStatus() {
        return status;
    }

    public String getTest_act_share_desc() {
        return test_act_share_desc;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setAct_status(int act_status) {
        this.act_status = act_status;
    }

    public void setActivity_mark_name(String activity_mark_name) {
        this.activity_mark_name = activity_mark_name;
    }

    public void setActivity_time_status(int activity_time_status) {
        this.activity_time_status = activity_time_status;
    }

    public void setActivity_time_txt(String activity_time_txt) {
        this.activity_time_txt = activity_time_txt;
    }

    public void setApple_num(String apple_num) {
        this.apple_num = apple_num;
    }

    public void setApply_status(int apply_status) {
        this.apply_status = apply_status;
    }

    public void setButton_status(int button_status) {
        this.button_status = button_status;
    }

    public void setButton_txt(String button_txt) {
        this.button_txt = button_txt;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContent_count_str(String content_count_str) {
        this.content_count_str = content_count_str;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Stores the text as given with no format check, so a malformed time only shows up when a
     * caller parses it.
     */
    public void setCurrent_time(String current_time) {
        this.current_time = current_time;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDetail_img(String detail_img) {
        this.detail_img = detail_img;
    }

    public void setEditor_tips(String editor_tips) {
        this.editor_tips = editor_tips;
    }

    public void setEnd_at(String end_at) {
        this.end_at = end_at;
    }

    public void setEnd_trial_at(String end_trial_at) {
        this.end_trial_at = end_trial_at;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setIs_popularity_tit(int is_popularity_tit) {
        this.is_popularity_tit = is_popularity_tit;
    }

    public void setIs_prize(int is_prize) {
        this.is_prize = is_prize;
    }

    public void setIs_prize_tit(int is_prize_tit) {
        this.is_prize_tit = is_prize_tit;
    }

    public void setPast_test_count_str(String past_test_count_str) {
        this.past_test_count_str = past_test_count_str;
    }

    public void setPrize_num(String prize_num) {
        this.prize_num = prize_num;
    }

    public void setProduct_num(String product_num) {
        this.product_num = product_num;
    }

    public void setProduct_price(String product_price) {
        this.product_price = product_price;
    }

    public void setPublish_at(String publish_at) {
        this.publish_at = publish_at;
    }

    public void setRelease_flag(String release_flag) {
        this.release_flag = release_flag;
    }

    public void setStart_at(String start_at) {
        this.start_at = start_at;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTest_act_share_desc(String test_act_share_desc) {
        this.test_act_share_desc = test_act_share_desc;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * type is a string here, so its values must be compared as text.
     */
    public void setType(String type) {
        this.type = type;
    }
}
