/*
 * Fills a feed row from the activity record of a RespFocusFlow. The constructor inflates the row
 * layout and passes it, with the mode, to FeedViewHolder. bindData then writes the item's data
 * into that binding.
 */
package campaign;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.talletia.home.R;
import cn.talletia.home.databinding.HomeItemFindContentActivityBinding;

import com.dorlenia.basebean.resp.RespActInfo;
import com.dorlenia.basebean.resp.RespFocusFlow;
import com.norberex.basecore.image.ImageLoaderHelper;

import app.home.feed.FeedViewHolder;
import resource.ResourceUtils;

/**
 * Feed row of an activity (item type 12): cover, title, description, views and whether it has
 * ended; a tap opens the activity.
 */
public class ActivityHolder extends FeedViewHolder<HomeItemFindContentActivityBinding> {

    public ActivityHolder(Context context, ViewGroup parent, int mode) {
        super(context, HomeItemFindContentActivityBinding.inflate(LayoutInflater.from(context), parent, false), mode);
    }

    @Override
    public void bindData(RespFocusFlow item) {
        RespActInfo act = item.getList_act();
        // Without a list_act record, the method returns before touching any view, so the row keeps
        // its previous contents.
        if (act == null) {
            return;
        }
        // The cover is read from the feed item itself, not from the activity record; all the texts
        // below come from list_act.
        ImageLoaderHelper.loadRoundImage(item.getCover(), binding.ivActivityPic, 8f);
        binding.tvActivityFrom.setText(act.getTitle());
        binding.tvActivityDesc.setText(act.getAct_desc());
        binding.tvActivityBrowse.setText(act.getView_count());
        // The ended label is set to the activity_ended string on every bind. It is VISIBLE only
        // when is_end is true and GONE otherwise.
        binding.tvStatus.setVisibility(act.isIs_end() ? View.VISIBLE : View.GONE);
        binding.tvStatus.setText(ResourceUtils.getString(R.string.activity_ended));
    }
}
