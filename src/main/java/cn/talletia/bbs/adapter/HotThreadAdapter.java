/*
 * Shows the home tab's hot threads by mapping each item's fields into bindThread's item_thread
 * row.
 */
package cn.talletia.bbs.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import cn.talletia.bbs.R;
import cn.talletia.bbs.bean.MainHotLvBean;

import java.util.List;

/**
 * Hot threads of the home tab.
 */
public class HotThreadAdapter extends BbsBaseAdapter<MainHotLvBean.HotListBean> {

    public HotThreadAdapter(Activity activity, List<MainHotLvBean.HotListBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflate(R.layout.item_thread);
        }
        MainHotLvBean.HotListBean item = getItem(position);
        // set_red_grouptitle goes in as the group line and attachment as the picture list, of
        // which at most three show.
        bindThread(convertView, item.avatar, item.author, item.set_red_grouptitle, item.dateline, item.subject,
                item.attachment, item.views, item.replies);
        return convertView;
    }
}
