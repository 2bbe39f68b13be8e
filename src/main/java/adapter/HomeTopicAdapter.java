/*
 * Shows a list of circles, each with its name, a round-cornered image and a red dot. Tapping a row
 * passes the circle's id, name, the item itself and its current position to the listener. The list
 * is kept by reference and may be null, in which case nothing is shown.
 */
package adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.talletia.home.databinding.HomeItemMytopicBinding;

import com.dorlenia.basebean.resp.RespTopicIndex;
import com.norberex.basecore.image.ImageLoaderHelper;

import java.util.List;

/**
 * The circle strip of the circle page: icon and name of each circle, with a red dot while it has
 * unread content (red_spot set and not "0").
 */
public class HomeTopicAdapter extends RecyclerView.Adapter<HomeTopicAdapter.TopicHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, String topicId, String name, RespTopicIndex.TopicBean item, int position);
    }

    public final List<RespTopicIndex.TopicBean> list;
    public OnItemClickListener itemClickListener;

    public HomeTopicAdapter(List<RespTopicIndex.TopicBean> list) {
        this.list = list;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public TopicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TopicHolder(HomeItemMytopicBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TopicHolder holder, int position) {
        RespTopicIndex.TopicBean item = list.get(position);
        holder.binding.mycircleTv.setText(item.getName());
        // The image is drawn with a corner radius of 8.
        ImageLoaderHelper.loadRoundImage(item.getImg(), holder.binding.mycircleImg, 8f);
        // Example: a red_spot of null, "" or "0" hides the dot, while "3" or any other non-empty
        // value shows it.
        boolean unread = !TextUtils.isEmpty(item.getRed_spot()) && !TextUtils.equals("0", item.getRed_spot());
        holder.binding.redPort.setVisibility(unread ? View.VISIBLE : View.GONE);
        holder.binding.parent.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // The id, name and item are captured at bind, while the position is read when the
                // row is tapped.
                itemClickListener.onItemClick(v, item.getTopic_id(), item.getName(), item, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so onBindViewHolder is never reached with it.
        return list == null ? 0 : list.size();
    }

    public static class TopicHolder extends RecyclerView.ViewHolder {
        public final HomeItemMytopicBinding binding;

        public TopicHolder(HomeItemMytopicBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
