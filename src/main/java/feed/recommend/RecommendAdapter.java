/*
 * Adapts a list of recommendation items into feed pages. viewType 0 items get a RecommendVideoItem
 * and all others get a RecommendPosterViewHolder, and each holder receives the shared listener
 * when bound. The list is replaced with setItems or extended with addItems. Until setItems is
 * called the list is null, the count is 0 and addItems does nothing.
 */
package feed.recommend;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlenia.basebean.resp.RespFeedRecommend;

import java.util.ArrayList;

public class RecommendAdapter extends RecyclerView.Adapter<BaseRecommendViewHolder> {

    public Activity activity;
    public ArrayList<RespFeedRecommend> items;
    public RecommendActionListener listener;
    /**
     * Passed to every holder created. The poster holder uses it to hide the follow button.
     */
    public boolean focusHidden;

    public RecommendAdapter(Activity activity, RecommendActionListener listener, boolean focusHidden) {
        this.activity = activity;
        this.listener = listener;
        this.focusHidden = focusHidden;
    }

    @NonNull
    @Override
    public BaseRecommendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == 0 ? new RecommendVideoItem(activity, parent, focusHidden) : new RecommendPosterViewHolder(activity, parent, focusHidden);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecommendViewHolder holder, int position) {
        // 每次绑定前先回调选中第 0 页
        listener.onPictureSelected(0);
        final RespFeedRecommend community = items.get(position);
        // A null entry is skipped after the page reset above, so the holder is left unbound.
        if (community == null) {
            return;
        }
        holder.bind(position, community, listener);
    }

    /**
     * Appends in place and then sends an extra change notice for the first new row. For example,
     * 10 items plus 5 new ones notify an insert of 10–14 and a change at 10. A null argument or a
     * null list adds nothing.
     */
    public void addItems(ArrayList<RespFeedRecommend> communities) {
        if (communities == null || items == null) {
            return;
        }
        final int positionStart = items.size();
        items.addAll(communities);
        notifyItemRangeInserted(positionStart, communities.size());
        notifyItemChanged(positionStart);
    }

    public ArrayList<RespFeedRecommend> getItems() {
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        // Only called while items is non-null, since getItemCount reports 0 otherwise. A null
        // entry, which is not bound, gets a poster page.
        return items.get(position) == null ? 1 : items.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * A null argument is ignored. The previous list is emptied in place before the new one is
     * stored, so any other reference to it sees it empty.
     */
    public void setItems(ArrayList<RespFeedRecommend> items) {
        if (items == null) {
            return;
        }
        if (this.items != null && this.items.size() != 0) {
            this.items.clear();
        }
        this.items = items;
        notifyDataSetChanged();
    }

    public interface RecommendActionListener {

        void onVisibilityChanged(boolean visible);

        void onPictureSelected(int position);

        void onContentAttached(FrameLayout container);

        void onCloseClicked();

        void onFollowClicked(int position, RespFeedRecommend bean);

        void onMoreClicked(int position, RespFeedRecommend bean);

        void onInputClicked(int position, RespFeedRecommend bean);

        void onCommentClicked(int position, RespFeedRecommend bean);

        void onShareClicked(int position, RespFeedRecommend bean);

        void onCoinClicked(int position, RespFeedRecommend bean);

        /**
         * like is the requested new state, worked out from the current isPraise. animView is the
         * holder's content layout.
         */
        void onPraiseClicked(int position, RespFeedRecommend bean, boolean like, FrameLayout animView);
    }
}
