/*
 * Shows at most one card, the forward's original: getItemViewType picks its kind from the origin's
 * fields, onCreateViewHolder builds the matching Forward item holder, and onBindViewHolder fills
 * it with the whole origin and sets a tap that routes through a login service found by ARouter.
 */
package detail;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.home.forward.ContentViewHolder;
import app.home.forward.ForwardPictureItem;
import app.home.forward.ForwardPosterItem;
import app.home.forward.ForwardShortVideoItem;
import app.home.forward.ForwardTextItem;
import app.support.CollectionUtils;

import cn.talletia.home.content.resp.RespContentDetail;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlenia.common.service.ILoginService;

/**
 * The original content of a forward, as one card of its kind (poster work, video, pictures or text); a tap opens
 * the original.
 */
public class ContentAdapter extends RecyclerView.Adapter<ContentViewHolder> {

    private static final int TYPE_TEXT = 0;
    private static final int TYPE_PICTURE = 1;
    private static final int TYPE_VIDEO = 2;
    private static final int TYPE_POSTER = 3;

    public final Activity activity;
    public final RespContentDetail origin;

    public ContentAdapter(Activity activity, RespContentDetail origin) {
        this.activity = activity;
        this.origin = origin;
    }

    /**
     * Only asked when getItemCount is 1, so origin is not null here.
     */
    @Override
    public int getItemViewType(int position) {
        // The poster check comes first: master type "0" with type "1" is a poster card even when
        // pictures are present.
        if (TextUtils.equals("0", origin.getMaster_type()) && TextUtils.equals("1", origin.getType())) {
            return TYPE_POSTER;
        }
        // Otherwise the first picture decides, e.g. pictures [video, image] give TYPE_VIDEO and
        // [image, video] give TYPE_PICTURE.
        if (CollectionUtils.isNotEmpty(origin.getPicture())) {
            return origin.getPicture().get(0).getVideo() != null ? TYPE_VIDEO : TYPE_PICTURE;
        }
        // A null or empty picture list falls back to the text card.
        return TYPE_TEXT;
    }

    @NonNull
    @Override
    public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_POSTER:
                return new ForwardPosterItem(activity, parent);
            case TYPE_VIDEO:
                return new ForwardShortVideoItem(activity, parent);
            case TYPE_PICTURE:
                return new ForwardPictureItem(activity, parent);
            default:
                return new ForwardTextItem(activity, parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ContentViewHolder holder, int position) {
        holder.setDetail(origin);
        // The service is fetched from ARouter on each tap, and the original's master type, type
        // and id are handed to it to open the original.
        holder.itemView.setOnClickListener(v -> ((ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation())
                .goContentNavigation(activity, origin.getMaster_type(), origin.getType(), origin.getId()));
    }

    /**
     * No card when the forward carries no original.
     */
    @Override
    public int getItemCount() {
        return origin == null ? 0 : 1;
    }
}
