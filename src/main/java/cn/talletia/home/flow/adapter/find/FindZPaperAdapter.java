/*
 * Shows each news entry's title and hot count in two text views. The constructor is protected, so
 * only this package or subclasses create it.
 */
package cn.talletia.home.flow.adapter.find;

import cn.talletia.home.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlenia.basebean.resp.RespNewsList;

import org.jetbrains.annotations.NotNull;

public class  FindZPaperAdapter extends BaseQuickAdapter<RespNewsList, BaseViewHolder> {

    @Override
    public void convert(@NotNull BaseViewHolder helper, RespNewsList item) {
        helper.setText(R.id.title_tv,item.getNews_title());
        helper.setText(R.id.hot_count_tv,item.getHot());
    }

    protected FindZPaperAdapter() {
        // The layout id given to the base adapter is 0.
        super(0);
    }
}
