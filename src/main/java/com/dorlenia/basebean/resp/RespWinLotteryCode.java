/*
 * Lottery page data: product details, prize time, prices, counts, texts for buttons and mail, and
 * the user's code. Prices and counts are Strings, and is_user_prise and is_join are int flags.
 */
package com.dorlenia.basebean.resp;

import java.util.List;

public class RespWinLotteryCode {

    private String product_img;
    private String prize_at;
    private String product_num;
    private String product_title;
    private String lottery_price;
    private String market_price;
    private String count;
    private String lottery_end_button_desc;
    /**
     * Int flag rather than a boolean, 0 when unset, so checks compare its numeric value.
     */
    private int is_user_prise;
    /**
     * Both this list and my_lottery_list hold RespWinningCode entries, whose status is settable,
     * so an entry in either list can be updated in place.
     */
    private List<RespWinningCode> act_lottery_list;
    private List<RespWinningCode> my_lottery_list;
    private String mail_desc;
    private int is_join;
    private String product_id;
    private String product_desc;
    private String lottery_title;
    private String lottery_summery;
    /**
     * A single code string, separate from the two lists of RespWinningCode entries.
     */
    private String lottery_code;

    public String getProduct_img() {
        return product_img;
    }

    public String getPrize_at() {
        return prize_at;
    }

    public String getProduct_num() {
        return product_num;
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

    public String getCount() {
        return count;
    }

    public String getLottery_end_button_desc() {
        return lottery_end_button_desc;
    }

    public int getIs_user_prise() {
        return is_user_prise;
    }

    public List<RespWinningCode> getAct_lottery_list() {
        return act_lottery_list;
    }

    public List<RespWinningCode> getMy_lottery_list() {
        return my_lottery_list;
    }

    public String getMail_desc() {
        return mail_desc;
    }

    public int getIs_join() {
        return is_join;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_desc() {
        return product_desc;
    }

    public String getLottery_title() {
        return lottery_title;
    }

    public String getLottery_summery() {
        return lottery_summery;
    }

    public String getLottery_code() {
        return lottery_code;
    }
}
