/*
 * Screen for writing and publishing a post: text with @mentions and a highlighted activity title,
 * a picture grid or a single video, a circle with an optional sub-column, an activity, a vote card
 * and an original-content declaration. Launch extras are injected into the @Autowired fields, and
 * initData then either rebuilds the screen from the saved draft at updatePosition or applies the
 * extras directly. Picks from the bottom-sheet dialogs arrive as EventBus Holder events, and the
 * picker and editor screens answer through onActivityResult. Each choice is pushed into the
 * presenter, which holds the post state used for publishing and for saving a draft. Publishing
 * runs local checks, then CheckPresenter.checkStatus; onCheckComplete uploads or publishes and
 * closes the screen.
 */
package com.dorlenia.edit.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalEditMediaEntity;
import com.luck.picture.lib.entity.LocalMedia;
import com.norberex.basecore.util.DataSaveUtils;
import com.norberex.basecore.util.DeviceUtils2;
import com.norberex.edit.R;
import com.norberex.edit.databinding.EditActivitySendDynamicBinding;
import com.norberex.edit.databinding.EditLayoutBottomBubbleViewBinding;
import com.norberex.edit.databinding.EditLayoutEditDynamicActivityBinding;
import com.norberex.edit.databinding.EditLayoutEditDynamicTopicChildBinding;
import com.norberex.edit.databinding.EditLayoutOriginalCardBinding;
import com.norberex.edit.databinding.EditLayoutVoteCardBinding;
import com.norberex.reuse.draft.CacheEditDynamic;
import com.norberex.reuse.draft.VoteVo;
import com.norberex.reuse.share.bean.RespPerson;
import com.dorlenia.basebean.entity.ChooseTopicBean;
import com.dorlenia.basebean.resp.RespActInfo;
import com.dorlenia.basebean.resp.RespGetHotAct;
import com.dorlenia.basebean.resp.RespPos;
import com.dorlenia.basebean.resp.RespRankProducts;
import com.dorlenia.basebean.resp.RespSearchListCircleList;
import com.dorlenia.basebean.resp.RespShopTopicSubColumn;
import com.dorlenia.common.base.ui.BaseBindingActivity;
import com.dorlenia.common.dialog.bottomsheet.ProductBottomSheetDialog;
import com.dorlenia.common.dialog.normal.TwoOptionDialog;
import com.dorlenia.common.layoutmanager.CustomGridLayoutManager;
import com.dorlenia.common.presenter.CheckPresenter;
import com.dorlenia.common.presenter.contracts.CheckContracts;
import com.dorlenia.common.widget.VoteView;
import com.dorlenia.common.widget.edit.CodeInputEditText;
import com.dorlenia.edit.adapter.ActivityInfoAdapter;
import com.dorlenia.edit.adapter.TopicChildAdapter;
import com.dorlenia.edit.contract.EditDynamicContract;
import com.dorlenia.edit.presenter.EditDynamicPresenter;
import com.dorlenia.edit.view.BottomEmojiDialog;
import com.dorlenia.edit.view.FriendBottomSheetDialog;
import com.dorlenia.edit.view.LocationBottomSheetDialog;
import com.dorlenia.edit.view.SelTopicDialogFragment;
import com.dorlenia.edit.view.TopicSelectorBottomSheetDialog;
import com.dorlenia.edit.view.VoteCreatorDialogFragment;

import cache.CacheHelper;

import draft.DraftManager;
import draft.WorkDraft;

import skin.support.content.res.SkinCompatResources;

import app.editpicture.EditPictureAdapter;

import app.input.filter.MaxLengthFilter;

import holder.Holder;

import app.picker.PictureSelectHelper;

import app.edit.presenter.EditDynamicPresenter2;

import resource.ResourceUtils;

import span.CenterImageSpan;

import app.support.AnalyticsTracker;
import app.support.CollectionUtils;
import app.support.JsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

