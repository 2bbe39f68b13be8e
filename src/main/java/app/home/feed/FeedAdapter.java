/*
 * Drives the feed list: it holds the feed entries, picks a view holder class for each entry's item
 * type and current layout mode, and binds each holder with the entry and the shared FeedActions
 * callback. Entries arrive through appendItems (adds to the end) or replaceItems (swaps the whole
 * list), and holders can write back through updateItem because binding sets this adapter as their
 * adapterCallback. When a video-playing holder scrolls off screen, its player and first video are
 * passed to the callback. setLayoutMode and setSourceId need to run before holders are created,
 * since both values are read only at creation.
 */
package app.home.feed;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bidding.BiddingHolder;

import callback.FeedActions;

import campaign.ActivityHolder;

import circle.CircleHolder;
import circle.ImageBannerHolder;

import com.dorlenia.basebean.resp.RespFocusFlow;

import dynamic.FeedDefaultHolder;
import dynamic.FeedVideoHolder;
import home.feed.PictureBannerHolder;
import home.feed.PictureGridHolder;
import home.feed.PlayerProvider;

import equipment.EquipmentHolder;

import app.home.focus.ArticleWorkHolder;
import app.home.focus.BannerWorksViewHolder;
import app.home.focus.LiveWorkHolder;
import app.home.focus.MorningNewsHolder;
import app.home.focus.PictureWorkHolder;
import app.home.focus.VideoWorksViewHolder;

import forward.FocusForwardArticleHolder;
import forward.FocusForwardBannerHolder;
import forward.FocusForwardLongVideoHolder;
import forward.FocusForwardPictureHolder;
import forward.FocusForwardPosterHolder;
import forward.FocusForwardShortVideoHolder;

import java.util.ArrayList;

import app.adapter.FlowAdapterCallback;
import home.feed.BaseFeedViewHolder;

import video.AdHolder;
import video.VideoBannerHolder;
import video.VideoGridHolder;

public class FeedAdapter extends RecyclerView.Adapter<FeedViewHolder> implements FlowAdapterCallback {
    /**
     * Backing list for every position. getItems returns this same list, so changes made through it
     * skip the notify calls used elsewhere in this class.
     */
    public final ArrayList<RespFocusFlow> items;
    public final Activity activity;
    public final FeedActions videoCallback;
    /**
     * Read only inside onCreateViewHolder, so holders that already exist keep the mode they were
     * built with. Mode 1 also hands sourceId to several holders, and mode 3 swaps the holders for
     * types 5 and 6.
     */
    public int layoutMode;
    public String sourceId;

    public FeedAdapter(Activity a, FeedActions cb) {
        this.activity = a;
        this.videoCallback = cb;
        items = new ArrayList<>();
    }

    public void appendItems(ArrayList<RespFocusFlow> newItems) {
        // A null or empty batch returns early and sends no notification.
        if (newItems == null || newItems.size() == 0) {
            return;
        }
        // The old size is captured before addAll so the inserted range starts at the old end. For
        // example, 10 existing items plus 5 new ones gives notifyItemRangeInserted(10, 5).
        int oldCount = this.items.size();
        this.items.addAll(newItems);
        notifyItemRangeInserted(oldCount, newItems.size());
    }

    public ArrayList<RespFocusFlow> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(@NonNull FeedViewHolder holder, int position) {
        RespFocusFlow item = items.get(position);
        // Lets feed holders call updateItem on this adapter. This is set on every bind because a
        // recycled holder may come from another adapter.
        if (holder instanceof BaseFeedViewHolder) {
            ((BaseFeedViewHolder) holder).adapterCallback = this;
        }
        // The holder keeps the position as it was at bind time. onViewDetachedFromWindow later
        // reports that stored value.
        holder.bind(position, item, videoCallback);
    }

