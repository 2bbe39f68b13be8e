/*
 * Maps a post's picture list to rows: each position becomes a video row only when the post type is
 * "3" and that picture carries a video, otherwise a full-width image row. Video rows pass their
 * own player view and the video's file id to PictureClickCallback when play is tapped; image rows
 * pass taps to itemClickListener.
 */
package detail;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.talletia.home.databinding.HomeItemDynamicDetailShortVideoBinding;

import com.dorlenia.aliplayer.widget.AliyunVodPlayerView;
import com.dorlenia.basebean.resp.RespPicture;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.DeviceUtils2;

import java.util.ArrayList;

/**
 * The media of a post's detail: its pictures one under another at full width (type "1"), or its short video with
 * cover and play button (type "3").
 */
public class PictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The play button of the video was tapped.
     */
    public interface PictureClickCallback {
        /**
         * The player view is the one inside the tapped row, so the caller plays in place.
         */
        void onPlayClick(AliyunVodPlayerView aliyunVodPlayerView, String videoUrl);
    }

    private static final int TYPE_PICTURE = 0;
    private static final int TYPE_VIDEO = 1;

    public final Activity activity;
    public final ArrayList<RespPicture> pictures;
    public final String type;
    public PictureClickCallback pictureClickCallback;
    public View.OnClickListener itemClickListener;

    /**
     * contentId and uid (the post and its author) are not needed to show the media.
     */
    public PictureAdapter(Activity activity, ArrayList<RespPicture> pictures, String type, String contentId, String uid) {
        this.activity = activity;
        // A null list becomes empty, so getItemCount and get never meet null.
        this.pictures = pictures == null ? new ArrayList<>() : pictures;
        this.type = type;
    }

    public void setPictureClickCallback(PictureClickCallback pictureClickCallback) {
        this.pictureClickCallback = pictureClickCallback;
    }

    /**
     * Taps on a picture go here (the detail counts them towards a double-tap like).
     */
    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Decided per position: with type "3", a picture whose video is null still shows as an
        // image.
        return TextUtils.equals("3", type) && pictures.get(position).getVideo() != null ? TYPE_VIDEO : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_VIDEO) {
            HomeItemDynamicDetailShortVideoBinding binding = HomeItemDynamicDetailShortVideoBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new VideoHolder(binding);
        }
        // Image rows are plain ImageViews built in code; the empty anonymous subclass is needed
        // because RecyclerView.ViewHolder is abstract.
        ImageView imageView = new ImageView(activity);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RespPicture picture = pictures.get(position);
        if (holder instanceof VideoHolder) {
            HomeItemDynamicDetailShortVideoBinding binding = ((VideoHolder) holder).binding;
            ImageLoaderHelper.loadImage(picture.getPic_url(), binding.ivVideoCover);
            // Set again on every bind so a recycled row plays the picture now at its position; the
            // lambda captures that picture.
            binding.ivVideoPlay.setOnClickListener(v -> {
                if (pictureClickCallback != null) {
                    // With no callback set, a tap does nothing.
                    pictureClickCallback.onPlayClick(binding.spvPlayView, picture.getVideo().getFileID());
                }
            });
            return;
        }
        ImageView imageView = (ImageView) holder.itemView;
        // E.g. screen width 1080 and a 1200 by 900 picture give height 1080 * 900 / 1200 = 810; a
        // zero width or height gives 1080.
        int width = DeviceUtils2.getScreenWidth();
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Full width; the height follows the picture's ratio (square when it is unknown).
        params.height = picture.getW() > 0 && picture.getH() > 0 ? (int) (width * picture.getH() / picture.getW()) : width;
        imageView.setLayoutParams(params);
        ImageLoaderHelper.loadImage(picture.getPic_url(), imageView);
        // Set on each bind; when no listener was given, null is set, so a recycled view keeps no
        // earlier handler.
        imageView.setOnClickListener(itemClickListener);
    }

    @Override
    public int getItemCount() {
        return pictures.size();
    }

    /**
     * Keeps the inflated binding so bind can reach the cover, play button and player view.
     */
    static class VideoHolder extends RecyclerView.ViewHolder {
        final HomeItemDynamicDetailShortVideoBinding binding;

        VideoHolder(HomeItemDynamicDetailShortVideoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
