/*
 * Holds one editor block in the shape a draft stores it: the same type, text and inline styles as
 * RichEditorBlock, but with the block's object split into one typed field per kind of block.
 */
package com.dorlenia.edit.bean.entity;

import app.edit.span.BlankItem;
import app.edit.span.MediaItem;
import app.edit.span.TextItem;
import java.util.List;

/**
 * One rich editor block as stored in a draft.
 */
public class DraftRichEntity {

    private String blockType;
    private String text;
    private List<RichEditorBlock.InlineStyleEntity> inlineStyleEntityList;
    /**
     * Set for a picture block; WorkEditText gives picture spans a MediaItem and types their blocks
     * "image".
     */
    private MediaItem imageVm;
    /**
     * Set for a product-card block; WorkEditText's product cards carry a BlankItem and their
     * blocks are typed "view".
     */
    private BlankItem productVm;
    /**
     * Set for a divider block, whose span WorkEditText builds around a TextItem.
     */
    private TextItem dividerVm;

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

    public MediaItem getImageVm() {
        return imageVm;
    }

    public void setImageVm(MediaItem imageVm) {
        this.imageVm = imageVm;
    }

    public BlankItem getProductVm() {
        return productVm;
    }

    public void setProductVm(BlankItem productVm) {
        this.productVm = productVm;
    }

    public TextItem getDividerVm() {
        return dividerVm;
    }

    public void setDividerVm(TextItem dividerVm) {
        this.dividerVm = dividerVm;
    }
}