@Route(path = "/edit/EditDynamicActivity")
public class EditDynamicActivity extends BaseBindingActivity<EditActivitySendDynamicBinding, EditDynamicContract.IView, EditDynamicPresenter2> implements
        EditDynamicContract.IView,
        BottomEmojiDialog.OnEmojiActionListener,
        CheckContracts.IView {

    /**
     * Entry mode. initData, applyInitialData, showActivities, showTopicSelector and
     * onActivityItemClick branch on its values: 0 loads hot activities, 1, 2 and 4 lock the circle
     * label, and 5 and 6 load product topics. A draft that stores a non-zero type replaces the
     * launch value.
     */
    @Autowired(name = "key_send_dynamic_from_type")
    public int fromType = 0;
    @Autowired(name = "key_send_dynamic_circle_id")
    public String circleId;
    @Autowired(name = "key_send_dynamic_circle_name")
    public String circleName;
    @Autowired(name = "key_send_dynamic_topic_activity")
    public String topicActivityName;
    @Autowired(name = "key_send_dynamic_topic_activity_id")
    public String topicActivityId;
    @Autowired(name = "key_edit_dynamic_product_data")
    public RespRankProducts productData;
    @Autowired(name = "key_edit_dynamic_tips")
    public String tips;
    @Autowired(name = "key_product_has_lottery")
    public boolean productHasLottery;
    @Autowired(name = "key_edit_is_clock_in")
    public boolean isClockIn;
    @Autowired(name = "key_edit_test_clock_id")
    public String testClockId;
    /**
     * Defaults to true. When false on the non-draft path, product topics are not loaded and the
     * circle label is locked, whatever the entry mode.
     */
    @Autowired(name = "key_edit_publish_comments_show_topic")
    public boolean publishCommentsShowTopic = true;
    /**
     * Parsed from a JSON extra; it stays null when no SerializationService is registered, and
     * initData then shows no preselected media.
     */
    @Autowired(name = "key_edit_picture_list")
    public List<LocalMedia> pictureList;
    /**
     * When true, initData restores the draft at updatePosition instead of applying the circle,
     * product and picture extras. The flag and the index are passed on to publish and retainDraft.
     */
    @Autowired(name = "key_edit_submit_from_draft")
    public boolean submitFromDraft;
    /**
     * Index into DraftManager's draft list. It is passed to get without a range check, so it must
     * point at an existing draft whenever submitFromDraft is true and the list is not empty.
     */
    @Autowired(name = "key_update_position")
    public int updatePosition;

    public EditPictureAdapter pictureAdapter;

    /**
     * Created in initListener; onPictureLongPress calls startDrag on it, so it must exist before
     * any long press arrives.
     */
    public ItemTouchHelper itemTouchHelper;
    /**
     * Together with scaleDownAllowed this makes a drag grow the item once and shrink it back on
     * release: a long press sets both true, the first onChildDraw frame scales up by 0.1 and
     * clears both, and getAnimationDuration sets scaleDownAllowed again when the release animation
     * starts.
     */
    public boolean scaleUpAllowed = true;
    public boolean scaleDownAllowed = true;
    /**
     * Shared by the exit prompt, product replacement, vote deletion and picture deletion. Each use
     * sets its own texts and callbacks before showing, so only one of these prompts can be
     * configured at a time.
     */
    public TwoOptionDialog twoOptionDialog;
    public BottomEmojiDialog emojiDialog;
    public ProductBottomSheetDialog productDialog;
    public LocationBottomSheetDialog locationDialog;
    public FriendBottomSheetDialog friendDialog;
    public TopicSelectorBottomSheetDialog topicSelectorDialog;
    public SelTopicDialogFragment selTopicDialog;
    public VoteCreatorDialogFragment voteCreatorDialog;
    /**
     * Created and attached in onCreate; onPublishClick calls checkStatus on it.
     */
    public CheckPresenter checkPresenter;

    /**
     * ViewStub bindings. Each stays null until its stub is first inflated; inflating removes the
     * stub from its parent, so a null parent tells later calls to reuse the binding instead of
     * inflating again.
     */
    public EditLayoutEditDynamicActivityBinding activityLayoutBinding;
    public EditLayoutEditDynamicTopicChildBinding topicChildBinding;
    public EditLayoutVoteCardBinding voteCardBinding;
    public EditLayoutOriginalCardBinding originalCardBinding;
    public EditLayoutBottomBubbleViewBinding voteGuideBinding, shopGuideBinding, activityGuideBinding;
    public ActivityInfoAdapter activityInfoAdapter;
    public TopicChildAdapter topicChildAdapter;

    @Override
    public void initListener() {
        super.initListener();
        // Every click stream here keeps only the first tap in each one-second window and is bound
        // to the lifecycle, so double taps open a dialog once and nothing fires after the screen
        // is gone.
        com.jakewharton.rxbinding2.view.RxView.clicks(viewBinding.ivSendDynamicAddEmj).throttleFirst(1, TimeUnit.SECONDS).as(this.bindLifecycle()).subscribe(this::showEmojiDialog);

        com.jakewharton.rxbinding2.view.RxView.clicks(viewBinding.tvSendDynamicAddCircle).throttleFirst(1, TimeUnit.SECONDS).as(this.bindLifecycle()).subscribe(this::showTopicSelector);

        com.jakewharton.rxbinding2.view.RxView.clicks(viewBinding.ivSendDynamicAddAt).throttleFirst(1, TimeUnit.SECONDS).as(this.bindLifecycle()).subscribe(this::showFriendSelector);

        com.jakewharton.rxbinding2.view.RxView.clicks(viewBinding.ivSendDynamicAddPicture).throttleFirst(1, TimeUnit.SECONDS).as(this.bindLifecycle()).subscribe(this::openPictureSelector);

        com.jakewharton.rxbinding2.view.RxView.clicks(viewBinding.ivEditVote).throttleFirst(1, TimeUnit.SECONDS).as(this.bindLifecycle()).subscribe(this::onVoteIconClick);
        com.jakewharton.rxbinding2.view.RxView.clicks(viewBinding.tvEditDynamicOriginal).throttleFirst(1, TimeUnit.SECONDS).as(this.bindLifecycle()).subscribe(this::onOriginalClick);

        // MaxLengthFilter caps the content at 3000 characters, and its listener shows the matching
        // toast.
        viewBinding.etSendDynamicContent
                .setFilters(new InputFilter[]{new MaxLengthFilter(3000).setListener(EditDynamicActivity::showTopicLimitToast)});

        // 监听删除按钮，整体删除@好友
        viewBinding.etSendDynamicContent.setDelKeyEventListener(this::onCodeInputDelete);

        // 输入@时弹出好友选择
        addDisposable(com.jakewharton.rxbinding2.widget.RxTextView.afterTextChangeEvents(viewBinding.etSendDynamicContent)
                .as(this.bindLifecycle()).subscribe(event -> {
                    // Runs after every edit. Empty text skips everything, including the presenter
                    // update, so clearing the box leaves the presenter holding the last non-empty
                    // text until onCheckComplete pushes it again.
                    if (!TextUtils.isEmpty(event.editable().toString())) {
                        // A trailing @ opens the friend sheet, and the @ is then removed; the
                        // chosen friend comes back through onEvent, which inserts the full @name.
                        if (event.editable().toString().endsWith("@")) {
                            if (friendDialog == null) friendDialog = new FriendBottomSheetDialog();
                            friendDialog.show(getSupportFragmentManager(), "FriendBottomSheetDialog");
                            // 移除@符号
                            removeLastTag(viewBinding.etSendDynamicContent, "@");
                        } else {
                            // The span copy is never set back into the editor. The call is made
                            // for applyRichSpans' side effect of clearing and refilling the
                            // editor's map of mention and topic positions.
                            if (viewBinding.etSendDynamicContent.isUpdateMap(event.view())) {
                                SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(event.editable());
                                applyRichSpans(spannableBuilder);
                            }
                        }
                        // Keeps the presenter's text equal to the trimmed editor content after
                        // each non-empty edit.
                        getCreatedPresenter().setContentText(getContentText());
                    }
                }));
        // These listeners need pictureAdapter, which initView creates.
        pictureAdapter.setOnItemClickListener(this::onPictureItemClick);

        pictureAdapter.setOnCoverClickListener(this::onCoverClick);
        pictureAdapter.setOnDeleteClickListener(this::showDeletePictureDialog);

        pictureAdapter.setItemLongClickListener(this::onPictureLongPress);

        // Drag-to-reorder for the picture grid: movement in all four directions, no swiping, and
        // items of view type 1 are kept out of selection, drawing and drop targets.
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

            /**
             * 开启长按拖拽
             */
            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Flags are returned for every holder, type 1 included; type 1 is excluded in
                // onSelectedChanged, onChildDraw and onMove instead. Other items are dimmed to 0.7
                // here and set back to 1 in clearView.
                final int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                if (viewHolder.getItemViewType() != 1) {
                    viewHolder.itemView.setAlpha(0.7f);
                }
                return makeMovementFlags(dragFlags, 0);
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
                try {
                    int fromPosition = source.getAdapterPosition();
                    int toPosition = target.getAdapterPosition();
                    // A drop onto a type 1 item reports success without touching the data, so that
                    // item keeps its place.
                    if (target.getItemViewType() == 1) {

                        return true;
                    }
                    // Adjacent swaps carry the item from fromPosition to toPosition and shift
                    // everything in between by one. Example: moving 0 to 2 swaps (0,1) and then
                    // (1,2), so [A,B,C] becomes [B,C,A].
                    if (fromPosition < toPosition) {
                        for (int i = fromPosition; i < toPosition; i++) {
                            Collections.swap(pictureAdapter.getData(), i, i + 1);
                        }
                    } else {
                        for (int i = fromPosition; i > toPosition; i--) {
                            Collections.swap(pictureAdapter.getData(), i, i - 1);
                        }
                    }
                    // Only the moved pair is announced here; clearView refreshes the whole grid
                    // when the drag ends.
                    pictureAdapter.notifyItemMoved(fromPosition, toPosition);

                } catch (Exception e) {
                    // A failed swap is printed and the move still reports true.
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                // Type 1 items get no drawing at all, not even the default drag translation.
                if (viewHolder.getItemViewType() != 1) {
                    // First frame after a long press: grow by 0.1 and close both flags until the
                    // release animation opens scale-down again.
                    if (scaleUpAllowed) {
                        viewHolder.itemView.animate()
                                .scaleXBy(0.1f)
                                .scaleYBy(0.1f)
                                .setDuration(100);
                        scaleUpAllowed = false;
                        scaleDownAllowed = false;
                    }
                    // Open once the release animation has been requested; every later frame
                    // animates the item back to scale 1.
                    if (scaleDownAllowed) {
                        viewHolder.itemView.animate()
                                .scaleX(1f)
                                .scaleY(1f)
                                .setDuration(100);
                    }
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }
            }

            @Override
            public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
                // ItemTouchHelper asks for this duration when it starts the animation back to rest
                // after release, which is the signal to shrink the item.
                scaleDownAllowed = true;
                return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
            }

            @Override
            public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                // ItemTouchHelper passes a null holder when the selection ends; that case is
                // treated like type 1 and the superclass is not called.
                int type = viewHolder != null ? viewHolder.getItemViewType() : 1;
                if (type != 1) {
                    super.onSelectedChanged(viewHolder, actionState);
                }
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Restores full opacity, and the full refresh rebinds every cell with the
                // reordered data.
                int type = viewHolder.getItemViewType();
                if (type != 1) {
                    viewHolder.itemView.setAlpha(1f);
                    super.clearView(recyclerView, viewHolder);
                    pictureAdapter.notifyDataSetChanged();
                }
            }

        });
        itemTouchHelper.attachToRecyclerView(viewBinding.rvSendDynamicPictureList);

        // 解决EditText和RecyclerView的滑动冲突
        viewBinding.etSendDynamicContent.setOnTouchListener(this::onContentTouch);
    }

    @Override
    public void initView() {
        super.initView();
        AnalyticsTracker.getInstance().trackPostChannelClick(1);
        // The plain GridLayoutManager is replaced after the adapter is set; the
        // CustomGridLayoutManager with three columns set last is the one the list uses.
        viewBinding.rvSendDynamicPictureList.setLayoutManager(new GridLayoutManager(this, 3));
        pictureAdapter = new EditPictureAdapter(this, pictureAdapterListener);
        viewBinding.rvSendDynamicPictureList.setAdapter(pictureAdapter);
        viewBinding.rvSendDynamicPictureList.setLayoutManager(new CustomGridLayoutManager(this, 3));
        // setTextCursorDrawable exists only from Android Q (API 29), so older devices keep the
        // default cursor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            viewBinding.etSendDynamicContent.setTextCursorDrawable(SkinCompatResources.getDrawable(getContext(), R.drawable.common_cursor_color));
        }
    }

    @Override
    public EditDynamicPresenter getPresenter() {
        return new EditDynamicPresenter(this);
    }

    @Override
    public EditDynamicContract.IView getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        super.initData();
        // Draft path. The presenter and the views are filled from the stored CacheEditDynamic; the
        // circle, product and picture extras are not applied.
        if (submitFromDraft) {
            List<WorkDraft> drafts = DraftManager.getInstance().getDrafts();
            // With no drafts, nothing is restored. This also skips the hint setup and the
            // checkHasOriginal call at the end of the method.
            if (!CollectionUtils.isNotEmpty(drafts)) return;
            // get throws when updatePosition is outside the list. Registering the draft source
            // first lets later publish and retain calls refer to this draft.
            if (drafts.get(updatePosition) != null && drafts.get(updatePosition).getEditDynamic() != null) {
                getCreatedPresenter().setDraftSource(submitFromDraft, updatePosition);
                CacheEditDynamic cacheEditDynamic = drafts.get(updatePosition).getEditDynamic();
                if (cacheEditDynamic == null) return;
                // A stored type of 0 keeps the launch value; any other type replaces it in both
                // the field and the presenter.
                if (cacheEditDynamic.fromType != 0) {
                    this.fromType = cacheEditDynamic.fromType;
                    getCreatedPresenter().setFromType(cacheEditDynamic.fromType);
                }
                // mediaList is read without a null check, so a stored draft needs a list. Any
                // video in it limits the adapter to one item before the list is set.
                if (cacheEditDynamic.mediaList.size() != 0) {
                    viewBinding.rvSendDynamicPictureList.setVisibility(View.VISIBLE);
                    for (LocalMedia localMedia : cacheEditDynamic.mediaList) {
                        if (PictureMimeType.isHasVideo(localMedia.getMimeType())) {
                            pictureAdapter.setMaxCount(1);
                        }
                    }
                    pictureAdapter.setList(cacheEditDynamic.mediaList);
                    pictureAdapter.notifyDataSetChanged();
                }
                // Restores the circle label in the chosen style (topic icon, arrow, color c2) and
                // shows its sub-columns when it has any.
                if (cacheEditDynamic.circleAllData != null) {
                    viewBinding.tvSendDynamicAddCircleHint.setVisibility(View.GONE);
                    getCreatedPresenter().setCircleInfo(cacheEditDynamic.circleAllData);
                    viewBinding.tvSendDynamicAddCircle.setText(cacheEditDynamic.circleAllData.getName());
                    setDrawablesWithArrow(viewBinding.tvSendDynamicAddCircle,
                            R.drawable.ic_flow_topic,
                            SkinCompatResources.getColor(activity, R.color.c2));

                    if (cacheEditDynamic.circleAllData.getSubColumn() != null && cacheEditDynamic.circleAllData.getSubColumn().size() != 0) {
                        showSubColumns(cacheEditDynamic.circleAllData.getSubColumn());
                    }
                }
                // Cached activities are shown as a plain list. showActivities clears the
                // presenter's activity unless the list holds one entry and the type is 1 or 2, so
                // the cached activityId set just after must come later to win.
                if (CollectionUtils.isNotEmpty(cacheEditDynamic.actInfoList)) {
                    showActivities(false, cacheEditDynamic.actInfoList);
                }
                if (!TextUtils.isEmpty(cacheEditDynamic.activityId) && !TextUtils.isEmpty(cacheEditDynamic.activityData)) {
                    getCreatedPresenter().setActivity(cacheEditDynamic.activityId, cacheEditDynamic.activityData);
                }

                if (cacheEditDynamic.goodsData != null) {
                    applyProduct(cacheEditDynamic.goodsData);
                }

                // Mentions and the activity are restored before the text, because insertRichText
                // runs applyRichSpans, which colors only the @names and the title the presenter
                // already knows.
                if (CollectionUtils.isNotEmpty(cacheEditDynamic.remindsList)) {
                    getCreatedPresenter().setAtPersons(cacheEditDynamic.remindsList);
                }
                if (!TextUtils.isEmpty(cacheEditDynamic.dynamicContent)) {
                    // The editor is still empty here, so the insert at the cursor puts the whole
                    // draft text at position 0, and the cursor is then moved to its end.
                    insertRichText(viewBinding.etSendDynamicContent, cacheEditDynamic.dynamicContent);
                    viewBinding.etSendDynamicContent.requestFocus();
                    viewBinding.etSendDynamicContent.setSelection(cacheEditDynamic.dynamicContent.length());
                }
                // Type 0 loads the hot activities as soon as the screen opens, on both paths.
                if (fromType == 0) {
                    getCreatedPresenter().loadHotActivities();
                }
                // The vote goes to the presenter first; the card is then built from the same
                // object.
                if (cacheEditDynamic.voteVo != null) {
                    getCreatedPresenter().setVote(cacheEditDynamic.voteVo);
                    showVoteCard(cacheEditDynamic.voteVo);
                }

                // Types 1, 2 and 4 lock the circle label and restyle it without the arrow.
                // publishCommentsShowTopic is not consulted on this path.
                if (this.fromType == 1 || this.fromType == 2 || this.fromType == 4) {
                    viewBinding.tvSendDynamicAddCircle.setEnabled(false);
                    setTopicStyle(viewBinding.tvSendDynamicAddCircle);
                } else {
                    viewBinding.tvSendDynamicAddCircle.setEnabled(true);
                }
            }
        } else {
            // Fresh path: the extras are applied first, then hot activities are loaded for type 0,
            // then any preselected media is shown.
            applyInitialData();
            if (fromType == 0) {
                getCreatedPresenter().loadHotActivities();
            }
            // A video anywhere in the passed list limits the adapter to one item. Guide bubbles
            // start only on this branch, when media was passed in.
            if (CollectionUtils.isNotEmpty(pictureList)) {
                for (LocalMedia localMedia : pictureList) {
                    if (PictureMimeType.isHasVideo(localMedia.getMimeType())) {
                        pictureAdapter.setMaxCount(1);
                    }
                }
                pictureAdapter.setList(pictureList);
                showNextGuide();
            }
        }
        // For types 1, 2 and 5, a non-empty tips extra wins as the hint. Otherwise the presenter's
        // feed tips are used when they are non-empty.
        if (this.fromType == 1 || this.fromType == 2 || this.fromType == 5) {
            if (!TextUtils.isEmpty(tips)) {
                viewBinding.etSendDynamicContent.setHint(tips);
            } else {
                String dialogContent = getCreatedPresenter().getFeedTips();
                if (dialogContent != null && !TextUtils.isEmpty(dialogContent)) {
                    viewBinding.etSendDynamicContent.setHint(dialogContent);
                }
            }
        } else {
            String dialogContent = getCreatedPresenter().getFeedTips();
            if (dialogContent != null && !TextUtils.isEmpty(dialogContent)) {
                viewBinding.etSendDynamicContent.setHint(dialogContent);
            }
        }
        getCreatedPresenter().checkHasOriginal();
    }

    /**
     * Pushes the launch extras into the presenter and the circle label. Lottery, type and clock-in
     * values are set before any loading call reads them.
     */
    public final void applyInitialData() {
        getCreatedPresenter().setHasLottery(productHasLottery);
        getCreatedPresenter().setFromType(this.fromType);
        getCreatedPresenter().setClockIn(isClockIn);
        getCreatedPresenter().setClockInId(testClockId);
        // A preselected circle needs both id and name; its sub-columns are fetched by id and the
        // label switches to the chosen style.
        if (!TextUtils.isEmpty(circleName) && !TextUtils.isEmpty(circleId)) {
            getCreatedPresenter().loadCircleColumns(circleId);
            getCreatedPresenter().setCircleInfo(new RespSearchListCircleList(circleId, circleName, null));
            viewBinding.tvSendDynamicAddCircleHint.setVisibility(View.GONE);
            viewBinding.tvSendDynamicAddCircle.setText(circleName);
            setDrawablesWithArrow(viewBinding.tvSendDynamicAddCircle,
                    R.drawable.ic_flow_topic,
                    SkinCompatResources.getColor(activity, R.color.c2));
            // An activity extra is used only inside a preselected circle. It is shown as a
            // one-item list and then stored in the presenter, which overrides the reset that
            // showActivities does for types other than 1 and 2.
            if (!TextUtils.isEmpty(topicActivityId) && !TextUtils.isEmpty(topicActivityName)) {
                List<RespActInfo> actList = new ArrayList<>();
                actList.add(new RespActInfo(topicActivityId, topicActivityName));
                showActivities(false, actList);
                getCreatedPresenter().setActivity(topicActivityId, topicActivityName);
            }
        }
        // The product's topics are loaded only for types 5 and 6 while topics are shown. The
        // product itself is applied whenever product data exists.
        if ((this.fromType == 5 || this.fromType == 6) && productData != null && publishCommentsShowTopic) {
            getCreatedPresenter().loadProductTopics(productData.getId());
        }
        if (productData != null) {
            applyProduct(productData);
        }
        // The label stays tappable only for types other than 1, 2 and 4 and only while topics are
        // shown; otherwise it is locked and restyled without the arrow.
        if (this.fromType != 1 && this.fromType != 2 && this.fromType != 4 && publishCommentsShowTopic) {
            viewBinding.tvSendDynamicAddCircle.setEnabled(true);
        } else {
            viewBinding.tvSendDynamicAddCircle.setEnabled(false);
            setTopicStyle(viewBinding.tvSendDynamicAddCircle);
        }
    }

    /**
     * Inserts text at the cursor and then rebuilds the whole text from a plain string, so every span
     * comes from applyRichSpans. The cursor lands at the end of the text, not after the inserted
     * part.
     */
    public final void insertRichText(EditText editText, String text) {
        int cursorPosition = editText.getSelectionStart();
        Editable editable = editText.getText();
        editable.insert(cursorPosition, text);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(editable.toString());
        applyRichSpans(stringBuilder);
        // setText replaces the editor content and fires the text-change listener again.
        editText.setText(stringBuilder);
        editText.setSelection(stringBuilder.length());
        // LinkMovementMethod lets clickable spans in the editor receive touches.
        editText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public final void insertMention(boolean isTopic, EditText editText, String name) {
        int cursorPosition = editText.getSelectionStart();
        String tag = isTopic ? String.format("#%s", name) : String.format("@%s", name);
        Editable editable = editText.getText();
        editable.insert(cursorPosition, tag);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(editable.toString());
        applyRichSpans(stringBuilder);
        editText.setText(stringBuilder);
        editText.setSelection(cursorPosition + name.length() + 1);
        editText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public final void applyRichSpans(SpannableStringBuilder s) {
        if (s == null) return;
        viewBinding.etSendDynamicContent.setRichMapClear();
        // @
        if (getCreatedPresenter().getAtPersons() != null) {
            for (RespPerson dto : getCreatedPresenter().getAtPersons()) {
                String fmt = Pattern.quote(dto.getNickname());// 按字面匹配昵称
                // The lookbehind requires an @ right before the nickname. Each hit is colored from
                // the @ to the end of the name: in "hi @Bob" the match is 4–7 and the span covers
                // 3–7.
                Pattern pattern = Pattern.compile("(?<=@)" + fmt);
                Matcher matcher = pattern.matcher(s);
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    if (start == -1 || end == -1) return;
                    s.setSpan(new ForegroundColorSpan(SkinCompatResources.getColor(activity, R.color.c7)), start - 1, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The map key is the index of the @, and the value is the full @nickname.
                    viewBinding.etSendDynamicContent.putRichMap(start - 1, String.format("@%s", dto.getNickname()));
                }
            }
        }
        // #
        if (!TextUtils.isEmpty(getCreatedPresenter().getActivityTitle())) {
            // Only the first occurrence of the topic text is marked. If the text is not found, or
            // found at index 0 with no room for the '#', the method stops here.
            int topicStartIndex = s.toString().indexOf(getCreatedPresenter().getActivityTitle());
            if (topicStartIndex < 1) return;
            // 活动图标
            CenterImageSpan imageSpan = new CenterImageSpan(this, R.drawable.ic_topic_activity, 1);
            // The icon span always covers index 0 to 1 of the text, wherever the title was found.
            s.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The color runs from the character before the title to its end; for a title "Run"
            // found at 5, that is 4 to 8.
            s.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.c12)), topicStartIndex - 1, topicStartIndex + getCreatedPresenter().getActivityTitle().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewBinding.etSendDynamicContent.putRichMap(topicStartIndex - 1, String.format("#%s", getCreatedPresenter().getActivityTitle()));
        }
    }

    public final void removeMentionAtCursor(EditText editText) {
        int cursorPosition = editText.getSelectionStart();
        if (getCreatedPresenter().getAtPersons() != null && !(getCreatedPresenter().getAtPersons().size() == 0)) {
            Iterator<RespPerson> iterator = getCreatedPresenter().getAtPersons().iterator();
            while (iterator.hasNext()) {
                String num = Pattern.quote(String.format("@%s", iterator.next().getNickname()));// 按字面匹配昵称
                Pattern pattern = Pattern.compile(num);
                Matcher matcher = pattern.matcher(editText.getText().toString());
                while (matcher.find()) {
                    int atStartIndex = matcher.start();
                    int atEndIndex = matcher.end();
                    if (atEndIndex == cursorPosition) {
                        deleteRange(editText, atStartIndex, atEndIndex);
                        iterator.remove();
                        return;
                    }
                }
            }
        }
        // Reached when no tag ends at the cursor, and also when no one is mentioned.
        sendBackspaceKey(editText);
    }

    /**
     * Feeds a DEL press and release straight to the editor's key handlers, as a hardware backspace
     * would.
     */
    public final void sendBackspaceKey(EditText editText) {
        KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        KeyEvent upEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
        editText.onKeyDown(KeyEvent.KEYCODE_DEL, downEvent);
        editText.onKeyUp(KeyEvent.KEYCODE_DEL, upEvent);
    }

    /**
     * Deletes only the last occurrence of tag; an empty tag or no occurrence leaves the text as it
     * is. Example: "a@b@" with "@" finds index 3 and becomes "a@b".
     */
    public final void removeLastTag(EditText editText, String tag) {
        if (TextUtils.isEmpty(tag)) return;
        Editable editable = editText.getText();
        int index = editable.toString().lastIndexOf(tag);
        if (-1 == index) return;
        editable.delete(index, index + tag.length());
    }

    public final void deleteRange(EditText editText, int start, int end) {
        Editable editable = editText.getText();
        editable.delete(start, end);
    }

    public void showProgress(String text) {
        showLoading(text);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleSubject(ResourceUtils.getString(R.string.send_dynamic));
        setToolbarBackIconAndListener(SkinCompatResources.getDrawable(activity, R.drawable.bt_back), this::onBackClick);
        // The toolbar back button and the system back key both end in confirmExit; the publish
        // text runs onPublishClick.
        setToolbarRightText(ResourceUtils.getString(R.string.common_publish), ResourceUtils.getColor(R.color.c10), this::onPublishClick);
    }

    @Override
    public EditActivitySendDynamicBinding createContentBinding() {
        return EditActivitySendDynamicBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isInjectEnabled() {
        return true;
    }

    /**
     * onResume and onPause check this before changing the EventBus registration.
     */
    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * A single topic is applied directly as the circle and the label is locked. Any other count,
     * an empty list included, is only handed to the presenter through setTopics. respTopics must
     * not be null.
     */
    @Override
    public void showChooseTopics(List<ChooseTopicBean> respTopics) {
        if (respTopics.size() == 1) {
            ChooseTopicBean bean = respTopics.get(0);

            // Converts the topic bean into the circle object the presenter keeps; the numeric id
            // and gid become strings.
            RespSearchListCircleList circleInfo = new RespSearchListCircleList();
            circleInfo.setSubColumn(bean.subColumn);
            circleInfo.setId(String.valueOf(bean.id));
            circleInfo.setGid(String.valueOf(bean.gid));
            circleInfo.setName(bean.name);
            circleInfo.setAdvert(bean.advert);
            circleInfo.setUsers_count(bean.users_count);
            getCreatedPresenter().setCircleInfo(circleInfo);

            viewBinding.tvSendDynamicAddCircleHint.setVisibility(View.GONE);
            viewBinding.tvSendDynamicAddCircle.setText(bean.name);
            viewBinding.tvSendDynamicAddCircle.setEnabled(false);
            setTopicStyle(viewBinding.tvSendDynamicAddCircle);

            // 存在子栏目时展示子栏目
            if (bean.subColumn != null && bean.subColumn.size() > 0) {
                showSubColumns(bean.subColumn);
            } else {
                // Without sub-columns, any shown sub-column row is hidden and the presenter's
                // sub-column is cleared.
                if (topicChildBinding != null) {
                    topicChildBinding.getRoot().setVisibility(View.GONE);
                }
                getCreatedPresenter().setShopColumn(null);
            }
        } else {
            getCreatedPresenter().setTopics(respTopics);
        }
    }

    public static void showTopicLimitToast() {
        ToastUtils.showShort(ResourceUtils.getString(R.string.support_up_to_3000_characters));
    }

    public final void setTopicStyle(TextView tvTopic) {
        Drawable drawableLeft = SkinCompatResources.getDrawable(activity, R.drawable.ic_flow_topic);
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        tvTopic.setCompoundDrawables(drawableLeft, null, null, null);
        tvTopic.setTextColor(SkinCompatResources.getColor(activity, R.color.c2));
    }

    public final void setDrawablesWithArrow(TextView textView, @DrawableRes int startResId, @ColorInt int color) {
        Drawable drawableLeft = SkinCompatResources.getDrawable(activity, startResId);
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        Drawable drawableEnd = SkinCompatResources.getDrawable(activity, R.drawable.ic_right_arrow);
        drawableEnd.setBounds(0, 0, drawableEnd.getMinimumWidth(), drawableEnd.getMinimumHeight());
        textView.setCompoundDrawables(drawableLeft, null, drawableEnd, null);
        textView.setTextColor(color);
    }

    /**
     * Shows the activity strip for a non-empty list. A null or empty list returns before anything
     * changes, so an earlier strip and the presenter's list stay as they were.
     */
    @Override
    public void showActivities(boolean isRecommend, List<RespActInfo> list) {
        if (!CollectionUtils.isNotEmpty(list)) return;
        // The stub is inflated only on the first call; later calls reuse the saved binding.
        if (viewBinding.vsActivityLayoutStub.getParent() != null)
            activityLayoutBinding = EditLayoutEditDynamicActivityBinding.bind(
                    viewBinding.vsActivityLayoutStub.inflate());
        if (activityLayoutBinding == null) return;

        getCreatedPresenter().setActList(list); // 设置集合

        activityLayoutBinding.getRoot().setVisibility(View.VISIBLE);
        activityLayoutBinding.tvActivityText.setText(ResourceUtils.getString(isRecommend ? R.string.popular_activities : R.string.select_active));
        activityLayoutBinding.rvActivityList.setLayoutManager(new
                LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // A new adapter on every call drops any earlier selection and click listener.
        activityInfoAdapter = new ActivityInfoAdapter();
        activityLayoutBinding.rvActivityList.setAdapter(activityInfoAdapter);
        activityInfoAdapter.setList(list);
        // 设置项点击事件
        if (list.size() == 1 && (this.fromType == 1 || this.fromType == 2)) {
            activityInfoAdapter.setSelectedPosition(0);
            getCreatedPresenter().setActivity(list.get(0).getId(), list.get(0).getTitle());
        } else {
            getCreatedPresenter().setActivity("", "");
            activityInfoAdapter.setOnItemClickListener(this::onActivityItemClick);
        }
    }

    public final void applyProduct(RespRankProducts respRankProducts) {
    }

    /**
     * Type 5 with topics in the presenter opens the topic list dialog. Otherwise the circle bottom
     * sheet is toggled: a tap while it is added dismisses it. The sheet's callback clears the
     * field, so the next tap builds a new sheet.
     */
    private void showTopicSelector(Object o) throws Exception {
        if (this.fromType == 5 && CollectionUtils.isNotEmpty(getCreatedPresenter().getTopics())) {
            if (selTopicDialog == null) selTopicDialog = new SelTopicDialogFragment();
            selTopicDialog.show(getSupportFragmentManager(), "SelTopicDialogFragment");
            selTopicDialog.setTopics(getCreatedPresenter().getTopics());
        } else {
            if (topicSelectorDialog == null)
                topicSelectorDialog = new TopicSelectorBottomSheetDialog(() -> topicSelectorDialog = null);
            // 切换展开和收起状态
            if (topicSelectorDialog.isAdded()) {
                topicSelectorDialog.dismiss();
            } else {
                topicSelectorDialog.show(getSupportFragmentManager(), "TopicSelectorBottomSheetDialog");
            }
        }
    }

    @Override
    public void showSubColumns(List<RespShopTopicSubColumn> subColumn) {
        if (viewBinding.vsTopicChildLayoutStub.getParent() != null)
            topicChildBinding = EditLayoutEditDynamicTopicChildBinding.bind(
                    viewBinding.vsTopicChildLayoutStub.inflate());

        if (topicChildBinding == null) return;
        // The sub-columns are also written onto the presenter's current circle when there is one.
        if (getCreatedPresenter().getCircleList() != null) {
            getCreatedPresenter().getCircleList().setSubColumn(subColumn);
        }
        // The new list starts with nothing selected, so no sub-column of an earlier circle stays.
        getCreatedPresenter().setShopColumn(null);
        topicChildBinding.getRoot().setVisibility(View.VISIBLE);
        topicChildBinding.rvTopicChildList.setLayoutManager(new
                LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // A new adapter per call starts with no item selected.
        topicChildAdapter = new TopicChildAdapter();
        topicChildBinding.rvTopicChildList.setAdapter(topicChildAdapter);
        topicChildAdapter.setList(subColumn);
        topicChildAdapter.setOnItemClickListener(this::onTopicChildItemClick);
    }

    private void showFriendSelector(Object o) throws Exception {
        if (friendDialog == null) {
            friendDialog = new FriendBottomSheetDialog();
        }
        friendDialog.show(getSupportFragmentManager(), "FriendBottomSheetDialog");
    }

    /**
     * The current items are passed to the picker; its result comes back as request 1007, which
     * replaces the whole list in onActivityResult.
     */
    private void openPictureSelector(Object o) throws Exception {
        PictureSelectHelper.getInstance().openAll(activity, pictureAdapter.getData(), 1007);
    }

    private void onVoteIconClick(Object o) throws Exception {
        // Opens the vote editor only when the presenter has vote options; otherwise it loads the
        // vote settings.
        if (CollectionUtils.isNotEmpty(getCreatedPresenter().getVotes())) {
            showVoteEditor();
        } else {
            getCreatedPresenter().loadVoteSettings();
        }
    }

    private void onOriginalClick(Object o) throws Exception {
        toggleOriginalCard();
    }


    /**
     * Inserts the emoji at the cursor without rebuilding spans; the text listener still fires
     * afterwards. getSelectionStart returns -1 when the editor has no selection, so insert throws,
     * and that exception is printed and ignored.
     */
    @Override
    public void onEmojiSelected(String emoji) {
        try {
            int position = viewBinding.etSendDynamicContent.getSelectionStart();
            Editable editable = viewBinding.etSendDynamicContent.getText();
            if (editable != null) editable.insert(position, emoji);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The dialog is created once, but its listeners are attached again on every show.
     */
    private void showEmojiDialog(Object o) throws Exception {
        if (emojiDialog == null) {
            emojiDialog = new BottomEmojiDialog(this, this);
        }
        emojiDialog
                .setOnAddAtClickListener(view -> showFriendDialog(view))
                .setOnAddPictureClickListener(this::launchPicturePicker)
                .setOnSwitchKeyboardClickListener(this::dismissEmojiDialog)
                .setOnVoteClickListener(this::onVoteButtonClick)
                .show();
    }

    /**
     * Local checks run first: a circle is required, and then either media or non-empty trimmed
     * text. Only when both pass does CheckPresenter.checkStatus run.
     */
    private void onPublishClick(View view) {
        if (getCreatedPresenter().getCircleList() == null) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.please_select_topic));
            return;
        }
        if (pictureAdapter.getData().size() == 0 && TextUtils.isEmpty(getContentText())) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.please_enter_content));
            return;
        }
        checkPresenter.checkStatus();
    }

    private void onBackClick(View view) {
        confirmExit();
    }

    @Override
    public void onDeleteClick() {
        removeMentionAtCursor(viewBinding.etSendDynamicContent);
    }

    @Override
    public void onCheckComplete() {
        // The text is pushed again here because the text listener never pushes an empty edit.
        showProgress(ResourceUtils.getString(R.string.announcing));
        getCreatedPresenter().setContentText(getContentText());
        // With media, uploadMedia is started and the screen closes after a fixed 500 ms delay.
        // Without media, publish gets 6 with the draft flag and index, and the screen closes at
        // once.
        if (CollectionUtils.isNotEmpty(pictureAdapter.getData())) {
            getCreatedPresenter().uploadMedia(pictureAdapter.getData());
            new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideLoading();
                    finish();
                }
            }, 500);
        } else {
            getCreatedPresenter().publish(6, submitFromDraft, updatePosition);
            finish();
        }
    }

    /**
     * While the editor's text can scroll, the parent is asked not to intercept the gesture until
     * the finger lifts, so drags scroll the text instead of the page. Returning false lets the
     * editor handle the touch too.
     */
    private boolean onContentTouch(View v, MotionEvent e) {
        if (v.getId() == R.id.et_send_dynamic_content) {
            if (canScrollContent(viewBinding.etSendDynamicContent)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }

    /**
     * scrollRange is the layout height minus the visible text area (view height minus compound top
     * and bottom padding). Example: layout 500 in a 300 view with 20 and 20 padding gives 500 -
     * 260 = 240. When the text fits, the range is zero or negative and the result is false; a
     * range of 2 or more gives true at every offset. The editor must be laid out, because
     * getLayout is null before that.
     */
    public final boolean canScrollContent(EditText editText) {
        int offset = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight() -
                (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        if (scrollRange == 0) return false;
        return offset > 0 || offset < scrollRange - 1;
    }

    /**
     * The keyboard delete key and onDeleteClick both go through removeMentionAtCursor.
     */
    private boolean onCodeInputDelete(CodeInputEditText codeInputEditText) {
        removeMentionAtCursor(viewBinding.etSendDynamicContent);
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Registration follows the resumed state, so Holder events posted while another screen
        // covers this one are not delivered here.
        if (isEventBusEnabled() && org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isEventBusEnabled() && !org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
    }

    /**
     * Handles picks posted from the selector dialogs on the main thread, dispatched by payload
     * type. A product pick is accepted only when getEventId() is 18.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Holder holder) {
        // A circle pick collapses the circle sheet, shows the name with the arrow and stores the
        // circle. It then replaces or clears both the sub-columns and the activities, so nothing
        // from the previous circle remains.
        if (holder.getPayload() instanceof RespSearchListCircleList) {
            // 圈子选择
            RespSearchListCircleList topic = (RespSearchListCircleList) holder.getPayload();
            if (topic == null) return;
            // 选取圈子后，折叠topicSelectorDialog弹窗
            if (topicSelectorDialog != null) {
                topicSelectorDialog.collapse();
            }
            hideKeyboard();
            viewBinding.tvSendDynamicAddCircleHint.setVisibility(View.GONE);
            viewBinding.tvSendDynamicAddCircle.setText(topic.getName());
            setDrawablesWithArrow(viewBinding.tvSendDynamicAddCircle,
                    R.drawable.ic_flow_topic,
                    SkinCompatResources.getColor(activity, R.color.c2));
            getCreatedPresenter().setCircleInfo(topic);
            // 显示子栏目
            if (CollectionUtils.isNotEmpty(topic.getSubColumn())) {
                showSubColumns(topic.getSubColumn());
            } else {
                if (topicChildBinding != null) {
                    topicChildBinding.getRoot().setVisibility(View.GONE);
                }
                getCreatedPresenter().setShopColumn(null);
            }
            // 显示活动
            if (CollectionUtils.isNotEmpty(topic.getAct_list())) {
                showActivities(false, topic.getAct_list());
            } else {
                // Without activities, the presenter's activity and list are cleared and the strip
                // is hidden.
                getCreatedPresenter().setActivity("", "");
                if (activityLayoutBinding != null) {
                    activityLayoutBinding.getRoot().setVisibility(View.GONE);
                }
                getCreatedPresenter().setActList(null);
            }
        } else if (holder.getPayload() instanceof ChooseTopicBean) {
            // 圈子选择
            ChooseTopicBean topic = (ChooseTopicBean) holder.getPayload();
            if (topic == null) return;
            hideKeyboard();
            viewBinding.tvSendDynamicAddCircleHint.setVisibility(View.GONE);
            viewBinding.tvSendDynamicAddCircle.setText(topic.name);
            setDrawablesWithArrow(viewBinding.tvSendDynamicAddCircle,
                    R.drawable.ic_flow_topic,
                    SkinCompatResources.getColor(activity, R.color.c2));
            RespSearchListCircleList circleInfo = new RespSearchListCircleList();
            circleInfo.setSubColumn(topic.subColumn);
            circleInfo.setId(String.valueOf(topic.id));
            circleInfo.setGid(String.valueOf(topic.gid));
            circleInfo.setAdvert(topic.advert);
            circleInfo.setName(topic.name);
            circleInfo.setUsers_count(topic.users_count);
            getCreatedPresenter().setCircleInfo(circleInfo);
            if (topic.subColumn != null && topic.subColumn.size() > 0) {
                showSubColumns(topic.subColumn);
            } else {
                if (topicChildBinding != null) {
                    topicChildBinding.getRoot().setVisibility(View.GONE);
                }
                getCreatedPresenter().setShopColumn(null);
            }
        } else if (holder.getPayload() instanceof RespPerson) {
            // @好友选择
            RespPerson friend = (RespPerson) holder.getPayload();
            if (friend == null) return;
            hideKeyboard();
            // The person is registered before the text is inserted, so the applyRichSpans run by
            // insertMention colors the new @name.
            getCreatedPresenter().addAtPerson(friend);
            insertMention(false, viewBinding.etSendDynamicContent, friend.getNickname());
        } else {
            // Only event id 18 with a product payload is handled here; any other payload is
            // ignored.
            int eventId = holder.getEventId();
            if (eventId == 18 && holder.getPayload() instanceof RespRankProducts) {
                RespRankProducts product = (RespRankProducts) holder.getPayload();
                if (product == null) return;
                hideKeyboard();
                // 若存在商品，显示对话框，要求不能重复添加商品
                if (getCreatedPresenter().getRankProducts() != null) {
                    // With a product already set, the new one replaces it only after confirmation;
                    // cancel has no callback and keeps the current one.
                    if (twoOptionDialog == null) {
                        twoOptionDialog = new TwoOptionDialog(activity);
                    }
                    twoOptionDialog.showOptionsWithTips(
                            ResourceUtils.getString(R.string.are_you_sure_you_want_to_replace_the_current_product),
                            null, ResourceUtils.getString(R.string.common_cancel),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    twoOptionDialog.dismiss();
                                    if (productDialog != null) {
                                        productDialog.hideBottomSheet();
                                    }
                                    applyProduct(product);
                                }
                            }, ResourceUtils.getString(R.string.common_sure),
                            ResourceUtils.getString(R.string.only_one_product_can_be_added),
                            true);
                } else {
                    if (productDialog != null) {
                        productDialog.hideBottomSheet();
                    }
                    applyProduct(product);
                }
            }
        }
    }

    /**
     * Closes the emoji panel and toggles the soft keyboard. emojiDialog exists here, because this
     * listener is attached only inside showEmojiDialog.
     */
    private void dismissEmojiDialog(View view) {
        emojiDialog.dismiss();
        KeyboardUtils.toggleSoftInput();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the system back key closes the screen only through confirmExit.
        confirmExit();
    }

    /**
     * A screen with no trimmed text, no media and no circle closes at once; a vote or an activity
     * alone does not count as an edit. Otherwise the dialog offers two ways out: not retaining
     * removes the cached entry and closes, and retaining passes the media, draft flag and index to
     * retainDraft and closes.
     */
    public final void confirmExit() {
        if (TextUtils.isEmpty(getContentText()) && !CollectionUtils.isNotEmpty(pictureAdapter.getData()) && getCreatedPresenter().getCircleList() == null) {
            finish();
        } else {
            if (twoOptionDialog == null) {
                twoOptionDialog = new TwoOptionDialog(activity);
            }
            twoOptionDialog.showOptions(
                    ResourceUtils.getString(R.string.keep_this_dynamic_edit),
                    view -> {
                        CacheHelper.getInstance().remove("key_dynamic_cache");
                        twoOptionDialog.dismiss();
                        finish();
                    },
                    ResourceUtils.getString(R.string.not_retained),
                    view -> {
                        getCreatedPresenter().retainDraft(pictureAdapter.getData(), submitFromDraft, updatePosition);
                        twoOptionDialog.dismiss();
                        finish();
                    },
                    ResourceUtils.getString(R.string.retained),
                    true);
        }
    }

    // 隐藏键盘
    public final void hideKeyboard() {
        if (KeyboardUtils.isSoftInputVisible(activity)) {
            KeyboardUtils.hideSoftInput(viewBinding.etSendDynamicContent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 answers the cover editor opened by onCoverClick. getExtras is dereferenced without
        // a check, so a result Intent without extras throws.
        if (requestCode == 1001) {
            if (data != null) {
                // A cover entity sets its cover on every item whose path equals its path; the
                // non-null payload in notifyItemChanged asks the adapter for a partial rebind.
                if (data.getExtras().getSerializable("key_home_edit_video_cover") instanceof LocalEditMediaEntity) {
                    LocalEditMediaEntity coverEntity = (LocalEditMediaEntity) data.getExtras().getSerializable("key_home_edit_video_cover");
                    if (coverEntity == null) return;
                    if (TextUtils.isEmpty(coverEntity.getCoverPath())) return;
                    for (int i = 0, len = pictureAdapter.getData().size(); i < len; i++) {
                        LocalMedia media = pictureAdapter.getData().get(i);
                        if (TextUtils.equals(media.getPath(), coverEntity.getPath())) {
                            media.setCover(coverEntity.getCoverPath());
                            pictureAdapter.notifyItemChanged(i, ResourceUtils.getString(R.string.edit_no_empty));
                        }
                    }
                } else {
                    // Otherwise the upload path of the first returned item becomes the cover of
                    // every item in the grid.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() > 0) {
                        LocalMedia media = selectList.get(0);
                        String uploadFilePath = media.getUploadPath();
                        for (int i = 0, len = pictureAdapter.getData().size(); i < len; i++) {
                            LocalMedia cover = pictureAdapter.getData().get(i);
                            if (!TextUtils.isEmpty(uploadFilePath)) {
                                cover.setCover(uploadFilePath);
                                pictureAdapter.notifyItemChanged(i, ResourceUtils.getString(R.string.edit_no_empty));
                            }
                        }
                    }
                }
            }
        } else if (requestCode == 1002) {
            // 1002: an empty grid closes the screen; otherwise the next guide bubble is tried.
            if (pictureAdapter.getData().size() == 0) {
                finish();
            } else {
                showNextGuide();
            }
        } else if (requestCode == 1007 || requestCode == 1008) {
            // 1007 and 1008 replace the whole list. The cap becomes 1 when the first item is a
            // video and 9 otherwise; an empty result leaves the grid unchanged.
            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
            if (CollectionUtils.isNotEmpty(medias)) {
                if (PictureMimeType.isHasVideo(medias.get(0).getMimeType())) {
                    pictureAdapter.setMaxCount(1);
                } else {
                    pictureAdapter.setMaxCount(9);
                }
                pictureAdapter.setList(medias);
                pictureAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 1003) {
            // 1003 answers the picture editor opened in onPictureItemClick. The edited list
            // replaces the adapter data, and the returned stamp map, keyed by media path, replaces
            // the presenter's map.
            if (data != null && pictureAdapter != null) {
                List<LocalMedia> selectedList = JsonUtils.parseList(data.getExtras().getString("key_edit_picture_data"), LocalMedia.class);
                pictureAdapter.setList(selectedList);
                pictureAdapter.notifyDataSetChanged();
                Map<String, List<RespPos>> mPositionMap = JsonUtils.parseMap(data.getExtras().getString("key_edit_picture_stamp_position"));
                getCreatedPresenter().setPositionMap(mPositionMap);
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a non-empty list is saved. The cast needs the adapter's data to be an ArrayList of
        // Parcelable items.
        if (pictureAdapter != null) {
            if (CollectionUtils.isNotEmpty(pictureAdapter.getData())) {
                outState.putParcelableArrayList("selectorList", (ArrayList<? extends Parcelable>) pictureAdapter.getData());
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved list is restored after super.onCreate, which needs pictureAdapter to exist by
        // the time it returns.
        if (savedInstanceState != null) {
            ArrayList selectorList = (ArrayList) savedInstanceState.getParcelableArrayList("selectorList");
            if (selectorList != null) {
                pictureAdapter.setList(savedInstanceState.getParcelableArrayList("selectorList"));
            }
        }
        // ADJUST_RESIZE shrinks the content area when the soft keyboard opens instead of panning
        // the window.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setStatusBarStyle(DeviceUtils2.isLightTheme());
        // CheckPresenter is attached with this activity as its view; onPublishClick calls it.
        checkPresenter = new CheckPresenter();
        attachPresenter(checkPresenter, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both plain dialogs are always dismissed and released. The fragment dialogs are released
        // only while still added; otherwise their fields keep the instance.
        if (twoOptionDialog != null) {
            twoOptionDialog.dismiss();
            twoOptionDialog = null;
        }
        if (emojiDialog != null) {
            emojiDialog.dismiss();
            emojiDialog = null;
        }
        if (productDialog != null && productDialog.isAdded()) {
            productDialog.dismiss();
            productDialog = null;
        }
        if (locationDialog != null && locationDialog.isAdded()) {
            locationDialog.dismiss();
            locationDialog = null;
        }
        if (friendDialog != null && friendDialog.isAdded()) {
            friendDialog.dismiss();
            friendDialog = null;
        }
        if (topicSelectorDialog != null && topicSelectorDialog.isAdded()) {
            topicSelectorDialog.dismiss();
            topicSelectorDialog = null;
        }
        if (selTopicDialog != null && selTopicDialog.isAdded()) {
            selTopicDialog.dismiss();
            selTopicDialog = null;
        }
    }

    @Override
    public void onThemeChanged(boolean lightStatusBar) {
        // Reapplies the status bar style and lets the two strip adapters restyle; adapters not yet
        // created are skipped.
        setStatusBarStyle(lightStatusBar);
        if (topicChildAdapter != null) {
            topicChildAdapter.refreshTheme();
        }
        if (activityInfoAdapter != null) {
            activityInfoAdapter.refreshTheme();
        }
    }

    /**
     * Light theme: color c9 and SYSTEM_UI_FLAG_LIGHT_STATUS_BAR for dark status icons. Dark theme:
     * color c9_dark with only the stable-layout flag.
     */
    public final void setStatusBarStyle(boolean lightStatusBar) {
        Window window = getWindow();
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
    public void setOriginalVisibility(int type) {
        // Only type 1 shows the original toggle; every other value hides it.
        viewBinding.tvEditDynamicOriginal.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
    }

    // 依次显示首次引导气泡
    public final void showNextGuide() {
        // Shows at most one bubble per call, in the order shop, vote, activity. Each show method
        // saves its seen flag first, so the next call moves on to the next bubble. The activity
        // bubble also needs the presenter's shouldShowActivityGuide.
        if (!DataSaveUtils.getInstance().getBooleanOrDefault("key_preferences_edit_guide_shop", false)) {
            // 第一次打开引导商品提示
            showShopGuide();
        } else if (!DataSaveUtils.getInstance().getBooleanOrDefault("key_preferences_edit_guide_vote", false)) {
            // 第一次打开引导发起投票提示
            showVoteGuide();
        } else if (!DataSaveUtils.getInstance().getBooleanOrDefault("key_preferences_edit_guide_activity", false) && getCreatedPresenter().shouldShowActivityGuide()) {
            // 第一次打开引导选择活动或话题提示
            showActivityGuide();
        }
    }

    // 显示商品指引气泡
    @SuppressLint("AutoDispose")
    public final void showShopGuide() {
        // The seen flag is saved before inflating, so the bubble counts as shown even when no
        // binding is made.
        DataSaveUtils.getInstance().put("key_preferences_edit_guide_shop", true);
        if (viewBinding.vsGuideShopStub.getParent() != null)
            shopGuideBinding = EditLayoutBottomBubbleViewBinding.bind(viewBinding.vsGuideShopStub.inflate());
        if (shopGuideBinding == null) return;
        shopGuideBinding.bvBottomBubbleView.setText(getCreatedPresenter().getProductGuide());
        // intervalRange emits five ticks one second apart, the first at once; completion after the
        // last tick hides the bubble. The disposable is bound to the lifecycle.
        io.reactivex.Flowable.intervalRange(0, 5, 0, 1, TimeUnit.SECONDS)  // 5秒后隐藏
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnComplete(this::hideShopGuide)
                .as(this.bindLifecycle())
                .subscribe();
        // Tapping the bubble hides it before the timer ends.
        com.jakewharton.rxbinding2.view.RxView.clicks(shopGuideBinding.bvBottomBubbleView).throttleFirst(1, TimeUnit.SECONDS).as(this.bindLifecycle()).subscribe(this::onShopGuideClick);
    }

    private void hideShopGuide() throws Exception {
        shopGuideBinding.bvBottomBubbleView.setVisibility(View.GONE);
    }

    private void onShopGuideClick(Object o) throws Exception {
        shopGuideBinding.bvBottomBubbleView.setVisibility(View.GONE);
    }

    // 显示投票指引气泡
    @SuppressLint("AutoDispose")
    public final void showVoteGuide() {
        // Same flow as showShopGuide, using the vote stub, flag and guide text.
        DataSaveUtils.getInstance().put("key_preferences_edit_guide_vote", true);
        if (viewBinding.vsGuideVoteStub.getParent() != null)
            voteGuideBinding = EditLayoutBottomBubbleViewBinding.bind(viewBinding.vsGuideVoteStub.inflate());
        if (voteGuideBinding == null) return;
        voteGuideBinding.bvBottomBubbleView.setText(getCreatedPresenter().getVoteGuide());
        io.reactivex.Flowable.intervalRange(0, 5, 0, 1, TimeUnit.SECONDS)  // 5秒后隐藏
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnComplete(this::hideVoteGuide)
                .as(this.bindLifecycle())
                .subscribe();
        com.jakewharton.rxbinding2.view.RxView.clicks(voteGuideBinding.bvBottomBubbleView).throttleFirst(1, TimeUnit.SECONDS).as(this.bindLifecycle()).subscribe(this::onVoteGuideClick);
    }

    // 显示活动/话题选择指引气泡
    @SuppressLint("AutoDispose")
    public final void showActivityGuide() {
        // Same flow again, using the activity stub, flag and guide text.
        DataSaveUtils.getInstance().put("key_preferences_edit_guide_activity", true);
        if (viewBinding.vsGuideActivityStub.getParent() != null)
            activityGuideBinding = EditLayoutBottomBubbleViewBinding.bind(viewBinding.vsGuideActivityStub.inflate());
        if (activityGuideBinding == null) return;
        activityGuideBinding.bvBottomBubbleView.setText(getCreatedPresenter().getActivityGuide());
        io.reactivex.Flowable.intervalRange(0, 5, 0, 1, TimeUnit.SECONDS)  // 5秒后隐藏
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnComplete(this::hideActivityGuide)
                .as(this.bindLifecycle())
                .subscribe();
        com.jakewharton.rxbinding2.view.RxView.clicks(activityGuideBinding.bvBottomBubbleView).throttleFirst(1, TimeUnit.SECONDS).as(this.bindLifecycle()).subscribe(this::onActivityGuideClick);
    }

    private void hideVoteGuide() throws Exception {
        voteGuideBinding.bvBottomBubbleView.setVisibility(View.GONE);
    }

    private void onVoteGuideClick(Object o) throws Exception {
        voteGuideBinding.bvBottomBubbleView.setVisibility(View.GONE);
    }

    private void hideActivityGuide() throws Exception {
        activityGuideBinding.bvBottomBubbleView.setVisibility(View.GONE);
    }

    private void onActivityGuideClick(Object o) throws Exception {
        activityGuideBinding.bvBottomBubbleView.setVisibility(View.GONE);
    }

    private void onActivityItemClick(BaseQuickAdapter adapter, View view, int position) {
        // For type 0 the tapped item is a hot activity. Its circle data from findHotAct becomes
        // the chosen circle, replacing the label, the sub-columns and the presenter's circle, and
        // the activity guide is hidden.
        if (this.fromType == 0) {
            viewBinding.vsGuideActivityStub.setVisibility(View.GONE);
            if (activityGuideBinding != null) {
                activityGuideBinding.bvBottomBubbleView.setVisibility(View.GONE);
            }
            RespActInfo respActInfo = activityInfoAdapter.getData().get(position);
            RespGetHotAct hotAct = getCreatedPresenter().findHotAct(respActInfo);
            if (hotAct != null) {
                viewBinding.tvSendDynamicAddCircleHint.setVisibility(View.GONE);
                viewBinding.tvSendDynamicAddCircle.setText(hotAct.getName());
                setDrawablesWithArrow(viewBinding.tvSendDynamicAddCircle,
                        R.drawable.ic_flow_topic,
                        SkinCompatResources.getColor(activity, R.color.c2));
                // The hot activity's id is stored as gid; id is left unset.
                RespSearchListCircleList circleInfo = new RespSearchListCircleList();
                circleInfo.setAdvert(hotAct.getAdvert());
                circleInfo.setName(hotAct.getName());
                circleInfo.setGid(hotAct.getId());
                getCreatedPresenter().setCircleInfo(circleInfo);
                if (CollectionUtils.isNotEmpty(hotAct.getSubColumn())) {
                    showSubColumns(hotAct.getSubColumn());
                } else {
                    if (topicChildBinding != null) {
                        topicChildBinding.getRoot().setVisibility(View.GONE);
                    }
                    getCreatedPresenter().setShopColumn(null);
                }
            }
        }
        // The adapter decides whether the tap left the item selected; the presenter's activity
        // follows that result and is cleared when it did not.
        activityInfoAdapter.setSelectedPosition(position);
        if (activityInfoAdapter.getSelectedPosition() == position) {
            RespActInfo selected = activityInfoAdapter.getData().get(position);
            getCreatedPresenter().setActivity(selected.getId(), selected.getTitle());
        } else {
            getCreatedPresenter().setActivity("", "");
        }
    }

    /**
     * Uses the same selection rule for sub-columns. A selected one is stored and shown as circle
     * name, dot, sub-column name, for example "Books.Novels"; otherwise the plain circle name
     * comes back. The presenter must hold a circle here.
     */
    private void onTopicChildItemClick(BaseQuickAdapter adapter, View view, int position) {
        topicChildAdapter.setSelectedPosition(position);
        if (topicChildAdapter.getSelectedPosition() == position) {
            RespShopTopicSubColumn respShopTopicSubColumn = topicChildAdapter.getData().get(position);
            getCreatedPresenter().setShopColumn(respShopTopicSubColumn);
            viewBinding.tvSendDynamicAddCircle.setText(String.format("%s.%s", getCreatedPresenter().getCircleList().getName(), respShopTopicSubColumn.name));
        } else {
            getCreatedPresenter().setShopColumn(null);
            viewBinding.tvSendDynamicAddCircle.setText(getCreatedPresenter().getCircleList().getName());
        }
    }

    /**
     * Created as the activity is constructed, before initView hands it to the adapter; the
     * adapter's add action opens the picker with request 1007.
     */
    public final EditPictureAdapter.OnAddClickListener pictureAdapterListener = new EditPictureAdapter.OnAddClickListener() {
        @Override
        public void onAddClick() {
            PictureSelectHelper.getInstance().openAll(activity, pictureAdapter.getData(), 1007);
        }
    };

    private void launchPicturePicker(View view) {
        PictureSelectHelper.getInstance().openAll(activity, pictureAdapter.getData(), 1007);
    }

    /**
     * Unlike showFriendSelector, this skips show while the sheet is already visible.
     */
    private void showFriendDialog(View view) {
        if (friendDialog == null) {
            friendDialog = new FriendBottomSheetDialog();
        }
        if (friendDialog.isVisible()) return;
        friendDialog.show(getSupportFragmentManager(), "FriendBottomSheetDialog");
    }

    private void onVoteButtonClick(View view) {
        showVoteEditor();
    }

    /**
     * The dialog is built once: from the presenter's vote when one exists, otherwise from
     * getVoteOptions and getVotes. It stays cached until the vote card is deleted. An added dialog
     * is dismissed before show, and the listener is set again on each call.
     */
    @Override
    public void showVoteEditor() {
        if (voteCreatorDialog == null) {
            // 表示编辑
            if (getCreatedPresenter().getVote() != null) {
                voteCreatorDialog = new VoteCreatorDialogFragment(getCreatedPresenter().getVote());
            } else {// 表示新投票
                voteCreatorDialog = new VoteCreatorDialogFragment(getCreatedPresenter().getVoteOptions(), getCreatedPresenter().getVotes());
            }
        }
        if (voteCreatorDialog.isAdded()) {
            voteCreatorDialog.dismiss();
        }
        voteCreatorDialog.show(getSupportFragmentManager(), "VoteCreatorDialogFragment");
        voteCreatorDialog.setOnVoteCreateListener(new VoteCreatorDialogFragment.OnVoteCreateListener() {
            @Override
            public void onVoteCreated(VoteVo vo) {
                // The created vote is stored and the card is rebuilt from it.
                getCreatedPresenter().setVote(vo);
                showVoteCard(vo);
            }

            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * A null vote is ignored. The card view gets 9 for vote type 1 and 10 otherwise, empty
     * validity text when days is -1, and zero counts.
     */
    public final void showVoteCard(VoteVo res) {
        if (res == null) return;
        if (viewBinding.vsVoteCardStub.getParent() != null)
            voteCardBinding = EditLayoutVoteCardBinding.bind(
                    viewBinding.vsVoteCardStub.inflate());

        if (voteCardBinding == null) return;

        voteCardBinding.getRoot().setVisibility(View.VISIBLE);

        List<VoteView.RadioVo> options = new ArrayList<>();
        for (String option : res.options) {
            options.add(new VoteView.RadioVo(option));
        }
        voteCardBinding.vvVoteCardView.init(
                res.type == 1 ? 9 : 10,
                res.title,
                res.days == -1 ? "" : res.getValidTime(),
                0,
                "0",
                options, null
        );
        // The delete icon asks for confirmation; tapping the card reopens the editor or loads the
        // vote settings, as the vote icon does.
        com.jakewharton.rxbinding2.view.RxView.clicks(voteCardBinding.ivVoteCardDel).throttleFirst(1, TimeUnit.SECONDS).as(this.bindLifecycle()).subscribe(EditDynamicActivity.this::onVoteCardDeleteClick);
        com.jakewharton.rxbinding2.view.RxView.clicks(voteCardBinding.vvVoteCardView).throttleFirst(1, TimeUnit.SECONDS).as(this.bindLifecycle()).subscribe(EditDynamicActivity.this::onVoteCardClick);

    }

    private void onVoteCardDeleteClick(Object o) throws Exception {
        if (twoOptionDialog == null) {
            twoOptionDialog =
                    new TwoOptionDialog(activity);
        }
        twoOptionDialog.showOptions(
                ResourceUtils.getString(R.string.are_you_sure_you_want_to_delete_this_poll),
                null,
                ResourceUtils.getString(R.string.common_cancel),
                this::onVoteDeleteConfirmed,
                ResourceUtils.getString(R.string.common_sure),
                true);
    }

    private void onVoteCardClick(Object o) throws Exception {
        if (CollectionUtils.isNotEmpty(getCreatedPresenter().getVotes())) {
            showVoteEditor();
        } else {
            getCreatedPresenter().loadVoteSettings();
        }
    }

    /**
     * Clearing voteCreatorDialog makes the next editor open build a new dialog instead of showing
     * the deleted vote.
     */
    private void onVoteDeleteConfirmed(View view) {
        twoOptionDialog.dismiss();
        voteCardBinding.getRoot().setVisibility(View.GONE);
        getCreatedPresenter().setVote(null);
        voteCreatorDialog = null;
    }

    /**
     * Toggles the declaration card together with the presenter's original flag, "1" when shown and
     * "0" when hidden. Showing fills the title and the first one or two content lines from the
     * presenter; further lines are ignored.
     */
    public final void toggleOriginalCard() {
        if (viewBinding.vsOriginalCardStub.getParent() != null) {
            originalCardBinding = EditLayoutOriginalCardBinding.bind(
                    viewBinding.vsOriginalCardStub.inflate());
        }
        if (originalCardBinding == null) return;
        if (originalCardBinding.getRoot().getVisibility() != View.VISIBLE) {
            originalCardBinding.getRoot().setVisibility(View.VISIBLE);
            setIconAndColor(viewBinding.tvEditDynamicOriginal, R.drawable.bg_toggle_checked,
                    SkinCompatResources.getColor(activity, R.color.c69));
            originalCardBinding.tvOriginalTitle.setText(getCreatedPresenter().getOriginalDeclareTitle());
            if (CollectionUtils.isNotEmpty(getCreatedPresenter().getOriginalDeclareContent())) {
                if (1 == getCreatedPresenter().getOriginalDeclareContent().size()) {
                    originalCardBinding.tvOriginalContent1.setText(getCreatedPresenter().getOriginalDeclareContent().get(0));
                } else {
                    originalCardBinding.tvOriginalContent1.setText(getCreatedPresenter().getOriginalDeclareContent().get(0));
                    originalCardBinding.tvOriginalContent2.setText(getCreatedPresenter().getOriginalDeclareContent().get(1));
                }
            }
            // The close icon only hides the card. The flag stays "1" and the icon stays checked,
            // so the next tap on the toggle shows the card again instead of turning it off.
            com.jakewharton.rxbinding2.view.RxView.clicks(originalCardBinding.ivOriginalClose).throttleFirst(1, TimeUnit.SECONDS).as(this.bindLifecycle()).subscribe(EditDynamicActivity.this::hideOriginalCard);
            getCreatedPresenter().setOriginal("1");
        } else {
            getCreatedPresenter().setOriginal("0");
            originalCardBinding.getRoot().setVisibility(View.GONE);
            setIconAndColor(viewBinding.tvEditDynamicOriginal, R.drawable.bg_toggle,
                    SkinCompatResources.getColor(activity, R.color.c69));
        }
    }

    private void hideOriginalCard(Object v) throws Exception {
        originalCardBinding.getRoot().setVisibility(View.GONE);
    }

    public final void setIconAndColor(TextView textView, @DrawableRes int drawableId, @ColorInt int color) {
        Drawable drawable = SkinCompatResources.getDrawable(activity, drawableId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
        textView.setTextColor(color);
    }

    /**
     * Videos play in PictureSelector's external player, using the Android Q path when it is set.
     * Any other type opens the picture editor with the whole list, the position and the stamp map,
     * answering as request 1003.
     */
    private void onPictureItemClick(View view, int position) {
        List<LocalMedia> medias = pictureAdapter.getData();
        if (medias.size() > 0) {
            LocalMedia media = medias.get(position);
            int mimeType = PictureMimeType.getMimeType(media.getMimeType());
            switch (mimeType) {
                case PictureConfig.TYPE_VIDEO:
                    PictureSelector.create(activity)
                            .themeStyle(R.style.picture_default_style)
                            .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath())
                                    ? media.getPath() : media.getAndroidQToPath());
                    break;
                default:
                    ARouter.getInstance().build("/edit/EditPictureActivity")
                            .withInt("key_edit_picture_position", position)
                            .withObject("key_edit_picture_list", medias)
                            .withObject("key_edit_picture_stamp_position", getCreatedPresenter().getPositionMap())
                            .navigation(activity, 1003);
                    break;
            }
        }
    }

    /**
     * Copies the media's paths, flags, duration and type into an edit entity and opens the editor
     * as an image edit with request 1001; the result is matched back by path in onActivityResult.
     */
    private void onCoverClick(LocalMedia media) {
        LocalEditMediaEntity localMedia = new LocalEditMediaEntity();
        localMedia.setAndroidQToPath(media.getAndroidQToPath());
        localMedia.setCompressPath(media.getCompressPath());
        localMedia.setCoverPath(media.getCover());
        localMedia.setCutPath(media.getCutPath());
        localMedia.setDuration(media.getDuration());
        localMedia.setFilterName(media.getFilterName());
        localMedia.setOriginalPath(media.getOriginalPath());
        localMedia.setPath(media.getPath());
        localMedia.setRealPath(media.getRealPath());
        localMedia.setCut(media.isCut());
        localMedia.setCompressed(media.isCompressed());
        localMedia.setMimeType(media.getMimeType());
        PictureSelectHelper.getInstance().openEdit(activity, 1001, localMedia, PictureMimeType.ofImage());
    }

    private void showDeletePictureDialog(int position) {
        if (twoOptionDialog == null) {
            twoOptionDialog = new TwoOptionDialog(activity);
        }
        // The prompt text comes from the type of the first item in the grid, not the tapped one.
        twoOptionDialog.showConfirm(
                ResourceUtils.getString(PictureMimeType.isHasVideo(pictureAdapter.getData().get(0).getMimeType()) ? R.string.are_you_sure_you_want_to_delete_this_video : R.string.are_you_sure_you_want_to_delete_this_image),
                null,
                ResourceUtils.getString(R.string.do_not_continue),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 删除图片时删除位置信息
                        if (CollectionUtils.isMapNotEmpty(getCreatedPresenter().getPositionMap())) {
                            // The stamp entry keyed by the item's path is removed before the item
                            // itself, while position still points at it.
                            getCreatedPresenter().getPositionMap().remove(pictureAdapter.getData().get(position).getPath());
                        }
                        pictureAdapter.setSelectedMedia(null);
                        pictureAdapter.removeItem(position);
                        twoOptionDialog.dismiss();
                    }
                },
                ResourceUtils.getString(R.string.do_continue)

        );
    }

    /**
     * Resets the scale flags so the drag start animates once. With exactly nine items the last
     * position cannot be dragged; with any other count every held item can.
     */
    private void onPictureLongPress(RecyclerView.ViewHolder viewHolder, int position, View view) {
        scaleUpAllowed = true;
        scaleDownAllowed = true;
        int dataSize = pictureAdapter.getData().size();
        if (dataSize != 9) {
            // 正常不满9张图片
            itemTouchHelper.startDrag(viewHolder);
            return;
        }
        // 满9张图片
        if (viewHolder.getLayoutPosition() != dataSize - 1) {
            itemTouchHelper.startDrag(viewHolder);
        }
    }

    public String getContentText() {
        // Trimmed, so whitespace-only content counts as empty in the publish and exit checks.
        return viewBinding.etSendDynamicContent.getText().toString().trim();
    }

}
