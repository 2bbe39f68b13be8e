/*
 * Lets the user place, type in and drag text tags over one picture, then returns the tag positions
 * to the caller as the activity result. The picture entity arrives through route injection.
 * initData waits for the first layout pass to size the photo, build candidate y offsets, and then
 * either restore saved tags or add one blank tag. The create button reads those offsets, so it
 * only works after that pass. Tag callbacks keep mFocusView current, and both the orientation
 * button and product events act on that view; the system back key, the toolbar back button and the
 * down button all end in saveAndFinish.
 */
package com.dorlenia.edit.activity;

import holder.Holder;
import app.http.HttpObserver;
import resource.ResourceUtils;
import app.support.CollectionUtils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.DeviceUtils2;
import com.norberex.edit.R;
import com.norberex.edit.databinding.EditActivityStampPictureBinding;
import com.dorlenia.basebean.entity.LocalMediaEntity;
import com.dorlenia.basebean.resp.RespPos;
import com.dorlenia.basebean.resp.RespRankProducts;
import com.dorlenia.common.base.ui.BaseUIActivity;
import com.dorlenia.common.dialog.bottomsheet.ProductBottomSheetDialog;
import com.dorlenia.common.dialog.normal.LoadingDialog;
import com.dorlenia.common.widget.stamp.RandomDragTagView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * @description 印红图页面
 */
@Route(path = "/edit/StampPictureActivity")
public class StampPictureActivity extends BaseUIActivity<EditActivityStampPictureBinding> {

    /**
     * Filled from the route extra by the generated injector before initData runs; a null value
     * makes initData close the activity.
     */
    @Autowired(name = "key_edit_picture_data")
    public LocalMediaEntity localMedia;

    // 保存当前的位置
    public ArrayList<RespPos> stampPositions;
    /**
     * The tag last reported through hasFocus or textInput; the orientation button and product
     * events act on this view.
     */
    public RandomDragTagView mFocusView;

    /**
     * Latest distance the bottom panel reaches past the visible frame while the keyboard is open;
     * it can be zero or negative.
     */
    public int keyboardMargin;

    // 标签方向按钮当前状态 (1-4)
    public int orientation = 1;

    public int containerHeight;        // 根布局高度
    public int containerWidth;         // 根布局宽度
    public int photoHeight;            // 显示图片的高度
    public int photoTop;               // 图片顶部距离位置
    /**
     * Five candidate y positions built in initData; null until the posted layout runnable has run.
     */
    public List<Float> offsetYList;

    /**
     * Read only in onEvent, where it is closed if still visible.
     */
    public ProductBottomSheetDialog mProductDialog;

    public LoadingDialog mLoadingDialog;//保存loading对话框

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean isInjectEnabled() {
        return true;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbarVisibility(View.GONE);
    }

    @Override
    public EditActivityStampPictureBinding createContentBinding() {
        return EditActivityStampPictureBinding.inflate(getLayoutInflater());
    }

    /**
     * @param rootView 根布局
     * @description 监听键盘的输入状态
     */
    public void registerKeyboardListener(View rootView, View editTextView) {
        // Runs on every layout pass, so the keyboard check repeats each time the window resizes.
        rootView.getViewTreeObserver().
                addOnGlobalLayoutListener(() -> adjustBottomForKeyboard(rootView, editTextView));
    }

    /**
     * 监听键盘的状态
     */
    private void adjustBottomForKeyboard(View rootView, View editTextView) {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        // Height hidden below the visible frame; above 180 px it is treated as an open keyboard,
        // otherwise as closed.
        int heightDiff = rootView.getRootView().getHeight() - rect.bottom;
        if (heightDiff > 180) {
            final int[] screenLocation = new int[2];
            // 定位在窗口中的位置
            editTextView.getLocationInWindow(screenLocation);
            // Bottom of the panel in window coordinates, counting its current margin. Once the
            // margin is applied, the panel moves up by the same amount, so the sum stays the same.
            // Example: top 1150 + height 100 + margin 0 = 1250.
            int editTextBottom = screenLocation[1] + editTextView.getHeight() +
                    ((RelativeLayout.LayoutParams) editTextView.getLayoutParams()).bottomMargin;
            // With rect.bottom 1200 this gives 50, and the panel is lifted by a 50 px margin; a
            // zero or negative value leaves the margin as it is.
            int offsetY = editTextBottom - rect.bottom;
            keyboardMargin = offsetY;
            if (offsetY > 0) {
                applyBottomMargin(offsetY);
            }
        } else {
            // On close, the scroll set by onStopDrag and the keyboard margin are both reset.
            rootView.scrollTo(0, 0);
            applyBottomMargin(0);
        }
    }

