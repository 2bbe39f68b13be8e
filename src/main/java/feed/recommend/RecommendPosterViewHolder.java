/*
 * Shows the item's pictures in a Banner below the shared header from BaseRecommendViewHolder. Its
 * layout is inflated into the base class's stub during super(), so posterBanner can be looked up
 * right after it. bindContent falls back to the cover image when the picture list is empty and
 * loads each page's image once its view has a size. It shows an indicator and starts autoplay only
 * for more than one picture, and forwards page changes to the listener.
 */
package feed.recommend;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RequiresApi;

import cn.talletia.home.R;

import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.util.BannerUtils;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.dorlenia.basebean.resp.RespFeedRecommend;
import com.dorlenia.basebean.resp.RespPicture;

import java.util.ArrayList;

import resource.ResourceUtils;
import app.support.CollectionUtils;

public class RecommendPosterViewHolder extends BaseRecommendViewHolder {
    public final Banner posterBanner;
    /**
     * When true, bindContent hides the follow button that bindHeader may have shown.
     */
    public boolean hideFocus;

    public RecommendPosterViewHolder(Activity activity, ViewGroup parent, boolean hideFocus) {
        super(activity, parent);
        posterBanner = itemView.findViewById(R.id.b_recommend_poster_banner);
        this.hideFocus = hideFocus;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.home_item_recommend_poster_layout;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void bindContent(final RespFeedRecommend community) {
        // Runs after bindHeader, so hiding the button here overrides the header's follow logic.
        // The footer is made visible only in the else branch.
        if (hideFocus) {
            focusText.setVisibility(View.GONE);
        } else {
            footerLayout.setVisibility(View.VISIBLE);
        }
        ArrayList<RespPicture> picture = community.getPicture();
        // An empty non-null list gets the cover as its only picture. The entry is added to the
        // item's own list, so later binds find one picture. A null list stays null and hides the
        // banner.
        if (picture != null && picture.size() == 0) {
            RespPicture respPicture = new RespPicture();
            if (!TextUtils.isEmpty(community.getCover())) {
                respPicture.setPic_url(community.getCover());
                picture.add(respPicture);
            }
        }
        if (CollectionUtils.isNotEmpty(picture)) {
            posterBanner.setVisibility(View.VISIBLE);
            posterBanner.setAdapter(new BannerImageAdapter<RespPicture>(picture) {
                @Override
                public void onBindView(BannerImageHolder holder, RespPicture item, int position, int size) {
                    // Posted so the image view has been laid out and getHeight returns its real
                    // size, which is used to request a resized URL.
                    holder.imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            ImageLoaderHelper.loadQualityImage(item.getQualityUrl(), ImageLoaderHelper.getResizedUrl(item.getPic_url(), holder.imageView.getHeight(), item.isLong_pic()), holder.imageView, null, false);
                        }
                    });
                }
            });

            // With one picture the indicator is removed and autoplay is not started.
            if (picture.size() > 1) {
                posterBanner.setIndicator(new RectangleIndicator(activity));
                posterBanner.setIndicatorSelectedColor(ResourceUtils.getColor(R.color.c10_fixed));
                posterBanner.setIndicatorNormalColor(ResourceUtils.getColor(R.color.c61_fixed));
                posterBanner.setIndicatorSelectedWidth(BannerUtils.dp2px(20));
                posterBanner.setIndicatorNormalWidth(BannerUtils.dp2px(8));
                posterBanner.setIndicatorHeight(BannerUtils.dp2px(2));
                posterBanner.setIndicatorSpace(BannerUtils.dp2px(4));
                posterBanner.setIndicatorRadius(0);
                posterBanner.start();
            } else {
                posterBanner.removeIndicator();
            }

            // Page selections are passed on so the listener knows the current picture index. The
            // adapter resets it to 0 on every bind.
            posterBanner.addOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (listener != null) {
                        listener.onPictureSelected(position);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        } else {
            // With no pictures, autoplay is stopped and the banner is hidden.
            posterBanner.stop();
            posterBanner.setVisibility(View.GONE);
        }
    }

}
