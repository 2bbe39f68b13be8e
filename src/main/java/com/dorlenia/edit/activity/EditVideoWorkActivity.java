/*
 * Screen for composing a video post: a title, a rich-text body, a topic circle with optional
 * sub-column and activity picks, an original-content toggle and a cover image. It starts either
 * from a freshly picked video in mediaList or from a saved draft at updatePosition. A fresh video
 * is uploaded to the VOD service once the presenter answers with auth in onUploadAuthReceived, and
 * the presenter's step (1 uploading, 2 uploaded, 3 paused, 4 failed) drives the status views and
 * gates saving and publishing. Topic and product choices arrive through EventBus in getEvent.
 * Saving writes the presenter's request to DraftManager, and publishing validates the form,
 * converts the editor blocks to HTML and hands them to the presenter.
 */
package com.dorlenia.edit.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalEditMediaEntity;
import com.luck.picture.lib.entity.LocalMedia;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.DateUtils;
import com.norberex.basecore.util.DeviceUtils2;
import com.norberex.edit.R;
import com.norberex.edit.databinding.EditActivityVideoWorkBinding;
import com.norberex.edit.databinding.EditItemProductCardBinding;
import com.norberex.edit.databinding.EditItemVideoContentBinding;
import com.norberex.edit.databinding.EditLayoutOriginalCardBinding;
import com.dorlenia.basebean.resp.RespActInfo;
import com.dorlenia.basebean.resp.RespAliUpload;
import com.dorlenia.basebean.resp.RespRankProducts;
import com.dorlenia.basebean.resp.RespSearchListCircleList;
import com.dorlenia.basebean.resp.RespShopTopicSubColumn;
import com.dorlenia.common.base.ui.BaseBindingActivity;
import com.dorlenia.common.dialog.bottomsheet.ProductBottomSheetDialog;
import com.dorlenia.common.dialog.normal.TwoOptionDialog;
import com.dorlenia.edit.adapter.ActivityInfoAdapter;
import com.dorlenia.edit.adapter.TopicChildAdapter;
import com.dorlenia.edit.bean.entity.DraftRichEntity;
import com.dorlenia.edit.bean.entity.RichEditorBlock;
import com.dorlenia.edit.contract.EditVideoWorkContract;
import com.dorlenia.edit.presenter.EditVideoWorkPresenter;
import com.dorlenia.edit.view.TopicSelectorBottomSheetDialog;

import app.edit.listener.Dismissible;
import app.edit.listener.SpanClickListener;
import app.edit.span.ImageEditSpan;
import app.picker.PictureSelectHelper;
import app.support.AnalyticsTracker;
import app.support.CollectionUtils;

import draft.DraftManager;
import draft.WorkDraft;

import skin.support.content.res.SkinCompatResources;

import holder.Holder;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.TimeUnit;

import log.Logger2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import resource.ResourceUtils;

