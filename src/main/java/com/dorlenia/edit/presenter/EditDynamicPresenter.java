/*
 * Holds the state of a post being edited (text, mentions, circle, column, activity, vote, product
 * and picked media) and turns it into a publish request or a saved draft. The view fills that
 * state through setters, and the load methods fetch topics, columns, activities, vote settings and
 * the original-post switch, then push the results back to the view. uploadMedia starts
 * MediaUploadTask, which sums file sizes, uploads each image or video, posts progress events on
 * EventBus and calls publish once every item has an online path. publish then builds the form from
 * the shared fields and, on success, removes the draft and the cached post. setDraftSource has to
 * run before uploadMedia, because the task reads fromDraft and draftIndex when it is created.
 */
package com.dorlenia.edit.presenter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.ArrayMap;

import cache.CacheHelper;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.norberex.basecore.base.BasePresenter;
import com.norberex.basecore.util.BitmapSaveUtils;
import com.norberex.basecore.util.CharFilterUtils;
import com.norberex.basecore.util.DataSaveUtils;
import com.norberex.basecore.util.DateUtils;
import com.norberex.basecore.util.HashUtils;
import com.norberex.edit.R;
import com.norberex.reuse.draft.CacheEditDynamic;
import com.norberex.reuse.draft.VoteVo;
import com.norberex.reuse.share.bean.RespPerson;
import com.dorlenia.basebean.entity.ChooseTopicBean;
import com.dorlenia.basebean.event.PublishProgressEvent;
import com.dorlenia.basebean.resp.RespActInfo;
import com.dorlenia.basebean.resp.RespAppInfo;
import com.dorlenia.basebean.resp.RespGetHotAct;
import com.dorlenia.basebean.resp.RespGroupColumn;
import com.dorlenia.basebean.resp.RespHasOriginal;
import com.dorlenia.basebean.resp.RespPos;
import com.dorlenia.basebean.resp.RespProductTopic;
import com.dorlenia.basebean.resp.RespRankProducts;
import com.dorlenia.basebean.resp.RespSearchListCircleList;
import com.dorlenia.basebean.resp.RespShopTopicSubColumn;
import com.dorlenia.basebean.resp.RespSubmit;
import com.dorlenia.basebean.resp.RespVote;
import com.dorlenia.basebean.resp.RespVoteSet;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.common.user.UserManager;
import com.dorlenia.edit.contract.EditDynamicContract;

import draft.DraftManager;
import draft.WorkDraft;

import org.greenrobot.eventbus.EventBus;

import holder.Holder;

import app.http.HttpObserver;

import io.reactivex.annotations.NonNull;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import log.Logger2;

import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;

import okhttp3.FormBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.edit.presenter.EditDynamicPresenter2;

import resource.ResourceUtils;

import app.support.CollectionUtils;
import app.support.JsonUtils;
import app.support.UserMentionParser;
import app.support.VideoFrameExtractor;

import app.topic.TopicApi;

import upload.UploadManager;
import upload.UploadResult;

/**
 * Keeps all editor state in public fields that the setters overwrite, so the last setter call
 * before publish or retainDraft decides what is sent or saved.
 */
public class EditDynamicPresenter extends BasePresenter<EditDynamicContract.IView> implements EditDynamicPresenter2 {
    /**
     * 上下文(当前Activity)
     */
    public final Activity hostActivity;
    public List<ChooseTopicBean> topics;
    /**
     * Activity list set by setActList; retainDraft saves it only when it is not empty.
     */
    public List<RespActInfo> activities;
    /**
     * Maps the first activity of each hot entry to that whole entry; loadHotActivities rebuilds it
     * on each successful response.
     */
    public Map<RespActInfo, RespGetHotAct> actHotMap;
    /**
     * True when the first hot activity has is_guide equal to 1; shouldShowActivityGuide returns
     * it.
     */
    public boolean guideFlag;
    public boolean pendingFlag;
    /**
     * Copied into each saved draft as its fromType.
     */
    public int fromType;
    /**
     * Period options and single-choice options from loadVoteSettings; each one is replaced only
     * when the response list is not empty, so an empty list keeps the earlier value.
     */
    public List<RespVote> voteList;
    public List<RespVote> singleVoteList;
    /**
     * Media picked for the post. uploadMedia sets it, and publish reads it for the picture JSON,
     * the cover and the file ids after the upload task has written online paths and video ids into
     * these same objects.
     */
    public List<LocalMedia> mediaList;
    /**
     * People mentioned with @. Both setAtPersons and addAtPerson append to this list, so entries
     * build up across calls.
     */
    public List<RespPerson> persons;
    public boolean fromDraft;
    public boolean hasLottery;
    /**
     * Draft slot that a successful publish removes or that retainDraft replaces; set by
     * setDraftSource.
     */
    public int draftIndex;
    /**
     * Raw post text; buildContent rewrites it in place with mention tags.
     */
    public String content;
    /**
     * Circle whose gid goes into the publish form.
     */
    public RespSearchListCircleList circle;
    public RespShopTopicSubColumn subColumn;
    public RespRankProducts goods;
    public VoteVo vote;
    /**
     * Empty by default, so TextUtils checks treat the case of no activity as empty;
     * loadCircleColumns offers activities only while this stays empty.
     */
    public String activityId;
    /**
     * Activity title; retainDraft strips "#title" from the text before saving the draft.
     */
    public String activityData;
    /**
     * 图片排序序号
     */
    public int sortIndex = 0;
    /**
     * Tag positions per image, keyed by the local path that publish matches against each item's
     * getPath.
     */
    public Map<String, List<RespPos>> positionMap = new ArrayMap<>();
    public String originalText = "";
    public RespAppInfo appInfo;
    public String pendingTopic;
    public String extraText;
    public String remark;
    public String originalStatus;

