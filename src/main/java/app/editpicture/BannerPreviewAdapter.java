/*
 * Binds picked media into the banner's full-size image pages and chooses which stored file to show
 * for each item. Filtered output wins over unfiltered output. Within each, the cropped version
 * wins when the item is cropped and that path exists; otherwise the filter path or the original
 * path is loaded.
 */
package app.editpicture;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.luck.picture.lib.entity.LocalMedia;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.edit.R;

import java.util.List;

import resource.ResourceUtils;

/**
 * describe: 预览图片 Adapter
 **/

public class BannerPreviewAdapter extends BannerAdapter<LocalMedia, BannerImageHolder> {
    public BannerPreviewAdapter(List<LocalMedia> datas) {
        super(datas);
    }

    @Override
    public void onBindView(BannerImageHolder holder, LocalMedia data, int position, int size) {
        // Example: a cropped item with a filter name and only a filter path set has no filter crop
        // path, so it skips the crop branch and shows the filter path.
        if (hasFilter(data)) {
            if (data.isCut() && !TextUtils.isEmpty(data.getFilterCutPath())) {
                ImageLoaderHelper.loadPreviewImage(data.getFilterCutPath(), holder.imageView);
            } else {
                ImageLoaderHelper.loadPreviewImage(data.getFilterPath(), holder.imageView);
            }
        } else {
            if (data.isCut() && !TextUtils.isEmpty(data.getCutPath())) {
                ImageLoaderHelper.loadPreviewImage(data.getCutPath(), holder.imageView);
            } else {
                ImageLoaderHelper.loadPreviewImage(data.getPath(), holder.imageView);
            }
        }
    }

    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // Each page fills the banner, and FIT_CENTER scales the whole image in without cropping
        // it.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new BannerImageHolder(imageView);
    }

    /**
     * True only when a filter name is set, that name differs from the localized original-image
     * label, and at least one filtered file path exists. Choosing the original label therefore
     * counts as no filter.
     */
    public final boolean hasFilter(LocalMedia media) {
        return !TextUtils.isEmpty(media.getFilterName())
                && !TextUtils.equals(ResourceUtils.getString(R.string.original_image), media.getFilterName())
                && (!TextUtils.isEmpty(media.getFilterPath()) || !TextUtils.isEmpty(media.getFilterCutPath()));
    }
}
