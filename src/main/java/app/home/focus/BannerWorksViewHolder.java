/*
 * Binds a focus-feed item that shows its work pictures in a swipeable banner with a page counter.
 * Each bind sizes the banner from the screen width, fills it with the item's pictures or, if the
 * list is empty, its cover, and starts it. A tap on any page opens the item's detail. The counter
 * reads position over total and is hidden when there is at most one picture.
 */
package app.home.focus;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.talletia.home.R;

import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.dorlenia.basebean.resp.RespFocusFlow;
import com.dorlenia.basebean.resp.RespPicture;

import resource.ResourceUtils;

import java.util.ArrayList;

public class BannerWorksViewHolder extends BaseFocusHolder {
    public Banner banner;
    public TextView indexText;

    public BannerWorksViewHolder(Context context, ViewGroup parent, int viewType) {
        super(context, parent, viewType);
        banner = (Banner) findView(R.id.b_works_banner);
        indexText = (TextView) findView(R.id.tv_works_index);
    }

    @Override
    public int getStubLayoutRes() {
        return R.layout.home_item_focus_list_works_poster;
    }

    @Override
    public void bindWorkContent(RespFocusFlow data) {
        if (data == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // Height is the screen width less dp_32; for example, a 1080px-wide screen with dp_32 at
        // 96px gives a 984px-tall banner.
        layoutParams.height = screenWidth - ResourceUtils.getDimensionPixelSize(R.dimen.dp_32);
        banner.setLayoutParams(layoutParams);
        ArrayList<RespPicture> pictureList = data.getPicture();
        // Only a non-null empty list gets the cover as its single picture; a null list skips the
        // banner setup entirely, and an empty cover leaves the list empty.
        if (pictureList != null && pictureList.size() == 0) {
            RespPicture picture = new RespPicture();
            if (!TextUtils.isEmpty(data.getCover())) {
                picture.setPic_url(data.getCover());
                pictureList.add(picture);
            }
        }

        if (pictureList != null) {
            banner.setAdapter(new BannerImageAdapter<RespPicture>(pictureList) {
                @Override
                public void onBindView(BannerImageHolder holder, RespPicture data, int position, int size) {
                    // The load is posted to the image view's queue rather than run during binding.
                    holder.imageView.post(() -> {
                        ImageLoaderHelper.displayRoundedImage(data.getPic_url(), holder.imageView, 8.0F, null, false);
                    });
                }
            });
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    navigateToDetail();
                }
            });

            int worksCount = pictureList.size();
            banner.start();
            // With one picture or none, there is nothing to count, so the counter is hidden
            // instead.
            if (worksCount > 1) {
                indexText.setVisibility(View.VISIBLE);
                indexText.setText(String.format("1/%s", worksCount));
                banner.addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Positions start at zero, so the first of three pages shows 1/3.
                        indexText.setText(String.format("%s/%s", position + 1, worksCount));
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            } else {
                indexText.setVisibility(View.GONE);
            }
        }
    }
}
