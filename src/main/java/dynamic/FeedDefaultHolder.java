package dynamic;

import android.content.Context;
import android.view.ViewGroup;

import cn.talletia.home.R;

import com.dorlenia.basebean.resp.RespFocusFlow;

import home.feed.BaseFeedViewHolder;

/**
 * Feed row of a text post (item type 8, and any unknown type): the header, text, vote and tools
 * of BaseFeedViewHolder with no media.
 */
public class FeedDefaultHolder extends BaseFeedViewHolder {

    public FeedDefaultHolder(Context context, ViewGroup parent, int layoutId) {
        super(context, parent, layoutId);
    }

    /**
     * Also records the topic the feed was opened from.
     */
    public FeedDefaultHolder(Context context, ViewGroup parent, int layoutId, String topicId) {
        super(context, parent, layoutId);
        setTopicFromId(topicId);
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.home_item_focus_list_dynamic_text;
    }

    @Override
    public void bindContent(RespFocusFlow dataBean) {
    }
}