    /**
     * Sets the string fields to empty so the form fields and draft checks start from empty text,
     * then loads app info for the guide texts.
     */
    public EditDynamicPresenter(Activity activity) {
        this.activityId = "";
        this.activityData = "";
        this.extraText = "";
        this.remark = "";
        // The original flag defaults to "0" until setOriginal changes it.
        this.originalStatus = "0";
        this.hostActivity = activity;
        this.appInfo = loadAppInfo();
    }

    /**
     * Checks the in-memory cache first and falls back to the persisted copy through DataSaveUtils.
     * The field gets the cache value along the way, and the constructor then stores the return
     * value. When neither source has app info the result is null: the guide and declare getters
     * then use string resources, and getFeedTips returns null.
     */
    public final RespAppInfo loadAppInfo() {
        this.appInfo = (RespAppInfo) CacheHelper.getInstance().get("key_preferences_app_info");
        if (appInfo == null) {
            return DataSaveUtils.getInstance().getObject("key_preferences_sp_app_info", RespAppInfo.class);
        } else {
            return appInfo;
        }
    }

    @Override
    public void setTopics(List<ChooseTopicBean> topics) {
        this.topics = topics;
    }

    @Override
    public String getActivityGuide() {
        // Both appInfo and its guide_desc must be present; if either is null the built-in resource
        // text is used.
        if (appInfo != null && appInfo.getGuide_desc() != null) {
            return appInfo.getGuide_desc().release_activity;
        }
        return ResourceUtils.getString(R.string.participate_in_the_event_to_get_energy_currency_rewards);
    }

    @Override
    public String getOriginalDeclareTitle() {
        if (appInfo != null && appInfo.getOriginal_declare() != null) {
            return appInfo.getOriginal_declare().title;
        }
        return ResourceUtils.getString(R.string.edit_origin_auth);
    }

    @Override
    public List<ChooseTopicBean> getTopics() {
        return topics;
    }

    /**
     * Keeps the list so that publish later reads the same objects that the task fills with online
     * paths and video ids.
     */
    @Override
    public void uploadMedia(List<LocalMedia> mediaList) {
        this.mediaList = mediaList;
        // The upload starts at once with the current fromDraft and draftIndex, so
        // setDraftSource must be called before this.
        new MediaUploadTask(this.mediaList, fromDraft, draftIndex).execute();
    }

    @Override
    public void setDraftSource(boolean fromDraft, int draftIndex) {
        this.fromDraft = fromDraft;
        this.draftIndex = draftIndex;
    }

    /**
     * Appends rather than replaces, so passing the same people twice lists them twice, and they
     * then appear twice in remind_list.
     */
    @Override
    public void setAtPersons(List<RespPerson> persons) {
        if (this.persons == null) {
            this.persons = new ArrayList<>();
        }
        this.persons.addAll(persons);
    }

    @Override
    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    @Override
    public void setClockIn(boolean pendingFlag) {
        this.pendingFlag = pendingFlag;
    }

    @Override
    public boolean shouldShowActivityGuide() {
        return guideFlag;
    }

    @Override
    public String getProductGuide() {
        if (appInfo != null && appInfo.getGuide_desc() != null) {
            return appInfo.getGuide_desc().release_product;
        }
        return ResourceUtils.getString(R.string.you_can_add_products);
    }

    @Override
    public Map<String, List<RespPos>> getPositionMap() {
        return positionMap;
    }

    @Override
    public String getActivityTitle() {
        return activityData;
    }

