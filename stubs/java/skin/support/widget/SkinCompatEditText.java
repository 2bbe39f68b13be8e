package skin.support.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/*
 * Stand-in for the skin-support library (not served): the skinnable AppCompatEditText. The app
 * has one skin, its own resources, so applySkin has nothing to re-read.
 */
public class SkinCompatEditText extends AppCompatEditText implements SkinCompatSupportable {

    public SkinCompatEditText(Context context) {
        super(context);
    }

    public SkinCompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkinCompatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void applySkin() {
    }
}
