/*
 * Runs the article editor screen: a title, a cover, a topic with its sub-columns and activities, a
 * product card, an original-content card and a font panel, with editing state kept in the
 * presenter. Input arrives three ways: ARouter-injected extras (a draft and its list index),
 * picker results in onActivityResult (request code 1010 for the cover, 1007 for body images), and
 * EventBus Holder events (topic chosen, product chosen with event id 18, publish progress).
 * Optional panels sit in ViewStubs that are inflated on first use and whose bindings are kept for
 * reuse. Publishing checks the title, cover and topic, starts the presenter upload, then closes
 * the page after one second.
 */
package com.dorlenia.edit.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import app.input.filter.MaxLengthFilter;
import app.picker.PictureSelectHelper;
import app.support.CollectionUtils;
import app.edit.presenter.EditArticlePresenter2;
import com.app.edit.contract.IEditArticleView;
import com.app.edit.entity.EditBlockData;
import com.app.edit.entity.EditContentData;
import com.app.edit.entity.ProductData;
import com.app.edit.entity.LinkData;
import com.app.edit.style.FontStyleHelper;
import holder.Holder;
import resource.ResourceUtils;
import com.base.core.util.ThemeUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.edit.databinding.EditActivityArticleRefactorBinding;
import com.norberex.edit.databinding.EditItemProductCardBinding;
import com.norberex.edit.databinding.EditLayoutEditDynamicActivityBinding;
import com.norberex.edit.databinding.EditLayoutEditDynamicTopicChildBinding;
import com.norberex.edit.databinding.EditLayoutFontSelectorOptBinding;
import com.norberex.edit.databinding.EditLayoutOriginalCardBinding;
import com.dorlenia.basebean.bean.WorksDraftBean;
import com.dorlenia.basebean.event.PublishProgressEvent;
import com.dorlenia.basebean.resp.RespActInfo;
import com.dorlenia.basebean.resp.RespRankProducts;
import com.dorlenia.basebean.resp.RespSearchListCircleList;
import com.dorlenia.basebean.resp.RespShopTopicSubColumn;
import com.dorlenia.common.base.ui.BaseBindingActivity;
import com.dorlenia.common.dialog.bottomsheet.ProductBottomSheetDialog;
import com.dorlenia.common.dialog.normal.OneOptionDialog;
import com.dorlenia.common.dialog.normal.TwoOptionDialog;
import com.dorlenia.edit.adapter.ActivityInfoAdapter;
import com.dorlenia.edit.adapter.TopicChildAdapter;
import com.dorlenia.edit.bean.entity.RichEditorBlock;
import com.dorlenia.edit.presenter.EditArticlePresenter;
import com.dorlenia.edit.view.EditLinkDialog;
import com.dorlenia.edit.view.TopicSelectorBottomSheetDialog;

import com.jakewharton.rxbinding2.view.RxView;
import skin.support.content.res.SkinCompatResources;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 编辑帖子(新)
 */
public class EditArticleRefactorActivity extends BaseBindingActivity<IEditArticleView, EditArticlePresenter2, EditActivityArticleRefactorBinding> implements IEditArticleView {

