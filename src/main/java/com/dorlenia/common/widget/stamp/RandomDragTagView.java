/*
 * A draggable stamp tag. The inflated layout holds four copies of label, line and shop icon, one
 * per side, and linkType (1 to 4) picks which copy is visible and which EditText is the current
 * text. setup, switchDirection and addProductText each change linkType or shopTag and then call
 * showDirection to refresh visibility. Touches are split between the EditTexts and dragging: a
 * move is intercepted only once it passes touch slop, and the view then moves itself by
 * translation from where the drag started. Text, focus, product and removal events go to
 * ActionChange, and drag start and stop go to OnRandomDragListener.
 */
package com.dorlenia.common.widget.stamp;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dorlenia.common.databinding.CommonRandomDragTagViewBinding;

/**
 * A stamp tag on a picture: a breathing dot with a line and an editable label (at most 14
 * characters) on one of four sides (link type 1 left, 2 top, 3 right, 4 bottom). It can be
 * dragged; a product label marks it as a shop tag.
 */
public class RandomDragTagView extends FrameLayout {

    /**
     * Applied as a length filter to each of the four labels, so typed or set text is cut to this
     * many characters.
     */
    public static final int MAX_TEXT_LENGTH = 14;

    public interface ActionChange {
        void removeTag(RandomDragTagView tagView);

        void hasFocus(RandomDragTagView tagView);

        void textInput(RandomDragTagView tagView, int count);

        void showProduct(RandomDragTagView tagView);
    }

    public interface OnRandomDragListener {
        void onStartDrag(RandomDragTagView tagView);

        void onStopDrag(RandomDragTagView tagView);
    }

    public final CommonRandomDragTagViewBinding binding;
    /**
     * The four arrays are indexed by linkType - 1 in the same side order: left, top, right,
     * bottom.
     */
    private final EditText[] texts;
    private final View[] tagLayouts;
    private final ImageView[] shopIcons;
    private final View[] lines;
    private final int touchSlop;
    /**
     * Kept within 1..4 by setup and switchDirection, because currentText and showDirection index
     * the arrays with it.
     */
    private int linkType = 1;
    private String shopId = "";
    private String platform = "";
    private boolean shopTag;
    private float picWidth;
    private float picHeight;
    /**
     * The translation at the down event; both the drag and startReBoundAnimator measure from it.
     */
    private float dragStartX;
    private float dragStartY;
    /**
     * Raw screen coordinates, so the finger offset stays correct while the view itself moves under
     * the finger.
     */
    private float downRawX;
    private float downRawY;
    private boolean dragging;
    private ActionChange actionChange;
    private OnRandomDragListener dragListener;

    public RandomDragTagView(Context context) {
        this(context, null);
    }

