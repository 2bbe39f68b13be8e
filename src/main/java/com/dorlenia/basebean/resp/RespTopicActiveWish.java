/*
 * One prize list item: an int type, URL, title, num, image and price. num and price are strings,
 * so they need parsing before any arithmetic. Only type has a setter, so callers can retag an item
 * after it is read.
 */
package com.dorlenia.basebean.resp;

public class RespTopicActiveWish {

    private int type;
    private String url;
    private String title;
    private String num;
    private String img;
    private String price;

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getNum() {
        return num;
    }

    public String getImg() {
        return img;
    }

    public String getPrice() {
        return price;
    }
}
