package com.dorlenia.edit.contract;

import com.dorlenia.basebean.resp.RespAliUpload;
import com.dorlenia.edit.bean.entity.RichEditorBlock;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import app.mvp.MvpView;

/**
 * 发布视频作品
 */
public interface EditVideoWorkContract {

    interface iView extends MvpView {
        /** The text blocks of the description editor. */
        List<RichEditorBlock> getBlocks();

        /** The upload credentials for the video arrived: its upload starts. */
        void onUploadAuthReceived(LocalMedia media, RespAliUpload aliUpload);

        void showOriginalToggle();

        void onThemeChanged(boolean lightStatusBar);
    }
}
