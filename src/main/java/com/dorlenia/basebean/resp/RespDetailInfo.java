/*
 * Detail of one content item: author, coin state, product and activity info, hot comments, counts,
 * texts and type flags. Most fields are read-only; isPraise, praise_num and sourceType have
 * setters, so a caller can change them in place. The nested RespCoinData, RespUserInfo,
 * ProductInfoBean and RespActInfo objects may each be null.
 */
package com.dorlenia.basebean.resp;

import java.util.List;

public class RespDetailInfo {

    private RespCoinData coin_data;
    private String recom_label;
    private String terminal_name;
    private int isPraise;
    /**
     * praise_num, comments_num and share_num are Integer, not int, so they are null when absent,
     * and unboxing a null into an int throws NullPointerException; check before use.
     */
    private Integer praise_num;
    private String id;
    private Integer comments_num;
    private RespUserInfo userInfo;
    private int sourceType;
    private String cover;
    private ProductInfoBean productInfo;
    private String groupName;
    private RespActInfo actInfo;
    private String created_at;
    private String location;
    private List<RespHotComment> hotComments;
    private Integer share_num;
    private String share_title;
    private String title;
    private String content;
    private String master_type;
    private String type;
    private boolean work;
    private boolean review;
    private String groupId;

    public RespCoinData getCoin_data() {
        return coin_data;
    }

    public String getRecom_label() {
        return recom_label;
    }

    public String getTerminal_name() {
        return terminal_name;
    }

    public int getIsPraise() {
        return isPraise;
    }

    /**
     * The class does not keep isPraise and praise_num consistent; a caller toggling praise updates
     * both, e.g. isPraise 0 to 1 and praise_num 5 to 6.
     */
    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public Integer getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(Integer praise_num) {
        this.praise_num = praise_num;
    }

    public String getId() {
        return id;
    }

    public Integer getComments_num() {
        return comments_num;
    }

    public RespUserInfo getUserInfo() {
        return userInfo;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getCover() {
        return cover;
    }

    public ProductInfoBean getProductInfo() {
        return productInfo;
    }

    public String getGroupName() {
        return groupName;
    }

    public RespActInfo getActInfo() {
        return actInfo;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getLocation() {
        return location;
    }

    public List<RespHotComment> getHotComments() {
        return hotComments;
    }

    public Integer getShare_num() {
        return share_num;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getMaster_type() {
        return master_type;
    }

    public String getType() {
        return type;
    }

    /**
     * work and review are booleans and read false when absent.
     */
    public boolean isWork() {
        return work;
    }

    public boolean isReview() {
        return review;
    }

    public String getGroupId() {
        return groupId;
    }

    /**
     * Holds only a title and a cover, either of which may be null.
     */
    public static class ProductInfoBean {

        private String title;
        private String cover;

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }
    }
}
