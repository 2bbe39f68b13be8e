/*
 * Shows the pictures of a feedback form in a grid, each with a delete mark. The public
 * constructors each take one form activity and wrap its removeImage as a RemoveAction. A tap on a
 * cell's delete mark passes that cell's position to it.
 */
package cn.talletia.bbs.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.ui.activity.beta.SubBetaCoupleNeedsActivity;
import cn.talletia.bbs.ui.activity.couple.SubmitCoupleBugActivity;
import cn.talletia.bbs.ui.activity.couple.SubmitCoupleNeedsActivity;

import java.util.List;

/**
 * Uploaded pictures of a feedback form; the delete mark of a cell calls the form's
 * removeImage(position).
 */
public class ImageGridAdapter extends BbsBaseAdapter<String> {

    /**
     * Lets the constructors accept the three activity types without a shared base class.
     */
    protected interface RemoveAction {
        void remove(int position);
    }

    private final RemoveAction removeAction;

    /**
     * activity::removeImage is bound to this activity when the adapter is built.
     */
    public ImageGridAdapter(SubBetaCoupleNeedsActivity activity, List<String> urls) {
        this(activity, urls, activity::removeImage);
    }

    public ImageGridAdapter(SubmitCoupleBugActivity activity, List<String> urls) {
        this(activity, urls, activity::removeImage);
    }

    public ImageGridAdapter(SubmitCoupleNeedsActivity activity, List<String> urls) {
        this(activity, urls, activity::removeImage);
    }

    /**
     * The URL list is shared with the caller, so removals made by the form show up on the next
     * refresh.
     */
    protected ImageGridAdapter(Context context, List<String> urls, RemoveAction removeAction) {
        super(context, urls);
        this.removeAction = removeAction;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflate(R.layout.item_grid_image);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.item_grid_iv_image);
        ImageView deleteView = (ImageView) convertView.findViewById(R.id.item_grid_iv_delete);
        loadImage(getItem(position), imageView);
        // Rebuilt on each bind, so a recycled cell reports the position it shows now.
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time; if the list changes without a refresh, it
                // can point at a different picture.
                removeAction.remove(position);
            }
        });
        return convertView;
    }
}
