/*
 * Topic name and advert with users_count as a double, unlike the String count in RespTopicInfo.
 */
package com.dorlenia.basebean.resp;

public class RespTopicInterest {

    private String advert;
    private String name;
    private double users_count;

    public String getAdvert() {
        return advert;
    }

    public String getName() {
        return name;
    }

    public double getUsers_count() {
        return users_count;
    }
}
