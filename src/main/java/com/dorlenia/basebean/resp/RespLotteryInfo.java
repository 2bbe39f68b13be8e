/*
 * Describes one lottery entry: its id, type and status, product details, share texts, shop name
 * and end time. A nested ActInfoBean adds the activity texts, sponsor details, join and fan flags,
 * and a list of RespWinningCode entries. Every member is read through a getter and none has a
 * setter. Prices, counts and times are kept as Strings, so comparisons or arithmetic need parsing
 * by the caller.
 */
package com.dorlenia.basebean.resp;

import java.util.List;

public class RespLotteryInfo {

    private String id;
    private ActInfoBean act_info;
    private String act_share_hand_title;
    private String product_id;
    private String share_hand_button;
    private String act_share_title;
    private String act_status;
    /**
     * Separate from the RespRankProducts held by product, as is product_title; nothing here keeps
     * the two in step.
     */
    private String product_img;
    private String share_button;
    private String type;
    private RespRankProducts product;
    private String product_title;
    /**
     * Both prices are Strings. Compared as text, "9" sorts after "10", so parse them before any
     * numeric comparison.
     */
    private String lottery_price;
    private String market_price;
    private String product_num;
    /**
     * A String like product_num, so a count such as "3" must be parsed before use as a number.
     */
    private String count;
    private String shop_name;
    /**
     * Kept as a String with no date parsing here; the nested ActInfoBean carries a separate
     * differ_now_time String.
     */
    private String end_time;

    public String getId() {
        return id;
    }

    public ActInfoBean getAct_info() {
        return act_info;
    }

    public String getAct_share_hand_title() {
        return act_share_hand_title;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getShare_hand_button() {
        return share_hand_button;
    }

    public String getAct_share_title() {
        return act_share_title;
    }

    public String getAct_status() {
        return act_status;
    }

    public String getProduct_img() {
        return product_img;
    }

    public String getShare_button() {
        return share_button;
    }

    public String getType() {
        return type;
    }

    public RespRankProducts getProduct() {
        return product;
    }

    public String getProduct_title() {
        return product_title;
    }

    public String getLottery_price() {
        return lottery_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getProduct_num() {
        return product_num;
    }

    public String getCount() {
        return count;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getEnd_time() {
        return end_time;
    }

    /**
     * Holds the activity details. It has its own product_img, separate from the outer entry's, so
     * the two can differ.
     */
    public static class ActInfoBean {

        private String product_img;
        private String differ_now_time;
        private String editor_tips;
        /**
         * An int flag, as is is_join; both read 0 when never assigned.
         */
        private int is_fan;
        private int is_join;
        private String lottery_button_desc;
        private String lottery_summery;
        private String lottery_title;
        /**
         * Returned as stored, so it is null rather than empty when never assigned.
         */
        private List<RespWinningCode> my_lottery_list;
        private String nickname;
        private String profile_image;
        private String sponsor_desc;
        /**
         * A String uid, while sponsor below is a separate boolean; nothing here ties the two
         * together.
         */
        private String sponsor_uid;
        private String summary;
        private String title;
        private TopicBean topic;
        /**
         * An int status that reads 0 when never assigned.
         */
        private int user_lottery_status;
        private boolean sponsor;

        public String getProduct_img() {
            return product_img;
        }

        public String getDiffer_now_time() {
            return differ_now_time;
        }

        public String getEditor_tips() {
            return editor_tips;
        }

        public int getIs_fan() {
            return is_fan;
        }

        public int getIs_join() {
            return is_join;
        }

        public String getLottery_button_desc() {
            return lottery_button_desc;
        }

        public String getLottery_summery() {
            return lottery_summery;
        }

        public String getLottery_title() {
            return lottery_title;
        }

        public List<RespWinningCode> getMy_lottery_list() {
            return my_lottery_list;
        }

        public String getNickname() {
            return nickname;
        }

        public String getProfile_image() {
            return profile_image;
        }

        public String getSponsor_desc() {
            return sponsor_desc;
        }

        public String getSponsor_uid() {
            return sponsor_uid;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

        public TopicBean getTopic() {
            return topic;
        }

        public int getUser_lottery_status() {
            return user_lottery_status;
        }

        public boolean isSponsor() {
            return sponsor;
        }

        /**
         * Holds only a group id String. It is a different class from RespTopicIndex.TopicBean,
         * which RespGroupDiscovery uses.
         */
        public static class TopicBean {

            private String group_id;

            public String getGroup_id() {
                return group_id;
            }
        }
    }
}
