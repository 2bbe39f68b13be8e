/*
 * Binds the point-earning list, where each entity's item type picks one of the two row layouts
 * registered in the constructor. Only type 2 rows get data, read from the entity's score event;
 * type 1 rows show their layout as inflated.
 */
package com.dorlenia.user.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlenia.basebean.entity.UserGradeExEntity;
import com.dorlenia.user.R;

import org.jetbrains.annotations.NotNull;

/**
 * Ways to earn points: type 1 is the header row, type 2 one score event (name, points, daily limit).
 */
public class GetExAdapter extends BaseMultiItemQuickAdapter<UserGradeExEntity, BaseViewHolder> {

    public GetExAdapter() {
        addItemType(1, R.layout.my_item_get_name);
        addItemType(2, R.layout.my_item_get_thing);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, UserGradeExEntity entity) {
        // Header rows fall through with nothing bound.
        if (helper.getItemViewType() == 2) {
            helper.setText(R.id.name, entity.getScoreEvent().getName());
            helper.setText(R.id.experience, entity.getScoreEvent().getScore());
            helper.setText(R.id.max, entity.getScoreEvent().getMax());
        }
    }
}