    @Override
    public boolean isStatusBarDark() {
        return true;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    // ARouter 自动注入，判断是不是草稿提交
    @Autowired(name = "key_edit_submit_from_draft")
    public boolean submitFromDraft;

    // 草稿箱消息(修改需要)
    @Autowired(name = "key_edit_draft_data")
    public WorksDraftBean draftData;

    // 草稿箱列表中的索引
    @Autowired(name = "key_update_position")
    public int updatePosition;

    /**
     * Product picker sheet. onEvent dismisses it when a product is chosen, and onDestroy dismisses
     * it and drops the reference.
     */
    public ProductBottomSheetDialog mProductSheet;
    /**
     * Font panel binding. It stays null until toggleFontSelector first inflates
     * vsFontSelectorStub, and the setup*Font methods read its radio buttons, so they may only run
     * after that.
     */
    public EditLayoutFontSelectorOptBinding mFontSelectBinding;
    /**
     * Gate for the bottom tool panel: onKeyboardHeightChanged shows the panel on keyboard-up only
     * while this is true. onTitleFocusChanged resets it to false.
     */
    public boolean mIsShowKeyboard;
    public EditLinkDialog mLinkDialog;
    public OneOptionDialog mOneOptionDialog;
    public TwoOptionDialog mTwoOptionDialog;
    /**
     * Lazily bound from vsTopicChildLayoutStub by showSubColumns; showTopic hides its root when a
     * topic has no sub-columns.
     */
    public EditLayoutEditDynamicTopicChildBinding mTopicChildBinding;
    /**
     * Lazily bound from vsActivityLayoutStub by showActivityList; showTopic hides its root when a
     * topic has no activities.
     */
    public EditLayoutEditDynamicActivityBinding mActivityBinding;
    /**
     * Replaced with a freshly inflated card on every showProduct call, so mProductTarget always
     * fills the most recent card.
     */
    public EditItemProductCardBinding mProductCardBinding;
    /**
     * Lazily bound from vsOriginalCardStub by toggleOriginalCard.
     */
    public EditLayoutOriginalCardBinding mOriginalCardBinding;
    /**
     * Glide target for the product cover. When the bitmap arrives, it is put into the current
     * card, and the card is then rendered offscreen with captureView.
     */
    public CustomTarget<Bitmap> mProductTarget = new CustomTarget<Bitmap>() {
        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            // Only a card whose cover view is still empty takes the bitmap, so a second delivery
            // to the same card is ignored. A card that showProduct has just inflated starts empty.
            if (mProductCardBinding.imgProductCover.getDrawable() == null) {
                mProductCardBinding.imgProductCover.setImageBitmap(resource);
                captureView(mProductCardBinding.getRoot());
            }
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {

        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            super.onLoadFailed(errorDrawable);
            // On failure the card keeps no cover and is not captured; the user only sees a toast.
            ToastUtils.showShort("加载图片失败");
        }
    };

    public TopicSelectorBottomSheetDialog mTopicSelectorSheet;

    @Override
    public EditActivityArticleRefactorBinding inflateBinding() {
        return EditActivityArticleRefactorBinding.inflate(getLayoutInflater());
    }

    @Override
    public IEditArticleView getViewInstance() {
        return this;
    }

    @Override
    public EditArticlePresenter2 createPresenter() {
        // The declared presenter type is EditArticlePresenter2, but the instance is an
        // EditArticlePresenter; onActivityResult relies on that class's UPLOAD_TYPE_IMAGE
        // constant.
        return new EditArticlePresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With ADJUST_RESIZE the window shrinks when the keyboard opens. onKeyboardHeightChanged
        // then measures the decor height against the keyboard and tool panel.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (ThemeUtils.canUseLightStatusBar()) {
            window.setStatusBarColor(SkinCompatResources.getColor(mActivity, com.norberex.edit.R.color.c9));
            // Each setSystemUiVisibility call replaces the whole flag set, so on this branch only
            // the light-status-bar flag remains.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // A draft is restored only when one was injected. updatePosition goes along with it so the
        // presenter can tie the draft to its index in the draft list.
        if (draftData != null) {
            getPresenter().loadDraft(draftData, updatePosition);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Holder baseEvent) {
        if (baseEvent.getPayload() instanceof RespSearchListCircleList) {
            // 选中topic回调-->设置到这里
            RespSearchListCircleList topic = (RespSearchListCircleList) baseEvent.getPayload();
            if (topic == null) {
                return;
            }
            if (mTopicSelectorSheet != null && mTopicSelectorSheet.isAdded()) {
                mTopicSelectorSheet.dismissSheet();
            }
            KeyboardUtils.hideSoftInput(mActivity);
            showTopic(topic);
            // Posting defers the height read until after the next layout pass, once showTopic's
            // changes are measured. For example, a 100 px topic layout plus a 48 px dp_16 gives a
            // 148 px bottom margin.
            mBinding.clEditArticleTopicLayout.post(new Runnable() {
                @Override
                public void run() {
                    setBottomMargin(mBinding.clEditArticleTopicLayout.getHeight() + ResourceUtils.getDimensionPixelSize(com.norberex.edit.R.dimen.dp_16));
                }
            });
        } else if (baseEvent.getPayload() instanceof RespRankProducts) {
            // 选择某个产品
            if (baseEvent.getEventId() == 18) {
                RespRankProducts respRankProducts = (RespRankProducts) baseEvent.getPayload();
                if (respRankProducts == null) {
                    return;
                }
                KeyboardUtils.hideSoftInput(mActivity);
                if (mProductSheet != null) {
                    mProductSheet.dismissDialog();
                }
                showProduct(respRankProducts);
            }
        } else if (baseEvent.getPayload() instanceof PublishProgressEvent) {
            PublishProgressEvent event = (PublishProgressEvent) baseEvent.getPayload();
            // A finished publish that did not reach 100 counts as a failure, so only the loading
            // state is dropped. On success, the delayed finishPage from the publish button closes
            // the page instead.
            if (event.finish && event.progress != 100) {
                // 发布失败
                hideLoading();
            }
        }
    }

    /** 设置正文引用样式 */
    public final void setupQuoteFont() {
        // Binds the quote radio button to block type "block_quote" with its two icons.
        // mFontSelectBinding must already be inflated, which is why toggleFontSelector calls this
        // only after the stub check.
        FontStyleHelper.Builder quoteStyle = new FontStyleHelper.Builder();
        quoteStyle.setBlockType("block_quote");
        quoteStyle.setTargetView(mFontSelectBinding.rbFontQuote);
        quoteStyle.setNormalIcon(com.norberex.edit.R.drawable.ic_font_quote);
        quoteStyle.setCheckedIcon(com.norberex.edit.R.drawable.ic_font_quote_checked);
        quoteStyle.build();
    }

    @Override
    public void initButtons() {
        super.initButtons();
        // Saving is refused only when all three checks hold. Otherwise the presenter saves, with
        // submitFromDraft telling it whether this edit came from an existing draft, and the page
        // closes at once without waiting for the save.
        setTitleRightFirstText("存草稿", view -> {
            if (getPresenter().getCover() == null && getTitleText().isEmpty() && getTitleHint().isEmpty()) {
                ToastUtils.showShort("请输入内容");
                return;
            }
            getPresenter().saveDraft(submitFromDraft);
            finish();
        });
        setTitleRightSecondText("发布", ResourceUtils.getColor(com.norberex.edit.R.color.c10), view -> {
            // 校验
            String title = getTitleText();
            if (title.isEmpty()) {
                ToastUtils.showShort("请输入标题");
                return;
            }
            if (title.length() < 5 || title.length() > 34) {
                ToastUtils.showShort("标题长度应在5-34个字之间");
                return;
            }
            if (getPresenter().getCover() == null) {
                ToastUtils.showShort("请选择封面图片");
                return;
            }
            if (getPresenter().getTopic() == null) {
                ToastUtils.showShort("请选择话题");
                return;
            }
            showLoading();
            getPresenter().publish();
            // The page closes one second after publish starts, whatever the outcome; a failure
            // reported sooner through PublishProgressEvent only hides the loading state.
            getMainHandler().postDelayed(() -> finishPage(), 1000);
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        // 过滤标题使其最多34个字
        InputFilter[] filters = new InputFilter[1];
        MaxLengthFilter lengthFilter = new MaxLengthFilter(34);
        lengthFilter.setListener(() -> ToastUtils.showShort("标题最多34个字哦～"));
        filters[0] = lengthFilter;
        mBinding.etEditArticleTitle.setFilters(filters);
        // 监听回车键盘
        mBinding.etEditArticleTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Actions that come with an Enter key event are consumed here, so Enter is
                // swallowed. IME actions without a KeyEvent return false and get the default
                // handling.
                return keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });
        // 监听键盘显隐
        KeyboardUtils.registerSoftInputChangedListener(this, height -> {
            onKeyboardHeightChanged(height);
        });

        mBinding.etEditArticleTitle.setOnFocusChangeListener((v, hasFocus) -> {
            onTitleFocusChanged(v, hasFocus);
        });
        // 选择文章封面
        RxView.clicks(mBinding.flEditArticleCoverLayout).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(value -> {
            onCoverClick(value);
        });
        // 添加话题/选择话题
        RxView.clicks(mBinding.tvEditArticleAddTopic).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(value -> {
            onAddTopicOrSelectTopicClick(value);
        });

        // 添加图片
        RxView.clicks(mBinding.ivEditArticlePicture).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(value -> {
            onPictureClick(value);
        });
        // 字体选择
        RxView.clicks(mBinding.ivEditArticleFont).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(value -> {
            onFontClick(value);
        });
        // 分割线
        RxView.clicks(mBinding.ivEditArticleLine).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(value -> {
            onLineClick(value);
        });
        //链接
        RxView.clicks(mBinding.ivEditArticleLink).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(value -> {
            onLinkClick(value);
        });
        // 收起键盘
        RxView.clicks(mBinding.ivEditArticleDrop).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(value -> {
            onDropClick(value);
        });
        // 原创
        RxView.clicks(mBinding.tvEditArticleOriginal).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(value -> {
            onOriginalCardClick(value);
        });

    }

    /**
     * Closes the font panel first, so it never stays open together with the original card.
     */
    private void onOriginalCardClick(Object v) throws Exception {
        hideFontSelector();
        toggleOriginalCard();
    }

    /** 设置正文标题样式 */
    public final void setupHeadlineFont() {
        FontStyleHelper.Builder titleConfig = new FontStyleHelper.Builder();
        titleConfig.setBlockType("block_headline");
        titleConfig.setTargetView(mFontSelectBinding.rbFontHeadLine);
        titleConfig.setNormalIcon(com.norberex.edit.R.drawable.ic_font_bold);
        titleConfig.setCheckedIcon(com.norberex.edit.R.drawable.ic_font_bold_checked);
        titleConfig.build();
    }

    /**
     * Closes the font panel as well as the keyboard, so the area below the editor is fully
     * cleared.
     */
    private void onDropClick(Object v) throws Exception {
        hideFontSelector();
        KeyboardUtils.hideSoftInput(mActivity);
    }


    /**
     * The dialog is built once and reused. Its link data and listener are set again before every
     * show, so it always opens with the presenter's current link.
     */
    private void onLinkClick(Object v) throws Exception {
        hideFontSelector();
        if (mLinkDialog == null) {
            mLinkDialog = new EditLinkDialog(mActivity);
        }
        mLinkDialog.setLinkData(getPresenter().getLinkData());
        mLinkDialog.setOnLinkListener(mLinkDialogListener);
        mLinkDialog.show();
    }

    /**
     * Of these callbacks, only onExternalLinkDenied acts: it swaps the link dialog for a
     * one-button notice.
     */
    public final EditLinkDialog.OnLinkListener mLinkDialogListener = new EditLinkDialog.OnLinkListener() {
        @Override
        public void onInputChanged(int currentMaxLength, int rules) {

        }

        @Override
        public void onLinkDataChanged(LinkData reg, LinkData reason) {

        }

        @Override
        public void onLinkConfirm(String titleString, String finalUrl) {
        }

        @Override
        public void onExternalLinkDenied() {
            // The link dialog is closed first, so the notice is not stacked on top of it.
            if (mLinkDialog != null && mLinkDialog.isShowing()) {
                mLinkDialog.dismiss();
            }
            if (mOneOptionDialog == null) {
                mOneOptionDialog = new OneOptionDialog(mActivity);
            }
            mOneOptionDialog.showDialog("温馨提示", "您暂没有添加站外链接权限，请添加站内链接", null, "知道了");
        }
    };

    private void onLineClick(Object v) throws Exception {

    }

    /**
     * Request code 1007 sends the result to the body-image branch of onActivityResult.
     */
    private void onPictureClick(Object v) throws Exception {
        hideFontSelector();
        KeyboardUtils.hideSoftInput(mActivity);
        PictureSelectHelper.getInstance().openImagesDefault(mActivity, 1007);
    }

    private void onFontClick(Object v) throws Exception {
        toggleFontSelector();
    }

    private void onCoverClick(Object v) throws Exception {
        // Request code 1010 sends the result to the cover branch of onActivityResult.
        PictureSelectHelper.getInstance().openImagesWithCrop(mActivity, true, false, 1010, 16, 9, 1);
    }

    /**
     * Only focus gain matters. While the title is edited, the bottom margin is cleared and both
     * the tool panel and the topic layout are hidden. mIsShowKeyboard is reset so the next
     * keyboard-up does not reopen the tool panel.
     */
    private void onTitleFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            return;
        }
        setBottomMargin(0);
        mIsShowKeyboard = false;
        mBinding.llEditArticleBottomView.setVisibility(View.GONE);
        mBinding.clEditArticleTopicLayout.setVisibility(View.GONE);
    }

