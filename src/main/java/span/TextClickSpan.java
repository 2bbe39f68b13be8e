/*
 * Wraps a tap listener in a ClickableSpan that keeps the link colour from super but drops the
 * underline; with a null listener a tap does nothing.
 */
package span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Text that reacts to a tap (the TextView needs a LinkMovementMethod); drawn without an underline.
 */
public class TextClickSpan extends ClickableSpan {

    public interface OnTextClickListener {
        void onClick(View view);
    }

    public final OnTextClickListener listener;

    public TextClickSpan(OnTextClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // super applies the link colour and the underline first; turning the underline off
        // afterwards keeps the colour.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
