/*
 * Binds each picked LocalMedia into a thumbnail item: it loads a rounded image from the media
 * path, then toggles a play icon and a tag from the media's mime type.
 */
package com.norberex.reuse.comments.widget.keyboard;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.reuse.R;

import org.jetbrains.annotations.NotNull;

public class MediaAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    public MediaAdapter() {
        // The base adapter inflates this layout for every item and calls convert to fill it.
        super(R.layout.common_item_comments_media);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, LocalMedia item) {
        ImageView mediaImg = (ImageView) holder.findView(R.id.media_img);
        ImageLoaderHelper.loadRoundImage(item.getPath(), mediaImg, 4.0F, null, true);
        //视频
        holder.setVisible(R.id.media_play, PictureMimeType.isHasVideo(item.getMimeType()));
        //GIF
        holder.setVisible(R.id.media_tag, PictureMimeType.isGif(item.getMimeType()));
    }
}
