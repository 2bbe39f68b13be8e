/*
 * Binds a morning-news work item. The base holder inflates the morning-news layout into its stub,
 * and bindWorkContent sizes the cover to the content width at 16:9. It loads a resized cover
 * image, opens the article detail screen on tap, and shows the title or hides it when empty. The
 * static accessors let the posted runnable and the click listener reach the holder's current flow
 * and cover view.
 */
package app.home.focus;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talletia.home.R;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.dorlenia.basebean.resp.RespFocusFlow;

import resource.ResourceUtils;

public class MorningNewsHolder extends BaseFocusHolder {
    // 晨报封面
    public final ImageView ivNewsCover;
    public TextView tvNewsTitle;
    public TextView tvNewsSubtitle1;
    public TextView tvNewsSubtitle2;
    public TextView tvNewsSubtitle3;

    public MorningNewsHolder(Context context, ViewGroup parent, int feedTypeSource) {
        super(context, parent, feedTypeSource);

        // These views belong to the stub layout that the base constructor inflated, so they can be
        // found only after super returns.
        ivNewsCover = (ImageView) findView(R.id.iv_news_cover);
        tvNewsTitle = (TextView) findView(R.id.tv_news_title);
        tvNewsSubtitle1 = (TextView) findView(R.id.tv_news_subtitle1);
        tvNewsSubtitle2 = (TextView) findView(R.id.tv_news_subtitle2);
        tvNewsSubtitle3 = (TextView) findView(R.id.tv_news_subtitle3);
    }

    @Override
    public int getStubLayoutRes() {
        return R.layout.home_item_focus_list_works_morning_news;
    }

    @Override
    public void bindWorkContent(RespFocusFlow flow) {

        if (flow == null) {
            return;
        }
        // 晨报封面
        ViewGroup.LayoutParams layoutParams = ivNewsCover.getLayoutParams();
        // Example: screenWidth 1080 with dp_32 at 96 px gives a width of 984 and a height of 984 *
        // 9 / 16 = 553.
        layoutParams.width = screenWidth - ResourceUtils.getDimensionPixelSize(R.dimen.dp_32);
        layoutParams.height = (screenWidth - ResourceUtils.getDimensionPixelSize(R.dimen.dp_32)) * 9 / 16;
        ivNewsCover.setLayoutParams(layoutParams);
        // Posted so the view's height is read later than the layout-param change, and resizeUrl
        // receives that height when it builds the image URL.
        ivNewsCover.post(new Runnable() {
            @Override
            public void run() {
                ImageLoaderHelper.loadRoundImage(ImageLoaderHelper.resizeUrl(flow.getCover(), getCoverView(MorningNewsHolder.this).getHeight()), getCoverView(MorningNewsHolder.this), 8.0F, false);
            }
        });

        // The content id is read at tap time through getFlow, so it matches the flow bound last.
        ivNewsCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/home/WorkDetailArticleActivity").withString("key_content_id", getFlow(MorningNewsHolder.this).getId()).navigation();
            }
        });

        // 标题
        if (!TextUtils.isEmpty(flow.getTitle())) {
            // An empty title hides the view, so no text is left over from an earlier bind.
            tvNewsTitle.setText(flow.getTitle());
            tvNewsTitle.setVisibility(View.VISIBLE);
        } else {
            tvNewsTitle.setVisibility(View.GONE);
        }
    }

    public static RespFocusFlow getFlow(MorningNewsHolder holder) {
        return holder.flow;
    }

    public static ImageView getCoverView(MorningNewsHolder holder) {
        return holder.ivNewsCover;
    }
}
