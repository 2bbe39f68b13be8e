/*
 * Binds one picture into a square grid cell. It picks the play icon and a badge (none, GIF or long
 * picture) from the picture's video, format, URL and size. It then loads the image and sends taps
 * to the adapter's listener.
 */
package app.picture;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.norberex.reuse.R;
import com.norberex.reuse.databinding.CommonItemMorePictureBinding;
import com.dorlenia.basebean.resp.RespPicture;

import resource.ResourceUtils;

/**
 * 包含GIF
 */
public class MultiPictureViewHolder extends PictureViewHolder<CommonItemMorePictureBinding> {

    public MultiPictureViewHolder(Context context, int width) {
        // The width is passed on to the base holder, but this cell's binding never reads it.
        super(context, CommonItemMorePictureBinding.inflate(LayoutInflater.from(context)), width);
    }


    @Override
    public void bind(final int position, final RespPicture picture, final PictureAdapter.OnItemClickListener2 listener) {
        // 视频
        if (picture.getVideo() != null) {
            // A video shows the play icon and no badge, whatever its format or size.
            binding.ivPlay.setVisibility(View.VISIBLE);
            binding.tvLongImg.setVisibility(View.GONE);
            loadImage(binding.squareImg, picture.getQualityUrl(), picture.getPic_url());
        }
        // 图片
        else {
            // For the GIF test, both the format and the URL must be non-empty, even when only one
            // of them marks the GIF. Only lower- or upper-case "gif" is matched, so a format like
            // "Gif" falls through to the size checks.
            binding.ivPlay.setVisibility(View.GONE);
            //gif
            if (picture.getFormat() != null && !TextUtils.isEmpty(picture.getFormat())
                    && !TextUtils.isEmpty(picture.getPic_url()) && picture.getPic_url() != null &&
                    (picture.getFormat().contains("gif") || picture.getFormat().contains("GIF")
                            || picture.getPic_url().endsWith(".gif") || picture.getPic_url().endsWith(".GIF"))) {
                binding.tvLongImg.setVisibility(View.VISIBLE);
                binding.tvLongImg.setBackground(null);
                binding.tvLongImg.setText("GIF");
                loadImage(binding.squareImg, picture.getQualityUrl(), picture.getPic_url());
            } else if (!(picture.getW() != 0 && picture.getH() != 0 && picture.getW() > 0 && picture.getH() > 0)) {
                binding.tvLongImg.setVisibility(View.GONE);
                loadImage(binding.squareImg, picture.getQualityUrl(), picture.getPic_url());
            } else {
                // A picture 100 wide and 1000 high falls below 0.3, so it gets the long badge and
                // the long-picture sizing.
                if (picture.getW() / picture.getH() < 0.3) {
                    binding.tvLongImg.setVisibility(View.VISIBLE);
                    binding.tvLongImg.setBackground(ResourceUtils.getDrawable(R.drawable.bg_c4_2r));
                    binding.tvLongImg.setText(ResourceUtils.getString(R.string.picture_long));
                    loadImageWithOptions(binding.squareImg, picture.getQualityUrl(), picture.getPic_url(), true);
                } else {
                    binding.tvLongImg.setVisibility(View.GONE);
                    loadImage(binding.squareImg, picture.getQualityUrl(), picture.getPic_url());
                }
            }
        }
        // The listener is set again on every bind, so a tap reports the position and picture of
        // the latest bind; with a null listener, taps do nothing.
        binding.squareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, picture);
                }
            }
        });
    }

}
