package cn.talletia.bbs.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list with a click listener and one selected position; subclasses
 * bind the rows and call onItemClick from them.
 */
public abstract class RecyclerItemAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface ItemClickListener {
        void onItemClick(int position, View view, Object item);
    }

    protected List<T> data = new ArrayList<T>();
    protected int selectedPosition = -1;
    private ItemClickListener itemClickListener;

    public void setData(List<T> data) {
        this.data = data;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /** Marks the position as selected and redraws the list. */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    protected void onItemClick(int position, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, view, data.get(position));
        }
    }
}
