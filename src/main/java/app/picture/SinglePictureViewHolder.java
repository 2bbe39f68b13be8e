/*
 * Binds the only picture of a list as one large image whose height follows the picture's shape.
 * itemWidth fixes the width, and the height is chosen from the width-to-height ratio. Play, GIF
 * and long-picture badges work as in the grid cell. The layout params are edited in place and
 * applied before the image load is posted.
 */
package app.picture;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.norberex.reuse.R;
import com.norberex.reuse.databinding.CommonItemOnePictureBinding;
import com.dorlenia.basebean.resp.RespPicture;

import resource.ResourceUtils;

public class SinglePictureViewHolder extends PictureViewHolder<CommonItemOnePictureBinding> {

    public SinglePictureViewHolder(Context context, int width) {
        super(context, CommonItemOnePictureBinding.inflate(LayoutInflater.from(context)), width);
    }

    @Override
    public void bind(final int position, final RespPicture picture, final PictureAdapter.OnItemClickListener2 listener) {
        // The cast needs ivImg to sit inside a FrameLayout; the same params object is changed and
        // then set back.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.ivImg.getLayoutParams();
        // The image is always as wide as the width given at construction.
        layoutParams.width = this.itemWidth;

        // The starting height is 16/9 of the width, so a width of 720 gives 1280. The GIF branch
        // keeps this height; the other picture branches overwrite it.
        int height = (int) (layoutParams.width * 1.7777778F);

        layoutParams.height = height;

        // 视频
        if (picture.getVideo() != null) {
            // A video shows the play icon with no badge.
            binding.tvLongImg.setVisibility(View.GONE);
            binding.ivPlay.setVisibility(View.VISIBLE);
            loadImage(binding.ivImg, picture.getQualityUrl(), picture.getPic_url());
        }
        // 图片
        else {
            // A GIF needs a non-empty format. A picture with a ".gif" URL but an empty format goes
            // on to the ratio checks as a still picture.
            binding.ivPlay.setVisibility(View.GONE);
            //GIF
            if ((!TextUtils.isEmpty(picture.getFormat())
                    && (picture.getFormat().contains("gif") || picture.getFormat().contains("GIF")
                    || picture.getPic_url().endsWith(".gif") || picture.getPic_url().endsWith(".GIF")))) {
                binding.tvLongImg.setVisibility(View.VISIBLE);
                binding.tvLongImg.setBackground(null);
                binding.tvLongImg.setText("GIF");
                binding.ivImg.setLayoutParams(layoutParams);
                loadImage(binding.ivImg, picture.getQualityUrl(), picture.getPic_url());
            } else {
                binding.tvLongImg.setVisibility(View.GONE);
                double w = picture.getW();
                double h = picture.getH();
                // This compares the decimal text of both sizes, so it matches exactly when they
                // are equal, including both zero. Both zero then gets the square height and never
                // reaches the 0/0 division below.
                if (TextUtils.equals(Double.toString(w), Double.toString(h))) {
                    layoutParams.height = this.itemWidth;
                    binding.ivImg.setLayoutParams(layoutParams);
                    loadImage(binding.ivImg, picture.getQualityUrl(), picture.getPic_url());
                } else {
                    // Width 300 and height 600 give 0.5, under 0.75, so the height becomes 4/3 of
                    // the width: 720 gives 960.
                    double value = w / h;
                    if (value < 0.75) {//纵向长图 宽高比：3:4
                        height = (int) (1.3333334F * this.itemWidth);
                        layoutParams.height = height;
                        binding.ivImg.setLayoutParams(layoutParams);
                        // Below 0.3, for example 100 by 1000, the height stays at 4:3, the long
                        // badge shows, and the long-picture sizing is used for the load.
                        if (value < 0.3f) {// 宽高比  小于3:10    最高
                            binding.tvLongImg.setVisibility(View.VISIBLE);
                            binding.tvLongImg.setText(ResourceUtils.getString(R.string.picture_long));
                            binding.tvLongImg.setBackground(ResourceUtils.getDrawable(R.drawable.bg_c4_2r));
                            loadImageWithOptions(binding.ivImg, picture.getQualityUrl(), picture.getPic_url(), true);
                        } else {
                            loadImage(binding.ivImg, picture.getQualityUrl(), picture.getPic_url());
                        }
                    } else if (value < 1.7777777910232544) {//宽高比：3:4---16:9 中
                        height = (int) (this.itemWidth / value);
                        layoutParams.height = height;
                        binding.ivImg.setLayoutParams(layoutParams);
                        loadImage(binding.ivImg, picture.getQualityUrl(), picture.getPic_url());
                    } else {//横向图 宽高比：大于 16:9  最大
                        height = (int) (this.itemWidth * 0.5625F);
                        layoutParams.height = height;
                        binding.ivImg.setLayoutParams(layoutParams);
                        loadImage(binding.ivImg, picture.getQualityUrl(), picture.getPic_url());
                    }
                }
            }
        }
        // A tap reports the position and picture of this bind; with a null listener, taps do
        // nothing.
        binding.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, picture);
                }
            }
        });
    }

}