    @NonNull
    @Override
    public FeedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FeedViewHolder holder;
        // viewType is the entry's getItemType, taken from getItemViewType. Where a case depends on
        // layoutMode, mode 3 is checked before mode 1, and any other mode uses the constructor
        // without sourceId.
        switch (viewType) {
            case 0:
                holder = new VideoBannerHolder(activity, parent, layoutMode);
                break;
            case 1:
                holder = new VideoGridHolder(activity, parent, layoutMode);
                break;
            case 2:
                holder = new ImageBannerHolder(activity, parent, layoutMode);
                break;
            case 3:
                holder = new BannerWorksViewHolder(activity, parent, layoutMode);
                break;
            case 4:
                if (layoutMode == 1) {
                    holder = new VideoWorksViewHolder(activity, parent, layoutMode, sourceId);
                } else {
                    holder = new VideoWorksViewHolder(activity, parent, layoutMode);
                }
                break;
            case 5:
                if (layoutMode == 3) {
                    holder = new PictureWorkHolder(activity, parent, layoutMode);
                } else {
                    if (layoutMode == 1) {
                        holder = new ArticleWorkHolder(activity, parent, layoutMode, sourceId);
                    } else {
                        holder = new ArticleWorkHolder(activity, parent, layoutMode);
                    }
                }
                break;
            case 6:
                if (layoutMode == 3) {
                    holder = new PictureBannerHolder(activity, parent, layoutMode);
                } else {
                    if (layoutMode == 1) {
                        holder = new PictureGridHolder(activity, parent, layoutMode, sourceId);
                    } else {
                        holder = new PictureGridHolder(activity, parent, layoutMode);
                    }
                }
                break;
            case 7:
                if (layoutMode == 1) {
                    holder = new FeedVideoHolder(activity, parent, layoutMode, sourceId);
                } else {
                    holder = new FeedVideoHolder(activity, parent, layoutMode);
                }
                break;
            case 8:
                if (layoutMode == 1) {
                    holder = new FeedDefaultHolder(activity, parent, layoutMode, sourceId);
                } else {
                    holder = new FeedDefaultHolder(activity, parent, layoutMode);
                }
                break;
            case 9:
                holder = new FocusForwardPosterHolder(activity, parent, layoutMode);
                break;
            case 10:
                holder = new FocusForwardLongVideoHolder(activity, parent, layoutMode);
                break;
            case 11:
                holder = new FocusForwardArticleHolder(activity, parent, layoutMode);
                break;
            case 12:
                holder = new ActivityHolder(activity, parent, layoutMode);
                break;
            case 13:
                holder = new AdHolder(activity, parent, layoutMode);
                break;
            case 14:
                holder = new CircleHolder(activity, parent, layoutMode);
                break;
            case 15:
                holder = new LiveWorkHolder(activity, parent, layoutMode);
                break;
            case 16:
                holder = new BiddingHolder(activity, parent, layoutMode);
                break;
            case 17:
                holder= new MorningNewsHolder(activity,parent,layoutMode);
                break;
            case 18:
                holder = new FocusForwardPictureHolder(activity, parent,layoutMode);
                break;
            case 19:
                holder = new FocusForwardShortVideoHolder(activity, parent,layoutMode);
                break;
            case 20:
                holder = new FocusForwardBannerHolder(activity, parent,layoutMode);
                break;
            case 21:
                holder = new EquipmentHolder(activity, parent, layoutMode);
                break;
            // Unknown item types still get a row, built with the generic FeedDefaultHolder.
            default:
                holder = new FeedDefaultHolder(activity, parent, layoutMode);
                break;
        }

        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item type doubles as the view type, so RecyclerView recycles holders only between
        // entries of the same type.
        return items.get(position).getItemType();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull FeedViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull FeedViewHolder holder) {
        //视频条目离开窗口时，把播放器和视频信息交给回调
        if (videoCallback != null) {
            // Only these three holder classes are treated as video rows. The cast below relies on
            // each of them being a PlayerProvider.
            if (holder instanceof VideoWorksViewHolder || holder instanceof FocusForwardLongVideoHolder || holder instanceof FeedVideoHolder) {
                PlayerProvider videoItem = ((PlayerProvider) holder);
                if (videoItem.getPlayer() != null) {
                    // Nothing is reported when the holder has no player yet, or when the entry has
                    // no pictures. Otherwise only the first picture's video goes to the callback.
                    if (holder.flow.getPicture() != null && holder.flow.getPicture().size() > 0)
                        videoCallback.onVideoDetached(holder.position, videoItem.getPlayer(), holder.flow.getPicture().get(0).getVideo());
                }
            }
        }
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * A null argument leaves the list unchanged but still triggers a full refresh.
     */
    public void replaceItems(ArrayList<RespFocusFlow> stm) {
        if (stm != null) {
            // If the caller passes this adapter's own list, clearing it would also empty the
            // source. So a copy is taken first, and an empty self-list is simply left as it is.
            if (stm != this.items) {
                this.items.clear();
                this.items.addAll(stm);
            } else {
                if (stm.size() != 0) {
                    ArrayList<RespFocusFlow> temp = new ArrayList<>(stm);
                    this.items.clear();
                    this.items.addAll(temp);
                }
            }
        }
        // Runs on every call, even when nothing changed, so every visible row is rebound.
        notifyDataSetChanged();
    }

    public void setLayoutMode(int mode) {
        this.layoutMode = mode;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * Replaces the item at the position and redraws its row.
     */
    @Override
    public void updateItem(int position, RespFocusFlow item) {
        // ArrayList.set throws IndexOutOfBoundsException for a position outside the list. No
        // insert or remove notification is sent, only a change.
        items.set(position, item);
        notifyItemChanged(position);
    }
}
