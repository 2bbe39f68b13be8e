/*
 * Publishes a post in the background. It may first upload the cover, then builds a form body from
 * the submit bean and submits it, reporting progress and failure through EventBus. doInBackground
 * picks one of two paths: upload first, or submit straight away. The upload path retries once and
 * then submits anyway with the cover the bean holds. Submission stops with a failure event when
 * the body is empty. When a server success carries data, the draft is removed if the post came
 * from one, and a finish event with progress 100 is posted. failCount is shared by every upload
 * retry of the same task.
 */
package app.publish;

import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;
import app.topic.TopicApi;
import holder.Holder;
import draft.DraftManager;
import org.greenrobot.eventbus.EventBus;
import upload.UploadManager;
import resource.ResourceUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.util.DateUtils;
import com.norberex.basecore.util.HashUtils;
import com.norberex.edit.R;
import com.dorlenia.basebean.event.PublishProgressEvent;
import com.dorlenia.basebean.resp.RespSubmit;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.common.user.UserManager;
import com.dorlenia.edit.bean.entity.EditWorkSubmitBean;

import okhttp3.FormBody;

/**
 * desc : 发帖异步任务
 */
public class PublishTask extends AsyncTask<Void, Void, Void> {
    public EditWorkSubmitBean submitBean;
    /**
     * Counts cover-upload failures, both empty URL results and onFail calls. When it reaches 2,
     * the form is submitted with whatever cover the bean holds.
     */
    public int failCount = 0;//判断失败上传的次数

    public PublishTask(EditWorkSubmitBean submitBean) {
        this.submitBean = submitBean;
    }

    @Override
    public Void doInBackground(Void... voids) {
        // When the cover needs updating, submission is started from the upload callbacks, not
        // here.
        if (submitBean.isUpdateCover) {
            //先上传封面
            uploadCover();
            postProgress(10);
        } else {
            submitForm(buildFormBody());
            postProgress(30);
        }
        return null;
    }

    /**
     * post progress event for progress update
     */
    public final void postProgress(int progress) {
        // Builds an unfinished progress event of type 4. Its message is the edit_publishing string
        // formatted with the percentage, so that string must take one integer argument.
        Holder<PublishProgressEvent> holder = new Holder<>(84);
        PublishProgressEvent progressEvent = new PublishProgressEvent();
        progressEvent.type = 4;
        progressEvent.finish = false;
        progressEvent.progress = progress;
        progressEvent.message = String.format(ResourceUtils.getString(R.string.edit_publishing), progress);
        holder.setPayload(progressEvent);
        EventBus.getDefault().post(holder);
    }

    /**
     * Same event shape as postProgress, but finish is true and progress is left unset; msg is
     * shown as given.
     */
    public final void postFailure(String msg) {
        Holder<PublishProgressEvent> holder = new Holder<>(84);
        PublishProgressEvent progressEvent = new PublishProgressEvent();
        progressEvent.type = 4;
        progressEvent.finish = true;
        progressEvent.message = msg;
        holder.setPayload(progressEvent);
        EventBus.getDefault().post(holder);
    }

    /**
     * Build FormBody
     */
    public final FormBody buildFormBody() {
        // Missing media, an empty cover or an empty video id gives an empty body, which submitForm
        // turns into a failure event. Progress 60 is posted only when the bean passes these
        // checks.
        if (submitBean == null || submitBean.media == null
                || TextUtils.isEmpty(submitBean.media.getCover())
                || TextUtils.isEmpty(submitBean.media.getVideoId())) {
            return new FormBody.Builder().build();
        }
        postProgress(60);

        // master_type "0" and type "4" are fixed. Optional parts are sent as empty strings when
        // absent: with no activity chosen, for example, aid is "". is_original becomes "0" when
        // check is empty.
        FormBody.Builder builder = new FormBody.Builder()
                .add("master_type", "0")
                .add("title", TextUtils.isEmpty(submitBean.title) ? "" : submitBean.title)
                .add("content", TextUtils.isEmpty(submitBean.content.trim()) ? "" : submitBean.content)
                .add("cover", submitBean.media.getCover())
                .add("picture", EditWorkSubmitBean.getPictureArray(submitBean.media))

                //设置活动的id
                .add("aid", submitBean.actInfo == null ? ""
                        : submitBean.actInfo.getId())

                //设置圈子的gid
                .add("gid", submitBean.circleData == null ? ""
                        : submitBean.circleData.getGid())

                //设置特色专栏信息
                .add("column_id", submitBean.subColumnData != null ? submitBean.subColumnData.id : "")
                .add("file_ids", submitBean.media.getVideoId())
                .add("type", "4")
                .add("is_original", !TextUtils.isEmpty(submitBean.check) ? submitBean.check : "0");

        return builder.build();
    }

