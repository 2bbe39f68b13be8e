/*
 * Every field has both a getter and a setter, so a caller can update the whole coin state in place
 * after an action.
 */
package com.dorlenia.basebean.resp;

/**
 * Coin (energy) state of one content item: the user's coins on it, coins left and the total.
 */
public class RespCoinData {

    private int user_can_coin_num;
    private int user_coin_num;
    /**
     * energy and coin_total are strings while the per-user counts are ints, so changing a total
     * needs a parse and a format back, e.g. "10" parsed to 10, plus 1, stored as "11".
     */
    private String energy;
    /**
     * user_is_coin is an int flag that reads 0 when absent.
     */
    private int user_is_coin;
    private String coin_total;

    public int getUser_can_coin_num() {
        return user_can_coin_num;
    }

    public void setUser_can_coin_num(int user_can_coin_num) {
        this.user_can_coin_num = user_can_coin_num;
    }

    public int getUser_coin_num() {
        return user_coin_num;
    }

    public void setUser_coin_num(int user_coin_num) {
        this.user_coin_num = user_coin_num;
    }

    public String getEnergy() {
        return energy;
    }

    public void setEnergy(String energy) {
        this.energy = energy;
    }

    public int getUser_is_coin() {
        return user_is_coin;
    }

    public void setUser_is_coin(int user_is_coin) {
        this.user_is_coin = user_is_coin;
    }

    public String getCoin_total() {
        return coin_total;
    }

    public void setCoin_total(String coin_total) {
        this.coin_total = coin_total;
    }
}
