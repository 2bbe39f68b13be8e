package skin.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

import skin.support.widget.SkinCompatSupportable;

/*
 * Stand-in for the skin-support library (not served): the skinnable material TabLayout. The app
 * has one skin, its own resources, so applySkin has nothing to re-read.
 */
public class SkinMaterialTabLayout extends TabLayout implements SkinCompatSupportable {

    public SkinMaterialTabLayout(Context context) {
        super(context);
    }

    public SkinMaterialTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkinMaterialTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void applySkin() {
    }
}
