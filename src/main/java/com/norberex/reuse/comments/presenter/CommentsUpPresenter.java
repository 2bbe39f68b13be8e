/*
 * Collects a comment draft (text, mentioned users, media, anonymity and attitude flags), uploads
 * its media and posts it to the equipment publish endpoint when type is 3, or to the general one
 * otherwise. The flow runs from submit to validateAndPublish, which calls CheckApi.checkUser and
 * on success rewrites mentions and checks the draft is not empty. It then goes to uploadMedia, to
 * publish once uploads are counted, and to buildFormBody, which turns the fields into the form.
 * After a successful publish, the media, mention and count state is cleared and the draft flags
 * are reset. Two EventBus Holder events then carry the publish result and the emptied content.
 */
package com.norberex.reuse.comments.presenter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.norberex.basecore.base.BasePresenter;
import com.norberex.reuse.R;
import com.norberex.reuse.comments.contracts.CommentsUpContracts;
import com.norberex.reuse.share.bean.RespPerson;
import com.dorlenia.basebean.entity.LocalMediaEntity;
import com.dorlenia.basebean.resp.RespPublishComment;
import com.dorlenia.common.response.BaseResponse;

import api.CommentApi;
import app.api.CheckApi;
import contract.CommentsUpActions;
import holder.Holder;
import app.http.HttpObserver;
import app.support.UserMentionParser;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;
import resource.ResourceUtils;
import org.greenrobot.eventbus.EventBus;
import app.upload.AliUploader;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.FormBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentsUpPresenter extends BasePresenter<CommentsUpContracts.IView> implements CommentsUpActions {
    /**
     * uploadCount counts media whose upload returned an http(s) URL, and checkUploadComplete
     * compares it with the size of uploadedMedia. A type of 3 selects the equipment form and
     * endpoint.
     */
    public int uploadCount, attitude, pidAnonymity = 0, anonymity, type =0;
    /**
     * voteCommentId defaults to "0", and buildFormBody also writes "0" whenever it is empty.
     */
    public String content, productId, voteCommentId = "0";
    public Integer toId, commentId;
    /**
     * After uploadMedia runs, uploadedMedia is the same list object as mediaList, so clearing one
     * empties both.
     */
    public List<LocalMediaEntity> mediaList,uploadedMedia;
    public List<RespPerson> remindList;
    public String targetId;


    public CommentsUpPresenter(String targetId) {
        this.targetId = targetId;
    }

    public void setType(int type) {
        this.type = type;
    }

    // Publishes once every selected media file has been uploaded
    public final void checkUploadComplete() {
        // Example: with three selected images, the third successful upload raises uploadCount to
        // 3, which matches the size, and publish runs. After the first two uploads nothing
        // happens.
        if (uploadedMedia.size() == uploadCount) {
            publish();
        }
    }

    public String getContent() {
        return this.content;
    }

    /**
     * Builds the publish form from the current fields. For type 3 only equip_uid identifies the
     * target. Other types also send id, attitude and vote_comment_id, plus product_id when it is
     * set.
     */
    public final FormBody.Builder buildFormBody() {

        FormBody.Builder builder = new FormBody.Builder();
        if (type == 3) {
            builder.add("equip_uid", String.valueOf(targetId));
        }else {
            builder.add("id", String.valueOf(targetId));
            builder.add("attitude", String.valueOf(attitude));
            builder.add("vote_comment_id", TextUtils.isEmpty(voteCommentId) ? "0" : voteCommentId);
            if (!TextUtils.isEmpty(productId)) {
                builder.add("product_id", productId);
            }
        }
        builder.add("anonymity", String.valueOf(anonymity));
        builder.add("content", content);
        builder.add("to_id", String.valueOf(toId));
        builder.add("comment_id", String.valueOf(commentId));
        builder.add("pid_anonymity", String.valueOf(pidAnonymity));

        // Each uploaded item becomes a JSON object with pic_url (the uploaded path), w and h.
        // Video mime types add a nested video object with fileID, name and size. The whole array
        // goes out as the picture field.
        if (null != uploadedMedia && uploadedMedia.size() > 0) {
            JSONArray jsonArrayPic = new JSONArray();
            try {
                if (null != uploadedMedia && uploadedMedia.size() != 0) {
                    for (LocalMediaEntity localMedia : uploadedMedia) {
                        JSONObject jsonObjPic = new JSONObject();
                        jsonObjPic.put("pic_url", localMedia.getPath());
                        jsonObjPic.put("w", localMedia.getWidth());
                        jsonObjPic.put("h", localMedia.getHeight());
                        if (PictureMimeType.isHasVideo(localMedia.getMimeType())) {
                            JSONObject videoObj = new JSONObject();
                            videoObj.put("fileID", localMedia.getId());
                            videoObj.put("name", localMedia.getFileName());
                            videoObj.put("size", String.valueOf(localMedia.getSize()));
                            jsonObjPic.put("video", videoObj);
                        }
                        jsonArrayPic.put(jsonObjPic);
                    }
                }
            } catch (JSONException e) {
                // On a JSON error the dialog is shown, and the picture field is still added with
                // the entries built before the error.
                getView().showDialog(ResourceUtils.getString(R.string.image_parsing_fail),"004");
                e.printStackTrace();
            }
            builder.add("picture", jsonArrayPic.toString());
        }
        if (null != remindList && remindList.size() > 0) {
            // Joins friend ids with commas and then drops the trailing comma: ids 12 and 34 give
            // "12,34," and then "12,34".
            String ids = "";
            for (RespPerson info : remindList) {
                ids = ids + info.getFriend_id() + ",";
            }
            int index = ids.lastIndexOf(",");
            ids = ids.substring(0, index);
            builder.add("remind_list", ids);
        }

        return builder;
    }

    public String replaceMentions(String content, List<RespPerson> persons) {
        if(!TextUtils.isEmpty(content)&& null != persons && persons.size() != 0) {
            for (RespPerson atPersonBean : persons) {
                content = content.replaceFirst(Pattern.quote(String.format("@%s", atPersonBean.getNickname())),
                        UserMentionParser.formatUserTag(atPersonBean.getFriend_id(), atPersonBean.getUser_type(), atPersonBean.getNickname()));
            }
        }
        return content;
    }

    /**
     * Runs the user check before anything is uploaded. On success, the stored content becomes the
     * mention-tagged version of the parameter, and upload starts unless the text is blank and no
     * media is selected.
     */
    public final void validateAndPublish(String content) {
        RetrofitManager.getInstance().getService(CheckApi.class).checkUser().compose(ResponseTransformers.applySchedulers()).as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse>() {

                    // Check failures do not call super.onFail. They show the server message both
                    // as a toast and in the dialog.
                    @Override
                    public void onFail(BaseResponse response) {
                        ToastUtils.showShort(response.getMsg());
                        getView().showDialog(response.getMsg(), "");
                    }

                    @Override
                    public void onSuccess(@NotNull BaseResponse response) {
                        if (null != getView()) {
                            setContent(replaceMentions(content, remindList));
                            // The emptiness check uses the raw parameter, so text of only
                            // whitespace counts as empty. A draft with media but no text still
                            // goes on to upload.
                            if ((null == content || TextUtils.isEmpty(content.trim())) && (null == mediaList || mediaList.size() <= 0)) {
                                ToastUtils.showShort(ResourceUtils.getString(R.string.please_edit_comment_content));
                                getView().showDialog(ResourceUtils.getString(R.string.please_edit_comment_content), "");
                            }else {
                                uploadMedia();
                            }
                        }
                    }
                });
    }

    /**
     * Posts the built form to the equipment publish endpoint. Failures show a dialog with the
     * server message and "003" when a view is attached.
     */
    public void publishEquipComment() {
        RetrofitManager.getInstance().getService(CommentApi.class)
                .publishEquipComment(buildFormBody().build())
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespPublishComment>>() {
                    @Override
                    public void onFail(BaseResponse response) {
                        super.onFail(response);
                        if (null != getView()) {
                            getView().showDialog(response.getMsg(), "003");
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<RespPublishComment> response) {
                        RespPublishComment publishCommentBean = response.getData();
                        // Resetting uploadCount and clearing the shared lists prepares the
                        // presenter for the next draft. Event 36 carries the publish result, and
                        // event 35 carries the content after it has been set to empty.
                        uploadCount = 0;
                        if (null != uploadedMedia) {
                            uploadedMedia.clear();
                        }
                        if (null != mediaList) {
                            mediaList.clear();
                        }
                        if (null != remindList) {
                            remindList.clear();
                        }
                        EventBus.getDefault().post(new Holder<>(36, publishCommentBean));
                        resetDraft();
                        setContent("");
                        EventBus.getDefault().post(new Holder<>(35, getContent()));
                        ToastUtils.showShort(response.getMsg());
                    }
                });
    }
    /**
     * General-endpoint publish. It sends nothing when no view is attached, and on failure it shows
     * a toast before the dialog.
     */
    public void publishComment() {
        if (null != getView()) {
            RetrofitManager.getInstance().getService(CommentApi.class)
                    .publishComment(buildFormBody().build())
                    .compose(ResponseTransformers.applySchedulers())
                    .as(bindToLifecycle())
                    .subscribe(new HttpObserver<BaseResponse<RespPublishComment>>() {
                        @Override
                        public void onFail(BaseResponse response) {
                            super.onFail(response);
                            ToastUtils.showShort(ResourceUtils.getString(R.string.toast_publish_fail));
                            if (null != getView()) {
                                getView().showDialog(response.getMsg(), "003");
                            }
                        }

                        @Override
                        public void onSuccess(BaseResponse<RespPublishComment> response) {
                            RespPublishComment publishCommentBean = response.getData();
                            uploadCount = 0;
                            if (null != uploadedMedia) {
                                uploadedMedia.clear();
                            }
                            if (null != mediaList) {
                                mediaList.clear();
                            }
                            if (null != remindList) {
                                remindList.clear();
                            }
                            EventBus.getDefault().post(new Holder<>(36, publishCommentBean));
                            resetDraft();
                            setContent("");
                            EventBus.getDefault().post(new Holder<>(35, getContent()));
                            ToastUtils.showShort(response.getMsg());
                        }
                    });
        }
    }

    /**
     * Normalizes the optional arguments: a null commentId becomes 0, and null lists become new
     * empty lists. These are stored together with toId after the check request has been started.
     */
    public void submit(String content, int toId, @Nullable Integer commentId, @Nullable List<LocalMediaEntity> mediaList, @Nullable List<RespPerson> remindList) {
        setContent(content);
        commentId = null == commentId ? 0 : commentId;
        mediaList = null == mediaList ? new ArrayList<LocalMediaEntity>() : mediaList;
        remindList = null == remindList ? new ArrayList<RespPerson>() : remindList;
        validateAndPublish(content);
        this.toId = toId;
        this.commentId = commentId;
        this.mediaList = mediaList;
        this.remindList = remindList;
    }

    /**
     * With nothing selected, it clears any earlier uploaded list and publishes at once. Otherwise
     * it restarts the count at 0 and starts one upload per item, images through uploadFile and
     * videos through handleVideo.
     */
    public void uploadMedia() {
        if (null == mediaList || mediaList.size() <= 0) {
            if (null != uploadedMedia) {
                uploadedMedia.clear();
            }
            publish();
            return;
        }
        uploadedMedia = mediaList;
        uploadCount = 0;
        for (LocalMediaEntity media : uploadedMedia) {
            if (PictureMimeType.isHasVideo(media.getMimeType())) {
                handleVideo(media);
            } else {
                uploadFile(media);
            }
        }

    }

    public void setAnonymous(boolean anonymous) {
        // Stored as 1 or 0, which is the value sent as anonymity.
        anonymity = anonymous ? 1 : 0;
    }

    public void setAttitude(int attitude) {
        this.attitude = attitude;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPidAnonymity(int pidAnonymity) {
        this.pidAnonymity = pidAnonymity;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setVoteCommentId(String voteCommentId) {
        this.voteCommentId = voteCommentId;
    }

    /**
     * A type of 3 publishes to the equipment endpoint; any other type goes to the general one.
     */
    public final void publish() {
        if(type  == 3) {
            publishEquipComment();
        }else {
            publishComment();
        }
    }

    public final void uploadFile(LocalMediaEntity media) {
        AliUploader.getInstance().requestAndUploadPicture("12", media.getUploadPath(), media.getFileName())
                .compose(ResponseTransformers.applySchedulers())
                .subscribe(new HttpObserver<String>() {
                    public void onSuccess(String path) {
                        if (!TextUtils.isEmpty(path)) {
                            if (path.startsWith("https://") || path.startsWith("http://")) {
                                media.setPath(path);
                                uploadCount++;
                                checkUploadComplete();
                            }
                        } else {
                            ToastUtils.showShort(ResourceUtils.getString(R.string.upload_failed_please_try_again));
                        }
                    }
                });
    }

    public final void handleVideo(LocalMediaEntity media) {
    }

    /**
     * Returns anonymity, attitude and the vote comment id to their defaults. buildFormBody sends
     * the empty vote id as "0".
     */
    public void resetDraft() {
        setAnonymous(false);
        setAttitude(0);
        setVoteCommentId("");
    }
}
