/*
 * Describes one paragraph of the rich editor as WorkEditText reads and writes it;
 * InlineStyleEntity records a styled range inside that paragraph's text.
 */
package com.dorlenia.edit.bean.entity;

import app.edit.span.EditItem;
import java.util.List;

/**
 * One block of the rich editor: type, text, inline styles and the span object it holds.
 */
public class RichEditorBlock {

    /**
     * WorkEditText uses "block_normal_text", "block_headline" and "block_bullet" for text
     * paragraphs, and "image", "divider" or "view" for a span paragraph.
     */
    private String blockType;
    private String text;
    private List<RichEditorBlock.InlineStyleEntity> inlineStyleEntityList;
    /**
     * The item behind a picture, product or divider span; it is left null for text blocks.
     */
    private EditItem blockImageSpanObtainObject;

    public String getBlockType() {
        return blockType;
    }

    public void setBlockType(String blockType) {
        this.blockType = blockType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<RichEditorBlock.InlineStyleEntity> getInlineStyleEntityList() {
        return inlineStyleEntityList;
    }

    public void setInlineStyleEntityList(List<RichEditorBlock.InlineStyleEntity> inlineStyleEntityList) {
        this.inlineStyleEntityList = inlineStyleEntityList;
    }

    public EditItem getBlockImageSpanObtainObject() {
        return blockImageSpanObtainObject;
    }

    public void setBlockImageSpanObtainObject(EditItem blockImageSpanObtainObject) {
        this.blockImageSpanObtainObject = blockImageSpanObtainObject;
    }

    public static class InlineStyleEntity {

        private String inlineType;
        /**
         * For a "link" style, this holds the TagItem as Gson JSON.
         */
        private String jsonContent;
        /**
         * The offset counts from the start of the paragraph, not from the start of the whole text:
         * a link at 14 to 19 in a paragraph starting at 10 gives offset 4 and length 5.
         */
        private int offset;
        private int length;

        public InlineStyleEntity(String inlineType, String jsonContent, int offset, int length) {
            this.inlineType = inlineType;
            this.jsonContent = jsonContent;
            this.offset = offset;
            this.length = length;
        }

        public String getInlineType() {
            return inlineType;
        }

        public String getJsonContent() {
            return jsonContent;
        }

        public int getOffset() {
            return offset;
        }

        public int getLength() {
            return length;
        }
    }
}
