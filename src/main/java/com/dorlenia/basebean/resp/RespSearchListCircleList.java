/*
 * Two constructors exist: the no-argument one leaves every field at its default, and the
 * three-argument one sets only gid, name and subColumn. Setters exist for most fields, but
 * act_list, group_attr_auth and topic_type can only be read.
 */
package com.dorlenia.basebean.resp;

import java.util.List;

/**
 * A circle (group) with its columns and activities, as picked in the editors.
 */
public class RespSearchListCircleList {

    private String advert;
    private String users_count;
    private String name;
    private List<RespShopTopicSubColumn> subColumn;
    private List<RespActInfo> act_list;
    /**
     * gid and id are separate fields; the three-argument constructor fills gid and leaves id null.
     */
    private String gid;
    /**
     * join is a primitive boolean, so an entry built with either constructor starts false until
     * setJoin is called.
     */
    private boolean join;
    private int group_attr_auth;
    private String id;
    private int topic_type;

    public RespSearchListCircleList() {
    }

    /**
     * Stores the given subColumn list by reference, so later changes to the caller's list show up
     * here too.
     */
    public RespSearchListCircleList(String gid, String name, List<RespShopTopicSubColumn> subColumn) {
        this.gid = gid;
        this.name = name;
        this.subColumn = subColumn;
    }

    public void setAdvert(String advert) {
        this.advert = advert;
    }

    public String getAdvert() {
        return advert;
    }

    public String getUsers_count() {
        return users_count;
    }

    public void setUsers_count(String users_count) {
        this.users_count = users_count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<RespShopTopicSubColumn> getSubColumn() {
        return subColumn;
    }

    public void setSubColumn(List<RespShopTopicSubColumn> subColumn) {
        this.subColumn = subColumn;
    }

    public List<RespActInfo> getAct_list() {
        return act_list;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public boolean isJoin() {
        return join;
    }

    public void setJoin(boolean join) {
        this.join = join;
    }

    public int getGroup_attr_auth() {
        return group_attr_auth;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getTopic_type() {
        return topic_type;
    }
}
