/*
 * Binds each MeMedalBean.Medals entry of the medal grid to a cell: its img goes through the base
 * class's loadImage into the picture, and its name goes into the label. Cells are inflated once
 * and then reused.
 */
package cn.talletia.bbs.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.bean.MeMedalBean;
import cn.talletia.bbs.utils.NightModeUtils;

import java.util.List;

/**
 * Medal grid: picture and name.
 */
public class MedalAdapter extends BbsBaseAdapter<MeMedalBean.Medals> {

    public MedalAdapter(Context context, List<MeMedalBean.Medals> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflate(R.layout.item_me_medal);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.item_medal_iv_img);
        TextView nameView = (TextView) convertView.findViewById(R.id.item_medal_tv_name);
        MeMedalBean.Medals item = getItem(position);
        // Only the name colour is adapted for night mode, and the picture is left as loaded.
        if (isNight()) {
            NightModeUtils.setText1Color(context, nameView, 2);
        }
        loadImage(item.img, imageView);
        nameView.setText(item.name);
        return convertView;
    }
}
