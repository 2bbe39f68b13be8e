package com.dorlenia.edit.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.blankj.utilcode.util.GsonUtils;
import com.dorlenia.edit.bean.entity.RichEditorBlock;
import com.dorlenia.edit.span.FontBulletSpan;
import com.dorlenia.edit.span.FontHeadlineSpan;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.edit.listener.SpanClickListener;
import app.edit.listener.SpanLinkMovement;
import app.edit.span.BlankItem;
import app.edit.span.EditItem;
import app.edit.span.EditSpan;
import app.edit.span.ImageEditSpan;
import app.edit.span.ItemRef;
import app.edit.span.LinkSpan;
import app.edit.span.MediaItem;
import app.edit.span.PositionedItem;
import app.edit.span.TagItem;
import app.edit.span.TextItem;

/**
 * 作品正文编辑框: rich text made of blocks, one paragraph each. A text paragraph is a plain
 * ("block_normal_text"), headline or bullet block, with its links; a picture or a product card
 * stands alone on its paragraph as an image span ("image" / "view"). Tapping the close corner of an
 * image span calls its listener.
 */
public class WorkEditText extends AppCompatEditText {

    /** The widest a picture in the text may be drawn, in pixels. */
    public static int maxImageWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

    public WorkEditText(Context context) {
        this(context, null);
    }

    public WorkEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(new SpanLinkMovement());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int width = w - getPaddingLeft() - getPaddingRight();
        if (width > 0) {
            maxImageWidth = width;
        }
    }

    /**
     * Appends a text block with its block style and its links; a link tap goes to the listener.
     */
    public void addBlock(RichEditorBlock block, LinkSpan.LinkClickListener listener) {
        Editable text = startParagraph();
        int start = text.length();
        text.append(block.getText() == null ? "" : block.getText());
        int end = text.length();
        if ("block_headline".equals(block.getBlockType())) {
            text.setSpan(new FontHeadlineSpan(), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if ("block_bullet".equals(block.getBlockType())) {
            text.setSpan(new FontBulletSpan(), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (block.getInlineStyleEntityList() != null) {
            for (RichEditorBlock.InlineStyleEntity entity : block.getInlineStyleEntityList()) {
                if ("link".equals(entity.getInlineType())) {
                    TagItem tag = GsonUtils.fromJson(entity.getJsonContent(), TagItem.class);
                    text.setSpan(new LinkSpan(new ItemRef<>(tag), listener), start + entity.getOffset(),
                            start + entity.getOffset() + entity.getLength(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    /**
     * Appends the picture of the item (read from its path) as its own paragraph.
     */
    public void addImage(MediaItem item, SpanClickListener listener) {
        if (item == null || item.path == null) {
            return;
        }
        Bitmap bitmap;
        try (InputStream in = new FileInputStream(item.path)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return;
        }
        if (bitmap == null) {
            return;
        }
        addSpan("image", bitmap, item, listener);
    }

    /**
     * Appends a product card drawn as a picture, as its own paragraph.
     */
    public void addProductCard(String type, Bitmap bitmap, SpanClickListener listener) {
        addSpan(type, bitmap, new BlankItem(), listener);
    }

    /**
     * Appends a divider line as its own paragraph.
     */
    public void addDivider(TextItem item) {
        int width = Math.max(1, maxImageWidth);
        Bitmap line = Bitmap.createBitmap(width, Math.max(1, (int) getResources().getDisplayMetrics().density), Bitmap.Config.ARGB_8888);
        line.eraseColor(getCurrentHintTextColor());
        addSpan("divider", line, item, null);
    }

    private void addSpan(String type, Bitmap bitmap, EditItem item, SpanClickListener listener) {
        Editable text = startParagraph();
        int start = text.length();
        text.append('\uFFFC');
        int end = text.length();
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        ImageEditSpan span = new ImageEditSpan(type, drawable, new PositionedItem<>(item, start, end));
        span.setOnClickListener(listener);
        text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append('\n');
        setSelection(text.length());
    }

    /**
     * Takes the image span and its place out of the text.
     */
    public void removeSpan(ImageEditSpan span) {
        Editable text = getText();
        if (text == null) {
            return;
        }
        int start = text.getSpanStart(span);
        int end = text.getSpanEnd(span);
        text.removeSpan(span);
        if (start >= 0 && end >= start) {
            if (end < text.length() && text.charAt(end) == '\n') {
                end++;
            }
            text.delete(start, end);
        }
    }

    /** The text, ending with a line break unless it is empty. */
    private Editable startParagraph() {
        Editable text = getText();
        if (text.length() > 0 && text.charAt(text.length() - 1) != '\n') {
            text.append('\n');
        }
        return text;
    }

    /**
     * The blocks of the text, paragraph by paragraph (a picture's block has its html as text); empty
     * text paragraphs are left out.
     */
    public List<RichEditorBlock> getContentBlockList() {
        List<RichEditorBlock> blocks = new ArrayList<>();
        Editable text = getText();
        if (text == null) {
            return blocks;
        }
        int start = 0;
        while (start <= text.length()) {
            int end = text.toString().indexOf('\n', start);
            if (end < 0) {
                end = text.length();
            }
            ImageEditSpan[] images = text.getSpans(start, end, ImageEditSpan.class);
            RichEditorBlock block = new RichEditorBlock();
            if (images.length > 0) {
                EditItem item = images[0].getPosition().getItem();
                block.setBlockType(item instanceof MediaItem ? "image" : item instanceof TextItem ? "divider" : "view");
                block.setText(item instanceof MediaItem ? ((MediaItem) item).html : "");
                block.setBlockImageSpanObtainObject(item);
                blocks.add(block);
            } else if (end > start) {
                block.setText(text.subSequence(start, end).toString());
                block.setBlockType("block_normal_text");
                for (EditSpan span : text.getSpans(start, end, EditSpan.class)) {
                    block.setBlockType(span.getType());
                }
                List<RichEditorBlock.InlineStyleEntity> inline = new ArrayList<>();
                for (LinkSpan link : text.getSpans(start, end, LinkSpan.class)) {
                    int linkStart = text.getSpanStart(link);
                    inline.add(new RichEditorBlock.InlineStyleEntity("link", GsonUtils.toJson(link.getItemRef().getItem()),
                            linkStart - start, text.getSpanEnd(link) - linkStart));
                }
                block.setInlineStyleEntityList(inline);
                blocks.add(block);
            }
            start = end + 1;
        }
        return blocks;
    }
}
