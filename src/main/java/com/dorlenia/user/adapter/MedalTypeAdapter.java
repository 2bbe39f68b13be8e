/*
 * Lists medal categories, each with an optional title and a three-column grid of its medals. Every
 * bind builds a fresh MedalListAdapter with the stored uid and feeds it the category's list, so
 * the nested cells can compare that uid with the current user. The MedalListAdapter keeps
 * displayMode 0, so detail taps stay enabled.
 */
package com.dorlenia.user.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlenia.basebean.resp.RespMedalList;
import com.dorlenia.basebean.resp.RespMedalType;
import com.dorlenia.user.R;

public class MedalTypeAdapter extends BaseQuickAdapter<RespMedalType, BaseViewHolder> {
    public final String uid;
    public final Context context;

    public MedalTypeAdapter(String uid, Context context) {
        super(R.layout.my_item_medal_list);
        this.uid = uid;
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, RespMedalType data) {
        // An empty or null title hides the header, so that category shows only its grid.
        if (TextUtils.isEmpty(data.getTitle())) {
            holder.setGone(R.id.tv_medal_type_title, true);
        } else {
            holder.setGone(R.id.tv_medal_type_title, false);
            holder.setText(R.id.tv_medal_type_title, data.getTitle());
        }
        RecyclerView rv = holder.getView(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(context, 3));
        BaseQuickAdapter<RespMedalList, BaseViewHolder> medalListAdapter =new MedalListAdapter(uid);
        rv.setAdapter(medalListAdapter);
        medalListAdapter.setList(data.getList());
    }
}
