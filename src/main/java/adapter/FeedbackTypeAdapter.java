/*
 * Lists the feedback categories in a RecyclerView and marks the one at selectedPosition by
 * selected state and text colour. A tap only reports the category's id and position to the
 * listener, because the adapter never moves the mark itself. The caller must call
 * setSelectedPosition to show the choice. setList replaces the whole list, and each change redraws
 * every row.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlenia.basebean.resp.RespFeedBack;
import com.dorlenia.user.R;
import com.dorlenia.user.databinding.MyItemFeedbackTypeBinding;

import java.util.ArrayList;
import java.util.List;

import resource.ResourceUtils;

/**
 * The feedback categories as a grid of tags; the selected one is marked. A tap reports the category's id.
 */
public class FeedbackTypeAdapter extends RecyclerView.Adapter<FeedbackTypeAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(String id, int position);
    }

    public final Context context;
    public final List<RespFeedBack> types = new ArrayList<>();
    /**
     * -1 means no category is marked, since no row position equals it.
     */
    public int selectedPosition = -1;
    public OnItemClickListener listener;

    public FeedbackTypeAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<RespFeedBack> list) {
        types.clear();
        // A null list leaves the grid empty instead of failing.
        if (list != null) {
            types.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Redraws everything so the previously marked row also loses its selected state and
        // colour.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(MyItemFeedbackTypeBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        RespFeedBack type = types.get(position);
        holder.binding.myFeedbackTypeInfo.setText(type.getName());
        // Selected state and colour are both set on every bind because a reused holder may carry
        // the previous row's mark.
        holder.binding.myFeedbackTypeInfo.setSelected(position == selectedPosition);
        holder.binding.myFeedbackTypeInfo.setTextColor(ResourceUtils.getColor(position == selectedPosition ? R.color.c10 : R.color.c3));
        holder.binding.myFeedbackTypeInfo.setOnClickListener(v -> {
            if (listener != null) {
                // The id comes from the item captured at bind, while the position is read at tap
                // time.
                listener.onItemClick(type.getId(), holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final MyItemFeedbackTypeBinding binding;

        public Holder(MyItemFeedbackTypeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
