/*
 * Carries one chat message as private fields behind getters. Only chat_img_data has a setter, so
 * it is the one field that can be replaced after construction.
 */
package com.dorlenia.news.bean;

import com.dorlenia.basebean.bean.ChatImageBean;

public class RespChatContent {

    private int is_del;
    private String nickname;
    /**
     * Typed as Object, so readers must check the runtime type before casting.
     */
    private Object content;
    private String picture;
    private String sender_uid;
    private ChatImageBean chat_img_data;
    private String id;
    private int msg_type;
    /** Seconds since the epoch. */
    private String create_time;

    public int getIs_del() {
        return is_del;
    }

    public String getNickname() {
        return nickname;
    }

    public Object getContent() {
        return content;
    }

    public String getPicture() {
        return picture;
    }

    public String getSender_uid() {
        return sender_uid;
    }

    public ChatImageBean getChat_img_data() {
        return chat_img_data;
    }

    public void setChat_img_data(ChatImageBean chat_img_data) {
        this.chat_img_data = chat_img_data;
    }

    public String getId() {
        return id;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public String getCreate_time() {
        return create_time;
    }
}
