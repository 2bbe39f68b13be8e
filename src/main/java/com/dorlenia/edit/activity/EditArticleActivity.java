/*
 * Article editor that gathers a title, a cover, a rich body, a circle with an optional sub-column
 * and activity, and an original flag. The chosen values are kept in the presenter while the views
 * show them. Clicks open the picture picker, the topic sheet or the original card. Picker results
 * arrive through onActivityResult, and a picked circle arrives as a Holder event that fills the
 * sub-column and activity rows. Publishing is checked here before the presenter's publish().
 * Drafts are saved through the presenter, and when the screen is opened from a draft, initData()
 * hands that draft to the presenter's loadDraft().
 */
package com.dorlenia.edit.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorlenia.basebean.event.PublishProgressEvent;
import com.dorlenia.basebean.resp.RespActInfo;
import com.dorlenia.basebean.resp.RespSearchListCircleList;
import com.dorlenia.basebean.resp.RespShopTopicSubColumn;
import com.dorlenia.common.base.ui.BaseBindingActivity;
import com.dorlenia.edit.adapter.ActivityInfoAdapter;
import com.dorlenia.edit.adapter.TopicChildAdapter;
import com.dorlenia.edit.bean.entity.RichEditorBlock;
import com.dorlenia.edit.contract.EditArticleContract;
import com.dorlenia.edit.presenter.EditArticlePresenter;
import com.dorlenia.edit.view.TopicSelectorBottomSheetDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.DeviceUtils2;
import com.norberex.edit.R;
import com.norberex.edit.databinding.EditActivityArticleBinding;
import com.norberex.edit.databinding.EditItemProductCardBinding;
import com.norberex.edit.databinding.EditLayoutEditDynamicActivityBinding;
import com.norberex.edit.databinding.EditLayoutEditDynamicTopicChildBinding;
import com.norberex.edit.databinding.EditLayoutOriginalCardBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.edit.presenter.EditArticlePresenter2;
import app.edit.span.BlankItem;
import app.edit.span.MediaItem;
import app.edit.span.TextItem;
import app.picker.PictureSelectHelper;
import app.support.CollectionUtils;
import draft.DraftManager;
import draft.WorkDraft;
import holder.Holder;
import resource.ResourceUtils;

/**
 * 发布文章: title, cover (cut to 16:9), body with pictures, circle with its sub-column and
 * activity, original-work declaration; published, or kept as a draft and resumed from it.
 */
