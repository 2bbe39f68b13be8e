/*
 * Binds a forwarded poster as a square image carousel, with a caption, a vote tag and a page
 * counter. Pictures come from the origin's picture JSON, or from its cover as one picture when the
 * JSON is null. Each banner page loads its image with rounded corners, and tapping any page opens
 * the original through jumpToOrigin.
 */
package forward;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.support.CollectionUtils;

import cn.talletia.home.R;

import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.dorlenia.basebean.resp.RespFocusFlow;
import com.dorlenia.basebean.resp.RespOriginContent;
import com.dorlenia.basebean.resp.RespPicture;

import java.util.ArrayList;

import resource.ResourceUtils;

public class FocusForwardPosterHolder extends FocusForwardHolder {

    public TextView indexText;
    public Banner banner;

    public TextView titleText;
    public TextView voteTag;

    public FocusForwardPosterHolder(Context context, ViewGroup parent, int viewType) {
        super(context, parent, viewType);
        banner = (Banner) findView(R.id.b_works_banner);
        indexText = (TextView) findView(R.id.tv_works_index);
        voteTag = (TextView) findView(R.id.tv_vote_tag);
        titleText = (TextView) findView(R.id.tv_forward_work_title);
    }

    @Override
    public void bindContent(RespFocusFlow item) {
        if (item == null) {
            return;
        }

        // The banner is made square, its height equal to the screen width minus 32 dp. This is set
        // before any early return, so the size holds even without origin content.
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        params.height = screenWidth - ResourceUtils.getDimension(R.dimen.dp_32);
        banner.setLayoutParams(params);

        // Origin content is read from the holder's flow field, not from the item argument.
        RespOriginContent originContent = this.flow.getOrigin_content();
        if (originContent == null) {
            return;
        }

        // The caption line shows the original's content text, not its title.
        if (!TextUtils.isEmpty(originContent.getContent())) {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(originContent.getContent());
        } else {
            titleText.setVisibility(View.GONE);
        }

        if (originContent.getVote_data() != null) {
            if (CollectionUtils.isNotEmpty(originContent.getVote_data().getVote_options())) {
                voteTag.setVisibility(View.VISIBLE);
            } else {
                voteTag.setVisibility(View.GONE);
            }
        } else {
            voteTag.setVisibility(View.GONE);
        }

        //图集轮播
        String pictureJson = originContent.getPicture();
        ArrayList<RespPicture> picList = new ArrayList<>();
        // Only a null JSON string falls back to the cover, giving a one-picture list; a non-null
        // string is always parsed.
        if (pictureJson != null) {
            picList = parsePictureList(pictureJson);
        } else {
            RespPicture temp = new RespPicture();
            temp.setPic_url(originContent.getCover());
            picList.add(temp);
        }

        banner.setAdapter(new BannerImageAdapter<RespPicture>(picList) {

            @Override
            public void onBindView(BannerImageHolder holder, RespPicture pictureItem, int position, int size) {
                // Loading is posted to the page's image view, with radius 8, so that it runs after
                // that view is laid out.
                holder.imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        ImageLoaderHelper.loadRoundedImage(pictureItem.getPic_url(), holder.imageView, 8.0F, null, false);
                    }
                });
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                jumpToOrigin();
            }
        });
        // The counter starts at "1/N" and follows page selection, with position 0 shown as 1. For
        // 3 pictures, selecting position 2 gives "3/3". With one picture or none, the counter is
        // hidden.
        final int count = picList.size();
        if (count > 1) {
            indexText.setVisibility(View.VISIBLE);
            indexText.setText(String.format("1/%s", count));
            banner.addOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    indexText.setText(String.format("%s/%s", (position + 1), count));
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        } else {
            indexText.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.home_item_focus_list_forward_poster;
    }

}
