/*
 * Binds an article work item. The base holder inflates the article layout into its stub, and
 * bindWorkContent then sizes the cover to a 16:9 box. It loads the flow's cover image or, when
 * that is empty, the first picture, and opens the article detail screen on tap. The static
 * accessors let the posted runnables and the click listener read the holder's flow and cover view
 * when they run, not when they were created.
 */
package app.home.focus;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.talletia.home.R;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.dorlenia.basebean.resp.RespFocusFlow;
import com.dorlenia.basebean.resp.RespPicture;

import java.util.ArrayList;

import app.support.CollectionUtils;

import resource.ResourceUtils;

public class ArticleWorkHolder extends BaseFocusHolder {
    //.文章封面
    public final ImageView ivWorksCover;

    public ArticleWorkHolder(Context context, ViewGroup parent, int feedTypeSource) {
        super(context, parent, feedTypeSource);
        // The cover view sits inside the stub layout, which the base constructor has already
        // inflated, so this lookup works only after super returns.
        ivWorksCover = (ImageView) findView(R.id.v_works_content_layout);
    }

    public ArticleWorkHolder(Context context, ViewGroup parent, int feedTypeSource,String topicFromId) {
        super(context, parent, feedTypeSource);
        this.setTopicFromId(topicFromId);
        ivWorksCover = (ImageView) findView(R.id.v_works_content_layout);
    }

    /**
     * Called from the base constructor before this class's fields are assigned, so it must return
     * a constant and not read instance state.
     */
    @Override
    public int getStubLayoutRes() {
        return R.layout.home_item_focus_list_works_article;
    }

    @Override
    public void bindWorkContent(RespFocusFlow flow) {

        if (flow == null) {
            return;
        }

        //封面
        int height = (screenWidth - ResourceUtils.getDimensionPixelSize(R.dimen.dp_32)) * 9 / 16;
        // Example: with screenWidth 1080 and dp_32 at 96 px, height is (1080 - 96) * 9 / 16 = 553,
        // since integer division drops the .5.
        ViewGroup.LayoutParams layoutParams = ivWorksCover.getLayoutParams();
        layoutParams.height = height;
        ivWorksCover.setLayoutParams(layoutParams);
        // The presence check reads the holder's flow field, while the picture fallback below reads
        // the parameter.
        if (!TextUtils.isEmpty(this.flow.getCover())) {
            // The load is queued on the view's message queue instead of running now, and getFlow
            // is read when it runs, so a rebind before then loads the newer flow's cover.
            ivWorksCover.post(new Runnable() {
                @Override
                public void run() {
                    ImageLoaderHelper.displayRoundImage(getFlow(ArticleWorkHolder.this).getCover(), getCoverView(ArticleWorkHolder.this), 8.0F, null, false);
                }
            });
        } else {
            // Fallback when there is no cover: the first picture's URL is used, and nothing is
            // loaded if the list is empty.
            ArrayList<RespPicture> pictures = flow.getPicture();
            if (CollectionUtils.isNotEmpty(pictures)) {
                ivWorksCover.post(new Runnable() {
                    @Override
                    public void run() {
                        ImageLoaderHelper.displayRoundImage(pictures.get(0).getPic_url(), getCoverView(ArticleWorkHolder.this), 8.0F, null, false);
                    }
                });
            }
        }

        // Setting a new listener on every bind replaces the one from the previously bound item,
        // and the content id is read at tap time.
        ivWorksCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/home/WorkDetailArticleActivity").withString("key_content_id", getFlowForClick(ArticleWorkHolder.this).getId()).navigation();
            }
        });
    }

    public static RespFocusFlow getFlow(ArticleWorkHolder holder) {
        return holder.flow;
    }

    public static RespFocusFlow getFlowForClick(ArticleWorkHolder holder) {
        return holder.flow;
    }

    public static ImageView getCoverView(ArticleWorkHolder holder) {
        return holder.ivWorksCover;
    }
}
