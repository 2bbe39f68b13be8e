/*
 * Holds one row of an activity list: identity, text, image, timing, trial quota, counters,
 * grouping and status codes. It is a mutable holder, and toString dumps most fields in declaration
 * order. award is declared last but is read and written through getAward and setAward like the
 * rest. Most values, including counts and the type code, are strings; apply_status, act_status and
 * award are ints that default to 0 when unset.
 */
package com.dorlenia.basebean.resp;

public class RespActiveList {

    private String id;
    private String title;
    /**
     * Compared as text, so callers check for "0", "1" or "9", not for numbers.
     */
    private String type;      //  活动类型 ，0普通打卡活动 ,1 计时挑战赛  9专题列表
    private String content;
    private String img;
    /**
     * count, view_count, work_count and the other counters are strings, so arithmetic needs
     * parsing and a fallback for null.
     */
    private String count;
    private String view_count;
    private String start_at;
    private String end_at;
    private String win_roster;
    private String detail_img;
    private String product_id;
    private String product_price;
    private String product_num;
    /**
     * apple_num and void_apple_num are two separate strings; nothing here relates one to the
     * other.
     */
    private String apple_num;             //申请试用名额
    private String void_apple_num;
    private String publish_at;
    private String end_trial_at;
    private String work_count;
    /**
     * Kept beside view_count as a separate string; neither is derived from the other in this
     * class.
     */
    private String view_vm_count;//虚拟浏览量
    private String work_vm_count;
    private String prize_num;
    /**
     * group_id and group_name are set separately, so nothing keeps a name matched to its id.
     */
    private String group_id;
    private String group_name;
    /**
     * An unset value is 0, the same as the show-only code, so a missing status is treated as
     * show-only.
     */
    private int apply_status;// 0 只展示  1 申请 2 已申请  3 再来一次
    /**
     * Likewise defaults to 0, the not-started code, when never set.
     */
    private int act_status;//  0 未开始  1 进行中  2 已结束
    /**
     * finish_left and start_left are stored as given; nothing here computes them from start_at or
     * end_at.
     */
    private String finish_left;
    private String start_left;
    private String act_name;
    /**
     * Links the row to a topic by a string id only; no topic object is held.
     */
    private String topic_id;              //所属专题id
    private String active_desc;
    private String desc;
    private String energy_carve_desc;
    /**
     * A label string that may be a short tag or longer text; it is held as is.
     */
    private String activity_mark_name; // 活动信息名称  热 新 图 或者具体的文字 ：体验官

    public String getAct_name() {
        return act_name;
    }

    public int getAct_status() {
        return act_status;
    }

    public String getActive_desc() {
        return active_desc;
    }

    public String getActivity_mark_name() {
        return activity_mark_name;
    }

    public String getApple_num() {
        return apple_num;
    }

    public int getApply_status() {
        return apply_status;
    }

    /**
     * Reads award, the int declared at the end of the class; a method body may use a field
     * declared further down.
     */
    public int getAward() {
        return award;
    }

    public String getContent() {
        return content;
    }

    public String getCount() {
        return count;
    }

    public String getDesc() {
        return desc;
    }

    public String getDetail_img() {
        return detail_img;
    }

    public String getEnd_at() {
        return end_at;
    }

    public String getEnd_trial_at() {
        return end_trial_at;
    }

    public String getEnergy_carve_desc() {
        return energy_carve_desc;
    }

