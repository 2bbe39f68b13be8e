package com.dorlenia.edit.contract;

import com.dorlenia.basebean.resp.RespSearchListCircleList;
import com.dorlenia.edit.bean.entity.RichEditorBlock;

import java.util.List;

import app.edit.span.BlankItem;
import app.edit.span.MediaItem;
import app.edit.span.TextItem;
import app.mvp.MvpView;

/**
 * 发布文章
 */
public interface EditArticleContract {

    interface IView extends MvpView {
        /** The article is published: the editor is emptied. */
        void clearEditor();

        /** The blocks of the article's body. */
        List<RichEditorBlock> getBlocks();

        String getTitleText();

        /** The body as HTML. */
        String getContentHtml();

        void insertBlock(RichEditorBlock block);

        /** An uploaded picture goes into the body. */
        void insertImage(MediaItem imageVm);

        void showCover(String path);

        void showCircle(RespSearchListCircleList circle);

        void showDivider(TextItem divider);

        /** Shows a draft's title. */
        void showDraftText(String title);

        void showImageVm(MediaItem imageVm);

        void showProduct(BlankItem productVm);
    }
}
