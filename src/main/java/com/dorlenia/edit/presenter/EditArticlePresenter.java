/*
 * Presents an article editor: it turns editor blocks into HTML, uploads local pictures, publishes
 * the article as a form post, and saves or restores drafts. Every upload goes through uploadMedia,
 * and what happens to the result depends on currentPublishMode. In uploadMode a finished picture
 * is inserted into the editor. publish() switches to publishMode, so the uploaded cover becomes
 * the cover media and triggers submitArticleRequest. Publish progress and failures are posted on
 * the EventBus as Holder events with code 84, each carrying a PublishProgressEvent of type 3.
 * saveDraft and loadDraft share one field mapping on WorkDraft.
 */
package com.dorlenia.edit.presenter;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.entity.LocalMedia;
import com.norberex.basecore.base.BasePresenter;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.DataSaveUtils;
import com.norberex.basecore.util.DateUtils;
import com.norberex.basecore.util.HashUtils;
import com.norberex.edit.R;
import com.dorlenia.basebean.event.PublishProgressEvent;
import com.dorlenia.basebean.resp.RespActInfo;
import com.dorlenia.basebean.resp.RespAppInfo;
import com.dorlenia.basebean.resp.RespRankProducts;
import com.dorlenia.basebean.resp.RespSearchListCircleList;
import com.dorlenia.basebean.resp.RespShopTopicSubColumn;
import com.dorlenia.basebean.resp.RespSubmit;
import com.dorlenia.basebean.resp.RespThirdLink;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.common.service.IEditService;
import com.dorlenia.common.user.UserManager;
import com.dorlenia.edit.bean.entity.DraftRichEntity;
import com.dorlenia.edit.bean.entity.RichEditorBlock;
import com.dorlenia.edit.contract.EditArticleContract;