    /**
     * On height 0, the content keeps room for the topic layout, and that layout reappears on the
     * next frame unless the keyboard is reported visible again. Otherwise the topic layout is
     * hidden. If the gate flag is set, the tool panel is shown and the margin is set to its height
     * plus dp_16, but only when the keyboard and panel fit inside the decor view: with decor 2000,
     * keyboard 800 and panel 120, h = 1080.
     */
    private void onKeyboardHeightChanged(int height) {
        // 判断键盘弹起或隐藏
        if (height == 0) {
            setBottomMargin(mBinding.clEditArticleTopicLayout.getHeight() + ResourceUtils.getDimensionPixelSize(com.norberex.edit.R.dimen.dp_16));
            mBinding.llEditArticleBottomView.setVisibility(View.GONE);
            if (KeyboardUtils.isSoftInputVisible(this)) {
            } else {
                mBinding.clEditArticleTopicLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.clEditArticleTopicLayout.setVisibility(View.VISIBLE);
                    }
                });
            }
        } else {
            if (mIsShowKeyboard) {
                mBinding.llEditArticleBottomView.setVisibility(View.VISIBLE);
                // 键盘弹起时按底部面板高度设置内容区的底部间距
                int h = getWindow().getDecorView().getHeight() - (height + mBinding.llEditArticleBottomView.getHeight());
                if (h > 0) {
                    setBottomMargin(mBinding.llEditArticleBottomView.getHeight() + ResourceUtils.getDimensionPixelSize(com.norberex.edit.R.dimen.dp_16));
                }
            }
            mBinding.clEditArticleTopicLayout.post(new Runnable() {
                @Override
                public void run() {
                    mBinding.clEditArticleTopicLayout.setVisibility(View.GONE);
                }
            });
        }
    }

    private void onAddTopicOrSelectTopicClick(Object v) throws Exception {
    }

    /**
     * The content scroll view's layout params must be RelativeLayout params, or the cast throws.
     * Setting them again requests a new layout with the new margin.
     */
    public final void setBottomMargin(int margin) {
        RelativeLayout.LayoutParams layoutParams =
            (RelativeLayout.LayoutParams) mBinding.nsvEditContentLayout.getLayoutParams();
        layoutParams.bottomMargin = margin;
        mBinding.nsvEditContentLayout.setLayoutParams(layoutParams);
    }

    /**
     * Hides the loading state before finishing so the indicator does not outlive the page.
     */
    private void finishPage() {
        hideLoading();
        finish();
    }

    @Override
    public void initView() {
        super.initView();
        // setTextCursorDrawable exists only from API 29, so older devices keep the default cursor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getContext();
            mBinding.etEditArticleTitle.setTextCursorDrawable(
                SkinCompatResources.getDrawable(this, com.norberex.edit.R.drawable.common_cursor_color));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent, such as from a cancelled picker, is ignored for both request
        // codes.
        if (data != null) {
            switch (requestCode) {
                // 选择封面
                case 1010:
                    // With a non-empty selection, the cover view replaces the add prompt. The
                    // first item goes to the presenter, and its upload path is loaded with corner
                    // radius 8. With an empty selection, the add prompt comes back.
                    if (CollectionUtils.isNotEmpty(PictureSelector.obtainMultipleResult(data))) {
                        mBinding.ivArticleCover.setVisibility(View.VISIBLE);
                        mBinding.tvArticleCoverText.setVisibility(View.VISIBLE);
                        mBinding.llEditArticleAdd.setVisibility(View.GONE);
                        getPresenter().setCoverMedia(PictureSelector.obtainMultipleResult(data).get(0));
                        ImageLoaderHelper.loadRoundImage(
                            PictureSelector.obtainMultipleResult(data).get(0).getUploadPath(),
                            mBinding.ivArticleCover,8);
                    } else {
                        mBinding.ivArticleCover.setVisibility(View.GONE);
                        mBinding.tvArticleCoverText.setVisibility(View.GONE);
                        mBinding.llEditArticleAdd.setVisibility(View.VISIBLE);
                    }
                    break;
                // 选择正文图片
                case 1007:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // The upload type is set even when the selection is empty, but uploading and
                    // its loading text start only when there is at least one picture.
                    getPresenter().setUploadType(EditArticlePresenter.UPLOAD_TYPE_IMAGE);
                    if (CollectionUtils.isNotEmpty(selectList)) {
                        showLoadingText("上传中,请稍等");
                        getPresenter().uploadImages(selectList);
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back never calls super, so it never closes the page on its own. The confirm button
        // closes without saving, and cancel only dismisses the dialog.
        if (mTwoOptionDialog == null) {
            mTwoOptionDialog = new TwoOptionDialog(mActivity);
        }
        mTwoOptionDialog.showDialog("内容尚未保存，是否退出？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTwoOptionDialog.dismiss();
            }
        }, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTwoOptionDialog.dismiss();
                finish();
            }
        }, "确定");
    }

    @Override
    public void refreshEditor() {

    }

    @Override
    public void onDestroy() {
        // Each sheet is dismissed only while its fragment is still added, and only then is its
        // reference cleared.
        super.onDestroy();
        if (mTopicSelectorSheet != null && mTopicSelectorSheet.isAdded()) {
            mTopicSelectorSheet.dismiss();
            mTopicSelectorSheet = null;
        }
        if (mProductSheet != null && mProductSheet.isAdded()) {
            mProductSheet.dismiss();
            mProductSheet = null;
        }
    }

    /** 设置显示封面图片 */
    @Override
    public void showCover(String url) {
        // Loads the cover with corner radius 2 and swaps the add prompt for the cover label; the
        // cover image view's own visibility is left as it is.
        ImageLoaderHelper.loadRoundImage(url, mBinding.ivArticleCover, 2);
        mBinding.tvArticleCoverText.setVisibility(View.VISIBLE);
        mBinding.llEditArticleAdd.setVisibility(View.GONE);
    }

    /** 设置显示标题 */
    @Override
    public void setTitle(String title) {
        mBinding.etEditArticleTitle.setText(title);
    }

    /** 获取标题 */
    @Override
    public String getTitleText() {
        // Trimming makes a whitespace-only title count as empty. requireNonNull throws if the
        // field returns no Editable.
        return Objects.requireNonNull(mBinding.etEditArticleTitle.getText()).toString().trim();
    }

    public final String getTitleHint() {
        return "";
    }

    @Override
    public List<RichEditorBlock> getBlocks() {
        return null;
    }

    /**
     * Concatenates, in block order, the text the presenter produces for each block from getBlocks.
     */
    @Override
    public String getContent() {
        StringBuilder contentBuilder = new StringBuilder();
        List<RichEditorBlock> blocks = getBlocks();
        for (RichEditorBlock block : blocks) {
            contentBuilder.append(getPresenter().getBlockContent(block));
        }
        return contentBuilder.toString();
    }

    /** 显示话题 */
    @Override
    public void showTopic(RespSearchListCircleList topic) {
        // The topic is stored in the presenter before the sub-column and activity panels are
        // refreshed, because showSubColumns writes the list back into the presenter's topic. When
        // either list is empty, its panel is hidden and the presenter's choice is cleared, so a
        // previous topic's choice never carries over.
        mBinding.tvEditArticleAddTopicHint.setVisibility(View.GONE);
        mBinding.tvEditArticleAddTopic.setText(topic.getName());
        setTopicIcon(mBinding.tvEditArticleAddTopic, com.norberex.edit.R.drawable.ic_flow_topic,
            SkinCompatResources.getColor(mActivity, com.norberex.edit.R.color.c2));
        // 保存当前话题
        getPresenter().setTopic(topic);
        List<RespShopTopicSubColumn> subColumn = topic.getSubColumn();
        if (CollectionUtils.isNotEmpty(subColumn)) {
            showSubColumns(subColumn);
        } else {
            if (mTopicChildBinding != null) {
                mTopicChildBinding.getRoot().setVisibility(View.GONE);
            }
            getPresenter().setSubColumn(null);
        }
        List<RespActInfo> act_list = topic.getAct_list();
        if (CollectionUtils.isNotEmpty(act_list)) {
            showActivityList(act_list);
        } else {
            getPresenter().setActInfo(null);
            if (mActivityBinding != null) {
                mActivityBinding.getRoot().setVisibility(View.GONE);
            }
        }
    }

    /**
     * An empty or null list returns early. The stub is inflated only while it is still in the
     * hierarchy, and each call builds a new adapter that replaces the old one.
     */
    public final void showActivityList(List<RespActInfo> topics) {
        if (!CollectionUtils.isNotEmpty(topics)) return;
        if (mBinding.vsActivityLayoutStub.getParent() != null) {
            // 活动数据绑定
            mActivityBinding =
                EditLayoutEditDynamicActivityBinding.bind(mBinding.vsActivityLayoutStub.inflate());
        }
        if (mActivityBinding == null) {
            return;
        }
        mActivityBinding.getRoot().setVisibility(View.VISIBLE);
        mActivityBinding.tvActivityText.setText("选择活动:");
        mActivityBinding.rvActivityList.setLayoutManager(
            new LinearLayoutManager(EditArticleRefactorActivity.this, RecyclerView.HORIZONTAL, false));
        ActivityInfoAdapter activityAdapter = new ActivityInfoAdapter();
        mActivityBinding.rvActivityList.setAdapter(activityAdapter);
        activityAdapter.setList(topics);
        // A single activity is picked automatically and gets no click listener. With several, the
        // choice is cleared until the user taps one.
        if (topics.size() == 1) {
            // 只有一条的时候
            activityAdapter.setSelectedPosition(0);
            getPresenter().setActInfo(topics.get(0));
        } else {
            // 多条数据自己选择
            getPresenter().setActInfo(null);
            activityAdapter.setOnItemClickListener((adapter, view, position) -> {
                onActivityItemClick(activityAdapter, adapter, view, position);
            });
        }

        // A saved draft position is applied last, so it overrides the automatic choice. It must be
        // a decimal number, or parseInt throws; an index outside topics is ignored.
        if (null != draftData && !TextUtils.isEmpty(draftData.getAct_check_position())) {
            int checkPosition = Integer.parseInt(draftData.getAct_check_position());
            if (checkPosition >= 0 && checkPosition < topics.size()) {
                activityAdapter.setSelectedPosition(checkPosition);
                getPresenter().setActInfo(topics.get(checkPosition));
            }
        }
    }

    private void onActivityItemClick(ActivityInfoAdapter activityAdapter, BaseQuickAdapter adapter, View view,
        int position) {
        // The adapter's selection is read back after setting it. If it still equals position, the
        // index is stored as a decimal string (2 becomes "2") along with the item; otherwise the
        // activity choice is cleared.
        activityAdapter.setSelectedPosition(position);
        if (activityAdapter.getSelectedPosition() == position) {
            // 选中了某个活动
            getPresenter().setActCheckPosition(String.valueOf(position));
            getPresenter().setActInfo(activityAdapter.getData().get(position));
        } else {
            getPresenter().setActInfo(null);
        }
    }

    /**
     * The stub is inflated once; after that, getParent is null and the existing binding is reused.
     */
    public final void showSubColumns(List<RespShopTopicSubColumn> subColumn) {
        if (mBinding.vsTopicChildLayoutStub.getParent() != null) {
            mTopicChildBinding = EditLayoutEditDynamicTopicChildBinding.bind(mBinding.vsTopicChildLayoutStub.inflate());
        }
        if (mTopicChildBinding == null) {
            return;
        }
        // Copies the list into the presenter's stored topic, so that topic object carries the
        // sub-columns shown here.
        if (null != getPresenter().getTopic()) {
            getPresenter().getTopic().setSubColumn(subColumn);
        }
        mTopicChildBinding.getRoot().setVisibility(View.VISIBLE);
        mTopicChildBinding.rvTopicChildList.setLayoutManager(
                new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        TopicChildAdapter topicChildAdapter = new TopicChildAdapter();
        mTopicChildBinding.rvTopicChildList.setAdapter(topicChildAdapter);
        topicChildAdapter.setList(subColumn);
        topicChildAdapter.setOnItemClickListener((adapter, view, position) -> {
            onTopicItemClick(topicChildAdapter, adapter, view, position);
        });
        // 判断是否有选中的子分类 草稿箱Select_position
        if (null != draftData && !TextUtils.isEmpty(draftData.getSub_column_check_position())) {
            // The draft position must be a decimal number, or parseInt throws; an index outside
            // subColumn is ignored.
            int checkPosition = Integer.parseInt(draftData.getSub_column_check_position());
            if (checkPosition >= 0 && checkPosition < subColumn.size()) {
                topicChildAdapter.setSelectedPosition(checkPosition);
                getPresenter().setSubColumn(subColumn.get(checkPosition));
            }
        }
    }

    private void onTopicItemClick(TopicChildAdapter topicChildAdapter, BaseQuickAdapter adapter, View view,
        int position) {
        // Reads the selection back the same way as onActivityItemClick. When the item is chosen,
        // the label becomes topic and sub-column joined by a dot: topic "Camera" with sub-column
        // "Lens" shows "Camera.Lens". When it is not, the label reverts to the topic name. Either
        // way, the presenter must already hold a topic.
        topicChildAdapter.setSelectedPosition(position);
        if (topicChildAdapter.getSelectedPosition() == position) {
            RespShopTopicSubColumn shopTopicSubColumn =
                topicChildAdapter.getData().get(position);
            getPresenter().setSubColumnCheckPosition(String.valueOf(position));
            getPresenter().setSubColumn(shopTopicSubColumn);
            mBinding.tvEditArticleAddTopic.setText(
                String.format("%s.%s", getPresenter().getTopic().getName(), shopTopicSubColumn.name));
        } else {
            // 取消选中的subColumn
            getPresenter().setSubColumn(null);
            mBinding.tvEditArticleAddTopic.setText(getPresenter().getTopic().getName());
        }
    }

    /** 显示产品 */
    public final void showProduct(RespRankProducts product) {
        // The product goes to the presenter, and a new card is inflated so every view starts from
        // its layout defaults. Platform "1" shows a praise rate ("96.5" becomes "96.5% 好评率");
        // other platforms show the score and heat. An empty value or "0.0" shows the no-score text
        // instead.
        if (product == null) {
            return;
        }
        getPresenter().setProduct(product);
        mProductCardBinding = EditItemProductCardBinding.inflate(getLayoutInflater());
        mProductCardBinding.tvProductName.setText(product.getTitle());
        if (TextUtils.equals("1", product.getPlatform())) {
            if (TextUtils.isEmpty(product.getPraise_rate()) || TextUtils.equals("0.0", product.getPraise_rate())) {
                mProductCardBinding.tvProductScore.setVisibility(View.GONE);
                mProductCardBinding.tvProductHot.setVisibility(View.VISIBLE);
                mProductCardBinding.tvProductHot.setText("暂无评分");
            } else {
                mProductCardBinding.tvProductScore.setText(
                    String.format("%s%% 好评率", product.getPraise_rate()));
                mProductCardBinding.tvProductHot.setVisibility(View.GONE);
            }
        } else {
            if (TextUtils.isEmpty(product.getScore_avg()) || TextUtils.equals("0.0", product.getScore_avg())) {
                mProductCardBinding.tvProductScore.setVisibility(View.GONE);
                mProductCardBinding.tvProductHot.setVisibility(View.VISIBLE);
                mProductCardBinding.tvProductHot.setText("暂无评分");
            } else {
                mProductCardBinding.tvProductScore.setText(String.format("%s 分", product.getScore_avg()));
                mProductCardBinding.tvProductHot.setText(String.format("%s 热度", product.getHot()));
            }
        }
        // The cover is loaded as a bitmap into mProductTarget, which fills this card and renders
        // it with captureView.
        ImageLoaderHelper.loadBitmap(mActivity, product.getCover(), 2, mProductTarget);
    }

    @Override
    public void onProductLoaded(ProductData value) {
        // The value argument is not used; the card is rebuilt from the product the presenter
        // holds.
        showProduct(getPresenter().getProduct());
    }

    @Override
    public void onRichBlockChanged(RichEditorBlock block) {

    }

    @Override
    public void onBlockDataRefreshed(EditBlockData value) {

    }

    @Override
    public void onContentDataReceived(EditContentData value) {

    }

    @Override
    public void onBlockDataReceived(EditBlockData value) {

    }

    /**
     * setCompoundDrawables draws each drawable at its current bounds, so both are first sized to
     * their minimum dimensions. The right side always gets the arrow icon, and the top and bottom
     * are cleared.
     */
    public final void setTopicIcon(TextView textView, int resLeft, int color) {
        Drawable leftDrawable = SkinCompatResources.getDrawable(mActivity, resLeft);
        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
        Drawable rightDrawable = SkinCompatResources.getDrawable(mActivity, com.norberex.edit.R.drawable.ic_right_arrow);
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        textView.setCompoundDrawables(leftDrawable, null, rightDrawable, null);
        textView.setTextColor(color);
    }

    /**
     * Like setTopicIcon, but only the left side gets a drawable; the top, right and bottom are
     * cleared.
     */
    public final void setTextDrawable(TextView textView, int resLeft, int color) {
        Drawable leftDrawable = SkinCompatResources.getDrawable(mActivity, resLeft);
        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
        textView.setCompoundDrawables(leftDrawable, null, null, null);
        textView.setTextColor(color);
    }

    /**
     * Hides the card view only. It leaves the presenter's original flag and the toggle icon as
     * they are, so the next toggleOriginalCard finds the card hidden and takes its show branch.
     */
    private void hideOriginalCard(Object v) throws Exception {
        mOriginalCardBinding.getRoot().setVisibility(View.GONE);
    }

    /** 切换字体选择面板显隐 */
    public final void toggleFontSelector() {
        // A non-null parent means the stub has not been inflated yet. inflate removes the stub
        // from the hierarchy, so later calls skip straight to the stored binding.
        if (mBinding.vsFontSelectorStub.getParent() != null) {
            mFontSelectBinding = EditLayoutFontSelectorOptBinding.bind(mBinding.vsFontSelectorStub.inflate());
        }
        if (mFontSelectBinding == null) {
            return;
        }
        if (mFontSelectBinding.getRoot().getVisibility() != View.VISIBLE) {
            mFontSelectBinding.getRoot().setVisibility(View.VISIBLE);
        } else {
            mFontSelectBinding.getRoot().setVisibility(View.GONE);
        }
        // The three style helpers are rebuilt on every toggle, whether the panel opens or closes.
        setupHeadlineFont();
        setupQuoteFont();
        setupBulletFont();
    }

    /**
     * Does nothing until the panel has been inflated at least once.
     */
    public final void hideFontSelector() {
        if (mFontSelectBinding != null && mFontSelectBinding.getRoot().getVisibility() == View.VISIBLE) {
            mFontSelectBinding.getRoot().setVisibility(View.GONE);
        }
    }

    /** 设置正文列表样式 */
    public final void setupBulletFont() {
        FontStyleHelper.Builder bulletConfig = new FontStyleHelper.Builder();
        bulletConfig.setBlockType("block_bullet");
        bulletConfig.setTargetView(mFontSelectBinding.rbFontBullet);
        bulletConfig.setNormalIcon(com.norberex.edit.R.drawable.ic_font_sequence);
        bulletConfig.setCheckedIcon(com.norberex.edit.R.drawable.ic_font_sequence_checked);
        bulletConfig.build();
    }

    /** 切换原创卡片 */
    public final void toggleOriginalCard() {
        // Showing fills the title and the first one or two content lines from the presenter; items
        // after the second are not shown. It also sets the original flag to "1", and hiding sets
        // it to "0". The toggle icon follows the same state.
        if (mBinding.vsOriginalCardStub.getParent() != null) {
            mOriginalCardBinding = EditLayoutOriginalCardBinding.bind(mBinding.vsOriginalCardStub.inflate());
        }
        if (mOriginalCardBinding == null) {
            return;
        }
        if (mOriginalCardBinding.getRoot().getVisibility() != View.VISIBLE) {
            mOriginalCardBinding.getRoot().setVisibility(View.VISIBLE);
            setTextDrawable(mBinding.tvEditArticleOriginal, com.norberex.edit.R.drawable.bg_toggle_checked,
                SkinCompatResources.getColor(mActivity, com.norberex.edit.R.color.c69));
            mOriginalCardBinding.tvOriginalTitle.setText(getPresenter().getOriginalTitle());
            if (CollectionUtils.isNotEmpty(getPresenter().getOriginalContents())) {
                if (1 == getPresenter().getOriginalContents().size()) {
                    mOriginalCardBinding.tvOriginalContent1.setText(getPresenter().getOriginalContents().get(0));
                } else {
                    mOriginalCardBinding.tvOriginalContent1.setText(getPresenter().getOriginalContents().get(0));
                    mOriginalCardBinding.tvOriginalContent2.setText(getPresenter().getOriginalContents().get(1));
                }
            }
            RxView.clicks(mOriginalCardBinding.ivOriginalClose).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(value -> {
                hideOriginalCard(value);
            });
            getPresenter().setOriginal("1");
        } else {
            getPresenter().setOriginal("0");
            mOriginalCardBinding.getRoot().setVisibility(View.GONE);
            setTextDrawable(mBinding.tvEditArticleOriginal, com.norberex.edit.R.drawable.bg_toggle,
                SkinCompatResources.getColor(mActivity, com.norberex.edit.R.color.c69));
        }
    }

    /** 截图产品视图 */
    public final Bitmap captureView(View view) {
        int width = com.norberex.basecore.util.DeviceUtils2.getScreenWidth() - ResourceUtils.getDimensionPixelSize(com.norberex.edit.R.dimen.dp_32);
        // 此处写死了高度大小
        int height = ResourceUtils.getDimensionPixelSize(com.norberex.edit.R.dimen.dp_48);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap viewBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(viewBmp);
        canvas.drawColor(Color.TRANSPARENT);
        view.draw(canvas);
        return viewBmp;
    }
}
