/*
 * Grid adapter over the data list kept by RecyclerItemAdapter. Each cell loads a frame from the
 * video file through Glide, shows the length as mm:ss and shows the check mark only at
 * selectedPosition. A tap is passed to the base class's onItemClick with the holder's current
 * position.
 */
package cn.talletia.bbs.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.bean.VideoInfo;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Locale;

/**
 * Local videos in a grid: first frame, duration, and the mark on the selected one.
 */
public class VideoSelectAdapter extends RecyclerItemAdapter<VideoInfo, VideoSelectAdapter.ViewHolder> {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_select, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        VideoInfo video = data.get(position);
        // Glide is given the video file itself and decodes a still frame from it for the
        // thumbnail.
        Glide.with(holder.itemView).load(new File(video.getPath())).into(holder.thumbView);
        // Duration is read as milliseconds: 125000 becomes 125 seconds and shows as "02:05".
        // Minutes are not capped, so 3725 seconds shows as "62:05".
        long seconds = video.getDuration() / 1000;
        holder.durationView.setText(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
        holder.checkView.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time rather than bind time, because items can
                // move after binding. It is -1 (NO_POSITION) while the holder is being rebound or
                // removed.
                onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    /**
     * Looks up the three child views once per holder, so each bind skips findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumbView;
        final TextView durationView;
        final ImageView checkView;

        ViewHolder(View itemView) {
            super(itemView);
            thumbView = (ImageView) itemView.findViewById(R.id.item_video_iv_thumb);
            durationView = (TextView) itemView.findViewById(R.id.item_video_tv_duration);
            checkView = (ImageView) itemView.findViewById(R.id.item_video_iv_check);
        }
    }
}