import app.topic.TopicApi;
import org.greenrobot.eventbus.EventBus;
import cache.CacheHelper;
import draft.DraftManager;
import draft.WorkDraft;
import holder.Holder;
import app.http.HttpObserver;
import log.Logger2;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;
import app.edit.presenter.EditArticlePresenter2;
import resource.ResourceUtils;
import app.edit.span.BlankItem;
import app.edit.span.MediaItem;
import app.edit.span.TagItem;
import app.edit.span.TextItem;
import app.support.CollectionUtils;
import upload.UploadManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditArticlePresenter extends BasePresenter<EditArticleContract.IView> implements EditArticlePresenter2 {
    /**
     * Filled by setCover and written to the draft's circle name in saveDraft.
     */
    public String tags;//文章标签
    public String title;
    public String content;
    /**
     * Filled by setLocation and written to the draft's location in saveDraft.
     */
    public String topic;
    /**
     * Written to the draft summary in saveDraft; no method of this class assigns it.
     */
    public String extraInfo;
    /**
     * Sent as is_original when publishing and stored in the draft's topic field; it stays "0"
     * until setOriginalFlag changes it.
     */
    public String originalFlag = "0";
    /**
     * Set only by loadDraft; a non-null value makes a successful publish remove the draft at
     * draftId.
     */
    public WorkDraft draftParams;
    public LocalMedia coverMedia;

    public RespSearchListCircleList circle;
    public RespRankProducts rankProducts;
    public RespShopTopicSubColumn column;

    public RespActInfo actInfo;

    /**
     * Mode value 1 used while publishing: upload progress is reported only in this mode, and a
     * finished upload becomes the cover and submits the article.
     */
    public static int publishMode = 1;
    // 文章上传图片请求状态
    public int currentPublishMode = uploadMode;
    /**
     * Mode for inserting pictures into the editor; as an unassigned static int it is 0, which is
     * also the starting value of currentPublishMode.
     */
    public static int uploadMode; // 图片上传
    /**
     * Becomes true only through checkOriginalPermission's success callback.
     */
    public boolean hasOriginalPermission = false;
    /**
     * Server app settings that supply the original-declaration texts and the allowed URLs; loaded
     * once in the constructor.
     */
    public RespAppInfo appInfo;
    /**
     * Draft index passed to loadDraft; saveDraft(true) and a successful publish use it to move or
     * remove that draft.
     */
    public int draftId;
    public IEditService editService;

    /**
     * Loads the app info from the cache or from saved preferences, then looks up the edit service
     * through ARouter by its route path.
     */
    public EditArticlePresenter() {
        appInfo = loadAppInfo();
        editService = (IEditService) ARouter.getInstance().build("/edit/EditServiceImpl").navigation();
    }

    @Override
    public RespSearchListCircleList getCircleList() {
        return circle;
    }

    @Override
    public void setCoverMedia(LocalMedia media) {
        this.coverMedia = media;
    }

    /**
     * Builds the HTML for one block. The text is HTML-encoded, each link entity becomes an anchor
     * whose href is the tag id, and then the block type picks the wrapper. For example, a
     * block_headline with text "see foo" and a link at offset 4, length 3, tag id 12 gives <h2>see
     * <a href= "12">foo</a></h2>.
     */
    @Override
    public String convertBlock(RichEditorBlock block) {
        String blockType = block.getBlockType();
        String result = TextUtils.htmlEncode(block.getText());
        if (CollectionUtils.isNotEmpty(block.getInlineStyleEntityList())) {
            for (RichEditorBlock.InlineStyleEntity inlineStyleEntity : block.getInlineStyleEntityList()) {
                // 拼接标签
                if ("link".equals(inlineStyleEntity.getInlineType())) {
                    // A JSON content that parses to null leaves this link as plain text.
                    TagItem tagItem = GsonUtils.fromJson(inlineStyleEntity.getJsonContent(), TagItem.class);
                    if (tagItem != null) {
                        // Offset and length index the raw block text, so they must lie inside it
                        // or substring throws. The slice is encoded so that it matches the already
                        // encoded result.
                        String text = TextUtils.htmlEncode(block.getText().substring(inlineStyleEntity.getOffset(),
                                inlineStyleEntity.getOffset() + inlineStyleEntity.getLength()));
                        String href = TextUtils.htmlEncode(String.valueOf(tagItem.getTagId()));
                        // replace swaps every occurrence of the slice, not only the one at the
                        // offset, so a repeated word becomes a link each time it appears.
                        result = result.replace(text, String.format("<a href= \"%s\">%s</a>", href, text));
                    }
                }
            }
        }
        // The block type must not be null, because a switch on a null string throws. View, image
        // and divider blocks keep their text (a picture's html) as it is, and unknown types become
        // paragraphs.
        switch (blockType) {
            case "view":
            case "image":
            case "divider":
                result = block.getText();
                break;
            case "block_quote":
                result = String.format("<blockquote>%s</blockquote>", result);
                break;
            case "block_bullet":
                result = String.format("<ul><li>%s</li></ul>", result);
                break;
            case "block_headline":
                result = String.format("<h2>%s</h2>", result);
                break;
            case "block_normal_text":
            default:
                result = String.format("<p>%s</p>", result);
                break;
        }
        return result;
    }

    public final String getContent() {
        return content;
    }

    @Override
    public String getDividerHtml() {
        return "<div class=\"contain contain-hr\"></div>";
    }

    public final String getArticleTitle() {
        return title;
    }

    // 从缓存中取
    public final RespAppInfo loadAppInfo() {
        RespAppInfo info = (RespAppInfo) CacheHelper.getInstance().get("key_preferences_app_info");
        appInfo = info;
        if (info == null) {
            return DataSaveUtils.getInstance().getObject("key_preferences_sp_app_info", RespAppInfo.class);
        }
        return info;
    }

    /**
     * Builds the picture placeholder div from the online path and size, leaving data-title empty;
     * uploadMedia calls it only after setting the online path.
     */
    public String imageToHtml(LocalMedia media) {
        return String.format("<div class=\"contain contain-image\" data-src=\"%s\" data-width=\"%s\" data-height=\"%s\" data-title=\"\"></div>"
                , media.getOnlinePath(), media.getWidth(), media.getHeight());
    }

    public String getOriginalFlag() {
        return originalFlag;
    }

    // 发布文章
    public final void submitArticleRequest() {
        if (TextUtils.isEmpty(getCoverMedia().getOnlinePath())) {
            postPublishFailure(ResourceUtils.getString(R.string.toast_publish_fail));
            return;
        }
        // id is empty and type is 6. aid, gid and column_id fall back to an empty string when the
        // activity, circle or column, or its id, is missing. An empty content is sent as a single
        // <br/>.
        FormBody.Builder builder = new FormBody.Builder()
                .add("master_type", "0")
                .add("title", getArticleTitle())
                .add("content", getContent().isEmpty() ? "<br/>" : getContent())
                .add("cover", getCoverMedia().getOnlinePath())
                .add("picture", buildPictureJson())
                .add("id", "")
                .add("aid", actInfo != null && actInfo.getId() != null ? actInfo.getId() : "")
                .add("gid", circle != null && circle.getGid() != null ? circle.getGid() : "")
                .add("column_id", column != null && column.id != null ? column.id : "")
                .add("type", "6")
                .add("is_original", getOriginalFlag());
        FormBody formBody = builder.build();
        RetrofitManager.getInstance().getService(TopicApi.class)
                .submitPublish(formBody)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespSubmit>>() {
                    @Override
                    public void onFail(BaseResponse response) {
                        // The server message is both posted as a finished progress event and shown
                        // in a dialog with the flag "0".
                        super.onFail(response);
                        postPublishFailure(response.getMsg());
                        getView().showDialog(response.getMsg(), "0");
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResponse<RespSubmit> response) {
                        ToastUtils.showShort(ResourceUtils.getString(R.string.toast_publish_success));
                        // A draft is removed only when the article was opened from one through
                        // loadDraft.
                        if (draftParams != null) {
                            DraftManager.getInstance().removeDraft(draftId);
                            EventBus.getDefault().post(new Holder<>(137));
                        }
                        // The progress-100 event, removing the cached dynamic list and clearing
                        // the editor happen only when the response carries data. Without data,
                        // only the toast and the draft removal run.
                        if (response.getData() != null) {
                            Holder<PublishProgressEvent> holder = new Holder<>(84);
                            PublishProgressEvent progressEvent = new PublishProgressEvent();
                            progressEvent.type = 3;
                            progressEvent.finish = true;
                            progressEvent.progress = 100;
                            progressEvent.message = response.getMsg();
                            holder.setPayload(progressEvent);
                            EventBus.getDefault().post(holder);
                            if (CacheHelper.getInstance().get("key_dynamic_cache") != null) {
                                CacheHelper.getInstance().remove("key_dynamic_cache");
                            }
                            getView().clearEditor();

                        }
                    }
                });
    }

    /**
     * Posts the same code-84, type-3 event as the success path, marked finished with the given
     * message; the progress value is left unset.
     */
    public final void postPublishFailure(String msg) {
        Holder<PublishProgressEvent> failHold = new Holder<>(84);
        PublishProgressEvent progressEvent = new PublishProgressEvent();
        progressEvent.type = 3;
        progressEvent.finish = true;
        progressEvent.message = msg;
        failHold.setPayload(progressEvent);
        EventBus.getDefault().post(failHold);
    }

    @Override
    public boolean hasOriginalPermission() {
        return hasOriginalPermission;
    }

    // 加载封面 Size
    public final LocalMedia loadCoverSize(LocalMedia media) {
        if (getView() == null || getView().getContext() == null) {
            return media;
        }
        ImageLoaderHelper.loadBitmap(getView().getContext(), media.getRealPath(), new ImageLoaderHelper.BitmapCallback() {
            @Override
            public void success(Bitmap resource) {
                media.setWidth(resource.getWidth());
                media.setHeight(resource.getHeight());
                Logger2.log("hc_tag", "outWidth ==" + resource.getWidth() + " // outHeight ==" + resource.getHeight());
            }
        });
        return media;
    }

    public void setRankProducts(RespRankProducts rankProducts) {
        this.rankProducts = rankProducts;
    }

    // 上传媒体文件【本地=>服务器】
    public void uploadMedia(final LocalMedia media, int index) {
        if (media == null || TextUtils.isEmpty(media.getUploadPath())) {
            return;
        }
        // The object key hashes the user id, the current second and the index, so files started in
        // the same second still differ by index.
        String key = HashUtils.hash(String.format("%s%s%s", UserManager.getInstance().getUserUID(), String.valueOf(DateUtils.currentTimeSeconds()), index));
        // 取mimeType 后缀作为 扩展名
        String extraFileName = "";
        // The extension is the MIME type after its first six characters; for example, image/jpeg
        // gives jpeg. A MIME type of six characters or fewer leaves the key ending in a bare dot.
        if (!TextUtils.isEmpty(media.getMimeType()) && media.getMimeType().length() > 6) {
            extraFileName = media.getMimeType().substring(6);
        }
        key = String.format("%s.%s",
                key, extraFileName);
        UploadManager.getInstance()
                .upload("10", media.getUploadPath(), key)
                .compose(ResponseTransformers.applySchedulers())
                .subscribe(new HttpObserver<String>() {
                    @Override
                    public void onSuccess(@NotNull final String json) {
                        // 失败后上传错误提示
                        if (TextUtils.isEmpty(json) || json.contains(ResourceUtils.getString(R.string.upload_failed_please_try_again))) {
                            postPublishFailure(ResourceUtils.getString(R.string.upload_failed_please_try_again));
                            return;
                        }
                        // 上传进度
                        if (json.contains(ResourceUtils.getString(R.string.common_completed)) && getPublishMode() == publishMode) {
                            String[] sizes = json.split(ResourceUtils.getString(R.string.common_completed));
                            // sizes[1] is the byte count after the marker. Multiplying by 100L
                            // before dividing by the file size keeps the math in long: 512000 of
                            // 1024000 bytes gives 50. A size of zero or a non-numeric count
                            // throws.
                            int progress = (int) (Integer.parseInt(sizes[1]) * 100L / media.getSize());
                            Holder<PublishProgressEvent> holder = new Holder<>(84);
                            PublishProgressEvent progressEvent = new PublishProgressEvent();
                            progressEvent.type = 3;
                            progressEvent.finish = false;
                            progressEvent.progress = progress;
                            progressEvent.message = String.format(ResourceUtils.getString(R.string.edit_publishing), progress);
                            holder.setPayload(progressEvent);
                            EventBus.getDefault().post(holder);
                            return;
                        }
                        // 上传成功，返回在线地址
                        if (json.startsWith("https") || json.startsWith("http")) {
                            media.setOnlinePath(json);
                            // Only upload mode reaches the editor; in publish mode the media
                            // replaces the cover and the article is sent at once.
                            if (getPublishMode() == uploadMode) {
                                MediaItem imageVm = new MediaItem();
                                imageVm.path = media.getUploadPath();
                                imageVm.html = imageToHtml(media);
                                imageVm.width = media.getWidth();
                                imageVm.height = media.getHeight();
                                getView().insertImage(imageVm);
                            } else {
                                setCoverMedia(media);
                                submitArticleRequest();
                            }
                        }
                    }

                    @Override
                    public void onFail(BaseResponse response) {
                        super.onFail(response);
                        postPublishFailure(ResourceUtils.getString(R.string.upload_failed_please_try_again));
                    }
                });
    }

    @Override
    public void setOriginalFlag(String flag) {
        this.originalFlag = flag;
    }

    @Override
    public void setCircleList(RespSearchListCircleList circle) {
        this.circle = circle;
    }

    @Override
    public void saveDraft(boolean draft) {
        // Several draft fields hold other data than their names say. draftId keeps the view's
        // title, content keeps the cover upload path, and type, status and timestamp keep the
        // cover width, height and size. topic keeps the original flag and category keeps the save
        // time in seconds. loadDraft reads them back with the same mapping, so change both
        // places together.
        WorkDraft workDraft = new WorkDraft();
        workDraft.setDraftId(getView().getTitleText());
        workDraft.setTitle(getView().getContentHtml());
        workDraft.setContent(getCoverMedia() == null ? "" : getCoverMedia().getUploadPath());
        workDraft.setType(getCoverMedia() == null ? 0 : getCoverMedia().getWidth());
        workDraft.setStatus(getCoverMedia() == null ? 0 : getCoverMedia().getHeight());
        workDraft.setTimestamp(getCoverMedia() == null ? 0L : getCoverMedia().getSize());
        workDraft.setSummary(extraInfo);
        workDraft.setCircle(getCircleList());
        workDraft.setProduct(getRankProducts());
        // videoPath holds the constant "6", the same value publishing sends as type; location
        // keeps topic and circleName keeps tags.
        workDraft.setVideoPath("6");
        workDraft.setTopic(getOriginalFlag());
        workDraft.setCategory(String.valueOf(DateUtils.currentTimeSeconds()));
        workDraft.setLocation(topic);
        workDraft.setCircleName(tags);
        //图文
        List<DraftRichEntity> draftRichEntities = new ArrayList<>();
        // Each block keeps its text, type and inline styles. View, image and divider blocks also
        // store the object behind their image span, cast to BlankItem, MediaItem or TextItem. A
        // null block type throws in the switch.
        List<RichEditorBlock> blockList = getView().getBlocks();
        for (RichEditorBlock richEditorBlock : blockList) {
            DraftRichEntity entity = new DraftRichEntity();
            entity.setText(richEditorBlock.getText());
            entity.setBlockType(richEditorBlock.getBlockType());
            entity.setInlineStyleEntityList(richEditorBlock.getInlineStyleEntityList());
            switch (richEditorBlock.getBlockType()) {
                case "view":
                    BlankItem vm = (BlankItem) richEditorBlock.getBlockImageSpanObtainObject();
                    entity.setProductVm(vm);
                    break;
                case "image":
                    MediaItem imageVm = (MediaItem) richEditorBlock.getBlockImageSpanObtainObject();
                    entity.setImageVm(imageVm);
                    break;
                case "divider":
                    TextItem divider = (TextItem) richEditorBlock.getBlockImageSpanObtainObject();
                    entity.setDividerVm(divider);
                    break;
                default:
                    break;
            }
            draftRichEntities.add(entity);
        }
        // The block list is stored as a JSON string in the draft's tag field, which loadDraft
        // parses back.
        workDraft.setTag(GsonUtils.toJson(draftRichEntities));
        Logger2.log("devlog", workDraft.getTag());
        // true rewrites the draft at draftId and moves it to the front; false adds a new draft
        // through the view's context.
        if (draft) {
            DraftManager.getInstance().moveDraftToFront(draftId, workDraft);
        } else {
            DraftManager.getInstance().saveDraft(getView().getContext(), workDraft);
        }
    }

    @Override
    public void setPublishMode(int mode) {
        this.currentPublishMode = mode;
    }

    @Override
    public void checkOriginalPermission() {
        // The check runs asynchronously, so hasOriginalPermission() keeps returning false until a
        // response containing the power code has arrived.
        RetrofitManager.getInstance().getService(TopicApi.class)
                .checkLoginStatus()
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<RespThirdLink>>() {
                    @Override
                    public void onSuccess(@NonNull BaseResponse<RespThirdLink> response) {
                        // hasOriginalPermission is only ever set to true here, never back to
                        // false. hasOriginalPermission() returns it.
                        if (response.getData() != null
                                && CollectionUtils.isNotEmpty(response.getData().getPower())
                                && response.getData().getPower().contains(new String("1-10-2"))) {
                            hasOriginalPermission = true;
                        }
                    }
                });
    }

    @Override
    public RespRankProducts getRankProducts() {
        return rankProducts;
    }

    @Override
    public List<String> getOriginalContents() {
        // Uses the server's declaration lines when app info has them, otherwise two local strings.
        if (appInfo != null && appInfo.getOriginal_declare() != null) {
            return appInfo.getOriginal_declare().content;
        }

        List<String> strings = new ArrayList<>(2);
        strings.add(ResourceUtils.getString(R.string.edit_origin_content));
        strings.add(ResourceUtils.getString(R.string.edit_origin_tips));
        return strings;
    }

    @Override
    public void setShopColumn(RespShopTopicSubColumn column) {
    }

    @Override
    public String getOriginalTitle() {
        // Same rule as getOriginalContents: the server's declaration title first, otherwise a
        // local string.
        if (appInfo != null && appInfo.getOriginal_declare() != null) {
            return appInfo.getOriginal_declare().title;
        }

        return ResourceUtils.getString(R.string.edit_origin_auth);
    }

    @Override
    public List<String> getAvailUrls() {
        // Returns null, not an empty list, when no app info was loaded.
        if (appInfo != null) {
            return appInfo.getAvail_url();
        }
        return null;
    }

    @Override
    public void setCover(String cover) {
        // The value goes into tags, not into the cover media; saveDraft writes it to the draft's
        // circle name.
        this.tags = cover;
    }

    @Override
    public void setLocation(String location) {
        // Kept in topic, which saveDraft stores as the draft location.
        this.topic = location;
    }

    @Override
    public void setActivity(RespActInfo data) {
        this.actInfo = data;
    }

    @Override
    public void publish() {
        // Captures the title and HTML from the view, switches to publish mode and uploads the
        // cover under index 0. Publishing then continues in uploadMedia's success path, which
        // submits the form.
        title = getView().getTitleText();
        content = getView().getContentHtml();
        setPublishMode(publishMode);
        uploadMedia(getCoverMedia(), 0);
    }

    @Override
    public void uploadImages(List<LocalMedia> dataList) {
        // Indexes start at 1 because i is raised before each upload, which keeps them apart from
        // the cover's index 0 in the object key. Each picture's size lookup is started before its
        // upload.
        int i = 0;
        for (LocalMedia localMedia : dataList) {
            loadCoverSize(localMedia);
            i++;
            uploadMedia(localMedia, i);
        }
    }

    //回显封面、商品、话题、内容
    @Override
    public void loadDraft(WorkDraft workDraft, int id) {
        if (workDraft == null) {
            return;
        }
        // Keeping the draft and its id lets saveDraft(true) overwrite this draft and lets a
        // successful publish remove it.
        draftParams = workDraft;
        draftId = id;
        //封面
        if (!TextUtils.isEmpty(workDraft.getContent())) {
            // Reads the cover back in the layout saveDraft writes: content is the path,
            // type the width, status the height and timestamp the size.
            getView().showCover(workDraft.getContent());
            LocalMedia media = new LocalMedia();
            media.setWidth(workDraft.getType());
            media.setHeight(workDraft.getStatus());
            media.setPath(workDraft.getContent());
            media.setSize(workDraft.getTimestamp());
            setCoverMedia(media);
        }
        // The title comes back from the draftId field, where saveDraft stored it.
        if (!TextUtils.isEmpty(workDraft.getDraftId())) {
            getView().showDraftText(workDraft.getDraftId());
        }
        if (workDraft.getCircle() != null) {
            getView().showCircle(workDraft.getCircle());
        }
        if (workDraft.getProduct() != null) {
            setRankProducts(workDraft.getProduct());
        }
        //图文
        if (!TextUtils.isEmpty(workDraft.getTag())) {
            // Blocks are replayed in saved order. View, image and divider blocks return through
            // their stored view objects, the four text types are rebuilt as RichEditorBlock, and
            // any other type is skipped. A null type throws in the switch.
            List<DraftRichEntity> draftRichEntities = GsonUtils
                    .fromJson(workDraft.getTag(), new TypeToken<List<DraftRichEntity>>() {
                    }.getType());
            for (DraftRichEntity entity : draftRichEntities) {
                String blockType = entity.getBlockType();
                RichEditorBlock block = new RichEditorBlock();
                switch (blockType) {
                    case "view":
                        getView().showProduct(entity.getProductVm());
                        break;
                    case "image":
                        getView().showImageVm(entity.getImageVm());
                        break;
                    case "divider":
                        getView().showDivider(entity.getDividerVm());
                        break;
                    case "block_quote":
                    case "block_bullet":
                    case "block_headline":
                    case "block_normal_text":
                        block.setBlockType(blockType);
                        block.setText(entity.getText());
                        block.setInlineStyleEntityList(entity.getInlineStyleEntityList());
                        getView().insertBlock(block);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public LocalMedia getCoverMedia() {
        return coverMedia;
    }

    @Override
    public String formatProducts(RespRankProducts products) {
        // Builds the product placeholder div; the values are inserted as they are, without HTML
        // encoding.
        return String.format("<div class=\"contain contain-product\" data-pid=\"%s\" data-thumb=\"%s\" data-discript=\"%s\" data-price=\"%s\"></div>",
                products.getId(), products.getCover(), products.getTitle(), products.getPrice());
    }

    /**
     * Builds a JSON array with one object for the cover, holding sort 0, an empty text, pic_url
     * set to the online path, and w and h; a cover of 800 by 600 gives w 800 and h 600. A
     * JSONException returns an empty string instead. The cover must not be null.
     */
    public final String buildPictureJson() {
        JSONArray array = new JSONArray();
        try {
            JSONObject object = new JSONObject();
            object.put("sort", 0);
            object.put("text", "");
            object.put("pic_url", getCoverMedia().getOnlinePath());
            object.put("w", getCoverMedia().getWidth());
            object.put("h", getCoverMedia().getHeight());
            array.put(object);
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
        return array.toString();
    }

    /**
     * uploadMedia's callbacks read this when they run, so a mode change through setPublishMode or
     * publish() affects uploads already in flight.
     */
    public int getPublishMode() {
        return currentPublishMode;
    }
}
