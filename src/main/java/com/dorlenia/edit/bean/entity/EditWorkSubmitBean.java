/*
 * Carries the choices made on the video publish screen, and turns the chosen video into the JSON
 * picture array that a submission sends.
 */
package com.dorlenia.edit.bean.entity;

import com.dorlenia.basebean.resp.RespActInfo;
import com.dorlenia.basebean.resp.RespRankProducts;
import com.dorlenia.basebean.resp.RespSearchListCircleList;
import com.dorlenia.basebean.resp.RespShopTopicSubColumn;
import com.luck.picture.lib.entity.LocalMedia;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Everything a video work needs to be published by the publish task.
 */
public class EditWorkSubmitBean {

    public boolean isUpdateCover;
    public LocalMedia media;
    public String title;
    public String content;
    public RespActInfo actInfo;
    public RespSearchListCircleList circleData;
    public RespShopTopicSubColumn subColumnData;
    public String check;
    public boolean isFromDraft;
    public int draftPosition;
    public String newCoverPath;
    public RespRankProducts respRankProducts;

    /**
     * Builds a one-element JSON array text of the form
     * [{"sort":0,"text":"","pic_url":cover,"w":width,"h":height,"video":{fileID,name,size,duration}}].
     * The size goes out as a string, so 1048576 becomes "1048576". A null media gives "[]". A
     * JSONException also gives "[]", because the object is added to the array only after every put
     * has succeeded.
     */
    public static String getPictureArray(LocalMedia media) {
        JSONArray array = new JSONArray();
        if (media == null) {
            return array.toString();
        }
        try {
            JSONObject picture = new JSONObject();
            picture.put("sort", 0);
            picture.put("text", "");
            picture.put("pic_url", media.getCover());
            picture.put("w", media.getWidth());
            picture.put("h", media.getHeight());
            JSONObject video = new JSONObject();
            video.put("fileID", media.getVideoId());
            video.put("name", media.getFileName());
            video.put("size", String.valueOf(media.getSize()));
            video.put("duration", media.getDuration());
            picture.put("video", video);
            array.put(picture);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array.toString();
    }
}
