/*
 * Shows the user's cover pictures in a grid, marking the selected one and offering deletion. Each
 * bind loads the picture, marks the selected position and, when editable, shows a delete mark. The
 * delete mark passes the item's id to MeRebackgroundActivity.deleteBackground.
 */
package cn.talletia.bbs.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.bean.PersonalBgImgBean;
import cn.talletia.bbs.ui.activity.me.MeRebackgroundActivity;

import java.util.ArrayList;

/**
 * The user's cover pictures: the one in use carries the check mark; when editable, the delete
 * mark removes a picture through MeRebackgroundActivity.deleteBackground.
 */
public class BgGridAdapter extends BbsBaseAdapter<PersonalBgImgBean.BgBean> {

    private final MeRebackgroundActivity activity;
    /**
     * Position in the list, not an id; only that cell shows the check mark, and no cell does if
     * the index is out of range.
     */
    private final int selectedIndex;
    /**
     * Only hides or shows the delete mark; the click listener below is attached either way.
     */
    private final boolean editable;

    public BgGridAdapter(MeRebackgroundActivity activity, ArrayList<PersonalBgImgBean.BgBean> list, int selectedIndex,
                         boolean editable) {
        super(activity, list);
        this.activity = activity;
        this.selectedIndex = selectedIndex;
        this.editable = editable;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflate(R.layout.item_me_bg);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.item_bg_iv_img);
        ImageView checkView = (ImageView) convertView.findViewById(R.id.item_bg_iv_check);
        ImageView deleteView = (ImageView) convertView.findViewById(R.id.item_bg_iv_dle);
        final PersonalBgImgBean.BgBean item = getItem(position);
        loadImage(item.bgimg, imageView);
        checkView.setVisibility(position == selectedIndex ? View.VISIBLE : View.GONE);
        deleteView.setVisibility(editable ? View.VISIBLE : View.GONE);
        // Set on each bind so that a recycled cell deletes the item it shows now.
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the id is passed; updating the list is left to the activity.
                activity.deleteBackground(item.id);
            }
        });
        return convertView;
    }
}
