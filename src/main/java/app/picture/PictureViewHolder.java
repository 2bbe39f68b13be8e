package app.picture;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norberex.basecore.image.ImageLoaderHelper;
import com.dorlenia.basebean.resp.RespPicture;

public abstract class PictureViewHolder<VB extends androidx.viewbinding.ViewBinding> extends RecyclerView.ViewHolder {
    public VB binding;
    public Context context;
    /**
     * SinglePictureViewHolder sizes its image from it.
     */
    public int itemWidth;

    public PictureViewHolder(Context context, VB viewBinding, int itemWidth) {
        super(viewBinding.getRoot());
        this.binding = viewBinding;
        this.context = context;
        this.itemWidth = itemWidth;
    }

    public abstract void bind(int position, RespPicture picture, PictureAdapter.OnItemClickListener2 onItemClickListener);

    public void loadImage(ImageView imageView, String qualityUrl, String picUrl) {
        loadImageWithOptions(imageView, qualityUrl, picUrl, false);
    }

    public void loadImageWithOptions(ImageView imageView, String qualityUrl, String picUrl, boolean isLongPicture) {
        // Posted to the view's queue, so the load runs after the current bind has returned and
        // the view has its height. The quality picture is taken when there is one; else the plain
        // one, sized for that height, with the small ratio for a long picture.
        imageView.post(new Runnable() {
            @Override
            public void run() {
                String url = TextUtils.isEmpty(qualityUrl) ? ImageLoaderHelper.getSizedUrl(picUrl, imageView.getHeight(), isLongPicture) : qualityUrl;
                ImageLoaderHelper.loadRoundImage(url, imageView, 4.0F, null, false);
            }
        });
    }
}
