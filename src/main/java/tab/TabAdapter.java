/*
 * Binds a list of RespReviewTab items to one label each. The tab at selectedPosition is marked
 * selected and coloured from the skin's resources, so theme switches apply. A tap passes the
 * position and the tab's code to the listener. The adapter never moves the selection on its own;
 * the caller must call setSelectedPosition. Both setters rebind every row.
 */
package tab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.talletia.home.R;
import cn.talletia.home.databinding.HomeItemReviewTabBinding;

import com.dorlenia.basebean.resp.RespReviewTab;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

/**
 * The review tabs of a product as a row of labels; the selected one is highlighted.
 */
public class TabAdapter extends RecyclerView.Adapter<TabAdapter.TabHolder> {

    public interface OnTabClickListener {
        void onTabClick(int position, int code);
    }

    public final Context context;
    public final List<RespReviewTab> tabList = new ArrayList<>();
    /**
     * Starts at 0, so the first tab shows as selected; there is no range check, so a position past
     * the end highlights nothing.
     */
    public int selectedPosition = 0;
    public OnTabClickListener onTabClickListener;

    public TabAdapter(Context context) {
        this.context = context;
    }

    public void setTabList(List<RespReviewTab> tabs) {
        tabList.clear();
        // Copies the entries, so later changes to the caller's list don't reach the adapter; a
        // null list throws after the old tabs are already cleared.
        tabList.addAll(tabs);
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.onTabClickListener = listener;
    }

    @NonNull
    @Override
    public TabHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TabHolder(HomeItemReviewTabBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TabHolder holder, int position) {
        RespReviewTab tab = tabList.get(position);
        holder.binding.tvTabText.setText(tab.getName());
        // setSelected drives any selector states in the label's layout, while the text colour
        // below is set directly.
        holder.binding.tvTabText.setSelected(position == selectedPosition);
        holder.binding.tvTabText.setTextColor(SkinCompatResources.getColor(context, position == selectedPosition ? R.color.c2_dark10 : R.color.c47_dark2));
        holder.binding.tvTabText.setOnClickListener(v -> {
            if (onTabClickListener != null) {
                // The position is read when the tap happens, not at bind time, because the holder
                // may have moved since; during a layout change it can be NO_POSITION (-1). The
                // code comes from the tab captured at bind time.
                onTabClickListener.onTabClick(holder.getAdapterPosition(), tab.getCode());
            }
        });
    }

    @Override
    public int getItemCount() {
        return tabList.size();
    }

    public static class TabHolder extends RecyclerView.ViewHolder {
        public final HomeItemReviewTabBinding binding;

        public TabHolder(HomeItemReviewTabBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
