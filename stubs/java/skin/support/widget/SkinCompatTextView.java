package skin.support.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/*
 * Stand-in for the skin-support library (not served): the skinnable AppCompatTextView. The app
 * has one skin, its own resources, so applySkin has nothing to re-read.
 */
public class SkinCompatTextView extends AppCompatTextView implements SkinCompatSupportable {

    public SkinCompatTextView(Context context) {
        super(context);
    }

    public SkinCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkinCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void applySkin() {
    }
}
