/*
 * Shows a background image that fills this frame and lays clickable tag views over it, placed by
 * coordinates given in the source image's pixel space. setImageBackground stores the source size,
 * sets scale to screen width divided by source width, starts the image load and posts addPoints to
 * run later. addPoints reads the list stored by setPoint when it runs, so setPoint must be called
 * before that posted run. Clicks on any tag go to whatever listener tagClickListener holds at that
 * moment.
 */
package com.norberex.preview.view.stampview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.DeviceUtils2;
import com.norberex.preview.R;
import com.dorlenia.basebean.resp.RespPos;

import java.util.List;

import log.Logger2;

/**
 * 封装 banner 图等上面打点的控件
 */
public class ImageLayout extends FrameLayout {
    private ImageView imgBg;
    /**
     * Every tag view is added as a child of this frame, which sits above imgBg.
     */
    private FrameLayout layoutPoints;
    private List<RespPos> respPos;
    /**
     * Source image size as given to setImageBackground, before scaling.
     */
    private double width, height;
    /**
     * Multiplies each tag coordinate and the source height.
     */
    private double scale;
    private Context mContext;
    private OnTagClickListener tagClickListener;
    /**
     * Decides whether an image taller than the view is treated as cropped around its center when
     * tags are shifted.
     */
    private boolean isCenterCrop;

    public ImageLayout(@NonNull Context context) {
        this(context, null);
    }

    public ImageLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void addPoints() {
        // Clearing first keeps repeated runs from stacking duplicate tags; a null or empty list
        // leaves the overlay blank.
        layoutPoints.removeAllViews();
        if (respPos != null && respPos.size() > 0) {
            for (int i = 0; i < respPos.size(); i++) {
                Logger2.debug("wxq", "banner image pos :" + respPos.get(i).getContent());
                final RespPos respPosBean = respPos.get(i);
                // Example: a 750x1000 source on a 1080-wide screen gives scale 1.44, so a point at
                // (100, 200) maps to (144, 288).
                double width_scale = respPosBean.getX() * scale;
                double height_scale = respPosBean.getY() * scale;

                // With a scaled height of 1440 and a 1600-high view, 160 is spare, so y moves down
                // 80 to 368. With a 1200-high view and isCenterCrop, the 240 overflow moves y up
                // 120 to 168. Without isCenterCrop a taller image gets no shift.
                if (height * scale <= getHeight()) {
                    //top=(容器高-图片高)/2
                    height_scale = height_scale + (getHeight() - height * scale) / 2;
                } else if (isCenterCrop && height * scale > getHeight()) {
                    //top= -（图片高-容器高）/2
                    height_scale = height_scale - (height * scale - getHeight()) / 2;
                }

                Logger2.debug("wxq", "height_scale:" + height_scale);
                Logger2.debug("wxq", "width_scale:" + width_scale);
                ImageTagView tagView = new ImageTagView(mContext);
                // The last argument tells the tag whether its content id is non-empty.
                tagView.addView(respPosBean.getContent(), (float) (width_scale), (float) (height_scale), respPosBean.getLine_type(), !TextUtils.isEmpty(respPosBean.getContent_id()));
                // The listener field is read at click time, so a listener set after the tags are
                // built still receives each tag's own RespPos.
                tagView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (tagClickListener != null) {
                            tagClickListener.onClick(v, respPosBean);
                        }
                    }
                });
                tagView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                layoutPoints.addView(tagView);
            }
        }
    }

    private void initView(Context context) {
        this.mContext = context;
        View view = inflate(context, R.layout.common_item_banner, this);
        imgBg = view.findViewById(R.id.banner_image);
        layoutPoints = view.findViewById(R.id.banner_pos);
    }

    /**
     * Same as the six-argument form, with smallSize false.
     */
    public void setImageBackground(Double originWidth, Double originHeight, String
            imgUrl, String overlayUrl, boolean isCenterCrop) {
        setImageBackground(originWidth, originHeight, imgUrl, overlayUrl, false, isCenterCrop);
    }

    /**
     * 设置背景
     *
     * @param originWidth  图片宽度
     * @param originHeight 图片高度
     * @param imgUrl       背景图
     * @param overlayUrl   叠加图片
     * @param smallSize    是否小图
     * @param isCenterCrop 是否是等比缩放填充（无论传啥，出来都是X轴撑满）；true：X，Y轴都是充满并居中剪切； false:X，Y短边居中
     */
    public void setImageBackground(Double originWidth, Double originHeight, String
            imgUrl, String overlayUrl, boolean smallSize, boolean isCenterCrop) {
        // Unboxing a null Double here throws NullPointerException.
        this.width = originWidth;
        this.height = originHeight;
        this.isCenterCrop = isCenterCrop;

        // This is floating-point division, so a source width of 0 gives an infinite scale instead
        // of an exception.
        scale = DeviceUtils2.getScreenWidth() / originWidth;

        ViewGroup.LayoutParams layoutParams = imgBg.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        imgBg.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams pointLayoutParams = layoutPoints.getLayoutParams();
        pointLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        pointLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutPoints.setLayoutParams(pointLayoutParams);

        //有覆盖图直接展示，否则展示原图
        int targetHeight = Math.min(originHeight.intValue(), 1024);
        // targetHeight caps the requested height at 1024, so 2000 becomes 1024 and 600 stays 600,
        // and intValue drops any fraction. isCenterCrop reaches the loader only in this no-overlay
        // branch.
        if (TextUtils.isEmpty(overlayUrl)) {
            ImageLoaderHelper.loadImage(ImageLoaderHelper.getResizedUrl(imgUrl, targetHeight, smallSize), imgBg, null,
                    false, isCenterCrop);
        } else {
            ImageLoaderHelper.loadImage(overlayUrl, ImageLoaderHelper.getResizedUrl(imgUrl, targetHeight, smallSize),
                    imgBg, null, false);
        }
        Logger2.debug("wxq", "banner image url (" + imgUrl + ")");
        // Runs later from the view's message queue, so addPoints reads getHeight() after this call
        // has returned rather than during it.
        layoutPoints.post(new Runnable() {
            @Override
            public void run() {
                addPoints();
            }
        });
    }

    /**
     * Only stores the list; tags are built when the next posted addPoints runs.
     */
    public void setPoint(List<RespPos> respPos) {
        this.respPos = respPos;
    }

    public void setTagClickListener(OnTagClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
    }

    public interface OnTagClickListener {
        void onClick(View v, RespPos respPos);
    }
}
