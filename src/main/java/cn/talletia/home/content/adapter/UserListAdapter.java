/*
 * Shows a list of strings as round avatar images: each item is treated as an image URL and loaded
 * by ImageLoaderHelper into the user_img view of common_item_user_circle_img.
 */
package cn.talletia.home.content.adapter;

import android.widget.ImageView;

import cn.talletia.home.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norberex.basecore.image.ImageLoaderHelper;

import org.jetbrains.annotations.NotNull;

public class UserListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public UserListAdapter() {
        super(R.layout.common_item_user_circle_img);
    }


    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, String headurl) {
        ImageLoaderHelper.loadCircleImage(headurl, (ImageView) baseViewHolder.getView(R.id.user_img));
    }
}
