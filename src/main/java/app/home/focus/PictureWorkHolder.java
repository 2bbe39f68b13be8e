/*
 * Binds a picture work item. It reuses the article stub layout, sizes the cover to full width and
 * a height chosen from the first picture's aspect ratio, and loads that picture.
 * computeCoverHeight runs first during bind and adds a picture built from the cover URL when the
 * flow's picture list is empty. The load step reads the first entry of the list returned by the
 * parameter's getPicture.
 */
package app.home.focus;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.talletia.home.R;

import com.norberex.basecore.image.ImageLoaderHelper;
import com.dorlenia.basebean.resp.RespFocusFlow;
import com.dorlenia.basebean.resp.RespPicture;

import java.util.ArrayList;

import app.support.CollectionUtils;

public class PictureWorkHolder extends BaseFocusHolder {

    public ImageView ivPictureCover;

    public PictureWorkHolder(Context context, ViewGroup parent, int feedTypeSource) {
        super(context, parent, feedTypeSource);

        // The cover is the same view id as in the article layout, since both holders inflate that
        // layout.
        ivPictureCover = (ImageView) findView(R.id.v_works_content_layout);
    }

    @Override
    public int getStubLayoutRes() {
        return R.layout.home_item_focus_list_works_article;
    }

    @Override
    public void bindWorkContent(RespFocusFlow flow) {
        if (flow == null) {
            return;
        }

        //.封面
        ViewGroup.LayoutParams layoutParams = ivPictureCover.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // computeCoverHeight reads the holder's flow field, not this method's parameter.
        layoutParams.height = computeCoverHeight();
        ivPictureCover.setLayoutParams(layoutParams);

        ArrayList<RespPicture> pictures = flow.getPicture();
        if (CollectionUtils.isNotEmpty(pictures)) {
            // Posted to the view's queue, and nothing is loaded when the list is empty.
            ivPictureCover.post(new Runnable() {
                @Override
                public void run() {
                    ImageLoaderHelper.displayRoundImage(pictures.get(0).getPic_url(), getCoverView(PictureWorkHolder.this), 8.0F, null, false);
                }
            });
        }
    }

    /**
     * @return 图片高度计算
     */
    public final int computeCoverHeight() {
        // Default height is screenWidth (a square), returned when the list is null, empty or has
        // no usable size.
        ArrayList<RespPicture> pictures = flow.getPicture();
        //.常规高度
        int cover_height = screenWidth;

        // 1.过滤异常值
        if (pictures != null && pictures.size() == 0) { //过滤pictures没数据的情况，用封面地址构造一个picture
            // A non-empty cover URL gets a picture added to the empty list. Without a cover the
            // new object is dropped and the list stays empty.
            RespPicture respPicture = new RespPicture();
            if (!TextUtils.isEmpty(flow.getCover())) {
                respPicture.setPic_url(flow.getCover());
                pictures.add(respPicture);
            }
        }

        if (pictures != null && pictures.size() != 0) { //过滤pictures为null或者没数据的情况
            // Only the first picture decides the height.
            RespPicture picture = pictures.get(0);
            if (picture != null) {
                double ratio = picture.getW() / picture.getH();//比例
                // A zero width or height skips all branches and keeps the square default.
                if (picture.getH() != 0 && picture.getW() != 0) {
                    if (TextUtils.equals("1", Double.toString(ratio))) {//1:1
                        cover_height = screenWidth;
                        return cover_height;
                    } else if (ratio <= 0.75) {//3:4 -> 4:3   0.75 -> 1.3333
                        cover_height = screenWidth * 4 / 3;
                        return cover_height;
                    } else if (ratio >= (double) 16 / 9) { //16:9 -> 9:16  1.7777 -> 0.5625
                        cover_height = screenWidth * 9 / 16;
                        return cover_height;
                    } else { //3:4 < ratio < 16:9
                        cover_height = screenWidth;
                        return cover_height;
                    }
                }
            }
        }
        return cover_height;
    }

    public static ImageView getCoverView(PictureWorkHolder holder) {
        return holder.ivPictureCover;
    }
}