    public String getFinish_left() {
        return finish_left;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getPrize_num() {
        return prize_num;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_num() {
        return product_num;
    }

    public String getProduct_price() {
        return product_price;
    }

    public String getPublish_at() {
        return publish_at;
    }

    public String getStart_at() {
        return start_at;
    }

    public String getStart_left() {
        return start_left;
    }

    public String getTitle() {
        return title;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public String getType() {
        return type;
    }

    public String getView_count() {
        return view_count;
    }

    public String getView_vm_count() {
        return view_vm_count;
    }

    public String getVoid_apple_num() {
        return void_apple_num;
    }

    public String getWin_roster() {
        return win_roster;
    }

    public String getWork_count() {
        return work_count;
    }

    public String getWork_vm_count() {
        return work_vm_count;
    }

    public void setAct_name(String act_name) {
        this.act_name = act_name;
    }

    public void setAct_status(int act_status) {
        this.act_status = act_status;
    }

    public void setActive_desc(String active_desc) {
        this.active_desc = active_desc;
    }

    public void setActivity_mark_name(String activity_mark_name) {
        this.activity_mark_name = activity_mark_name;
    }

    public void setApple_num(String apple_num) {
        this.apple_num = apple_num;
    }

    public void setApply_status(int apply_status) {
        this.apply_status = apply_status;
    }

    /**
     * Stores any int without a check, so values outside the listed codes pass through.
     */
    public void setAward(int award) {
        this.award = award;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDetail_img(String detail_img) {
        this.detail_img = detail_img;
    }

    public void setEnd_at(String end_at) {
        this.end_at = end_at;
    }

    public void setEnd_trial_at(String end_trial_at) {
        this.end_trial_at = end_trial_at;
    }

    public void setEnergy_carve_desc(String energy_carve_desc) {
        this.energy_carve_desc = energy_carve_desc;
    }

    public void setFinish_left(String finish_left) {
        this.finish_left = finish_left;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setPrize_num(String prize_num) {
        this.prize_num = prize_num;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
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

    public void setStart_at(String start_at) {
        this.start_at = start_at;
    }

    public void setStart_left(String start_left) {
        this.start_left = start_left;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    /**
     * Takes the type code as a string, which is the form the type comparisons expect.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setView_count(String view_count) {
        this.view_count = view_count;
    }

    public void setView_vm_count(String view_vm_count) {
        this.view_vm_count = view_vm_count;
    }

    public void setVoid_apple_num(String void_apple_num) {
        this.void_apple_num = void_apple_num;
    }

    public void setWin_roster(String win_roster) {
        this.win_roster = win_roster;
    }

    public void setWork_count(String work_count) {
        this.work_count = work_count;
    }

    public void setWork_vm_count(String work_vm_count) {
        this.work_vm_count = work_vm_count;
    }

    /**
     * Builds one line made of a label, braces and name=value pairs. Strings are in single quotes
     * and ints are bare, so a null string prints as 'null'.
     */
    @Override
    public String toString() {
        // Example: id 7, title null and award 2 give text that begins TopicListData{id='7',
        // title='null' and ends with award=2}.
        return "TopicListData{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", type='" + type + '\'' +
                ", content='" + content + '\'' +
                ", img='" + img + '\'' +
                ", count='" + count + '\'' +
                ", view_count='" + view_count + '\'' +
                ", start_at='" + start_at + '\'' +
                ", end_at='" + end_at + '\'' +
                ", win_roster='" + win_roster + '\'' +
                ", detail_img='" + detail_img + '\'' +
                ", product_id='" + product_id + '\'' +
                ", product_price='" + product_price + '\'' +
                ", product_num='" + product_num + '\'' +
                ", apple_num='" + apple_num + '\'' +
                ", void_apple_num='" + void_apple_num + '\'' +
                ", publish_at='" + publish_at + '\'' +
                ", end_trial_at='" + end_trial_at + '\'' +
                ", work_count='" + work_count + '\'' +
                ", view_vm_count='" + view_vm_count + '\'' +
                ", work_vm_count='" + work_vm_count + '\'' +
                ", prize_num='" + prize_num + '\'' +
                ", group_id='" + group_id + '\'' +
                ", group_name='" + group_name + '\'' +
                ", apply_status=" + apply_status +
                ", act_status=" + act_status +
                ", finish_left='" + finish_left + '\'' +
                ", start_left='" + start_left + '\'' +
                ", act_name='" + act_name + '\'' +
                ", topic_id='" + topic_id + '\'' +
                ", active_desc='" + active_desc + '\'' +
                ", desc='" + desc + '\'' +
                ", award=" + award +
                '}';
    }

    //返回12 需要返回的数据
    //1 待获资格班 2 待获打卡瓣 3 待获积分瓣 4 单日活动上限瓣(和篇数) 5 举报瓣 6打卡惩罚瓣 7 错失体验官瓣

    // 0 没有 大于 0  走对于的逻辑
    private int award;
}