    /**
     * Adds one tag with the media's pixel width and height. The listeners are set on the layout
     * again on every call.
     */
    public final void addStampTag(String stampContent, float x, float y, int index, String id,String platformUrl) {
        binding.rdtlStampLayout.addTagView(stampContent, x, y, index, localMedia.getWidth(), localMedia.getHeight(), id, platformUrl);
        binding.rdtlStampLayout.setListener(new RandomDragTagView.ActionChange() {
            @Override
            public void removeTag(RandomDragTagView tagView) {
                if (binding.rdtlStampLayout != null) {
                    binding.rdtlStampLayout.removeCount();
                }
            }

            @Override
            public void hasFocus(RandomDragTagView tagView) {
                mFocusView = tagView;
                if (binding.mCountTv != null) {
                    // Shows the focused tag's length against a 14-character counter, e.g. "hello"
                    // gives "5/14".
                    binding.mCountTv.setText(String.format("%s/14", tagView.getTagText().length()));
                }
            }

            @Override
            public void textInput(RandomDragTagView tagView, int count) {
                mFocusView = tagView;
                if (binding.mCountTv != null) {
                    binding.mCountTv.setText(String.format("%s/14", count));
                }
            }

            @Override
            public void showProduct(RandomDragTagView view) {
            }
        }, new RandomDragTagView.OnRandomDragListener() {
            @Override
            public void onStartDrag(RandomDragTagView tagView) {
                // Hides the keyboard and shows the delete target while dragging.
                KeyboardUtils.hideSoftInput(binding.ivStampDelete);
                binding.ivStampDelete.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStopDrag(RandomDragTagView tag) {
                if (tag == null) return;
                // Toggles the keyboard back after a drag; a null tag returns before any of this.
                KeyboardUtils.toggleSoftInput();
                binding.ivStampDelete.setVisibility(View.GONE);
                // The 300 ms delay lets the keyboard toggle and relayout settle before the panel's
                // top is read.
                binding.ivStampDelete.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The tag ended below the top of the bottom panel.
                        if (binding.rlBottomView.getTop() < tag.getOriginalY()) {
                            if (containerHeight > photoHeight) {
                                // If the container is taller than the photo, the tag animates
                                // back; otherwise the root scrolls so the tag shows. Example:
                                // originalY 1500, panel top 1300, tag height 80 gives a scroll of
                                // 280.
                                tag.startReBoundAnimator();
                            } else {
                                int y = (int) (tag.getOriginalY() - binding.rlBottomView.getTop() + tag.getHeight());
                                StampPictureActivity.this.getRootLayout().scrollTo(0, y);
                            }
                        } else {
                            // A tag dragged above the photo's top edge (photoTop > 0) is animated
                            // back.
                            if (photoTop > 0 && photoTop > tag.getTranslationY()) {
                                tag.startReBoundAnimator();
                            }
                        }
                    }
                }, 300);
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        // The bottom panel is the view lifted above the keyboard.
        registerKeyboardListener(getRootLayout(), binding.rlBottomView);
        // Both the toolbar back and down buttons hide the keyboard, show the saving dialog and go
        // through onBackPressed to saveAndFinish. throttleFirst drops repeat taps within one
        // second.
        com.jakewharton.rxbinding2.view.RxView.clicks(titleBinding.imgToolbarBack).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(new HttpObserver<Object>() {
            @Override
            public void onSuccess(@NotNull Object o) {
                KeyboardUtils.hideSoftInput(binding.mDownBtn);
                if (mLoadingDialog == null) {
                    mLoadingDialog = new LoadingDialog(mActivity);
                }
                mLoadingDialog.setMessage(ResourceUtils.getString(R.string.saving));
                mLoadingDialog.show();
                StampPictureActivity.this.onBackPressed();
            }
        });
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.mDownBtn).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(new HttpObserver<Object>() {
            @Override
            public void onSuccess(@NotNull Object o) {
                KeyboardUtils.hideSoftInput(binding.mDownBtn);
                if (mLoadingDialog == null) {
                    mLoadingDialog = new LoadingDialog(mActivity);
                }
                mLoadingDialog.setMessage(ResourceUtils.getString(R.string.saving));
                mLoadingDialog.show();
                StampPictureActivity.this.onBackPressed();
            }
        });
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.mCreateBtn).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(new HttpObserver<Object>() {
            @Override
            public void onSuccess(@NotNull Object o) {
                // If the current tag is still blank, it is removed first, so repeated taps do not
                // stack empty tags.
                if (binding.rdtlStampLayout.getTagView() != null && TextUtils.isEmpty(binding.rdtlStampLayout.getTagView().getTagText())) {
                    binding.rdtlStampLayout.getTagView().removeTagView();
                }
                // Random x in [0, containerWidth), y from one of the first four offsets, and line
                // type 1 to 4. This needs initData's posted runnable to have run, because
                // offsetYList is null until then.
                addStampTag("", new Random().nextInt(containerWidth), offsetYList.get(new Random().nextInt(4)), new Random().nextInt(4) + 1, "", "");
            }
        });

