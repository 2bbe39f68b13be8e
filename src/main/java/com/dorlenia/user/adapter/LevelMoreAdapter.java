/*
 * Lists user level rows of two kinds, where each entity's item type picks the layout: type 1 uses
 * the level-name layout and type 2 the level-info layout. Only type 2 rows receive data here. Type
 * 1 rows, and any other type, show their layout as inflated.
 */
package com.dorlenia.user.adapter;

import android.content.pm.ApplicationInfo;
import android.widget.FrameLayout;

import skin.support.content.res.SkinCompatResources;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlenia.basebean.entity.UserLevelEntity;
import com.dorlenia.user.R;

import org.jetbrains.annotations.NotNull;

public class LevelMoreAdapter extends BaseMultiItemQuickAdapter<UserLevelEntity, BaseViewHolder> {

    public LevelMoreAdapter() {
        addItemType(1, R.layout.my_item_level_name);
        addItemType(2, R.layout.my_item_level_info);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, UserLevelEntity entity) {
        switch (helper.getItemViewType()) {

            case 2:
                ApplicationInfo appInfo = getContext().getApplicationInfo();
                // The icon is found by building a drawable name from the level and resolving it in
                // the app's package. For example, level 3 gives "ic_user_level3". getIdentifier
                // returns 0 when no drawable has that name.
                String UserLevelGrade = "ic_user_level" + entity.getLevelInfo().getLevel();
                int resId = getContext().getResources().getIdentifier(UserLevelGrade, "drawable", appInfo.packageName);
                helper.setImageResource(R.id.level, resId);
                helper.setText(R.id.score, entity.getLevelInfo().getScore());
                FrameLayout fmLevel = helper.getView(R.id.fm_level);
                fmLevel.setBackground(SkinCompatResources.getDrawable(getContext(), R.drawable.layer_list_grade_4));
                break;

            default:
                break;
        }
    }
}
