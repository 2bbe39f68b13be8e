/*
 * Clickable text span for a tag link: clicks pass the referenced TagItem to a LinkClickListener,
 * and the text is drawn without an underline in a colour from resources. getType always reports
 * "link".
 */
package app.edit.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.norberex.edit.R;

import resource.ResourceUtils;

public class LinkSpan extends ClickableSpan implements TypedSpan {

    public ItemRef itemRef;
    public LinkClickListener listener;

    public LinkSpan(ItemRef itemRef, LinkClickListener listener) {
        this.itemRef = itemRef;
        this.listener = listener;
    }

    public ItemRef getItemRef() {
        return itemRef;
    }

    /**
     * Performs the click action associated with this span.
     */
    @Override
    public void onClick(View widget) {
        if (listener != null) {
            // The ItemRef must hold a TagItem; any other EditItem makes this cast throw
            // ClassCastException.
            TagItem tag = (TagItem) itemRef.getItem();
            listener.onLinkClick(tag);
        }

    }

    /**
     * Makes the text without underline.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);//去下划线
        ds.setColor(ResourceUtils.getColor(R.color.c7));//设置颜色
    }

    @Override
    public String getType() {
        return "link";
    }

    public interface LinkClickListener {
        void onLinkClick(TagItem item);
    }
}
