/*
 * Binds a forwarded work as a banner carousel of its pictures, with an optional title, a vote tag
 * when vote options exist and a "current/total" index for items with more than one picture. The
 * banner height is recomputed at each bind from the screen width. Each page image is loaded after
 * layout so the resized url can match the image view's height. Tapping any page opens the
 * recommend video screen for the holder's detail id.
 */
package app.home.forward;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.talletia.home.R;
import cn.talletia.home.content.resp.RespContentDetail;

import com.alibaba.android.arouter.launcher.ARouter;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.dorlenia.basebean.resp.RespPicture;

import app.support.CollectionUtils;
import resource.ResourceUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class ForwardPosterItem extends ContentViewHolder {
    public Banner banner;
    public TextView indexView;
    public TextView voteTagView;
    public TextView titleView;

    public ForwardPosterItem(@NonNull @NotNull Context context, ViewGroup v) {
        super(context, v);

        banner = (Banner) findView(R.id.b_works_banner);
        indexView = (TextView) findView(R.id.tv_works_index);
        titleView = (TextView) findView(R.id.tv_forward_work_title);
        voteTagView = (TextView) findView(R.id.tv_vote_tag);
    }

    @Override
    public void bind(RespContentDetail detail) {
        if (detail == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // Height is screenWidth minus the dp_32 dimension in pixels; for example, a screenWidth of
        // 1080 and a dimension of 96 give a 984-pixel-tall banner.
        layoutParams.height = this.screenWidth - ResourceUtils.getDimensionPixelSize(R.dimen.dp_32);
        banner.setLayoutParams(layoutParams);
        if (!TextUtils.isEmpty(detail.getContent())) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(detail.getContent());
        } else {
            titleView.setVisibility(View.GONE);
        }

        // Only a tag is shown for votes here; the vote's contents are not bound.
        if (detail.getVote_data() != null && CollectionUtils.isNotEmpty(detail.getVote_data().getVote_options())) {
            voteTagView.setVisibility(View.VISIBLE);
        } else {
            voteTagView.setVisibility(View.GONE);
        }

        // pictures must be non-null, since its size is read below without a check.
        final ArrayList<RespPicture> pictures = detail.getPicture();
        banner.setAdapter(new BannerImageAdapter<RespPicture>(pictures) {
            @Override
            public void onBindView(BannerImageHolder holder, RespPicture data, int position, int size) {
                // Posting defers the load until the view has been laid out, so getHeight() returns
                // the real height instead of 0 for the resize request.
                holder.imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        String url = ImageLoaderHelper.getResizedUrl(data.getPic_url(), holder.imageView.getHeight());
                        // Every page is drawn with a corner radius of 8.
                        ImageLoaderHelper.loadRoundedImage(url, holder.imageView, 8f);
                    }
                });
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Reads the holder's detail field rather than the bind argument.
                ARouter.getInstance().build("/home/RecommendVideoActivity").withString("key_content_id", ForwardPosterItem.this.detail.getId()).navigation();
            }
        });
        final int count = pictures.size();
        if (count > 1) {
            indexView.setVisibility(View.VISIBLE);
            // Starts at page one before any swipe; with 3 pictures it shows "1/3".
            indexView.setText(String.format("1/%s", count));
            banner.addOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Positions are zero-based, so selecting position 1 of 3 shows "2/3".
                    indexView.setText(String.format("%s/%s", position + 1, count));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            // Zero or one picture hides the index.
            indexView.setVisibility(View.GONE);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_focus_list_forward_poster;
    }
}
