/*
 * Describes a group by name, id and advert text, with its user count kept as a String rather than
 * a number.
 */
package com.dorlenia.basebean.resp;

public class RespGroupInfo {

    private String name;
    private String id;
    private String advert;
    private String users_count;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getAdvert() {
        return advert;
    }

    public String getUsers_count() {
        return users_count;
    }
}