    @Override
    public RespGetHotAct findHotAct(RespActInfo goodsDrt) {
        // Returns null until loadHotActivities has loaded them. Keys are the first activity of
        // each hot entry.
        if (actHotMap == null) {
            // An empty map lets the lookup return null when hot activities were never loaded.
            actHotMap = new ArrayMap<>();
        }
        return actHotMap.get(goodsDrt);
    }

    @Override
    public void setHasLottery(boolean hasLottery) {
        this.hasLottery = hasLottery;
    }

    @Override
    public void setVote(VoteVo vote) {
        this.vote = vote;
    }

    public String buildContent() {
        if (!TextUtils.isEmpty(content) && CollectionUtils.isNotEmpty(persons)) {
            for (RespPerson person : persons) {
                String newStr = UserMentionParser.formatUserTag(person.getFriend_id(), person.getUser_type(), person.getNickname());
                // Quoting makes regex characters in nicknames be taken literally; the tag is written
                // as a replacement already. Each listed person rewrites only the first "@nickname"
                // left, and the field content itself is overwritten.
                content = content.replaceFirst(Pattern.quote(String.format("@%s", person.getNickname())), newStr);
            }
        }
        return content;
    }

    /**
     * Fetches the topics tied to a product and shows them; the request is bound to the view
     * lifecycle, and a response without data does nothing.
     */
    @Override
    public void loadProductTopics(String productId) {
        RetrofitManager.getInstance().getService(TopicApi.class)
                .getProductTopic(productId)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespProductTopic>>() {
                    @Override
                    public void onSuccess(@NotNull BaseResponse<RespProductTopic> respBaseResp) {
                        if (respBaseResp.getData() != null) {
                            getView().showChooseTopics(respBaseResp.getData().getProduct_choose_topic());
                        }
                    }
                });
    }

    /**
     * Type 6 sends the form with an empty picture field. Every other type builds a JSON array with
     * one object per media item, in list order. An image object has sort, empty text, pic_url, w
     * and h, plus pos when tags exist. A video object also gets a video object holding fileID,
     * name, size as text, and duration.
     */
    @Override
    public void publish(int publishType, boolean fromDraft, int draftIndex) {
        FormBody formBody;
        if (publishType == 6) {
            formBody = buildFormBody(null, publishType);
        } else {
            JSONArray picture = new JSONArray();
            try {
                if (mediaList != null && mediaList.size() != 0) {
                    for (LocalMedia item : mediaList) {
                        JSONObject jb = new JSONObject();
                        // Tags are matched by local path. The stored list is passed through JSON
                        // and read back as RespPos items, and each item is then copied field by
                        // field.
                        if (CollectionUtils.isMapNotEmpty(positionMap) && positionMap.containsKey(item.getPath())) {
                            JSONArray jsonPos = new JSONArray();
                            String json = JsonUtils.toJson(positionMap.get(item.getPath()));
                            List<RespPos> respPos = JsonUtils.parseList(json, RespPos.class);
                            // An empty tag list leaves pos out of the object entirely.
                            if (respPos.size() != 0) {
                                for (RespPos pos : respPos) {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("x", pos.getX());
                                    jsonObject.put("y", pos.getY());
                                    jsonObject.put("type", pos.getType());
                                    jsonObject.put("content_id", pos.getContent_id());
                                    jsonObject.put("line_type", pos.getLine_type());
                                    jsonObject.put("content", pos.getContent());
                                    jsonObject.put("platform", pos.getPlatform());
                                    jsonPos.put(jsonObject);
                                }
                                jb.put("pos", jsonPos);
                            }
                        }
                        // Numbers come from the shared sortIndex field: with the counter at 0,
                        // three items get 0, 1 and 2, and the next call continues from 3.
                        jb.put("sort", sortIndex++);
                        jb.put("text", "");
                        jb.put("pic_url", item.getOnlinePath());
                        jb.put("w", item.getWidth());
                        jb.put("h", item.getHeight());
                        // Only video items get the video object; its size is sent as a string
                        // while duration keeps its numeric type.
                        if (PictureMimeType.isHasVideo(item.getMimeType())) {
                            JSONObject jv = new JSONObject();
                            jv.put("fileID", item.getVideoId());
                            jv.put("name", item.getFileName());
                            jv.put("size", String.valueOf(item.getSize()));
                            jv.put("duration", item.getDuration());
                            jb.put("video", jv);
                        }
                        picture.put(jb);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger2.d(picture.toString());
            formBody = buildFormBody(picture, publishType);
        }

        // 发布
        RetrofitManager.getInstance().getService(TopicApi.class)
                .submitPublish(formBody)
                .compose(ResponseTransformers.applySchedulers())
                .subscribe(new HttpObserver<BaseResponse<RespSubmit>>() {
                    @Override
                    public void onFail(BaseResponse respBaseResp) {
                        // Lets the base observer handle the failure first, then posts a finished
                        // progress event carrying the server message through postError.
                        super.onFail(respBaseResp);
                        postError(respBaseResp.getMsg());
                    }

                    @Override
                    public void onSuccess(@NotNull BaseResponse<RespSubmit> respBaseResp) {
                        // Only a response with data counts as success. fromDraft and draftIndex
                        // here are the method parameters, which shadow the fields of the same
                        // names.
                        if (respBaseResp.getData() != null) {
                            // A post from a draft removes that draft and posts event 137.
                            if (fromDraft) {
                                DraftManager.getInstance().removeDraft(draftIndex);
                                EventBus.getDefault().post(new Holder<>(137));
                            }
                            // Event 84 carries a PublishProgressEvent of type 1, marked finished
                            // at 100 with the server message; postError sends the same shape
                            // without setting progress.
                            Holder holderProgress = new Holder<>(84);
                            PublishProgressEvent progressEvent = new PublishProgressEvent();
                            progressEvent.type = 1;
                            progressEvent.finish = true;
                            progressEvent.progress = 100;
                            progressEvent.message = respBaseResp.getMsg();
                            holderProgress.setPayload(progressEvent);
                            EventBus.getDefault().post(holderProgress);
                            // Once publishing succeeds, the cached in-progress post is removed if
                            // one exists.
                            if (CacheHelper.getInstance().get("key_dynamic_cache") != null) {
                                CacheHelper.getInstance().remove("key_dynamic_cache");
                            }
                        }
                    }
                });
    }

    /**
     * Copies only the parts that are set into a CacheEditDynamic, so unset parts keep the draft
     * object's defaults. Every "#title" of the current activity is removed from the saved text,
     * while the activity itself is kept as its id and title.
     */
    @Override
    public void retainDraft(List<LocalMedia> media, boolean fromDraft, int draftIndex) {
        CacheEditDynamic cacheEditDynamic = new CacheEditDynamic();
        cacheEditDynamic.fromType = fromType;
        if (!TextUtils.isEmpty(this.content)) {
            if (content.contains(String.format("#%s", getActivityTitle()))) {
                cacheEditDynamic.dynamicContent = this.content.replace(String.format("#%s", getActivityTitle()), "");
            } else {
                cacheEditDynamic.dynamicContent = this.content;
            }
        }
        if (media != null) {
            cacheEditDynamic.mediaList = media;
        }
        if (this.circle != null) {
            cacheEditDynamic.circleAllData = this.circle;
        }
        // The activity is saved only when both its id and its title are present.
        if (!TextUtils.isEmpty(this.activityId) && !TextUtils.isEmpty(activityData)) {
            cacheEditDynamic.activityId = this.activityId;
            cacheEditDynamic.activityData = activityData;
        }
        if (this.goods != null) {
            cacheEditDynamic.goodsData = this.goods;
        }
        if (CollectionUtils.isNotEmpty(persons)) {
            cacheEditDynamic.remindsList = persons;
        }
        if (CollectionUtils.isNotEmpty(activities)) {
            cacheEditDynamic.actInfoList = activities;
        }
        if (this.vote != null) {
            cacheEditDynamic.voteVo = this.vote;
        }

        WorkDraft workDraft = new WorkDraft();
        // The video path is set to "1" and the category holds the current time in seconds.
        workDraft.setVideoPath("1");
        workDraft.setCategory(String.valueOf(DateUtils.currentTimeSeconds()));
        workDraft.setEditDynamic(cacheEditDynamic);
        // From a draft, the draft at draftIndex is replaced and moved to the front. Otherwise a
        // new draft is saved.
        if (fromDraft) {
            DraftManager.getInstance().moveDraftToFront(draftIndex, workDraft);
        } else {
            DraftManager.getInstance().saveDraft(hostActivity, workDraft);
        }
    }

    /**
     * Shows the vote editor whenever the response has data, even if both lists came back empty and
     * kept their earlier values.
     */
    @Override
    public void loadVoteSettings() {
        RetrofitManager.getInstance().getService(TopicApi.class)
                .getVoteSettings()
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespVoteSet>>() {
                    @Override
                    public void onSuccess(@NotNull BaseResponse<RespVoteSet> respVoteSetBaseResponse) {
                        if (respVoteSetBaseResponse.getData() != null) {
                            if (CollectionUtils.isNotEmpty(respVoteSetBaseResponse.getData().getPeriod_term())) {
                                voteList = respVoteSetBaseResponse.getData().getPeriod_term();
                            }
                            if (CollectionUtils.isNotEmpty(respVoteSetBaseResponse.getData().getIs_single())) {
                                singleVoteList = respVoteSetBaseResponse.getData().getIs_single();
                            }
                            getView().showVoteEditor();
                        }
                    }
                });
    }

    @Override
    public List<RespVote> getVotes() {
        return voteList;
    }

    @Override
    public void setOriginal(String category) {
        this.originalStatus = category;
    }

    public String getOriginalStatus() {
        return originalStatus;
    }

    /**
     * Collects every form field from the shared state, and most absent parts become empty strings.
     * master_type is "1" and type is the publish type. cover is the first media item's online
     * path, so uploads must have finished before this runs. Each helper below reads the current
     * vote, persons, media and column at call time.
     */
    public final FormBody buildFormBody(JSONArray picture, int publishType) {
        return new FormBody.Builder()
                .add("master_type", "1")
                .add("type", String.valueOf(publishType))
                .add("gid", circle.getGid())
                .add("column_id", getColumnId())
                .add("content", buildContent())
                .add("cover", mediaList == null ? "" : mediaList.get(0).getOnlinePath())
                .add("remind_list", buildRemindList())
                .add("file_ids", buildFileIds())
                .add("picture", picture == null ? "" : picture.toString())
                .add("aid", activityId == null ? "" : activityId)
                .add("vote_title", getVoteTitle())
                .add("vote_content", buildVoteContent())
                .add("is_single", getVoteType())
                .add("period_term", getPeriodTerm())
                .add("is_original", getOriginalStatus())
                .build();
    }

    /**
     * Vote period in days as text, or empty when there is no vote.
     */
    public final String getPeriodTerm() {
        if (getVote() != null) {
            return String.valueOf(getVote().days);
        }
        return "";
    }

    /**
     * Joins video ids with no separator, and images add nothing. Example: videos with ids 12 and
     * 34 give "1234", and a single video gives just its id.
     */
    public final String buildFileIds() {
        if (mediaList == null || mediaList.size() == 0) return "";
        StringBuilder fileStr = new StringBuilder();
        for (LocalMedia item : mediaList) {
            if (PictureMimeType.isHasVideo(item.getMimeType())) {
                fileStr.append(String.format("%s", item.getVideoId()));
            }
        }
        return fileStr.toString();
    }

    /**
     * Each option is followed by a comma, including the last one: options A and B give "A,B,". The
     * result is empty when there is no vote or the vote has no options.
     */
    public final String buildVoteContent() {
        if (getVote() == null || !CollectionUtils.isNotEmpty(getVote().options)) {
            return "";
        }
        StringBuilder votes = new StringBuilder();
        for (String key : getVote().options) {
            votes.append(String.format("%s,", key));
        }
        return votes.toString();
    }

    /**
     * Empty when there is no vote or its title is empty.
     */
    public final String getVoteTitle() {
        if (getVote() == null || TextUtils.isEmpty(getVote().title)) {
            return "";
        }
        return getVote().title;
    }

    /**
     * Vote type as text, sent as is_single; empty when there is no vote.
     */
    public final String getVoteType() {
        if (getVote() != null) {
            return String.valueOf(getVote().type);
        }
        return "";
    }

    @Override
    public VoteVo getVote() {
        return vote;
    }

    @Override
    public RespSearchListCircleList getCircleList() {
        return circle;
    }

    /**
     * Friend ids each followed by a comma: ids 5 and 9 give "5,9,". The result is an empty string
     * when nobody is mentioned.
     */
    public final String buildRemindList() {
        StringBuilder remindStr = new StringBuilder();
        if (CollectionUtils.isNotEmpty(persons)) {
            for (RespPerson item : persons) {
                remindStr.append(String.format("%s,", item.getFriend_id()));
            }
        }
        return remindStr.toString();
    }

    /**
     * Requests the columns of a circle, with 2 as the second argument. Sub-columns are shown when
     * present. Activities are offered, flagged false, only while no activity has been chosen.
     */
    @Override
    public void loadCircleColumns(String circleId) {
        RetrofitManager.getInstance().getService(TopicApi.class)
                .getTopicColumn(circleId, 2)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespGroupColumn>>() {
                    @Override
                    public void onSuccess(@NonNull BaseResponse<RespGroupColumn> respGroupColumnBaseResponse) {
                        if (respGroupColumnBaseResponse.getData() != null) {
                            if (CollectionUtils.isNotEmpty(respGroupColumnBaseResponse.getData().getColumn())) {
                                getView().showSubColumns(respGroupColumnBaseResponse.getData().getColumn());
                            }
                            if (TextUtils.isEmpty(activityId) && CollectionUtils.isNotEmpty(respGroupColumnBaseResponse.getData().getActivity())) {
                                getView().showActivities(false, respGroupColumnBaseResponse.getData().getActivity());
                            }
                        }
                    }
                });
    }

    @Override
    public void setCircleInfo(RespSearchListCircleList circleInfo) {
        this.circle = circleInfo;
    }

    @Override
    public List<RespPerson> getAtPersons() {
        return persons;
    }

    @Override
    public void setShopColumn(RespShopTopicSubColumn shopTopicColumn) {
        this.subColumn = shopTopicColumn;
    }

    /**
     * Replaces both id and title; retainDraft saves the activity only when both are non-empty.
     */
    @Override
    public void setActivity(String activityId, String activityTitle) {
        this.activityId = activityId;
        this.activityData = activityTitle;
    }

    @Override
    public void setActList(List<RespActInfo> activityTopicData) {
        this.activities = activityTopicData;
    }

    @Override
    public void setClockInId(String s) {
        this.pendingTopic = s;
    }

    /**
     * Passes the server's is_show value to the view, which sets the visibility of the original
     * declaration option.
     */
    @Override
    public void checkHasOriginal() {
        RetrofitManager.getInstance().getService(TopicApi.class)
                .checkHasOriginal()
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespHasOriginal>>() {
                    @Override
                    public void onSuccess(@NonNull BaseResponse<RespHasOriginal> respOriginalObjectBaseResponse) {
                        if (respOriginalObjectBaseResponse.getData() != null) {
                            getView().setOriginalVisibility(respOriginalObjectBaseResponse.getData().is_show);
                        }
                    }
                });
    }

    /**
     * Without app info or its declaration, returns two resource strings: the declaration content
     * followed by the tips.
     */
    @Override
    public List<String> getOriginalDeclareContent() {
        if (appInfo != null && appInfo.getOriginal_declare() != null) {
            return appInfo.getOriginal_declare().content;
        }
        List<String> stringList = new ArrayList<>(2);
        stringList.add(ResourceUtils.getString(R.string.edit_origin_content));
        stringList.add(ResourceUtils.getString(R.string.edit_origin_tips));
        return stringList;
    }

    /**
     * Replaces the map reference; publish looks up tags by each media item's local path.
     */
    @Override
    public void setPositionMap(Map<String, List<RespPos>> positionMapTemp) {
        this.positionMap = positionMapTemp;
    }

    @Override
    public List<RespVote> getVoteOptions() {
        return singleVoteList;
    }

    @Override
    public RespRankProducts getRankProducts() {
        return goods;
    }

    /**
     * Overwrites the text, including any mention tags that buildContent has written into it.
     */
    @Override
    public void setContentText(String s) {
        content = s;
    }

    @Override
    public String getFeedTips() {
        if (appInfo != null && appInfo.getTxt() != null) {
            return appInfo.getTxt().getFeed_tips();
        }
        return null;
    }

    /**
     * Rebuilds actHotMap from scratch, keyed by the first activity of each hot entry, and skips
     * entries with no activities. Example: entries [A1, A2] and [] give hotList [A1] and one map
     * key. The guide flag comes from the first activity kept, and the view shows the list flagged
     * true.
     */
    @Override
    public void loadHotActivities() {
        RetrofitManager.getInstance().getService(TopicApi.class)
                .getHotActivities()
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<List<RespGetHotAct>>>() {
                    @Override
                    public void onSuccess(@NotNull BaseResponse<List<RespGetHotAct>> listBaseResponse) {
                        if (listBaseResponse.getData() != null) {
                            actHotMap = new ArrayMap<>();
                            List<RespActInfo> hotList = new ArrayList<>();
                            for (RespGetHotAct item : listBaseResponse.getData()) {
                                if (CollectionUtils.isNotEmpty(item.getAct_list())) {
                                    RespActInfo data = item.getAct_list().get(0);
                                    hotList.add(data);
                                    actHotMap.put(data, item);
                                }
                            }
                            if (CollectionUtils.isNotEmpty(hotList)) {
                                guideFlag = hotList.get(0).getIs_guide() == 1;
                                getView().showActivities(true, hotList);
                            }
                        }
                    }
                });
    }

    /**
     * Posts event 84 as a finished type 1 progress event with the given message, so the same event
     * code serves both success and failure.
     */
    public final void postError(String message) {
        Holder holderProgress = new Holder<>(84);
        PublishProgressEvent progressEvent = new PublishProgressEvent();
        progressEvent.type = 1;
        progressEvent.finish = true;
        progressEvent.message = message;
        holderProgress.setPayload(progressEvent);
        EventBus.getDefault().post(holderProgress);
    }

    /**
     * Empty when no shop column was chosen; otherwise the column's id, sent as column_id.
     */
    public final String getColumnId() {
        if (subColumn == null) {
            return "";
        }
        return subColumn.id;
    }

    @Override
    public String getVoteGuide() {
        if (appInfo == null || appInfo.getGuide_desc() == null) {
            return ResourceUtils.getString(R.string.you_can_add_vote);
        }
        return appInfo.getGuide_desc().release_vote;
    }

    /**
     * Adds one person and creates the list on first use; duplicates are not checked.
     */
    @Override
    public void addAtPerson(RespPerson byInfo) {
        if (persons == null) {
            persons = new ArrayList<>();
        }
        persons.add(byInfo);
    }

    /**
     * Sums sizes and starts every upload from the background thread. finishedCount counts the
     * items that complete, and when it equals the list size publish runs with the type of
     * whichever upload finished last: 1 for an image, 3 for a video.
     */
    public class MediaUploadTask extends AsyncTask<Void, Void, Void> {
        /**
         * Bytes of all files together, used as the divisor for image progress.
         */
        public volatile long totalSize = 0L;
        /**
         * Partial byte count last reported for the image now uploading; each progress report
         * subtracts it and then replaces it.
         */
        public long uploadedSize = 0L;
        /**
         * Bytes counted as sent across all images, including the current image's partial count.
         */
        public long doneSize = 0L;
        public final List<LocalMedia> medias;
        public boolean fromDraft;
        public int uploadType;
        /**
         * Items whose upload has finished; compared with the list size to decide when to publish.
         */
        public int finishedCount;

        public MediaUploadTask(List<LocalMedia> mediaList, boolean flag, int i) {
            this.finishedCount = 0;
            this.medias = mediaList;
            this.fromDraft = flag;
            // Holds the third constructor argument, which uploadMedia passes as draftIndex.
            this.uploadType = i;
        }

        @Override
        public Void doInBackground(Void... voids) {
            if (CollectionUtils.isNotEmpty(medias)) {
                int size = 0;
                // For size, a video uses its Android Q copy path when present, else its
                // original path. An image uses its upload path. Paths that are missing or not
                // files add 0. The total is summed before any upload starts.
                for (LocalMedia media : medias) {
                    if (PictureMimeType.isHasVideo(media.getMimeType())) {
                        totalSize += getFileSize(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                    } else {
                        totalSize += getFileSize(media.getUploadPath());
                    }
                }
                // Videos go through uploadVideo with type 3 and images through uploadFile with
                // type 1. size counts only images, so [image, video, image] gives indexes 1 and 2.
                for (LocalMedia media : medias) {
                    if (PictureMimeType.isHasVideo(media.getMimeType())) {
                        uploadVideo(media, 3);
                    } else {
                        size++;
                        uploadFile(media, 1, size);
                    }
                }
            }
            return null;
        }

        /**
         * Grabs a frame from the upload path and, when the item has no cover, saves that frame as
         * the cover, named after the file without its extension: "trip.mp4" gives "trip". The
         * upload then receives the upload path, the cover and the file name.
         */
        public final void uploadVideo(LocalMedia media, int taskType) {
            String filePath = media.getUploadPath();
            Bitmap bitmap = VideoFrameExtractor.getInstance().extractFrame(filePath);
            if (media.getCover() == null || TextUtils.isEmpty(media.getCover())) {
                String cacheName = media.getFileName().substring(0, media.getFileName().lastIndexOf("."));
                String coverPath = BitmapSaveUtils.saveBitmap(bitmap, cacheName);
                media.setCover(coverPath);
            }

            UploadManager.getInstance()
                    .uploadVideo(filePath, media.getCover(), media.getFileName())
                    .subscribe(new HttpObserver<UploadResult>() {
                        @Override
                        public void onSuccess(@androidx.annotation.NonNull UploadResult uploadResult) {
                            // Status -1 reports the upload's own percentage, 0 stores the video id
                            // and online path and counts the item as finished, and any other
                            // status posts the failure message.
                            if (uploadResult.status == -1) {
                                Holder holderProgress = new Holder<>(84);
                                PublishProgressEvent progressEvent = new PublishProgressEvent();
                                progressEvent.type = 1;
                                progressEvent.finish = false;
                                progressEvent.progress = uploadResult.progress;
                                progressEvent.message = String.format(ResourceUtils.getString(R.string.edit_publishing), uploadResult.progress);
                                holderProgress.setPayload(progressEvent);
                                EventBus.getDefault().post(holderProgress);
                            } else if (uploadResult.status == 0) {
                                media.setVideoId(uploadResult.videoId);
                                media.setOnlinePath(uploadResult.onlinePath);
                                finishedCount++;
                                notifyIfAllDone(taskType);
                            } else {
                                postError(ResourceUtils.getString(R.string.upload_failed_please_try_again));
                            }
                        }
                    });
        }

        /**
         * Publishes once, when the last item finishes: with three items, the third success
         * triggers it. It passes this task's fromDraft and the presenter's draftIndex.
         */
        public final void notifyIfAllDone(int taskType) {
            if (medias.size() == finishedCount) {
                publish(taskType, fromDraft, draftIndex);
            }
        }

        /**
         * Chooses the file to send: the plain upload path when no filter was applied; otherwise
         * the filtered crop when the item is cut and a crop exists; otherwise the filtered image.
         * Items without a path are left alone.
         */
        public final void uploadFile(LocalMedia media, int taskType, int index) {
            if (media == null || TextUtils.isEmpty(media.getPath())) return;
            String filePath = null;
            String fileName;
            String suffix = "";
            if (TextUtils.isEmpty(media.getFilterPath()) && TextUtils.isEmpty(media.getFilterCutPath())) {
                filePath = media.getUploadPath();
            } else {
                if (media.isCut() && !TextUtils.isEmpty(media.getFilterCutPath())) {
                    filePath = media.getFilterCutPath();
                } else {
                    filePath = media.getFilterPath();
                }
            }
            // Takes everything after the first six characters as the extension: "image/jpeg" gives
            // "jpeg". Types of six characters or fewer leave the suffix empty, so the name ends in
            // a dot.
            if (!TextUtils.isEmpty(media.getMimeType()) && media.getMimeType().length() > 6) {
                suffix = media.getMimeType().substring(6);
            }
            // The name is a hash of the user id, the current seconds and the image index, so
            // images sent in the same second still get different names.
            String namePath = String.format("%s%s%s", UserManager.getInstance().getUserUID(), DateUtils.currentTimeSeconds(), index);
            fileName = HashUtils.hash(namePath);
            UploadManager.getInstance()
                    .upload("10", filePath, String.format("%s.%s", fileName, suffix))
                    .compose(ResponseTransformers.applySchedulers())
                    .subscribe(new HttpObserver<String>() {
                        @Override
                        public void onSuccess(@NonNull String url) {
                            // An empty result, or one containing the failure text, ends in an
                            // error event; a result starting with http is taken as the online URL.
                            if (TextUtils.isEmpty(url) || url.contains(ResourceUtils.getString(R.string.upload_failed_please_try_again))) {
                                postError(ResourceUtils.getString(R.string.upload_failed_please_try_again));
                            } else if (url.startsWith("https") || url.startsWith("http")) {
                                media.setOnlinePath(url);
                                finishedCount++;
                                notifyIfAllDone(taskType);
                            } else {
                                // 非链接结果为已上传的字节数
                                doneSize = doneSize - uploadedSize;
                                // A report with the completed marker carries the file's final byte
                                // count after the marker. That count is added and uploadedSize is
                                // reset to 0, so it is never subtracted again. Any other report
                                // replaces this file's previous partial count.
                                if (url.contains(ResourceUtils.getString(R.string.common_completed))) {
                                    uploadedSize = 0L;
                                    url = url.split(ResourceUtils.getString(R.string.common_completed))[1];
                                } else {
                                    uploadedSize = Integer.parseInt(url);
                                }
                                doneSize = doneSize + Integer.parseInt(url);
                                // Percent, floored to two decimals. Example with totalSize 1000:
                                // reports "200" and then "500" give 20.00 and 50.00. A completed
                                // report of 600 then commits 600 and resets the partial count, so
                                // the next image's "100" shows 70.00.
                                BigDecimal r = BigDecimal.valueOf(doneSize).multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(totalSize), 2, RoundingMode.FLOOR);
                                Holder holderProgress = new Holder<>(84);
                                PublishProgressEvent progressEvent = new PublishProgressEvent();
                                progressEvent.type = 1;
                                progressEvent.finish = false;
                                // The event keeps the whole-number part, while the message shows
                                // the two-decimal value.
                                progressEvent.progress = r.intValue();
                                progressEvent.message = String.format(ResourceUtils.getString(R.string.edit_publishing), r);
                                holderProgress.setPayload(progressEvent);
                                EventBus.getDefault().post(holderProgress);
                            }
                        }
                    });
        }

        /**
         * Runs the path through CharFilterUtils before checking the file on disk.
         */
        public final long getFileSize(String path) {
            if (path == null) {
                return 0;
            }
            File file = new File(CharFilterUtils.filterString(path));
            return file.exists() && file.isFile() ? file.length() : 0;
        }
    }
}
