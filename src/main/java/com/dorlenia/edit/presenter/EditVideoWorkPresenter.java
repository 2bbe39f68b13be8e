/*
 * Holds the state of a video work being edited and turns it into a draft object, HTML fragments
 * for rich-text blocks, and a publish task. Setters fill public fields from the screen, and
 * loadAppInfo supplies the original-declaration text at construction. Uploading runs in steps:
 * uploadVideo makes sure there is a cover, asks the server for upload credentials and hands them
 * to the view. verifyUploadResult then moves step to 2 once the media has a video id (setVideoId)
 * and a web cover URL. buildSubmitRequest reads the fields plus the view's current blocks, while
 * submit copies the fields into a bean for PublishTask.
 */
package com.dorlenia.edit.presenter;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.norberex.basecore.base.BasePresenter;
import com.norberex.basecore.util.BitmapSaveUtils;
import com.norberex.basecore.util.DataSaveUtils;
import com.norberex.basecore.util.DateUtils;
import com.norberex.edit.R;
import com.dorlenia.basebean.resp.RespActInfo;
import com.dorlenia.basebean.resp.RespAliUpload;
import com.dorlenia.basebean.resp.RespAppInfo;
import com.dorlenia.basebean.resp.RespHasOriginal;
import com.dorlenia.basebean.resp.RespRankProducts;
import com.dorlenia.basebean.resp.RespSearchListCircleList;
import com.dorlenia.basebean.resp.RespShopTopicSubColumn;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.edit.bean.entity.DraftRichEntity;
import com.dorlenia.edit.bean.entity.EditWorkSubmitBean;
import com.dorlenia.edit.bean.entity.RichEditorBlock;
import com.dorlenia.edit.contract.EditVideoWorkContract;

import cache.CacheHelper;
import app.edit.presenter.EditVideoWorkPresenter2;
import draft.WorkDraft;
import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;
import app.publish.PublishTask;
import resource.ResourceUtils;
import app.edit.span.BlankItem;
import app.edit.span.MediaItem;
import app.edit.span.TagItem;
import app.edit.span.TextItem;
import app.support.CollectionUtils;
import app.support.VideoFrameExtractor;
import app.topic.TopicApi;
import app.upload.UploadApi;

import java.util.ArrayList;
import java.util.List;

public class EditVideoWorkPresenter extends BasePresenter<EditVideoWorkContract.iView> implements EditVideoWorkPresenter2 {
    /**
     * The fields are public and read directly. title also becomes the draft id in
     * buildSubmitRequest.
     */
    public String title;
    public RespAppInfo appInfo;
    public String content;
    /**
     * Only verifyUploadResult sets a value here, namely 2, once it accepts the upload.
     */
    public int step;
    public String newCoverPath;
    public boolean isUpdateCover;
    public boolean isFromDraft;
    public int draftPosition;
    public LocalMedia media;
    public RespShopTopicSubColumn subColumnData;
    public RespActInfo actInfo;
    /**
     * In buildSubmitRequest, tag goes to the location, extraInfo to the circle name, check to the
     * topic and subject to the summary.
     */
    public String tag;
    public String extraInfo;
    public String check;
    public String subject;
    public RespSearchListCircleList circleData;
    public RespRankProducts rankProducts;

    /**
     * appInfo is read once here. getOriginalTitle and getOriginalContent fall back to string
     * resources when it, or its declaration, is null.
     */
    public EditVideoWorkPresenter() {
        appInfo = loadAppInfo();
    }