    public RandomDragTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        binding = CommonRandomDragTagViewBinding.inflate(LayoutInflater.from(context), this, true);
        texts = new EditText[]{binding.etLeftStampTag, binding.etTopStampTag, binding.etRightStampTag, binding.etBottomStampTag};
        tagLayouts = new View[]{binding.llLeftTagLayout, binding.llTopTagLayout, binding.llRightTagLayout, binding.llBottomTagLayout};
        shopIcons = new ImageView[]{binding.ivLeftStampShop, binding.ivTopStampShop, binding.ivRightStampShop, binding.ivBottomStampShop};
        lines = new View[]{binding.leftLineView, binding.topLineView, binding.rightLineView, binding.bottomLineView};
        // Each of the four texts gets its own watcher and focus listener, because switching sides
        // moves the text to another EditText.
        for (EditText text : texts) {
            text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_TEXT_LENGTH)});
            text.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only the label on the current side reports; the count is the text length
                    // after the change, at most 14.
                    if (actionChange != null && text == currentText()) {
                        actionChange.textInput(RandomDragTagView.this, s.length());
                    }
                }
            });
            text.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus && actionChange != null) {
                    actionChange.hasFocus(this);
                }
            });
        }
        // With the default linkType 1 and no shop tag, only the left label and line show until
        // setup runs.
        showDirection();
    }

    void setup(String text, int linkType, float picWidth, float picHeight, String shopId, String platform) {
        // Out-of-range types fall back to 1; for example, 0 or 7 gives a left label.
        this.linkType = linkType < 1 || linkType > 4 ? 1 : linkType;
        this.picWidth = picWidth;
        this.picHeight = picHeight;
        showDirection();
        // This setText fires the text watcher, but it reports nothing while no ActionChange is
        // set.
        currentText().setText(text);
        // A non-empty shopId turns the tag into a shop tag using the same text as the title; a
        // null or empty one leaves it a plain tag.
        if (shopId != null && !shopId.isEmpty()) {
            addProductText(text, shopId, platform);
        }
    }

    void setListener(ActionChange actionChange, OnRandomDragListener dragListener) {
        this.actionChange = actionChange;
        this.dragListener = dragListener;
    }

    private EditText currentText() {
        return texts[linkType - 1];
    }

    private void showDirection() {
        // The shop icon shows only on the visible side, and only for a shop tag.
        for (int i = 0; i < 4; i++) {
            int visibility = i == linkType - 1 ? View.VISIBLE : View.GONE;
            tagLayouts[i].setVisibility(visibility);
            lines[i].setVisibility(visibility);
            shopIcons[i].setVisibility(shopTag && i == linkType - 1 ? View.VISIBLE : View.GONE);
        }
    }

    public String getTagText() {
        return currentText().getText().toString();
    }

    public int getLink_type() {
        return linkType;
    }

    public boolean isShopTag() {
        return shopTag;
    }

    public String getShopId() {
        return shopId;
    }

    /**
     * Moves the label to the next side, keeping its text.
     */
    public void switchDirection() {
        String text = getTagText();
        // Cycles 1 to 2 to 3 to 4 and back to 1; for example, 4 % 4 + 1 = 1.
        linkType = linkType % 4 + 1;
        showDirection();
        // Copies the text to the new side's EditText and puts the cursor at its end. The old
        // side's EditText keeps its text but stays hidden.
        currentText().setText(text);
        currentText().setSelection(text.length());
    }

    /**
     * Makes this a shop tag labelled with the product title.
     */
    public void addProductText(String title, String id, String platform) {
        // The fields are set before showDirection, so the shop icon appears on the current side.
        this.shopTag = true;
        this.shopId = id;
        this.platform = platform;
        // This setText fires the text watcher, so textInput can be reported before showProduct.
        currentText().setText(title);
        showDirection();
        if (actionChange != null) {
            actionChange.showProduct(this);
        }
    }

    public void removeTagView() {
        // Detaches from any ViewGroup parent before telling the listener, so removeTag sees a tag
        // already out of its layout; RandomDragTagLayout.removeCount checks the parent the same
        // way.
        if (getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) getParent()).removeView(this);
        }
        if (actionChange != null) {
            actionChange.removeTag(this);
        }
    }

    /** The dot's x in the parent. */
    public float getOriginalX() {
        // Adds the dot's centre within this view to the view's position, which includes
        // translation. For example, x 100 with dot left 10 and width 20 gives 120.
        return getX() + binding.flBreathing.getLeft() + binding.flBreathing.getWidth() / 2f;
    }

    /** The dot's y in the parent. */
    public float getOriginalY() {
        return getY() + binding.flBreathing.getTop() + binding.flBreathing.getHeight() / 2f;
    }

    /** The dot's x on the picture, in the picture's own pixels. */
    public float getCenterX() {
        View parent = (View) getParent();
        // Scales the parent-space position to picture pixels; for example, 120 in a 360 px wide
        // parent on a 1080 px picture gives 360. It falls back to the unscaled value with no
        // parent, a zero-width parent or a non-positive picture width.
        return parent == null || parent.getWidth() == 0 || picWidth <= 0 ? getOriginalX() : getOriginalX() * picWidth / parent.getWidth();
    }

    /** The dot's y on the picture, in the picture's own pixels. */
    public float getCenterY() {
        View parent = (View) getParent();
        // Same scaling on the vertical axis, with the same fallbacks.
        return parent == null || parent.getHeight() == 0 || picHeight <= 0 ? getOriginalY() : getOriginalY() * picHeight / parent.getHeight();
    }

    /**
     * Animates the tag back to where its last drag started.
     */
    public void startReBoundAnimator() {
        AnimatorSet set = new AnimatorSet();
        // Both axes animate together over 300 ms, from the current translation back to dragStartX
        // and dragStartY.
        set.playTogether(ObjectAnimator.ofFloat(this, "translationX", getTranslationX(), dragStartX),
                ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), dragStartY));
        set.setDuration(300);
        set.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down is never intercepted, so the EditTexts still get taps; it only records
                // the start values for a possible drag.
                downRawX = ev.getRawX();
                downRawY = ev.getRawY();
                dragStartX = getTranslationX();
                dragStartY = getTranslationY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                // A move beyond touch slop on either axis takes the gesture from the child, after
                // which onTouchEvent gets the moves. For example, with a slop of 8, moving 10 px
                // on x intercepts.
                return Math.abs(ev.getRawX() - downRawX) > touchSlop || Math.abs(ev.getRawY() - downRawY) > touchSlop;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the down keeps the rest of a gesture that starts outside the children
                // coming to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = true;
                    // Stops the parent from taking over the gesture once a drag has started.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (dragListener != null) {
                        dragListener.onStartDrag(this);
                    }
                }
                // Position is the start translation plus the raw finger offset, so no error builds
                // up across moves.
                setTranslationX(dragStartX + event.getRawX() - downRawX);
                setTranslationY(dragStartY + event.getRawY() - downRawY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Stop is reported only if a drag started, so a tap ends with no drag callbacks.
                if (dragging) {
                    dragging = false;
                    if (dragListener != null) {
                        dragListener.onStopDrag(this);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
