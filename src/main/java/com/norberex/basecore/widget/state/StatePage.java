/*
 * A FrameLayout that shows placeholder page states from an inflated layout. The constructor loads
 * default strings, image resource ids and pixel sizes, then inflates and binds the child views, so
 * every field is set before any state method runs. setPageEmpty fills in text, falling back to the
 * default when none is given, and calls setImage. setImage sizes the image view and decodes
 * drawables lazily, caching them for reuse.
 */
package com.norberex.basecore.widget.state;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norberex.basecore.R;

import resource.ResourceUtils;

/**
 * 描述：多状态页
 */
public class StatePage extends FrameLayout {
	public View rootView;
	public ImageView imageView;
	public TextView descView;
	public Button optionButton;
	public LinearLayout rootLayout;
	public String loadingDesc, emptyDesc, emptyTips, errorDesc, errorOption;
	public int loadingWidth, loadingHeight, imageWidth, imageHeight;
	public Drawable noNetDrawable, emptyDrawable;
	public int loadingImageRes;
	public int noNetImageRes, emptyImageRes;

	public StatePage(Context context) {
		// Delegates with null attributes so both constructors share one setup.
		this(context, null);
	}

	public StatePage(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadingDesc = ResourceUtils.getString(R.string.state_loading_desc);
		emptyDesc = ResourceUtils.getString(R.string.state_empty_desc);
		emptyTips = ResourceUtils.getString(R.string.state_empty_tips);
		errorDesc = ResourceUtils.getString(R.string.state_error_desc);
		errorOption = ResourceUtils.getString(R.string.state_error_option);

		loadingImageRes = R.drawable.loading_all;
		emptyImageRes = R.drawable.img_nothing;
		noNetImageRes = R.drawable.img_nonet;

		// Both calls finish inside the constructor, so the sizes and view references are ready
		// before setImage or setPageEmpty use them.
		loadDimens();
		initViews(context);
	}

	@SuppressLint("SetTextI18n")
	public final void initViews(Context context) {
		//初始化view
		rootView = LayoutInflater.from(context).inflate(R.layout.layout_state_page, this);
		// inflate with this as root attaches the layout and returns this view, so these lookups
		// search its own children.
		imageView = rootView.findViewById(R.id.iv_state_page_pic);
		descView = rootView.findViewById(R.id.tv_state_page_desc);
		optionButton = rootView.findViewById(R.id.btn_state_page_option);
		rootLayout = rootView.findViewById(R.id.ll_state_page_root);
	}

	/**
	 * 加载尺寸
	 */
	public final void loadDimens() {
		loadingWidth = ResourceUtils.getDimensionPixelSize(R.dimen.state_loading_width);
		loadingHeight = ResourceUtils.getDimensionPixelSize(R.dimen.state_loading_height);
		imageWidth = ResourceUtils.getDimensionPixelSize(R.dimen.state_img_width);
		imageHeight = ResourceUtils.getDimensionPixelSize(R.dimen.state_img_height);
	}

	/**
	 * 设置图片
	 */
	private void setImage(int resId) {
		ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
		// Every call sets the image view to imageWidth by imageHeight before the picture changes.
		layoutParams.width = imageWidth;
		layoutParams.height = imageHeight;
		imageView.setLayoutParams(layoutParams);
		// The id is compared with the two known resource ids; any other id only applies the size
		// and leaves the picture unchanged.
		if (resId == emptyImageRes) {
			if (emptyDrawable == null) {
				// The bitmap is decoded on first use and cached in the field, so later empty
				// states reuse it.
				emptyDrawable = new BitmapDrawable(BitmapFactory.decodeResource(getContext().getResources(), emptyImageRes));
			}
			imageView.setImageDrawable(emptyDrawable);
		} else if (resId == noNetImageRes) {
			if (noNetDrawable == null) {
				noNetDrawable = new BitmapDrawable(BitmapFactory.decodeResource(getContext().getResources(), noNetImageRes));
			}
			imageView.setImageDrawable(noNetDrawable);
		}
	}

	public void setPageEmpty(CharSequence text) {
		// TextUtils.isEmpty treats both null and "" as empty, and either one shows emptyDesc.
		if (TextUtils.isEmpty(text)) {
			descView.setText(emptyDesc);
		} else {
			descView.setText(text);
		}
		setImage(emptyImageRes);
		setVisibility(View.VISIBLE);
		descView.setVisibility(View.VISIBLE);
		// INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
		// between states.
		optionButton.setVisibility(View.INVISIBLE);
	}
}
