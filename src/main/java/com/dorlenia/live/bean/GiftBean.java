/*
 * One gift in the gift list: picture, name, price, id.
 */
package com.dorlenia.live.bean;

public class GiftBean {

    public String image;
    public String name;
    public int price;
    public int id;
}