    /**
     * Converts one editor block to an HTML fragment. The text is escaped first, link entities
     * become anchors, and then the block type picks the wrapper. Example: a block_headline with
     * text "A<B" yields "<h2>A&lt;B</h2>".
     */
    public String toHtml(RichEditorBlock block) {
        String blockType = block.getBlockType();
        String blockText = htmlEncode(block.getText());
        if (CollectionUtils.isNotEmpty(block.getInlineStyleEntityList())) {
            for (RichEditorBlock.InlineStyleEntity entity : block.getInlineStyleEntityList()) {
                String inlineType = entity.getInlineType();
                if ("link".equals(inlineType)) {
                    // Only "link" entities are handled, and others are ignored. Offsets and
                    // lengths index the unescaped text, so a range past its end throws
                    // StringIndexOutOfBoundsException.
                    TagItem tagItem = GsonUtils.fromJson(entity.getJsonContent(), TagItem.class);
                    if (tagItem != null) {
                        // The piece is cut from the raw text and then escaped, so it matches the
                        // escaped block text. For example, "a&b" becomes "a&amp;b" in both.
                        String tag = htmlEncode(block.getText().substring(entity.getOffset(), entity.getOffset() + entity.getLength()));
                        // String.replace wraps every occurrence of the piece, not just the one at
                        // the offset. Example: text "see cats", offset 4, length 4 and tag id 12
                        // give "see <a href= \"12\">cats</a>".
                        blockText = blockText.replace(tag, String.format("<a href= \"%s\">%s</a>", htmlEncode(tagItem.getTagId()), tag));
                    }
                }
            }
        }
        switch (blockType) {
            case "view":
                // productHtml dereferences its argument, so rankProducts must be set before a
                // product card is converted.
                return productHtml(this.rankProducts);
            case "image":
            case "divider":
                // A picture's or divider's block keeps its text (its html) as it is.
                return block.getText();
            case "block_bullet":
                return String.format("<ul><li>%s</li></ul>", blockText);
            case "block_quote":
                return String.format("<blockquote>%s</blockquote>", blockText);
            case "block_headline":
                return String.format("<h2>%s</h2>", blockText);
            // Any other type, plain text included, becomes a paragraph.
            default:
                return String.format("<p>%s</p>", blockText);
        }
    }

    /**
     * Looks in the in-memory cache first and falls back to the copy saved in preferences. The
     * field is set to the cache value here, and the constructor then assigns the returned one.
     */
    public final RespAppInfo loadAppInfo() {
        RespAppInfo appInfo = (RespAppInfo) CacheHelper.getInstance().get("key_preferences_app_info");
        this.appInfo = appInfo;
        if (appInfo == null) {
            appInfo = DataSaveUtils.getInstance().getObject("key_preferences_sp_app_info", RespAppInfo.class);
        }
        return appInfo;
    }

    public String getCheck() {
        return check;
    }

    public int getStep() {
        return this.step;
    }

