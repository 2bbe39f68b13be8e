/*
 * Models a single feed entry with members for several kinds of content: a post, a forward with its
 * origin, an activity, an ad, a bidding, a circle, equipment, a product and a vote. Nothing here
 * checks which of them are filled. Most members are read through plain getters; setters exist only
 * for the praise, collect and vote values, so only those change after the entry is built. Five
 * nested static classes hold the product, bidding, tag, circle and equipment payloads. Boxed
 * Integer counts start as null, int flags as 0 and booleans as false when never assigned.
 */
package com.dorlenia.basebean.resp;

import java.util.ArrayList;
import java.util.List;

/**
 * One item of a feed; itemType selects the view holder.
 */
public class RespFocusFlow {

    /**
     * An int, so an entry whose type was never assigned reads 0; there is no setter, so the value
     * is fixed once the entry is filled.
     */
    private int itemType;
    private String id;
    private String status;
    /**
     * Shares the RespActInfo type with actInfo, but the two are separate members; reading one
     * never returns the other's value.
     */
    private RespActInfo list_act;
    private RespBanner list_ad;
    private BiddingBean bidding;
    private ListCircleBean list_circle;
    private boolean review;
    private ListEquipBean list_equip;
    private String title;
    private RespUserInfo userInfo;
    private String cover;
    /**
     * An int, reading 0 when never assigned.
     */
    private int push_status;
    private String uid;
    private String recom_label;
    private String terminal_name;
    /**
     * Kept as a String; no date parsing happens in this class.
     */
    private String created_at;
    private ProductInfoBean productInfo;
    private RespGroupInfo groupInfo;
    private RespActInfo actInfo;
    /**
     * Returned as stored, so it is null rather than empty when never assigned.
     */
    private List<RespHotComment> hotComments;
    /**
     * An int flag paired with praise_num; setIsPraise and setPraise_num write independently, so a
     * caller that changes one must change the other itself to keep them in step.
     */
    private int isPraise;
    /**
     * Boxed: getPraise_num() returns null when never assigned, and unboxing it in an expression
     * such as praise_num + 1 throws NullPointerException. The same applies to comments_num,
     * share_num and collect_num.
     */
    private Integer praise_num;
    private Integer comments_num;
    private Integer share_num;
    private RespCoinData coin_data;
    private String status_text;
    /**
     * Like isPraise, it is set independently of collect_num by its own setter.
     */
    private int isCollect;
    private Integer collect_num;
    /**
     * Read together with origin_userinfo for a forwarded entry; the two are separate members and
     * can be filled or empty on their own.
     */
    private RespOriginContent origin_content;
    /**
     * These booleans are separate fields, so nothing here stops more than one of them from being
     * true at once.
     */
    private boolean forward;
    private boolean dynamic;
    private boolean work;
    private boolean morningNews;
    private boolean workText;
    private String content;
    private boolean poster;
    private ContentTagBean contentTag;
    /**
     * The only object-valued member with a setter, so a caller can replace the whole vote data
     * after the entry is built.
     */
    private RespContentVote vote_data;
    /**
     * Typed as ArrayList, not List, so any assignment must supply that concrete type.
     */
    private ArrayList<RespPicture> picture;
    private boolean videoType;
    private String share_title;
    private String master_type;
    private String type;
    private RespOriginUserInfo origin_userinfo;
    /**
     * Kept as a String, like created_at, with no conversion in this class.
     */
    private String updated_miltime;
    /**
     * A String, so numeric use needs parsing by the caller.
     */
    private String product_score;

    public int getItemType() {
        return itemType;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public RespActInfo getList_act() {
        return list_act;
    }

    public RespBanner getList_ad() {
        return list_ad;
    }

    public BiddingBean getBidding() {
        return bidding;
    }

    public ListCircleBean getList_circle() {
        return list_circle;
    }

    public boolean isReview() {
        return review;
    }

    public ListEquipBean getList_equip() {
        return list_equip;
    }

    public String getTitle() {
        return title;
    }

    public RespUserInfo getUserInfo() {
        return userInfo;
    }

    public String getCover() {
        return cover;
    }

    public int getPush_status() {
        return push_status;
    }

    public String getUid() {
        return uid;
    }

    public String getRecom_label() {
        return recom_label;
    }

    public String getTerminal_name() {
        return terminal_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public ProductInfoBean getProductInfo() {
        return productInfo;
    }

    public RespGroupInfo getGroupInfo() {
        return groupInfo;
    }

    public RespActInfo getActInfo() {
        return actInfo;
    }

    public List<RespHotComment> getHotComments() {
        return hotComments;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public Integer getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(Integer praise_num) {
        this.praise_num = praise_num;
    }

    public Integer getComments_num() {
        return comments_num;
    }

    public Integer getShare_num() {
        return share_num;
    }

    public RespCoinData getCoin_data() {
        return coin_data;
    }

    public String getStatus_text() {
        return status_text;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public Integer getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(Integer collect_num) {
        this.collect_num = collect_num;
    }

    public RespOriginContent getOrigin_content() {
        return origin_content;
    }

    public boolean isForward() {
        return forward;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    public boolean isWork() {
        return work;
    }

    public boolean isMorningNews() {
        return morningNews;
    }

    public boolean isWorkText() {
        return workText;
    }

    public String getContent() {
        return content;
    }

    public boolean isPoster() {
        return poster;
    }

    public ContentTagBean getContentTag() {
        return contentTag;
    }

    public RespContentVote getVote_data() {
        return vote_data;
    }

    /**
     * Replaces the stored reference; passing null clears the vote data.
     */
    public void setVote_data(RespContentVote vote_data) {
        this.vote_data = vote_data;
    }

    public ArrayList<RespPicture> getPicture() {
        return picture;
    }

    public boolean isVideoType() {
        return videoType;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getMaster_type() {
        return master_type;
    }

    public String getType() {
        return type;
    }

    public RespOriginUserInfo getOrigin_userinfo() {
        return origin_userinfo;
    }

    public String getUpdated_miltime() {
        return updated_miltime;
    }

    public String getProduct_score() {
        return product_score;
    }

    /**
     * Holds the title, cover and id of a linked product, all Strings read through getters.
     */
    public static class ProductInfoBean {

        private String title;
        private String cover;
        private String id;

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * All six members are Strings, including price and end_time, so any numeric or time comparison
     * needs parsing by the caller.
     */
    public static class BiddingBean {

        private String url;
        private String title;
        private String cover;
        private String price;
        private String status_text;
        private String end_time;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public String getPrice() {
            return price;
        }

        public String getStatus_text() {
            return status_text;
        }

        public String getEnd_time() {
            return end_time;
        }
    }

    /**
     * A tag with an int type code, which reads 0 when unassigned, and a display name.
     */
    public static class ContentTagBean {

        private int type;
        private String name;

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Describes a circle by topic id, name, image and intro, all Strings.
     */
    public static class ListCircleBean {

        private String topic_id;
        private String name;
        private String img;
        private String intro;

        public String getTopic_id() {
            return topic_id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getIntro() {
            return intro;
        }
    }

    /**
     * Holds its own RespUserInfo, separate from the outer entry's userInfo, along with a title and
     * text.
     */
    public static class ListEquipBean {

        private RespUserInfo userInfo;
        private String title;
        private String text;

        public RespUserInfo getUserInfo() {
            return userInfo;
        }

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }
    }
}
