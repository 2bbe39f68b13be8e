/*
 * Shows an entry's pictures as a swiping banner whose height follows the first picture's
 * width-to-height ratio. The base constructor inflates the picture layout, and then this
 * constructor finds the frame and the banner in it. bindContent sizes both with getPictureHeight,
 * fills the banner, and opens a full-screen preview of the pictures on tap. An entry whose picture
 * list is empty but not null, and that has a cover URL, shows that cover as its one picture.
 */
package home.feed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.talletia.home.R;

import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.preview.ImagePreviewManager;
import com.norberex.preview.bean.ImageInfo;
import com.dorlenia.basebean.resp.RespFocusFlow;
import com.dorlenia.basebean.resp.RespPicture;

import java.util.ArrayList;
import java.util.List;

import app.support.CollectionUtils;

import resource.ResourceUtils;

/**
 * 动态图片样式：使用Banner轮播形式展示图片
 */

public class PictureBannerHolder extends BaseFeedViewHolder {
    public final Banner banner;
    public final FrameLayout contentFrame;

    public PictureBannerHolder(Context context, ViewGroup parent, int layoutId) {
        // Lookups must follow super, because the base constructor inflates the layout that holds
        // these views.
        super(context, parent, layoutId);
        contentFrame = findView(R.id.v_dynamic_content);
        banner = findView(R.id.b_dynamic_banner);
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.home_item_recommend_list_dynamic_picture;
    }

    @Override
    public void bindContent(RespFocusFlow dataBean) {
        if (dataBean == null) {
            return;
        }
        // Frame and banner get the same computed height on every bind, since entries differ in
        // picture ratio.
        ViewGroup.LayoutParams contentParams = contentFrame.getLayoutParams();
        contentParams.height = getPictureHeight();
        contentFrame.setLayoutParams(contentParams);

        ViewGroup.LayoutParams bannerParams = banner.getLayoutParams();
        bannerParams.height = getPictureHeight();
        banner.setLayoutParams(bannerParams);

        ArrayList<RespPicture> pictureList = dataBean.getPicture();
        // A null list stays null and hides the banner; only a non-null empty list gets a cover
        // picture appended, and only when the cover is non-empty.
        if (pictureList != null && pictureList.size() == 0) {
            RespPicture respPicture = new RespPicture();
            if (!TextUtils.isEmpty(dataBean.getCover())) {
                respPicture.setPic_url(dataBean.getCover());
                pictureList.add(respPicture);
            }
        }
        if (CollectionUtils.isNotEmpty(pictureList)) {
            banner.setVisibility(View.VISIBLE);
            banner.setAdapter(new BannerImageAdapter<RespPicture>(pictureList) {
                @Override
                public void onBindView(BannerImageHolder holder, RespPicture data, int position, int size) {
                    //等view测量完成后再加载图片
                    holder.imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Runs after layout, so getHeight returns the measured height; that
                            // height and the long-picture flag pick the sized URL passed alongside
                            // the quality URL.
                            ImageLoaderHelper.loadImage(data.getQualityUrl(), ImageLoaderHelper.getSizedUrl(data.getPic_url(), holder.imageView.getHeight(), data.isLong_pic()), holder.imageView, null, false);
                        }
                    });
                }
            });

            // 指示器样式
            banner.setIndicator(new RectangleIndicator(context));
            // Selected bar 20dp wide, others 8dp, all 2dp tall with 4dp gaps and square corners.
            banner.setIndicatorSelectedColor(ResourceUtils.getColor(R.color.c10_fixed));
            banner.setIndicatorNormalColor(ResourceUtils.getColor(R.color.c61_fixed));
            banner.setIndicatorSelectedWidth(BannerUtils.dp2px(20));
            banner.setIndicatorNormalWidth(BannerUtils.dp2px(8));
            banner.setIndicatorHeight(BannerUtils.dp2px(2));
            banner.setIndicatorSpace(BannerUtils.dp2px(4));
            banner.setIndicatorRadius(0);

            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // The preview gets every picture, with thumbnail and origin URLs, size and
                    // response position, opens at the tapped index and is tagged with entry id and
                    // author uid.
                    List<ImageInfo> imageInfoList = new ArrayList<>();
                    for (int i = 0, n = pictureList.size(); i < n; i++) {
                        ImageInfo info = new ImageInfo();
                        info.setThumbnailUrl(ImageLoaderHelper.getThumbnailUrl(pictureList.get(i).getPic_url()));
                        info.setHeight(pictureList.get(i).getH());
                        info.setWidth(pictureList.get(i).getW());
                        info.setOriginUrl(ImageLoaderHelper.getOriginUrl(pictureList.get(i).getPic_url()));
                        //图片的原始Pos
                        info.setRespPos(pictureList.get(i).getPos());
                        imageInfoList.add(info);
                    }
                    ImagePreviewManager.getInstance().show(context, position, imageInfoList, dataBean.getId(), dataBean.getUserInfo().getUid());
                }
            });
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    /**
     * 图片的高度，而且需要根据图片的宽高比计算得到
     * @return int
     */
    public final int getPictureHeight() {
        // Reads the inherited flow and screenWidth, not bindContent's argument; the square screen
        // width is the default.
        int height = screenWidth;
        ArrayList<RespPicture> pictureList = flow.getPicture();
        // Same cover fallback as bindContent, so the height matches the picture the banner shows.
        if (pictureList != null && pictureList.size() == 0) {
            RespPicture respPicture = new RespPicture();
            if (!TextUtils.isEmpty(flow.getCover())) {
                respPicture.setPic_url(flow.getCover());
                pictureList.add(respPicture);
            }
        }
        if (pictureList == null || pictureList.size() == 0) {
            return height;
        }
        // Only the first picture decides, with ratio width over height. For a 1080 screen, a ratio
        // at most 0.75 gives 1080*4/3 = 1440, and one at least 16/9 gives 1080*9/16 = 607 after
        // integer division. Any ratio in between keeps 1080.
        RespPicture p = pictureList.get(0);
        if (p != null) {
            double scale = p.getW() / p.getH();
            if (p.getH() == 0 || p.getW() == 0) {
                return height;
            } else if (TextUtils.equals(Double.toString(scale), "1")) {//1:1 正方形：高 = 宽
                height = screenWidth;
            } else if (scale <= 0.75) {//竖图（宽高比 <= 3:4）：高 = 宽 * 4 / 3
                height = screenWidth * 4 / 3;
            } else if (scale >= (16.0 / 9.0)) {//横图（宽高比 >= 16:9）：高 = 宽 * 9 / 16
                height = screenWidth * 9 / 16;
            }
        }
        return height;
    }

    /**
     * Static accessor for the holder's context.
     */
    public static Context getContext(PictureBannerHolder holder) {
        return holder.context;
    }
}
