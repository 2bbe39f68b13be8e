/*
 * Binds hobby entries into rows of the login_item_add_interested layout. For each entry, convert
 * loads the cover as a rounded image, picks one of two row backgrounds from the entry's selected
 * flag, and sets the title.
 */
package com.dorlenia.login.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.dorlenia.basebean.resp.RespAllHobbyList;
import com.dorlenia.login.R;

import org.jetbrains.annotations.NotNull;

public class AddInterestedAdapter extends BaseQuickAdapter<RespAllHobbyList.interestedInfo, BaseViewHolder> {


    @Override
    public void convert(@NotNull BaseViewHolder helper, RespAllHobbyList.interestedInfo item) {
        ImageView img = helper.getView(R.id.img);
        ImageLoaderHelper.loadRoundImage(item.getCover(), img, 2f, null, true);
        // Both branches set the background, so a recycled row never keeps the previous entry's
        // selected look.
        if (item.isSelect()) {
            helper.setBackgroundResource(R.id.item_parent, R.drawable.bg_c66_2r);
        } else {
            helper.setBackgroundResource(R.id.item_parent, R.drawable.bg_c67_2r);
        }
        helper.setText(R.id.title, item.getTitle());
    }

    protected AddInterestedAdapter() {
        super(R.layout.login_item_add_interested);
    }
}
