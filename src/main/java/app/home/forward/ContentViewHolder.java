package app.home.forward;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.talletia.home.R;
import cn.talletia.home.content.resp.RespContentDetail;

import com.dorlenia.aliplayer.widget.AliyunVodPlayerView;
import com.dorlenia.basebean.resp.RespPlayOption;
import com.norberex.basecore.util.DeviceUtils2;

import resource.ResourceUtils;

/**
 * Base of the cards that show the original content inside a forward: the subclass layout is
 * inflated into the item view, and setDetail binds a content detail.
 */
public abstract class ContentViewHolder extends RecyclerView.ViewHolder {

    public final Context context;
    public final int screenWidth;
    /**
     * The content bound last.
     */
    public RespContentDetail detail;

    public ContentViewHolder(@NonNull Context context, ViewGroup parent) {
        super(new FrameLayout(context));
        this.context = context;
        this.screenWidth = DeviceUtils2.getDisplayWidth(context);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(getLayoutId(), (FrameLayout) itemView, true);
    }

    /**
     * The card layout; called in the constructor, so it must not read subclass fields.
     */
    public abstract int getLayoutId();

    public abstract void bind(RespContentDetail detail);

    public void setDetail(RespContentDetail detail) {
        this.detail = detail;
        bind(detail);
    }

    public <T extends View> T findView(@IdRes int id) {
        return itemView.findViewById(id);
    }

    /**
     * A landscape or square video.
     */
    public boolean isHorizontalVideo(int width, int height) {
        return width >= height;
    }

    /**
     * Sizes a video view to the video: full card width for a landscape video, two thirds of it for
     * a portrait one, with the height following the video's ratio. Unknown sizes leave it as it is.
     */
    public void resizeView(View view, int width, int height) {
        if (width <= 0 || height <= 0) {
            return;
        }
        int cardWidth = screenWidth - ResourceUtils.getDimensionPixelSize(R.dimen.dp_32);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = isHorizontalVideo(width, height) ? cardWidth : cardWidth * 2 / 3;
        params.height = params.width * height / width;
        view.setLayoutParams(params);
    }

    /**
     * Makes the player ready for the video: sized like it and in the fresh state.
     */
    public void initPlayer(AliyunVodPlayerView playerView, RespPlayOption playOption) {
        resizeView(playerView, playOption.getWidth(), playOption.getHeight());
        playerView.setPlayState(AliyunVodPlayerView.STATE_INITIALIZED);
    }
}
