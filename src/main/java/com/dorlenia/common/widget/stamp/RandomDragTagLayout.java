package com.dorlenia.common.widget.stamp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds the stamp tags over a picture. The tag added last is the current one.
 */
public class RandomDragTagLayout extends FrameLayout {

    private RandomDragTagView tagView;

    public RandomDragTagLayout(Context context) {
        super(context);
    }

    public RandomDragTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds a tag whose top left is at (x, y) in this layout.
     *
     * @param linkType  the side of the label, 1 to 4
     * @param picWidth  the picture's own width in px (for the tag's picture coordinates)
     * @param picHeight the picture's own height in px
     * @param shopId    the product id of a shop tag, or empty
     */
    public void addTagView(String text, float x, float y, int linkType, float picWidth, float picHeight, String shopId, String platform) {
        RandomDragTagView tag = new RandomDragTagView(getContext());
        addView(tag, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tag.setTranslationX(x);
        tag.setTranslationY(y);
        tag.setup(text, linkType, picWidth, picHeight, shopId, platform);
        tagView = tag;
    }

    /**
     * Sets the listeners of the current tag.
     */
    public void setListener(RandomDragTagView.ActionChange actionChange, RandomDragTagView.OnRandomDragListener dragListener) {
        if (tagView != null) {
            tagView.setListener(actionChange, dragListener);
        }
    }

    public RandomDragTagView getTagView() {
        return tagView;
    }

    /**
     * A tag was removed; a removed current tag is forgotten.
     */
    public void removeCount() {
        if (tagView != null && tagView.getParent() != this) {
            tagView = null;
        }
    }
}
