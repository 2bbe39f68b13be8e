package cn.talletia.bbs.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.ui.activity.beta.SubBetaCoupBugActivity;

import java.util.List;

/**
 * Uploaded pictures of the beta bug report; the delete mark calls removeAttachment(position).
 */
public class PictureGridAdapter extends BbsBaseAdapter<String> {

    private final SubBetaCoupBugActivity activity;

    public PictureGridAdapter(SubBetaCoupBugActivity activity, List<String> urls) {
        super(activity, urls);
        this.activity = activity;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflate(R.layout.item_grid_image);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.item_grid_iv_image);
        ImageView deleteView = (ImageView) convertView.findViewById(R.id.item_grid_iv_delete);
        loadImage(getItem(position), imageView);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.removeAttachment(position);
            }
        });
        return convertView;
    }
}
