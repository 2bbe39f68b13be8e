/*
 * Shows each topic category's name in the text view with id title. The protected constructor
 * limits creation to this package or subclasses.
 */
package cn.talletia.home.flow.adapter.find;

import cn.talletia.home.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlenia.basebean.resp.RespTopicIndex;

import org.jetbrains.annotations.NotNull;

/**
 * 话题分类adapter
 */
public class TopicStringAdapter extends BaseQuickAdapter<RespTopicIndex.CategoryBean, BaseViewHolder> {
    @Override
    public void convert(@NotNull BaseViewHolder helper, RespTopicIndex.CategoryBean item) {
        helper.setText(R.id.title, item.getName());
    }

    protected TopicStringAdapter() {
        // The base adapter gets layout id 0.
        super(0);
    }
}