    public final void submitForm(FormBody body) {
        // A size of 0 can only come from the early return in buildFormBody, because the full
        // builder always adds 11 fields.
        if (body.size() == 0) {
            //数据校验不合法
            postFailure(ResourceUtils.getString(R.string.toast_publish_fail));
            return;
        }

        // The result passes through HttpObserver, so network errors and non-success responses both
        // end in onFail, which shows a toast and posts the message as a failure.
        RetrofitManager.getInstance().getService(TopicApi.class)
                .submitPublish(body)
                .compose(ResponseTransformers.applySchedulers())
                .subscribe(new HttpObserver<BaseResponse<RespSubmit>>() {
                    @Override
                    public void onFail(BaseResponse baseResponse) {
                        super.onFail(baseResponse);
                        ToastUtils.showShort(baseResponse.getMsg());
                        postFailure(baseResponse.getMsg());
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResponse<RespSubmit> submit) {
                        // Only a response that carries data counts as published here.
                        if (submit.getData() != null) {
                            //发布成功后，如果更新自草稿，删除草稿
                            if (submitBean.isFromDraft) {
                                DraftManager.getInstance().removeDraft(submitBean.draftPosition);
                                EventBus.getDefault().post(new Holder<>(137));
                            }

                            //发送发布完成的进度
                            Holder<PublishProgressEvent> holder = new Holder<>(84);
                            PublishProgressEvent progressEvent = new PublishProgressEvent();
                            progressEvent.type = 4;
                            progressEvent.finish = true;
                            progressEvent.progress = 100;
                            progressEvent.message = submit.getMsg();
                            holder.setPayload(progressEvent);
                            EventBus.getDefault().post(holder);
                        }
                    }
                });
    }

    /**
     * 上传封面，失败两次后直接提交
     */
    public final void uploadCover() {
        // With no cover path there is nothing to upload, so the form is submitted directly.
        if (!TextUtils.isEmpty(submitBean.media.getCover())) {
            UploadManager.getInstance()
                    .upload("3", submitBean.media.getCover(), HashUtils.hash(String.format("%s%s", UserManager.getInstance().getUserUID(), DateUtils.currentTimeSeconds())))
                    .subscribe(new HttpObserver<String>() {
                        @Override
                        public void onSuccess(String imageUrl) {
                            if (!TextUtils.isEmpty(imageUrl)) {
                                if (!imageUrl.startsWith("https://") && !imageUrl.startsWith("http://")) {
                                    return;
                                }
                                // An absolute http or https URL replaces the local cover before
                                // the body is built, so the form sends the uploaded address.
                                postProgress(30);
                                submitBean.media.setCover(imageUrl);
                                submitForm(buildFormBody());
                            } else {
                                // An empty URL counts as a failure, the same as onFail. The first
                                // failure retries the upload, and the second, with failCount at 2,
                                // submits with the unchanged local cover, which still passes
                                // buildFormBody's checks.
                                failCount++;
                                if (failCount >= 2) {
                                    submitForm(buildFormBody());
                                } else {
                                    uploadCover();
                                }
                            }
                        }

                        @Override
                        public void onFail(BaseResponse responseThrowable) {
                            super.onFail(responseThrowable);
                            // Shares failCount with the empty-URL branch, so one failure of each
                            // kind also reaches 2 and triggers submission.
                            failCount++;
                            if (failCount >= 2) {
                                submitForm(buildFormBody());
                            } else {
                                uploadCover();
                            }
                        }
                    });
        } else {
            submitForm(buildFormBody());
        }
    }
}
