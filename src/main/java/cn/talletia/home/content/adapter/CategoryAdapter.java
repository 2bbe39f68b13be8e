/*
 * Lists report reasons in a RecyclerView and shows the tick only on the row at selectedIndex; all
 * other rows keep an invisible tick. The host fills the list through updateData and gets taps as
 * an adapter position through OnCategoryChangeListener. A tap changes nothing here. The mark moves
 * only when the caller passes an index back to setSelectedIndex.
 */
package cn.talletia.home.content.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.talletia.home.R;
import cn.talletia.home.databinding.HomeWorkReportTypeItemBinding;

import com.dorlenia.basebean.resp.RespReportList;

import java.util.ArrayList;
import java.util.List;

/**
 * The report reasons, one of them chosen (the first until the user picks another).
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    public interface OnCategoryChangeListener {
        void onCategoryChanged(int index);
    }

    public final Context context;
    public final OnCategoryChangeListener listener;
    public List<RespReportList> data = new ArrayList<>();
    /**
     * Starts at 0, so the first reason is marked. It is never checked against the data size, so an
     * index past the end marks no row.
     */
    public int selectedIndex = 0;

    public CategoryAdapter(Context context, OnCategoryChangeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public List<RespReportList> getData() {
        return data;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Rebinds every row because both the old and the new marked row must redraw their tick.
        notifyDataSetChanged();
    }

    /**
     * A refresh replaces the reasons; otherwise the list is added to them.
     */
    public void updateData(boolean isRefresh, List<RespReportList> list) {
        if (list == null) {
            return;
        }
        // Neither branch resets selectedIndex, so after a refresh the mark stays on the same
        // position, whatever reason now sits there.
        if (isRefresh) {
            // Copies the caller's list, so later changes to that list don't reach the adapter.
            data = new ArrayList<>(list);
        } else {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(HomeWorkReportTypeItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.tvReportType.setText(data.get(position).getName());
        holder.binding.ivSelect.setVisibility(position == selectedIndex ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at click time rather than captured, so it stays right after
                // rows shift. It can be -1 while a layout is pending.
                listener.onCategoryChanged(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final HomeWorkReportTypeItemBinding binding;

        public ViewHolder(HomeWorkReportTypeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