        // 底部切换按钮
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.mOrientationBtn).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(new HttpObserver<Object>() {
            @Override
            public void onSuccess(@NotNull Object o) {
                // The button icon and the tag direction are switched together.
                switchOrientation();
                if (mFocusView == null) {
                    // Before any tag has reported focus, the layout's current tag is used.
                    mFocusView = binding.rdtlStampLayout.getTagView();
                }
                if (mFocusView != null) {
                    mFocusView.switchDirection();
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // Resize mode makes the keyboard shrink the visible frame, which is what
        // adjustBottomForKeyboard measures.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        Rect rect = new Rect();
        this.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.ivStampPhoto.getLayoutParams();
        // The photo view takes the visible frame height read at this point.
        layoutParams.height = rect.bottom - rect.top;
    }

    @Override
    public void initData() {
        super.initData();
        if (localMedia == null) {
            finish();
            return;
        }
        DeviceUtils2.getScreenWidth();
        // Screen height is kept for the middle offset entry.
        int height = DeviceUtils2.getScreenHeight();
        getRootLayout().post(new Runnable() {
            @Override
            public void run() {
                // 根布局的宽高必须在OnCreate执行完成后才能获取 所以这里使用post
                containerWidth = getRootLayout().getWidth();
                containerHeight = getRootLayout().getHeight();
                // 设置图片的高度和顶部距离
                photoHeight = containerWidth * localMedia.getHeight() / localMedia.getWidth();
                photoTop = (containerHeight - photoHeight) / 2;

                offsetYList = new ArrayList<>();
                // With photoTop 240 the entries are 340, 440, half the screen height, 540 and 640.
                offsetYList.add(photoTop + 100f);
                offsetYList.add(photoTop + 200f);
                offsetYList.add(height / 2f);
                offsetYList.add(photoTop + 300f);
                offsetYList.add(photoTop + 400f);

                // A filtered image takes precedence over the plain one. Within each pair, the cut
                // version is used only when the media is marked cut and that path is non-empty.
                if (!TextUtils.isEmpty(localMedia.getFilterPath()) || !TextUtils.isEmpty(localMedia.getFilterCutPath())) {
                    if (localMedia.isCut() && !TextUtils.isEmpty(localMedia.getFilterCutPath())) {
                        ImageLoaderHelper.loadImage(localMedia.getFilterCutPath(), binding.ivStampPhoto);
                    } else {
                        ImageLoaderHelper.loadImage(localMedia.getFilterPath(), binding.ivStampPhoto);
                    }
                } else {
                    //编辑裁剪了图片且裁剪图片地址不为空，显示裁剪图，否则显示原图
                    if (localMedia.isCut() && !TextUtils.isEmpty(localMedia.getCutPath())) {
                        ImageLoaderHelper.loadImage(localMedia.getCutPath(), binding.ivStampPhoto);
                    } else {
                        ImageLoaderHelper.loadImage(localMedia.getPath(), binding.ivStampPhoto);
                    }
                }
                // Saved tags are restored with their original coordinates, line type, content id
                // and platform.
                if (localMedia != null && CollectionUtils.isNotEmpty(localMedia.getTagList())) {
                    for (RespPos pos : localMedia.getTagList()) {
                        addStampTag(pos.getContent(), pos.getOriginalX(), pos.getOriginalY(), pos.getLine_type(), pos.getContent_id(), pos.getPlatform());
                    }
                } else {
                    // With no saved tags, one blank tag is placed using list entries 0 and 2 as
                    // coordinates, with line type 2.
                    addStampTag("", offsetYList.get(0), offsetYList.get(2), 2, "", "");
                }
            }
        });
    }

    /**
     * 切换logo显示位置
     */
    public final void switchOrientation() {
        // Cycles 1→2→4→3→1 and shows the icon for the new state: 2 rb, 4 lb, 1 rt, 3 lt. Any other
        // value changes nothing.
        switch (orientation) {
            case 1:
                binding.mOrientationBtn.setImageResource(R.drawable.bt_edit_stamp_tag_rb);
                orientation = 2;
                break;
            case 2:
                binding.mOrientationBtn.setImageResource(R.drawable.bt_edit_stamp_tag_lb);
                orientation = 4;
                break;
            case 3:
                binding.mOrientationBtn.setImageResource(R.drawable.bt_edit_stamp_tag_rt);
                orientation = 1;
                break;
            case 4:
                binding.mOrientationBtn.setImageResource(R.drawable.bt_edit_stamp_tag_lt);
                orientation = 3;
                break;
        }
    }

    public final void applyBottomMargin(int margin) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.rlBottomView.getLayoutParams();
        // Set only when it changes: setting it lays the screen out again, which runs the keyboard check again.
        if (layoutParams.bottomMargin != margin) {
            layoutParams.bottomMargin = margin;
            binding.rlBottomView.setLayoutParams(layoutParams);
        }
    }

    /**
     * 收集印红位置信息，跳过空白标签
     */
    public final void collectStampPositions() {
        // The list is created once and then appended to, so each call adds to entries already
        // present.
        if (stampPositions == null) {
            stampPositions = new ArrayList<>();
        }
        int count = binding.rdtlStampLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View childAt = binding.rdtlStampLayout.getChildAt(i);
            if (childAt instanceof RandomDragTagView) {
                RandomDragTagView tagView = (RandomDragTagView) childAt;
                // Blank tags are skipped, and collection goes on with the tags after them.
                // Children that are not tags are skipped.
                if (tagView.getTagText() == null || TextUtils.isEmpty(tagView.getTagText()))
                    continue;
                RespPos pos = new RespPos();
                pos.setLine_type(tagView.getLink_type());
                pos.setContent(tagView.getTagText());
                // Stores the tag's centre as integers, along with its original coordinates, which
                // initData feeds back into addStampTag.
                pos.setX((int) tagView.getCenterX());
                pos.setY((int) tagView.getCenterY());
                pos.setOriginalX(tagView.getOriginalX());
                pos.setOriginalY(tagView.getOriginalY());
                // Shop tags are marked "1"; all others are marked "0".
                pos.setType(tagView.isShopTag() ? "1" : "0");
                pos.setContent_id(tagView.getShopId());
                pos.setPlatform(tagView.getShopId());
                stampPositions.add(pos);
            }
        }
    }

    /**
     * 保存当前设置并返回
     */
    public final void saveAndFinish() {
        // Positions must be collected before the list is put into the result intent.
        collectStampPositions();
        Intent intent = new Intent();
        // The list is returned under "key_edit_picture_stamp_position" with RESULT_OK.
        intent.putExtra("key_edit_picture_stamp_position", stampPositions);
        this.setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Every back path saves, so leaving the screen always returns a result.
        saveAndFinish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the saving dialog shown by the back and down buttons, since the activity
        // finishes while it is still showing.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Holder event) {
        // Only events with id 18 that carry a RespRankProducts payload add a product to the
        // focused tag.
        if (event.getEventId() == 18) {
            if (event.getPayload() instanceof RespRankProducts) {
                // The product sheet is closed before the product is attached.
                if (mProductDialog != null && mProductDialog.isVisible()) {
                    mProductDialog.dismissDialog();
                }
                RespRankProducts item = (RespRankProducts) event.getPayload();
                // Attaches the product title, id and platform to the tag that last reported focus
                // or input.
                mFocusView.addProductText(item.getTitle(), item.getId(),item.getPlatform());
            }
        }
    }
}