@Route(path = "/edit/EditVideoWorkActivity")
public class EditVideoWorkActivity extends BaseBindingActivity<EditActivityVideoWorkBinding, EditVideoWorkContract.iView, EditVideoWorkPresenter>
        implements EditVideoWorkContract.iView, KeyboardUtils.OnSoftInputChangedListener, Dismissible {
    //上传组件
    public VODUploadClient uploadClient;
    //接收外部是否从草稿箱进入
    @Autowired(name = "key_edit_submit_from_draft")
    public boolean submitFromDraft;
    //接收外部草稿信息
    @Autowired(name = "key_edit_draft_data")
    public WorkDraft draftData;
    //接收外部草稿箱位置
    @Autowired(name = "key_update_position")
    public int updatePosition;
    //接收外部视频内容图片
    @Autowired(name = "key_edit_picture_list")
    public List<LocalMedia> mediaList;

    //自定义
    public EditLayoutOriginalCardBinding originalCardBinding;
    public EditItemProductCardBinding productCardBinding;
    /**
     * initView sets this to binding.layoutVideo. initListener subscribes to its views, so it must
     * be set before initListener runs.
     */
    public EditItemVideoContentBinding videoContentBinding;
    /**
     * Created lazily by showActivityList and reused when another circle is chosen; onThemeChanged
     * skips it while it is still null.
     */
    public ActivityInfoAdapter activityInfoAdapter;
    /**
     * Created lazily by showSubColumns and reused for later circles; onThemeChanged skips it while
     * it is still null.
     */
    public TopicChildAdapter topicChildAdapter;

    //属性
    public final String productCardType = "product_card";
    /**
     * Last percentage from onUploadProgress, 0 to 100. It is written outside the posted runnable
     * and reused when the paused or failed state is redrawn.
     */
    public int uploadProgress;
    //上传中状态
    public int uploadingState = 1;
    //上传完成状态
    public int uploadedState = 2;
    //上传暂停状态
    public int pausedState = 3;
    //上传失败状态
    public int failedState = 4;

    /**
     * Built on the first topic click; dismiss() clears it so that the next click builds a fresh
     * dialog.
     */
    public TopicSelectorBottomSheetDialog topicSelectorDialog;
    /**
     * Only closed here, in getEvent, when a product event arrives.
     */
    public ProductBottomSheetDialog productDialog;
    /**
     * Reused confirmation dialog that onPublishClick offers when the upload is paused or failed.
     */
    public TwoOptionDialog twoOptionDialog;
    /**
     * Glide target that turns a loaded product cover into an inline card. It puts the bitmap on
     * the card's image view, renders the whole card into a bitmap and inserts it into the body
     * editor as a span that removes itself when tapped.
     */
    public CustomTarget<Bitmap> coverTarget = new CustomTarget<Bitmap>() {
        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            // Returns without a card binding, or when the cover already has a drawable, so a
            // repeated delivery does not insert a second card.
            if (productCardBinding == null || productCardBinding.imgProductCover.getDrawable() != null) {
                return;
            }
            productCardBinding.imgProductCover.setImageBitmap(resource);
            Bitmap cardBitmap = createViewBitmap(productCardBinding.getRoot());
            binding.etText.addProductCard(productCardType, cardBitmap, new SpanClickListener() {
                @Override
                public void onSpanClick(ImageEditSpan span) {
                    binding.etText.removeSpan(span);
                }
            });
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            super.onLoadFailed(errorDrawable);
        }
    };

    /**
     * Renders a detached view into a bitmap. The view is measured to exactly the screen width
     * minus dp_32 by dp_48, laid out at the origin and drawn onto a new ARGB_8888 bitmap of that
     * size. For example, on a 1080 px wide screen where dp_32 resolves to 96 px, the bitmap is 984
     * px wide.
     */
    public final Bitmap createViewBitmap(View cardView) {
        int shareWidth = DeviceUtils2.getScreenWidth() - ResourceUtils.getDimensionPixelSize(R.dimen.dp_32);
        int shareHeight = ResourceUtils.getDimensionPixelSize(R.dimen.dp_48);

        // Measuring and laying out first gives the unattached view a real size; without that it
        // would draw at zero size.
        cardView.measure(View.MeasureSpec.makeMeasureSpec(shareWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(shareHeight, View.MeasureSpec.EXACTLY));
        cardView.layout(0, 0, shareWidth, shareHeight);

        Bitmap viewBitmap = Bitmap.createBitmap(shareWidth, shareHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(viewBitmap);
        canvas.drawColor(Color.TRANSPARENT);
        cardView.draw(canvas);
        return viewBitmap;
    }

    //调试
    public final String logTag = "hc_tag";

    public EditVideoWorkActivity() {
    }

    /**
     * Factories for the presenter and the view binding; getMvpView hands this activity to the
     * presenter as its contract view.
     */
    @Override
    public EditVideoWorkPresenter createPresenter() {
        return new EditVideoWorkPresenter();
    }

    @Override
    public EditVideoWorkContract.iView getMvpView() {
        return this;
    }

    @Override
    public EditActivityVideoWorkBinding createContentBinding() {
        return EditActivityVideoWorkBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {
        super.initListener();

        //屏蔽回车键
        binding.etTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });

        //键盘关闭
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.imgHideKeyboard).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(this::onHideKeyboardClick);
        // Each click stream keeps the first click and drops further ones for one second, and it is
        // bound to the activity lifecycle through bindLifecycle.
        com.jakewharton.rxbinding2.view.RxView.clicks(videoContentBinding.imgUploadStatus).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(this::onUploadStatusClick);
        com.jakewharton.rxbinding2.view.RxView.clicks(videoContentBinding.tvEditCover).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(this::onEditCoverClick);
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.fmChooseTopic).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(this::onChooseTopicClick);
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.tvEditDynamicOriginal).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(this::onOriginalToggleClick);

        binding.etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only shows a warning at 300 characters or more; the text itself is not cut.
                if (s.length() >= 300) {
                    ToastUtils.showShort(ResourceUtils.getString(R.string.edit_content_max_num));
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        getPresenter().checkShowOriginal();

        // A fresh pick loads and uploads mediaList. A draft first tells the presenter it is
        // editing the draft at updatePosition and then restores it into the views.
        if (!submitFromDraft) {
            loadPictureList();
        } else {
            getPresenter().setDraftState(submitFromDraft, updatePosition);
            loadDraftData();
        }
    }

    @Override
    public void initView() {
        super.initView();
        // ADJUST_RESIZE shrinks the window while the keyboard is up, and onSoftInputChanged swaps
        // the bottom bars at the same time.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setStatusBarStyle(DeviceUtils2.isLightTheme());

        // Routes keyboard show and hide changes to onSoftInputChanged.
        KeyboardUtils.registerSoftInputChangedListener(activity, this);
        videoContentBinding = binding.layoutVideo;

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) videoContentBinding.imgVideoCover.getLayoutParams();
        // The cover height is 9/16 of dp_178 with integer division. For example, 534 px * 9 / 16 =
        // 4806 / 16 = 300 px.
        params.height = ResourceUtils.getDimensionPixelSize(R.dimen.dp_178) * 9 / 16;
        videoContentBinding.imgVideoCover.setLayoutParams(params);

        // setTextCursorDrawable exists only from API 29 (Q); older devices keep the default
        // cursor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.etText.setTextCursorDrawable(SkinCompatResources.getDrawable(getContext(), R.drawable.common_cursor_color));
            binding.etTitle.setTextCursorDrawable(SkinCompatResources.getDrawable(getContext(), R.drawable.common_cursor_color));
        }

        AnalyticsTracker.getInstance().trackPostChannelClick(2);
    }

    /**
     * 加载草稿数据
     */
    public final void loadDraftData() {
        //优先使用暂存的草稿数据
        try {
            // Prefers the copy stored in DraftManager at updatePosition over the one passed in the
            // intent. An exception while reading, an empty list or a position past its end all
            // leave the intent copy in place.
            List<WorkDraft> dataList = DraftManager.getInstance().getDrafts();
            if (CollectionUtils.isNotEmpty(dataList) && updatePosition < dataList.size()) {
                draftData = dataList.get(updatePosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With neither source available, the screen shows a toast and closes before touching any
        // view.
        if (draftData == null) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.edit_get_draft_fail));
            finish();
            return;
        }
        // The draft's content field serves as the cover image address, both here and in
        // setDraftVideoInfo.
        ImageLoaderHelper.loadImage(draftData.getContent(), videoContentBinding.imgVideoCover, 8.0F);
        // Drafts get no cover-edit entry and no upload status views.
        videoContentBinding.tvEditCover.setVisibility(View.GONE);
        hideUploadViews();

        binding.etTitle.setText(draftData.getDraftId());

        // Passing the draft's own circle object makes the identity checks in showSubColumns and
        // showActivityList succeed, so the saved sub-column and activity picks are restored.
        if (draftData.getCircle() != null) {
            showTopicInfo(draftData.getCircle());
        }

        if (draftData.isAnonymous()) {
            getPresenter().setCover(true, draftData.getContent(), draftData.getRemark());
        }

        // The draft's topic field holds the original-flag string, which refreshOriginalCard reads
        // back through getCheck right after.
        getPresenter().setCheck(draftData.getTopic());
        refreshOriginalCard();
        setDraftVideoInfo();
        restoreDraftBlocks();
    }

    /**
     * 恢复 text_block
     */
    public final void restoreDraftBlocks() {
        // The draft's tag holds a JSON list of DraftRichEntity. Each entry is replayed into the
        // editor in stored order; an empty tag restores no body.
        if (!TextUtils.isEmpty(draftData.getTag())) {
            Type type = new TypeToken<List<DraftRichEntity>>() {
            }.getType();
            List<DraftRichEntity> entityList = GsonUtils.fromJson(draftData.getTag(), type);

            for (DraftRichEntity richEntity : entityList) {
                String blockType = richEntity.getBlockType();
                RichEditorBlock richEditorBlock = new RichEditorBlock();
                // The four text block types keep their type, text and inline styles, image entries
                // re-add the image, view entries call showRankProducts with the draft's product,
                // and any other type is skipped.
                switch (blockType) {
                    case "block_headline":
                    case "block_normal_text":
                    case "block_bullet":
                    case "block_quote":
                        richEditorBlock.setBlockType(blockType);
                        richEditorBlock.setText(richEntity.getText());
                        richEditorBlock.setInlineStyleEntityList(richEntity.getInlineStyleEntityList());
                        binding.etText.addBlock(richEditorBlock, null);
                        break;
                    case "image":
                        binding.etText.addImage(richEntity.getImageVm(), null);
                        break;
                    case "view":  //产品展开
                        showRankProducts(draftData.getProduct());
                        break;
                }
            }
        }
    }

    /**
     * 为上传视频设置相关信息
     */
    public final void setDraftVideoInfo() {
        // The presenter's media for a draft carries only the cover address and the video id kept
        // in the draft's coverPath field.
        LocalMedia localMedia = new LocalMedia();
        localMedia.setCover(draftData.getContent());
        localMedia.setVideoId(draftData.getCoverPath());
        getPresenter().setMedia(localMedia);
    }

    /**
     * 加载图片视频列表
     */
    public final void loadPictureList() {
        // A null or empty list does nothing: no cover is loaded, no media is set and no upload
        // starts.
        if (mediaList != null && mediaList.size() > 0) {
            // Only the first item is checked and used; if it is not a video, the screen shows a
            // toast and closes.
            if (PictureMimeType.getMimeType(mediaList.get(0).getMimeType()) != PictureConfig.TYPE_VIDEO) {
                ToastUtils.showShort(ResourceUtils.getString(R.string.edit_please_choose_video));
                finish();
                return;
            }
            ImageLoaderHelper.loadImage(mediaList.get(0).getPath(), videoContentBinding.imgVideoCover, 8.0F);
            getPresenter().setMedia(mediaList.get(0));
            // Starts the upload request at once. The result comes back through onUploadAuthReceived.
            getPresenter().uploadVideo();
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // The secondary toolbar action saves a draft, and the main one, colored c10, publishes.
        setToolbarRightSecondaryText(ResourceUtils.getString(R.string.edit_save_draft), this::onSaveDraftClick);
        setToolbarRightText(ResourceUtils.getString(R.string.edit_publish), ResourceUtils.getColor(R.color.c10), this::onPublishClick);
    }

    @Override
    public boolean isInjectEnabled() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * 关闭键盘
     *
     * @param o
     */
    private void onHideKeyboardClick(Object o) throws Exception {
        hideKeyboard();
    }

    /**
     * 关闭键盘
     */
    public final void hideKeyboard() {
        if (KeyboardUtils.isSoftInputVisible(activity)) {
            KeyboardUtils.hideSoftInput(activity);
        }
    }

    /**
     * 上传状态点击事件
     *
     * @param o
     */
    private void onUploadStatusClick(Object o) throws Exception {
        // Acts as a toggle. While uploading it pauses; in any other step it switches the icon to
        // the start drawable and resumes, and resumeUpload does nothing when no client exists yet.
        if (getPresenter().getStep() == uploadingState) {
            pauseUpload();
        } else {
            videoContentBinding.imgUploadStatus.setImageDrawable(SkinCompatResources.getDrawable(activity, R.drawable.ic_upload_start));
            resumeUpload();
        }
    }

    /**
     * 暂停上传
     */
    public final void pauseUpload() {
        // Before onUploadAuthReceived has created the client, pausing does nothing, including the state
        // change.
        if (uploadClient != null) {
            uploadClient.pause();
            getPresenter().setStep(pausedState);
            // Redraws with the last known progress, so the label keeps the percentage while
            // paused.
            updateUploadState(pausedState, uploadProgress);
        }
    }

    /**
     * 重新上传
     */
    public final void resumeUpload() {
        // The step goes back to uploading before resume, because the progress callback ignores
        // updates while the step is paused.
        if (uploadClient != null) {
            getPresenter().setStep(uploadingState);
            uploadClient.resume();
        }
    }

    /**
     * 编辑封面点击事件
     *
     * @param o
     */
    private void onEditCoverClick(Object o) throws Exception {
        // Does nothing without a picked media list, so draft sessions without one cannot edit the
        // cover.
        if (mediaList != null && mediaList.size() > 0) {
            // An unfinished upload is paused before leaving for the cover editor.
            if (getPresenter().getStep() != uploadedState) {
                pauseUpload();
            }
            // Copies the first media's paths, duration, filter, flags and mime type into the
            // editor's entity one field at a time.
            LocalMedia localMedia = mediaList.get(0);
            LocalEditMediaEntity localEditMediaEntity = new LocalEditMediaEntity();
            localEditMediaEntity.setAndroidQToPath(localMedia.getAndroidQToPath());
            localEditMediaEntity.setCompressPath(localMedia.getCompressPath());
            localEditMediaEntity.setCoverPath(localMedia.getCover());
            localEditMediaEntity.setCutPath(localMedia.getCutPath());
            localEditMediaEntity.setDuration(localMedia.getDuration());
            localEditMediaEntity.setFilterName(localMedia.getFilterName());
            localEditMediaEntity.setOriginalPath(localMedia.getOriginalPath());
            localEditMediaEntity.setPath(localMedia.getPath());
            localEditMediaEntity.setRealPath(localMedia.getRealPath());
            localEditMediaEntity.setCut(localMedia.isCut());
            localEditMediaEntity.setCompressed(localMedia.isCompressed());
            localEditMediaEntity.setMimeType(localMedia.getMimeType());

            // Request code 1001 is the code onActivityResult checks when the edited cover comes
            // back.
            PictureSelectHelper.getInstance().openEdit(activity, 1001,
                    localEditMediaEntity, PictureMimeType.ofImage());
        }
    }

    /**
     * 选择话题点击事件
     *
     * @param o
     */
    private void onChooseTopicClick(Object o) throws Exception {
        if (topicSelectorDialog == null) {
            topicSelectorDialog = new TopicSelectorBottomSheetDialog(this);
        }
        // Works as a toggle: a dialog already added is dismissed instead of being shown again.
        if (topicSelectorDialog.isAdded()) {
            topicSelectorDialog.dismiss();
        } else {
            topicSelectorDialog.show(getSupportFragmentManager(), "EditVideoActivity");
        }
    }

    /**
     * 显示选中的话题信息
     */
    public final void showTopicInfo(RespSearchListCircleList circle) {
        binding.vLine.setVisibility(View.VISIBLE);
        binding.tvChooseTips.setVisibility(View.GONE);
        binding.tvChooseTopicName.setText(circle.getName());
        getPresenter().setCircleData(circle);
        // No sub-column or activity of the previous circle, nor its saved position, carries over.
        getPresenter().setSubColumnData(null);
        getPresenter().setTag(null);
        getPresenter().setActInfo(null);
        getPresenter().setExtraInfo(null);
        // Sections for which the new circle has no entries are hidden rather than left showing the
        // old circle's lists.
        if (CollectionUtils.isNotEmpty(circle.getSubColumn())) {
            showSubColumns(circle.getSubColumn());
        } else {
            binding.llSubColumn.setVisibility(View.GONE);
        }
        if (CollectionUtils.isNotEmpty(circle.getAct_list())) {
            showActivityList(circle.getAct_list());
        } else {
            binding.clChooseAct.setVisibility(View.GONE);
        }
    }

    /**
     * EventBus handler run on the main thread. An event with id 18 carrying RespRankProducts
     * closes the product dialog and shows the products. Any event carrying a circle closes the
     * topic dialog and the keyboard and switches the screen to that circle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(Holder event) {
        if (event.getEventId() == 18 && event.getPayload() instanceof RespRankProducts) {
            RespRankProducts rankProducts = (RespRankProducts) event.getPayload();
            if (productDialog != null) {
                productDialog.dismissDialog();
            }
            showRankProducts(rankProducts);
        }
        if (event.getPayload() instanceof RespSearchListCircleList) {
            RespSearchListCircleList circle = (RespSearchListCircleList) event.getPayload();
            if (circle == null) {
                return;
            }
            if (topicSelectorDialog != null) {
                topicSelectorDialog.dismiss();
            }
            hideKeyboard();
            showTopicInfo(circle);
        }
    }

    /**
     * Shows the sub-column row, creating the horizontal adapter once and refilling it for each
     * circle.
     */
    public final void showSubColumns(List<RespShopTopicSubColumn> subColumnList) {
        binding.llSubColumn.setVisibility(View.VISIBLE);
        if (topicChildAdapter == null) {
            topicChildAdapter = new TopicChildAdapter();
            binding.rvSubColumn.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            binding.rvSubColumn.setAdapter(topicChildAdapter);
        }
        topicChildAdapter.setList(subColumnList);
        // The listener is replaced on every call, so clicks index into the list for the current
        // circle.
        topicChildAdapter.setOnItemClickListener((adapter, view, position) ->
                onSubColumnItemClick(subColumnList, adapter, view, position));

        // Restores the draft's sub-column choice, only while the draft's own circle is shown. The
        // stored string must be a decimal index within subColumnList.
        if (draftData != null && !TextUtils.isEmpty(draftData.getLocation())
                && draftData.getCircle() == getPresenter().getCircleData()
                && Integer.parseInt(draftData.getLocation()) < subColumnList.size()) {
            topicChildAdapter.setSelectedPosition(Integer.parseInt(draftData.getLocation()));
            getPresenter().setSubColumnData(subColumnList.get(Integer.parseInt(draftData.getLocation())));
        }
    }

    /**
     * 二级话题列表点击事件
     */
    private void onSubColumnItemClick(List<RespShopTopicSubColumn> subColumnList, BaseQuickAdapter adapter, View view, int position) {
        // The selection is read back after being set. Only when the adapter reports the tapped
        // position is the position stored as a decimal tag (2 becomes "2") with its sub-column;
        // otherwise the tag becomes empty and the sub-column null.
        if (topicChildAdapter.getData().size() > 0) {
            topicChildAdapter.setSelectedPosition(position);
            if (topicChildAdapter.getSelectedPosition() == position) {
                getPresenter().setTag(String.valueOf(position));
                getPresenter().setSubColumnData(subColumnList.get(position));
            } else {
                getPresenter().setTag("");
                getPresenter().setSubColumnData(null);
            }
        }
    }

    /**
     * Shows the activity row, creating the horizontal adapter once and refilling it for each
     * circle.
     */
    public final void showActivityList(List<RespActInfo> actList) {
        binding.clChooseAct.setVisibility(View.VISIBLE);
        if (activityInfoAdapter == null) {
            activityInfoAdapter = new ActivityInfoAdapter();
            binding.rvActList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            binding.rvActList.setAdapter(activityInfoAdapter);
        }
        activityInfoAdapter.setList(actList);
        activityInfoAdapter.setOnItemClickListener((adapter, view, position) ->
                onActivityItemClick(actList, adapter, view, position));

        // Restores the draft's activity pick, kept as a decimal index string in the draft's
        // circleName field, but only while the shown circle is the draft's own object.
        if (draftData != null && !TextUtils.isEmpty(draftData.getCircleName())
                && draftData.getCircle() == getPresenter().getCircleData()) {
            activityInfoAdapter.setSelectedPosition(Integer.parseInt(draftData.getCircleName()));
            getPresenter().setActInfo(actList.get(Integer.parseInt(draftData.getCircleName())));
        }
    }

    /**
     * 活动列表点击事件
     */
    private void onActivityItemClick(List<RespActInfo> actList, BaseQuickAdapter adapter, View view, int position) {
        // Same read-back rule as the sub-columns: a confirmed selection stores the position string
        // as extra info together with the activity, and anything else clears both.
        if (activityInfoAdapter.getData().size() > 0) {
            activityInfoAdapter.setSelectedPosition(position);
            if (activityInfoAdapter.getSelectedPosition() == position) {
                getPresenter().setExtraInfo(String.valueOf(position));
                getPresenter().setActInfo(actList.get(position));
            } else {
                getPresenter().setExtraInfo("");
                getPresenter().setActInfo(null);
            }
        }
    }

    /**
     * 是否显示原创点击事件
     *
     * @param o
     */
    private void onOriginalToggleClick(Object o) throws Exception {
        // Flips between "1" and "0"; any other value, including an empty one, becomes "1".
        getPresenter().setCheck(TextUtils.equals("1", getPresenter().getCheck()) ? "0" : "1");
        refreshOriginalCard();
    }

    /**
     * 刷新原创卡片背景的显示
     */
    public final void refreshOriginalCard() {
        // Any non-empty value other than "0" counts as on, for example "1" from the toggle or a
        // restored draft value.
        if (!TextUtils.equals("0", getPresenter().getCheck()) && !TextUtils.isEmpty(getPresenter().getCheck())) {
            setToggleStyle(binding.tvEditDynamicOriginal, R.drawable.bg_toggle_checked
                    , SkinCompatResources.getColor(activity, R.color.c69));

            // The stub has a parent only until its first inflate, so the card is inflated and
            // bound once and later calls reuse originalCardBinding.
            if (binding.vsOriginalCardStub.getParent() != null) {
                originalCardBinding = EditLayoutOriginalCardBinding.bind(binding.vsOriginalCardStub.inflate());
            }
            if (originalCardBinding != null) {
                originalCardBinding.getRoot().setVisibility(View.VISIBLE);
                originalCardBinding.tvOriginalTitle.setText(getPresenter().getOriginalTitle());

                // Shows two lines when the presenter supplies more than one, otherwise only the
                // first; the list must hold at least one entry.
                if (getPresenter().getOriginalContent().size() > 1) {
                    originalCardBinding.tvOriginalContent1.setText(getPresenter().getOriginalContent().get(0));
                    originalCardBinding.tvOriginalContent2.setText(getPresenter().getOriginalContent().get(1));
                } else {
                    originalCardBinding.tvOriginalContent1.setText(getPresenter().getOriginalContent().get(0));
                }

                com.jakewharton.rxbinding2.view.RxView.clicks(originalCardBinding.ivOriginalClose).throttleFirst(1, TimeUnit.SECONDS).as(this.bindLifecycle()).subscribe(this::onOriginalCloseClick);
            }
        } else {
            setToggleStyle(binding.tvEditDynamicOriginal, R.drawable.bg_toggle
                    , SkinCompatResources.getColor(activity, R.color.c69));

            if (originalCardBinding != null) {
                originalCardBinding.getRoot().setVisibility(View.GONE);
            }
        }
    }

    /**
     * 关闭原创卡片
     *
     * @param o
     */
    private void onOriginalCloseClick(Object o) throws Exception {
        originalCardBinding.getRoot().setVisibility(View.GONE);
    }

    /**
     * 设置开关样式
     *
     * @param bindingText
     * @param bgRes
     * @param color
     */
    public final void setToggleStyle(TextView bindingText, int bgRes, int color) {
        // setCompoundDrawables needs explicit bounds, so the drawable is sized to its minimum
        // width and height before it is placed on the left.
        Drawable drawable = SkinCompatResources.getDrawable(activity, bgRes);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        bindingText.setCompoundDrawables(drawable, null, null, null);
        bindingText.setTextColor(color);
    }

    /**
     * 设置状态栏样式
     *
     * @param lightStatusBar
     */
    public final void setStatusBarStyle(boolean lightStatusBar) {
        Window window = getWindow();
        // Each setSystemUiVisibility call replaces the earlier flags. The light branch ends with
        // only LIGHT_STATUS_BAR, which gives dark status icons, and the dark branch ends with
        // LAYOUT_STABLE.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (lightStatusBar) {
            window.setStatusBarColor(SkinCompatResources.getColor(activity, R.color.c9));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            window.setStatusBarColor(SkinCompatResources.getColor(activity, R.color.c9_dark));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    public void onThemeChanged(boolean lightStatusBar) {
        // Reapplies the status bar and lets the existing adapters redraw for the new theme;
        // adapters not yet created are skipped.
        setStatusBarStyle(lightStatusBar);
        if (topicChildAdapter != null) {
            topicChildAdapter.refreshTheme();
        }
        if (activityInfoAdapter != null) {
            activityInfoAdapter.refreshTheme();
        }
    }

    /**
     * 更新视频上传状态
     *
     * @param state
     * @param progress
     */
    public void updateUploadState(int state, int progress) {
        // Maps a step to the status views. Uploading (1) writes the percentage into the label and
        // the bar, uploaded (2) hides all status views, paused (3) keeps the percentage text with
        // the pause icon, and any other value, including failed (4), shows the failure text with
        // the pause icon.
        if (state == uploadingState) {
            videoContentBinding.tvUploadProgress.setText(String.format(ResourceUtils.getString(R.string.edit_video_uploading), progress));
            videoContentBinding.progressUpload.setProgress(progress);
        } else if (state == uploadedState) {
            hideUploadViews();
        } else if (state == pausedState) {
            videoContentBinding.tvUploadProgress.setText(String.format(ResourceUtils.getString(R.string.edit_video_uploading), progress));
            videoContentBinding.imgUploadStatus.setImageDrawable(SkinCompatResources.getDrawable(activity, R.drawable.ic_upload_pause));
        } else {
            videoContentBinding.tvUploadProgress.setText(ResourceUtils.getString(R.string.edit_video_upload_fail));
            videoContentBinding.imgUploadStatus.setImageDrawable(SkinCompatResources.getDrawable(activity, R.drawable.ic_upload_pause));
        }
    }

    /**
     * 隐藏上传相关视图
     */
    public final void hideUploadViews() {
        // onStartUploadClick treats all three views being gone as the sign that this method has
        // run.
        videoContentBinding.tvUploadProgress.setVisibility(View.GONE);
        videoContentBinding.progressUpload.setVisibility(View.GONE);
        videoContentBinding.imgUploadStatus.setVisibility(View.GONE);
    }

    @Override
    public void onSoftInputChanged(int height) {
        // Reads visibility from KeyboardUtils rather than from the height argument. With the
        // keyboard up, the topic row gives way to the editing bar, and the reverse happens when it
        // closes.
        if (KeyboardUtils.isSoftInputVisible(activity)) {
            binding.llChooseTopic.setVisibility(View.GONE);
            binding.llBottomEditView.setVisibility(View.VISIBLE);
        } else {
            binding.llChooseTopic.setVisibility(View.VISIBLE);
            binding.llBottomEditView.setVisibility(View.GONE);
        }
    }

    /**
     * Gives the presenter and getRichTextContent the editor's current block list.
     */
    @Override
    public List<RichEditorBlock> getBlocks() {
        return binding.etText.getContentBlockList();
    }

    /**
     * 显示原创开关
     */
    @Override
    public void showOriginalToggle() {
        binding.tvEditDynamicOriginal.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismiss() {
        // Dismissible callback. Dropping the reference makes onChooseTopicClick build a new dialog
        // on the next click.
        topicSelectorDialog = null;
    }

    /**
     * 保存草稿
     *
     * @param view
     */
    private void onSaveDraftClick(View view) {
        // A fresh pick can be saved only once the upload has finished; a draft can be saved at any
        // step.
        if (!submitFromDraft) {
            if (getPresenter().getStep() != uploadedState) {
                ToastUtils.showShort(ResourceUtils.getString(R.string.edit_please_wait_upload_success));
                return;
            }
        }

        // Only the title is pushed to the presenter before the request is built; the body is not
        // set here.
        getPresenter().setTitle(binding.etTitle.getText().toString());
        if (submitFromDraft) {
            // Editing a draft passes its position and the new request to moveDraftToFront;
            // otherwise saveDraft stores a new entry.
            DraftManager.getInstance().moveDraftToFront(updatePosition, getPresenter().buildSubmitRequest());
        } else {
            DraftManager.getInstance().saveDraft(activity, getPresenter().buildSubmitRequest());
        }
        finish();
    }

    /**
     * 发布
     *
     * @param view
     */
    private void onPublishClick(View view) {
        // For a fresh pick the upload must be finished. While uploading or not yet started, only a
        // wait toast shows; when paused or failed, the two-button dialog is offered. Publishing
        // stops in all of these cases.
        if (!submitFromDraft) {
            if (getPresenter().getStep() != uploadedState) {
                if (getPresenter().getStep() != pausedState && getPresenter().getStep() != failedState) {
                    ToastUtils.showShort(ResourceUtils.getString(R.string.edit_please_wait_upload_success));
                } else {
                    if (twoOptionDialog == null) {
                        twoOptionDialog = new TwoOptionDialog(activity);
                    }
                    twoOptionDialog.setButtons(
                            ResourceUtils.getString(R.string.edit_upload_video), this::onDialogDismissClick,
                            ResourceUtils.getString(R.string.common_cancel), this::onStartUploadClick,
                            ResourceUtils.getString(R.string.edit_upload));
                }
                return;
            }
        }

        // Checks run in order: title present, title length, circle chosen, body not blank. The
        // first failure shows its toast and stops.
        if (TextUtils.isEmpty(binding.etTitle.getText().toString())) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.edit_please_edit_title));
            return;
        }

        // For example, a 4-character or a 35-character title is rejected, while lengths 5 through
        // 34 pass.
        if (binding.etTitle.getText().length() < 5 || binding.etTitle.getText().length() > 34) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.edit_middle_title_num));
            return;
        }

        if (getPresenter().getCircleData() == null) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.edit_choose_topic));
            return;
        }

        // A null editor text skips the blank-body check; whitespace-only text counts as empty.
        if (binding.etText.getText() != null &&
                TextUtils.isEmpty(binding.etText.getText().toString().trim())) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.edit_content_no_empty));
            return;
        }

        getPresenter().setTitle(binding.etTitle.getText().toString());
        // The body is sent as the HTML built by getRichTextContent.
        getPresenter().setContent(getRichTextContent());
        getPresenter().submit();
        finish();
    }

    /**
     * 重新上传视频忽略
     *
     * @param view
     */
    private void onDialogDismissClick(View view) {
        twoOptionDialog.dismiss();
    }

    /**
     * 重新上传视频
     *
     * @param view
     */
    private void onStartUploadClick(View view) {
        // All three status views gone means hideUploadViews has run, after a finished upload or on
        // a draft, and only then is the presenter asked to verify the result. Either way the
        // dialog closes and the upload resumes, which does nothing without a client.
        if (videoContentBinding.tvUploadProgress.getVisibility() == View.GONE
                && videoContentBinding.progressUpload.getVisibility() == View.GONE
                && videoContentBinding.imgUploadStatus.getVisibility() == View.GONE) {
            getPresenter().verifyUploadResult();
        }
        twoOptionDialog.dismiss();
        videoContentBinding.imgUploadStatus.setImageDrawable(SkinCompatResources.getDrawable(activity, R.drawable.ic_upload_start));
        resumeUpload();
    }

    /**
     * 获取 RichText 内容
     *
     * @return
     */
    public final String getRichTextContent() {
        // Appends each block's HTML from the presenter in editor order; an empty editor gives an
        // empty string.
        StringBuilder sb = new StringBuilder();
        for (RichEditorBlock block : getBlocks()) {
            sb.append(getPresenter().toHtml(block));
        }
        return sb.toString();
    }

    /**
     * Handles the presenter's answer to an upload request. A null answer asks again; otherwise it
     * creates the VOD client once, installs callbacks and starts uploading the media's upload
     * path, titled with its file name.
     */
    @Override
    public void onUploadAuthReceived(LocalMedia media, RespAliUpload aliUpload) {
        if (aliUpload == null) {
            // Retry count: counts 0, 1 and 2 each trigger a new request and then increment, so the
            // fourth null answer sees 3, shows the failure toast and stops.
            if (retryCount > 2) {
                ToastUtils.showShort(ResourceUtils.getString(R.string.edit_video_upload_fail_and_back));
                return;
            }
            getPresenter().uploadVideo();
            retryCount++;
            return;
        }
        // The client is kept across answers, but init, addFile and start run on every answer that
        // carries auth.
        if (uploadClient == null) {
            uploadClient = new VODUploadClientImpl(ResourceUtils.getAppContext());
        }

        VODUploadCallback callback = new VODUploadCallback() {
            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                Logger2.debug(logTag, "video ID ==" + aliUpload.getVideoId() + " ||   address ===" + aliUpload.getUploadAddress() + " || cover url == " + info.getVodInfo().getCoverUrl());
                // SDK callbacks post their UI work onto the label's view so it runs on the main
                // thread; a null presenter skips the update.
                videoContentBinding.tvUploadProgress.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getPresenter() == null) {
                            return;
                        }
                        getPresenter().setStep(uploadedState);
                        // Success stores the server's video id and sets the step to uploaded,
                        // which is what saving and publishing check.
                        getPresenter().setVideoId(aliUpload.getVideoId());
                        getPresenter().setCover(true, "", "");
                        updateUploadState(uploadedState, 100);
                    }
                });
            }

            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                Logger2.debug(logTag, "code ==" + code + " ||   message ===" + message + " || path == " + info.getFilePath());
                videoContentBinding.tvUploadProgress.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getPresenter() == null) {
                            return;
                        }
                        getPresenter().setStep(failedState);
                        updateUploadState(failedState, uploadProgress);
                        ToastUtils.showShort(ResourceUtils.getString(R.string.edit_video_upload_fail));
                    }
                });
            }

            @Override
            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
                // Float division keeps the fraction before scaling. For example, 3,000,000 of
                // 12,000,000 bytes gives 0.25 * 100 = 25.
                int progress = (int) ((float) uploadedSize / totalSize * 100);
                uploadProgress = progress;
                videoContentBinding.tvUploadProgress.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getPresenter() == null) {
                            return;
                        }
                        // Progress that arrives after a pause neither flips the step back to
                        // uploading nor redraws the bar.
                        if (getPresenter().getStep() == pausedState) {
                            return;
                        }
                        getPresenter().setStep(uploadingState);
                        updateUploadState(uploadingState, progress);
                    }
                });
            }

            @Override
            public void onUploadTokenExpired() {
                // An expired token resumes with the same upload auth from this answer.
                uploadClient.resumeWithAuth(aliUpload.getUploadAuth());
            }

            @Override
            public void onUploadRetry(String code, String message) {
            }

            @Override
            public void onUploadRetryResume() {
            }

            @Override
            public void onUploadStarted(UploadFileInfo uploadFileInfo) {
                OSSLog.logError(logTag, "onUploadStarted ------------- ");
                // Every started file gets the auth and upload address from this answer before the
                // transfer goes on.
                uploadClient.setUploadAuthAndAddress(uploadFileInfo, aliUpload.getUploadAuth(), aliUpload.getUploadAddress());
            }
        };
        // init has to come before addFile and start so that the callbacks are in place when the
        // upload begins.
        uploadClient.init(callback);
        VodInfo vodInfo = new VodInfo();
        vodInfo.setTitle(media.getFileName());
        uploadClient.addFile(media.getUploadPath(), vodInfo);
        uploadClient.start();
    }

    /**
     * Counts re-requests after null auth answers; nothing in this class resets it.
     */
    public int retryCount = 0;

    @Override
    public void onBackPressed() {
        // After the default back handling, a fresh pick also routes to the selector screen with
        // key_bottom_selector set to 1; drafts simply go back.
        super.onBackPressed();
        if (!submitFromDraft) {
            ARouter.getInstance().build("/edit/EditSelectorActivity").withInt("key_bottom_selector", 1).navigation();
        }
    }

    @Override
    public void onDestroy() {
        // An unfinished upload is stopped, a finished one is left alone, and in both cases the
        // client reference is dropped.
        if (uploadClient != null) {
            if (getPresenter().getStep() != uploadedState) {
                uploadClient.stop();
            }
            uploadClient = null;
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles the result of request 1001 in two shapes: an edited cover entity under
        // key_home_edit_video_cover, or a picker result whose first media becomes the cover.
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {

            if (data.getExtras().getSerializable("key_home_edit_video_cover") instanceof LocalEditMediaEntity) {
                // 图片编辑
                LocalEditMediaEntity localEditMediaEntity = (LocalEditMediaEntity) data.getExtras()
                        .getSerializable("key_home_edit_video_cover");
                // A missing entity or an empty cover path leaves the cover unchanged.
                if (localEditMediaEntity == null || TextUtils.isEmpty(localEditMediaEntity.getCoverPath())) {
                    return;
                }
                // The edited cover is applied only when its path matches the picked video's path.
                // The cover name gets the current seconds appended, for example "a.jpg" and 1234
                // give "a.jpg1234".
                if (CollectionUtils.isNotEmpty(mediaList)
                        && TextUtils.equals(mediaList.get(0).getPath(), localEditMediaEntity.getPath())) {
                    getPresenter().setCover(true, localEditMediaEntity.getCoverPath(), localEditMediaEntity.getFileName() + DateUtils.currentTimeSeconds());
                    ImageLoaderHelper.loadImage(localEditMediaEntity.getCoverPath(), videoContentBinding.imgVideoCover, 8.0F);
                }
            } else if (PictureSelector.obtainMultipleResult(data).size() > 0) {
                // 裁剪
                LocalMedia localMedia = PictureSelector.obtainMultipleResult(data).get(0);
                String coverPath;
                // Picks the most processed file. Cut-only uses the cut path, any compressed result
                // uses the compressed path, and otherwise the original path is used, swapped for
                // the Android Q copy when it is a content URI.
                if (localMedia.isCut() && !localMedia.isCompressed()) {
                    // 裁剪过
                    coverPath = localMedia.getCutPath();
                } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    coverPath = localMedia.getCompressPath();
                } else {
                    // 原图
                    coverPath = localMedia.getPath();
                    if (coverPath.contains("content://")) {
                        // (Android Q版本特有返回内容)
                        coverPath = localMedia.getAndroidQToPath();
                    }
                }
                // An empty path leaves the presenter's cover and the shown image as they were.
                if (!TextUtils.isEmpty(coverPath)) {
                    getPresenter().setCover(true, coverPath, localMedia.getFileName());
                    ImageLoaderHelper.loadImage(coverPath, videoContentBinding.imgVideoCover, 8.0F);
                }
            }
        }
    }

    public final void showRankProducts(RespRankProducts rankProduct) {
    }
}
