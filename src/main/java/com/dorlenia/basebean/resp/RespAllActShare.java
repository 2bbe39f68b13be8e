/*
 * Read-only share payload for an activity: a url, prize info, and a nested ActiveBean carrying
 * text, image, price and time fields plus a list of comment entries. Only getters exist, so every
 * field stays null until filled from outside, and either nested object may itself be null.
 */
package com.dorlenia.basebean.resp;

import java.util.List;

public class RespAllActShare {

    private ActiveBean active;
    private String url;
    private RespTopicActivePrizeInfo prize_info;

    public ActiveBean getActive() {
        return active;
    }

    public String getUrl() {
        return url;
    }

    public RespTopicActivePrizeInfo getPrize_info() {
        return prize_info;
    }

    /**
     * Prices, counts and times are kept as strings (product_price, market_price, product_num,
     * end_at, prize_at), so any arithmetic or date handling needs parsing first and must cope with
     * null or non-numeric text.
     */
    public static class ActiveBean {

        private String test_act_share_desc;
        private String detail_img;
        private String end_at;
        private String product_num;
        private String poster_period;
        private String title;
        private String product_price;
        private List<RespCommentInfo> content_list;
        private String bottom_desc;
        private String product_img;
        private String market_price;
        private String prize_at;
        private String new_product_desc;
        private String summary;
        private String act_desc;

        public String getTest_act_share_desc() {
            return test_act_share_desc;
        }

        public String getDetail_img() {
            return detail_img;
        }

        public String getEnd_at() {
            return end_at;
        }

        public String getProduct_num() {
            return product_num;
        }

        public String getPoster_period() {
            return poster_period;
        }

        public String getTitle() {
            return title;
        }

        public String getProduct_price() {
            return product_price;
        }

        /**
         * Returns the stored list reference, so callers share it; it is null, not empty, when
         * absent.
         */
        public List<RespCommentInfo> getContent_list() {
            return content_list;
        }

        public String getBottom_desc() {
            return bottom_desc;
        }

        public String getProduct_img() {
            return product_img;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getPrize_at() {
            return prize_at;
        }

        public String getNew_product_desc() {
            return new_product_desc;
        }

        public String getSummary() {
            return summary;
        }

        public String getAct_desc() {
            return act_desc;
        }
    }
}
