/*
 * Holds the details of one live stream as a Serializable data object: ids, status and push-state
 * strings, start and end times, titles, cover and image fields, an action type with its data, a
 * topic and a nested Pull with rtmp, flv, hls and udp strings. Each field has a plain getter and
 * setter with no checks, so any value, including null, is stored and returned as-is. Both classes
 * override toString to print their fields.
 */
package com.dorlenia.live.bean;

import java.io.Serializable;

/**
 * <pre>
 *     desc   : 直播
 * </pre>
 */
public class LiveBean implements Serializable {
    //    0是等待推流，1推流中，2中断推流，3结束推流
    public static final String PUSH_STATUS_WAITING = "0";
    /**
     * These constants are Strings, so a comparison must use equals, not ==. Calling equals on a
     * constant also returns false, rather than failing, when the compared field is unset.
     */
    public static final String PUSH_STATUS_LIVE = "1";
    public static final String PUSH_STATUS_INTERRUPT = "2";
    public static final String PUSH_STATUS_END = "3";

    /**
     * All scalar fields are Strings, including ids and times, so any conversion to numbers or
     * dates happens outside this class.
     */
    private String id;
    private String cid;
    /**
     * status is stored separately from push_status, and this class enforces no relation between
     * them.
     */
    private String status;
    private String push_status;
    private String frame;
    private String cover;
    private String start_time;
    private String end_time;
    private String tit1;
    private String tit2;
    /**
     * pull stays null until it is set, and toString then prints pull=null.
     */
    private Pull pull; // 拉流
    private String action_type;
    private String action_data;
    private String img;
    /**
     * Java serialization of a LiveBean with a topic set requires GroupsInfoBean to be Serializable
     * as well, or writing it throws NotSerializableException.
     */
    private WorksDetailBean2.GroupsInfoBean topic_info;// topic

    private String float_img;
    private String content_type;

    public String getAction_data() {
        return action_data;
    }

    public String getAction_type() {
        return action_type;
    }

    public String getCid() {
        return cid;
    }

    public String getContent_type() {
        return content_type;
    }

    public String getCover() {
        return cover;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getFloat_img() {
        return float_img;
    }

    public String getFrame() {
        return frame;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public Pull getPull() {
        return pull;
    }

    public String getPush_status() {
        return push_status;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getStatus() {
        return status;
    }

    public String getTit1() {
        return tit1;
    }

    public String getTit2() {
        return tit2;
    }

    public WorksDetailBean2.GroupsInfoBean getTopic_info() {
        return topic_info;
    }

    /**
     * Like every setter here, this stores the value unchanged and accepts both null and empty
     * strings.
     */
    public void setAction_data(String action_data) {
        this.action_data = action_data;
    }

    public void setAction_type(String action_type) {
        this.action_type = action_type;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setFloat_img(String float_img) {
        this.float_img = float_img;
    }

    public void setFrame(String frame) {
        this.frame = frame;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setPull(Pull pull) {
        this.pull = pull;
    }

    public void setPush_status(String push_status) {
        this.push_status = push_status;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTit1(String tit1) {
        this.tit1 = tit1;
    }

    public void setTit2(String tit2) {
        this.tit2 = tit2;
    }

    public void setTopic_info(WorksDetailBean2.GroupsInfoBean topic_info) {
        this.topic_info = topic_info;
    }

    /**
     * Pull is an inner class, not a static one, so each instance keeps a reference to an enclosing
     * LiveBean and can only be created through one. Serializing a Pull also writes out that
     * LiveBean.
     */
    public class Pull implements Serializable {
        private String rtmp;
        private String flv;
        private String hls;
        private String udp;

        public String getFlv() {
            return flv;
        }

        public String getHls() {
            return hls;
        }

        public String getRtmp() {
            return rtmp;
        }

        public String getUdp() {
            return udp;
        }

        public void setFlv(String flv) {
            this.flv = flv;
        }

        public void setHls(String hls) {
            this.hls = hls;
        }

        public void setRtmp(String rtmp) {
            this.rtmp = rtmp;
        }

        public void setUdp(String udp) {
            this.udp = udp;
        }

        /**
         * Prints each of the four strings in quotes, so a null field shows as 'null'.
         */
        @Override
        public String toString() {
            return "Pull{" +
                    "rtmp='" + rtmp + '\'' +
                    ", flv='" + flv + '\'' +
                    ", hls='" + hls + '\'' +
                    ", udp='" + udp + '\'' +
                    '}';
        }
    }

    /**
     * Lists the scalar fields and nests Pull's own toString, while topic_info and content_type do
     * not appear in the output.
     */
    @Override
    public String toString() {
        return "LiveBean{" +
                "id='" + id + '\'' +
                ", cid='" + cid + '\'' +
                ", status='" + status + '\'' +
                ", push_status='" + push_status + '\'' +
                ", frame='" + frame + '\'' +
                ", cover='" + cover + '\'' +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", tit1='" + tit1 + '\'' +
                ", tit2='" + tit2 + '\'' +
                ", pull=" + pull +
                ", action_data='" + action_data + '\'' +
                ", action_type='" + action_type + '\'' +
                ", img='" + img + '\'' +
                ", float_img='" + float_img + '\'' +
                '}';
    }
}