    /**
     * Asks the server whether to offer an original-work toggle. The view is told only when data
     * exists and is_show equals 1; otherwise nothing happens.
     */
    public void checkShowOriginal() {
        RetrofitManager.getInstance().getService(TopicApi.class)
                .checkHasOriginal()
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespHasOriginal>>() {
                    @Override
                    public void onSuccess(@NonNull BaseResponse<RespHasOriginal> respHasOriginalBaseResponse) {
                        if (respHasOriginalBaseResponse.getData() != null && respHasOriginalBaseResponse.getData().is_show.intValue() == 1) {
                            getView().showOriginalToggle();
                        }
                    }
                });
    }

    /**
     * The flag and path are stored as given. The media's cover and cover name are overwritten only
     * by non-empty values, so an empty cover keeps the previous one.
     */
    public void setCover(boolean isUpdate, String cover, String coverName) {
        isUpdateCover = isUpdate;
        this.newCoverPath = cover;
        if (media != null) {
            if (!TextUtils.isEmpty(coverName)) {
                media.setCoverName(coverName);
            }
            if (!TextUtils.isEmpty(cover)) {
                media.setCover(cover);
            }
        }
    }

    public void setActInfo(RespActInfo act) {
        this.actInfo = act;
    }

    public RespSearchListCircleList getCircleData() {
        return circleData;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Builds a draft snapshot from the fields and the view's current blocks. The media, product
     * and circle parts are skipped when those are null.
     */
    public WorkDraft buildSubmitRequest() {
        WorkDraft workDraft = new WorkDraft();
        workDraft.setDraftId(this.title);
        workDraft.setCover(EditWorkSubmitBean.getPictureArray(media));
        workDraft.setSummary(this.subject);
        workDraft.setTopic(this.check);
        // A fixed "4", the same literal sent as the first argument of fetchVideoUploadAuth.
        workDraft.setVideoPath("4");
        // The current time in seconds, taken when the draft is built.
        workDraft.setCategory(String.valueOf(DateUtils.currentTimeSeconds()));
        workDraft.setLocation(tag);
        workDraft.setCircleName(this.extraInfo);
        if (media != null) {
            // A replaced cover is used only when the flag is set and the path is non-empty, and it
            // also marks the draft anonymous. Otherwise the media's own cover is kept.
            if (isUpdateCover && !TextUtils.isEmpty(newCoverPath)) {
                workDraft.setAnonymous(true);
                workDraft.setContent(newCoverPath);
            } else {
                workDraft.setContent(media.getCover());
            }
            workDraft.setRemark(media.getCoverName());
            workDraft.setCoverPath(String.valueOf(media.getVideoId()));
        }
        if (rankProducts != null) {
            workDraft.setProduct(rankProducts);
        }
        if (circleData != null) {
            workDraft.setCircle(circleData);
        }
        // Each block is copied with its text, type and inline styles. View, image and divider
        // blocks also keep their span object, which must be a BlankItem, MediaItem or TextItem
        // respectively, or the cast throws ClassCastException.
        List<DraftRichEntity> blocks = new ArrayList<>();
        for (RichEditorBlock block : getView().getBlocks()) {
            DraftRichEntity draftRichEntity = new DraftRichEntity();
            draftRichEntity.setText(block.getText());
            draftRichEntity.setBlockType(block.getBlockType());
            draftRichEntity.setInlineStyleEntityList(block.getInlineStyleEntityList());
            switch (block.getBlockType()) {
                case "view":
                    draftRichEntity.setProductVm((BlankItem) block.getBlockImageSpanObtainObject());
                    break;
                case "image":
                    draftRichEntity.setImageVm((MediaItem) block.getBlockImageSpanObtainObject());
                    break;
                case "divider":
                    draftRichEntity.setDividerVm((TextItem) block.getBlockImageSpanObtainObject());
                    break;
                default:
                    break;
            }
            blocks.add(draftRichEntity);
        }
        // The block list is stored as JSON in the tag field.
        workDraft.setTag(GsonUtils.toJson(blocks));
        return workDraft;
    }

    public void setDraftState(boolean isFromDraft, int draftPosition) {
        this.isFromDraft = isFromDraft;
        this.draftPosition = draftPosition;
    }

    public void setMedia(LocalMedia media) {
        this.media = media;
    }

    public void setSubColumnData(RespShopTopicSubColumn respShopTopicSubColumn) {
        subColumnData = respShopTopicSubColumn;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setCircleData(RespSearchListCircleList circleData) {
        this.circleData = circleData;
    }

    /**
     * Requires media to be set first.
     */
    public void setVideoId(String videoId) {
        media.setVideoId(videoId);
    }

    /**
     * Shows an error and returns when there is no media. Otherwise it requests upload credentials
     * for the media's upload path and file name and passes them, with media, to the view.
     */
    public void uploadVideo() {
        if (media == null) {
            ToastUtils.showShort("video resource error");
            return;
        }
        // Without a cover, use a frame of the video as the cover image
        if (TextUtils.isEmpty(media.getCover())) {
            // Frame extraction and saving run on the calling thread before the request is made. If
            // no frame comes back, the cover stays empty.
            Bitmap bitmap = VideoFrameExtractor.getInstance().extractFrame(media.getUploadPath());
            if (bitmap != null) {
                String imagePath = BitmapSaveUtils.saveBitmap(bitmap, media.getFileName());
                media.setCover(imagePath);
            }
        }
        RetrofitManager.getInstance().getService(UploadApi.class)
                .fetchVideoUploadAuth("4", media.getUploadPath(), media.getFileName())
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespAliUpload>>() {
                    @Override
                    public void onFail(BaseResponse baseResponse) {
                        // The base failure handling runs before the toast.
                        super.onFail(baseResponse);
                        ToastUtils.showShort("video resource error");
                    }

                    @Override
                    public void onSuccess(BaseResponse<RespAliUpload> respAliUploadBaseResponse) {
                        // Only a null response is dropped; a response whose data is null is still
                        // passed on.
                        if (respAliUploadBaseResponse != null) {
                            getView().onUploadAuthReceived(media, respAliUploadBaseResponse.getData());
                        }
                    }
                });
    }

    /**
     * Copies the publish fields into a bean and starts PublishTask. subject, tag, extraInfo and
     * step are not part of it.
     */
    public void submit() {
        EditWorkSubmitBean editWorkSubmitBean = new EditWorkSubmitBean();
        editWorkSubmitBean.title = title;
        editWorkSubmitBean.content = content;
        editWorkSubmitBean.media = media;
        editWorkSubmitBean.actInfo = actInfo;
        editWorkSubmitBean.isUpdateCover = isUpdateCover;
        editWorkSubmitBean.newCoverPath = newCoverPath;
        editWorkSubmitBean.subColumnData = subColumnData;
        editWorkSubmitBean.circleData = circleData;
        editWorkSubmitBean.isFromDraft = isFromDraft;
        editWorkSubmitBean.respRankProducts = rankProducts;
        editWorkSubmitBean.check = check;
        editWorkSubmitBean.draftPosition = draftPosition;
        new PublishTask(editWorkSubmitBean).execute();
    }

    /**
     * Server text wins when appInfo has an original declaration. Otherwise the result is two
     * resource strings, content then tips, in that order.
     */
    public List<String> getOriginalContent() {
        if (appInfo != null && appInfo.getOriginal_declare() != null) {
            return appInfo.getOriginal_declare().content;
        }
        List<String> content = new ArrayList<>(2);
        content.add(ResourceUtils.getString(R.string.edit_origin_content));
        content.add(ResourceUtils.getString(R.string.edit_origin_tips));
        return content;
    }

    public String getOriginalTitle() {
        if (appInfo != null && appInfo.getOriginal_declare() != null) {
            return appInfo.getOriginal_declare().title;
        }
        return ResourceUtils.getString(R.string.edit_origin_auth);
    }

    public void setExtraInfo(String tag) {
        this.extraInfo = tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void verifyUploadResult() {
        if (TextUtils.isEmpty(media.getVideoId()) || !(media.getCover().startsWith("https://") || media.getCover().startsWith("http://"))) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.edit_video_upload_fail_and_back));
        } else {
            setStep(2);
        }
    }

    /**
     * Builds an empty div whose data attributes carry the product's escaped id, cover, title and
     * price. A null value is printed by String.format as the text null.
     */
    public String productHtml(RespRankProducts product) {
        return String.format("<div class=\"contain contain-product\" data-pid=\"%s\" data-thumb=\"%s\" data-discript=\"%s\"" +
                " data-price=\"%s\"></div>", htmlEncode(product.getId()), htmlEncode(product.getCover()),
                htmlEncode(product.getTitle()), htmlEncode(product.getPrice()));
    }

    /**
     * Null stays null. Other values go through String.valueOf, so numbers work, and
     * TextUtils.htmlEncode escapes characters such as <, >, & and quotes.
     */
    private static String htmlEncode(Object value) {
        return value == null ? null : TextUtils.htmlEncode(String.valueOf(value));
    }
}
