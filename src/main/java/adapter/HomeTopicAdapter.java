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
 * The circles strip of the circle tab: each circle's cover and name, with a red dot while it has unread
 * content (red_spot set and not "0").
 */
public class HomeTopicAdapter extends RecyclerView.Adapter<HomeTopicAdapter.TopicViewHolder> {
    public List<RespTopicIndex.TopicBean> topics;
    public OnItemClickListener itemClickListener;

    public HomeTopicAdapter(List<RespTopicIndex.TopicBean> topics) {
        this.topics = topics;
    }

    @NonNull
    @Override
    public TopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TopicViewHolder(HomeItemMytopicBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TopicViewHolder holder, int position) {
        RespTopicIndex.TopicBean item = topics.get(position);
        ImageLoaderHelper.loadRoundImage(item.getAdvert(), holder.binding.mycircleImg, 8.0f);
        holder.binding.mycircleTv.setText(item.getName());
        boolean unread = !TextUtils.isEmpty(item.getRed_spot()) && !TextUtils.equals(item.getRed_spot(), "0");
        holder.binding.redPort.setVisibility(unread ? View.VISIBLE : View.GONE);
        holder.binding.parent.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, item.getId(), item.getName(), item, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return topics == null ? 0 : topics.size();
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, String topicId, String name, RespTopicIndex.TopicBean item, int position);
    }

    public static class TopicViewHolder extends RecyclerView.ViewHolder {
        public HomeItemMytopicBinding binding;

        public TopicViewHolder(HomeItemMytopicBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