@Route(path = "/edit/EditArticleActivity")
public class EditArticleActivity extends BaseBindingActivity<EditActivityArticleBinding, EditArticleContract.IView, EditArticlePresenter2>
        implements EditArticleContract.IView {
    /**
     * Request codes that tell the cover pick from body pictures when results come back in
     * onActivityResult.
     */
    public static final int REQUEST_COVER = 1010;
    public static final int REQUEST_PICTURE = 1007;

    /**
     * Filled by the router's injection, which isInjectEnabled() switches on; true when the screen
     * was opened to resume a draft.
     */
    @Autowired(name = "key_edit_submit_from_draft")
    public boolean submitFromDraft;
    /**
     * Index of that draft in DraftManager's list; it is checked against the list size before use.
     */
    @Autowired(name = "key_update_position")
    public int updatePosition;

    /**
     * The sheet is created lazily. The stub-backed bindings and adapters below stay null until
     * their ViewStub is first inflated.
     */
    public TopicSelectorBottomSheetDialog topicSelectorDialog;
    public EditLayoutEditDynamicTopicChildBinding topicChildBinding;
    public EditLayoutEditDynamicActivityBinding activityBinding;
    public EditLayoutOriginalCardBinding originalCardBinding;
    public TopicChildAdapter topicChildAdapter;
    public ActivityInfoAdapter activityInfoAdapter;

    @Override
    public EditActivityArticleBinding createContentBinding() {
        return EditActivityArticleBinding.inflate(getLayoutInflater());
    }

    @Override
    public EditArticlePresenter2 createPresenter() {
        // An EditArticlePresenter is returned, used through the EditArticlePresenter2 type the
        // base class expects.
        return new EditArticlePresenter();
    }

    @Override
    public EditArticleContract.IView getMvpView() {
        return this;
    }

    @Override
    public boolean isInjectEnabled() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleSubject(ResourceUtils.getString(R.string.edit_article_title));
        setToolbarRightSecondaryText(ResourceUtils.getString(R.string.edit_save_draft), this::onSaveDraftClick);
        setToolbarRightText(ResourceUtils.getString(R.string.edit_publish), ResourceUtils.getColor(R.color.c10), this::onPublishClick);
    }

    @Override
    public void initListener() {
        super.initListener();
        // throttleFirst drops further taps within one second of the first, so one tap opens one
        // picker, and the subscriptions are tied to the screen's lifecycle. The cover picker is
        // asked for a 16:9 crop.
        RxView.clicks(binding.flEditArticleCoverLayout).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle())
                .subscribe(o -> PictureSelectHelper.getInstance().openImagesWithCrop(activity, true, false, REQUEST_COVER, 16, 9, 1));
        RxView.clicks(binding.ivEditArticlePicture).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle())
                .subscribe(o -> PictureSelectHelper.getInstance().openImagesDefault(activity, REQUEST_PICTURE));
        RxView.clicks(binding.tvEditArticleAddTopic).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle())
                .subscribe(o -> showTopicSelector());
        RxView.clicks(binding.tvEditArticleOriginal).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle())
                .subscribe(o -> toggleOriginalCard());
        RxView.clicks(binding.ivEditArticleDrop).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle())
                .subscribe(o -> KeyboardUtils.hideSoftInput(activity));
    }

    /**
     * A draft is resumed from its place in the draft list.
     */
    @Override
    public void initData() {
        super.initData();
        if (submitFromDraft) {
            List<WorkDraft> drafts = DraftManager.getInstance().getDrafts();
            // Guards against a stale position: a negative index or one past the end of the list
            // loads nothing and leaves the editor empty.
            if (drafts != null && updatePosition >= 0 && updatePosition < drafts.size()) {
                getPresenter().loadDraft(drafts.get(updatePosition), updatePosition);
            }
        }
    }

    public final void showTopicSelector() {
        // The callback passed in sets the field back to null, after which the next call builds a
        // new sheet.
        if (topicSelectorDialog == null) {
            topicSelectorDialog = new TopicSelectorBottomSheetDialog(() -> topicSelectorDialog = null);
        }
        // isAdded() keeps the same sheet from being shown twice.
        if (!topicSelectorDialog.isAdded()) {
            topicSelectorDialog.show(getSupportFragmentManager(), "TopicSelectorBottomSheetDialog");
        }
    }

    /**
     * Publishing needs a title of 5 to 34 characters, a cover and a circle.
     */
    private void onPublishClick(View view) {
        // The checks run in order and stop at the first failure, each with its own toast. The
        // title is trimmed, so "  Hello  " counts as 5 characters and passes, while "Hi" fails the
        // length rule.
        String title = getTitleText();
        if (title.isEmpty()) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.edit_article_title_empty));
            return;
        }
        if (title.length() < 5 || title.length() > 34) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.edit_article_title_length));
            return;
        }
        if (getPresenter().getCoverMedia() == null) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.edit_article_cover_empty));
            return;
        }
        if (getPresenter().getCircleList() == null) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.please_select_topic));
            return;
        }
        // The loading stays up until hidden elsewhere, for example by a finished
        // PublishProgressEvent short of 100 or by clearEditor.
        showDefaultLoading();
        getPresenter().publish();
    }

    /**
     * Keeps the article as a draft (replacing the draft it was resumed from) and closes.
     */
    private void onSaveDraftClick(View view) {
        // Any one of a cover, a title or body content is enough to save; only a fully empty
        // article is refused.
        if (getPresenter().getCoverMedia() == null && getTitleText().isEmpty() && getBlocks().isEmpty()) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.please_enter_content));
            return;
        }
        // true replaces the draft at updatePosition.
        getPresenter().saveDraft(submitFromDraft);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns no data, so nothing changes.
        if (data == null) {
            return;
        }
        List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
        if (requestCode == REQUEST_COVER && CollectionUtils.isNotEmpty(medias)) {
            // Only the first picked file becomes the cover, and its upload path is what the cover
            // view loads.
            getPresenter().setCoverMedia(medias.get(0));
            showCover(medias.get(0).getUploadPath());
        } else if (requestCode == REQUEST_PICTURE && CollectionUtils.isNotEmpty(medias)) {
            // In uploadMode an uploaded picture goes into the body.
            getPresenter().setPublishMode(EditArticlePresenter.uploadMode);
            // The loading shown here is hidden by insertImage() or by a failed
            // PublishProgressEvent.
            showDefaultLoading();
            getPresenter().uploadImages(medias);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Holder holder) {
        if (holder.getPayload() instanceof RespSearchListCircleList) {
            RespSearchListCircleList circle = (RespSearchListCircleList) holder.getPayload();
            // The sheet is closed first, since picking a circle ends the choice.
            if (topicSelectorDialog != null && topicSelectorDialog.isAdded()) {
                topicSelectorDialog.dismiss();
            }
            showCircle(circle);
        } else if (holder.getPayload() instanceof PublishProgressEvent) {
            PublishProgressEvent event = (PublishProgressEvent) holder.getPayload();
            // A finished event short of 100 is a failed upload or publish.
            if (event.finish && event.progress != 100) {
                hideLoading();
            }
        }
    }

    public final void toggleOriginalCard() {
        // A ViewStub has a parent only until it is inflated, so the card and its close listener
        // are built on the first call alone; later calls reuse originalCardBinding.
        if (binding.vsOriginalCardStub.getParent() != null) {
            originalCardBinding = EditLayoutOriginalCardBinding.bind(binding.vsOriginalCardStub.inflate());
            originalCardBinding.ivOriginalClose.setOnClickListener(v -> {
                originalCardBinding.getRoot().setVisibility(View.GONE);
                getPresenter().setOriginalFlag("0");
            });
        }
        // The card's visibility is the toggle state. Showing it sets the original flag to "1", and
        // hiding it, by this toggle or by the close button, sets "0".
        if (originalCardBinding.getRoot().getVisibility() != View.VISIBLE) {
            originalCardBinding.getRoot().setVisibility(View.VISIBLE);
            originalCardBinding.tvOriginalTitle.setText(getPresenter().getOriginalTitle());
            List<String> contents = getPresenter().getOriginalContents();
            // The card has two content lines, and missing entries leave a line blank, so a list of
            // one fills only the first line.
            originalCardBinding.tvOriginalContent1.setText(contents.size() > 0 ? contents.get(0) : "");
            originalCardBinding.tvOriginalContent2.setText(contents.size() > 1 ? contents.get(1) : "");
            getPresenter().setOriginalFlag("1");
        } else {
            originalCardBinding.getRoot().setVisibility(View.GONE);
            getPresenter().setOriginalFlag("0");
        }
    }

    @Override
    public void clearEditor() {
        binding.etEditArticleTitle.setText("");
        binding.etEditArticleContent.setText("");
        // Hides any loading left from publishing before the screen closes.
        hideLoading();
        finish();
    }

    @Override
    public List<RichEditorBlock> getBlocks() {
        return binding.etEditArticleContent.getContentBlockList();
    }

    @Override
    public String getTitleText() {
        return binding.etEditArticleTitle.getText().toString().trim();
    }

    @Override
    public String getContentHtml() {
        StringBuilder html = new StringBuilder();
        // Blocks are converted in order and joined with no separator, so an empty body yields an
        // empty string.
        for (RichEditorBlock block : getBlocks()) {
            html.append(getPresenter().convertBlock(block));
        }
        return html.toString();
    }

    @Override
    public void insertBlock(RichEditorBlock block) {
        binding.etEditArticleContent.addBlock(block, null);
    }

    @Override
    public void insertImage(MediaItem imageVm) {
        // Ends the upload loading. showImageVm does the same insert without touching the loading,
        // for pictures restored from a draft. The second argument removes the given span from the
        // body when the editor calls it.
        hideLoading();
        binding.etEditArticleContent.addImage(imageVm, span -> binding.etEditArticleContent.removeSpan(span));
    }

    @Override
    public void showCover(String path) {
        binding.ivArticleCover.setVisibility(View.VISIBLE);
        binding.tvArticleCoverText.setVisibility(View.VISIBLE);
        binding.llEditArticleAdd.setVisibility(View.GONE);
        ImageLoaderHelper.loadImage(path, binding.ivArticleCover, 8.0F);
    }

    @Override
    public void showCircle(RespSearchListCircleList circle) {
        // A null circle leaves the current choice untouched.
        if (circle == null) {
            return;
        }
        getPresenter().setCircleList(circle);
        binding.tvEditArticleAddTopicHint.setVisibility(View.GONE);
        binding.tvEditArticleAddTopic.setText(circle.getName());
        // An earlier sub-column or activity pick belonged to the previous circle, so both are
        // reset to null. A row whose new list is empty is hidden, if it was ever inflated.
        if (CollectionUtils.isNotEmpty(circle.getSubColumn())) {
            getPresenter().setShopColumn(null);
            showSubColumns(circle.getSubColumn());
        } else if (topicChildBinding != null) {
            topicChildBinding.getRoot().setVisibility(View.GONE);
            getPresenter().setShopColumn(null);
        }
        if (CollectionUtils.isNotEmpty(circle.getAct_list())) {
            getPresenter().setActivity(null);
            showActivities(circle.getAct_list());
        } else if (activityBinding != null) {
            activityBinding.getRoot().setVisibility(View.GONE);
            getPresenter().setActivity(null);
        }
    }

    public final void showSubColumns(List<RespShopTopicSubColumn> subColumns) {
        if (binding.vsTopicChildLayoutStub.getParent() != null) {
            topicChildBinding = EditLayoutEditDynamicTopicChildBinding.bind(binding.vsTopicChildLayoutStub.inflate());
            topicChildBinding.rvTopicChildList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            topicChildAdapter = new TopicChildAdapter();
            topicChildBinding.rvTopicChildList.setAdapter(topicChildAdapter);
            // setSelectedPosition runs first, so the check afterwards passes null whenever the
            // adapter no longer has this position selected, leaving no sub-column chosen.
            topicChildAdapter.setOnItemClickListener((adapter, view, position) -> {
                topicChildAdapter.setSelectedPosition(position);
                getPresenter().setShopColumn(topicChildAdapter.getSelectedPosition() == position
                        ? topicChildAdapter.getData().get(position) : null);
            });
        }
        topicChildBinding.getRoot().setVisibility(View.VISIBLE);
        topicChildAdapter.setList(subColumns);
    }

    public final void showActivities(List<RespActInfo> activities) {
        if (binding.vsActivityLayoutStub.getParent() != null) {
            activityBinding = EditLayoutEditDynamicActivityBinding.bind(binding.vsActivityLayoutStub.inflate());
            activityBinding.rvActivityList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            activityInfoAdapter = new ActivityInfoAdapter();
            activityBinding.rvActivityList.setAdapter(activityInfoAdapter);
            // ActivityInfoAdapter clears its selection on a second tap of the same item, so that
            // tap sets the presenter's activity to null; any other tap selects that activity.
            activityInfoAdapter.setOnItemClickListener((adapter, view, position) -> {
                activityInfoAdapter.setSelectedPosition(position);
                getPresenter().setActivity(activityInfoAdapter.getSelectedPosition() == position
                        ? activityInfoAdapter.getData().get(position) : null);
            });
        }
        activityBinding.getRoot().setVisibility(View.VISIBLE);
        activityBinding.tvActivityText.setText(ResourceUtils.getString(R.string.select_active));
        activityInfoAdapter.setList(activities);
    }

    @Override
    public void showDivider(TextItem divider) {
        binding.etEditArticleContent.addDivider(divider);
    }

    @Override
    public void showDraftText(String title) {
        binding.etEditArticleTitle.setText(title);
    }

    @Override
    public void showImageVm(MediaItem imageVm) {
        binding.etEditArticleContent.addImage(imageVm, span -> binding.etEditArticleContent.removeSpan(span));
    }

    /**
     * The product kept with the draft goes back into the body as its card.
     */
    @Override
    public void showProduct(BlankItem productVm) {
        // Without the presenter's rank product there is nothing to draw.
        if (getPresenter().getRankProducts() == null) {
            return;
        }
        EditItemProductCardBinding card = EditItemProductCardBinding.inflate(getLayoutInflater());
        card.tvProductName.setText(getPresenter().getRankProducts().getTitle());
        // The card is never attached to a window, so it is measured and laid out by hand, then
        // drawn into a bitmap that the body inserts as a span. Its size is the screen width less
        // 32dp by 48dp; on a 1080-pixel screen at 3x density that is 984 by 144 pixels.
        int width = DeviceUtils2.getScreenWidth() - ResourceUtils.getDimensionPixelSize(R.dimen.dp_32);
        int height = ResourceUtils.getDimensionPixelSize(R.dimen.dp_48);
        card.getRoot().measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        card.getRoot().layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        card.getRoot().draw(new Canvas(bitmap));
        binding.etEditArticleContent.addProductCard("view", bitmap, span -> binding.etEditArticleContent.removeSpan(span));
    }

    @Override
    public void onBackPressed() {
        // An article with no title, body or cover closes at once without asking.
        if (TextUtils.isEmpty(getTitleText()) && getBlocks().isEmpty() && getPresenter().getCoverMedia() == null) {
            super.onBackPressed();
            return;
        }
        // One option closes without saving. The other goes through onSaveDraftClick, whose empty
        // check cannot refuse here, since this point is reached only with some content, so it
        // saves the draft and closes.
        com.dorlenia.common.dialog.normal.TwoOptionDialog dialog = new com.dorlenia.common.dialog.normal.TwoOptionDialog(activity);
        dialog.showOptions(ResourceUtils.getString(R.string.keep_this_dynamic_edit),
                v -> {
                    dialog.dismiss();
                    finish();
                }, ResourceUtils.getString(R.string.not_retained),
                v -> {
                    dialog.dismiss();
                    onSaveDraftClick(v);
                }, ResourceUtils.getString(R.string.retained), true);
    }
}
