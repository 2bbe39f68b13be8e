/*
 * A RecyclerView adapter that lists category names and highlights exactly one row, the one whose
 * position equals selectedPosition. A tap on a row or a call to selectCategoryById changes
 * selectedPosition and notifies the optional listener. It then calls notifyDataSetChanged so that
 * every row is rebound, the old highlight is cleared and the new one is drawn. context is captured
 * in onCreateViewHolder, and the skin colour lookups in onBindViewHolder depend on it, so a holder
 * must be created before any row is bound.
 */
package adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import skin.support.content.res.SkinCompatResources;

import com.dorlenia.basebean.resp.RespCategoryList;
import com.dorlenia.topic.R;
import com.dorlenia.topic.databinding.CircleItemAllCategroyBinding;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    /**
     * Only the reference is stored, so getItemCount and binding read the caller's list directly,
     * and changing that list needs a notify call to show up.
     */
    public List<RespCategoryList> categories;
    public int selectedPosition = 0; // 当前选中的位置
    /**
     * Null until the first holder is created; the SkinCompatResources lookups in onBindViewHolder
     * pass it in.
     */
    public Context context;

    public CategoryAdapter(List<RespCategoryList> categories) {
        this.categories = categories;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        CircleItemAllCategroyBinding binding = CircleItemAllCategroyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CategoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // 根据选中状态设置样式
        if (position == selectedPosition) {
            // Selected style is c1 text on a c9 background with the indicator line shown; the else
            // branch resets all three because a recycled holder still carries the previous row's
            // styling.
            holder.binding.tv.setTextColor(SkinCompatResources.getColor(context, R.color.c1));
            holder.binding.parent.setBackground(SkinCompatResources.getDrawable(context, R.color.c9));
            holder.binding.line.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tv.setTextColor(SkinCompatResources.getColor(context, R.color.c3));
            holder.binding.parent.setBackground(SkinCompatResources.getDrawable(context, R.color.transparent));
            holder.binding.line.setVisibility(View.GONE);
        }

        holder.binding.tv.setText(categories.get(position).getName());
        // 设置点击事件处理
        holder.binding.parent.setOnClickListener(view -> {
            // 更新选中的位置
            selectedPosition = position;
            // The listener is optional and is told before the refresh, so it sees the new
            // selectedPosition.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, position);
            }
            // The lambda captured the position at bind time; rebinding every row moves the
            // highlight and refreshes each captured position.
            notifyDataSetChanged(); // 刷新列表
        });

    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public CircleItemAllCategroyBinding binding;

        public CategoryViewHolder(CircleItemAllCategroyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void selectCategoryById(String categoryId) {
        // 取最后一个匹配的下标，没有匹配时回到第一项
        int index = 0;
        for (int i = 0; i < categories.size(); i++) {
            // A null id in the list throws here, while a null categoryId matches nothing; for
            // example ids [a, b, a] with "a" select 2, and "z" falls back to 0.
            if (categories.get(i).getId().equals(categoryId)) {
                index = i;
            }
        }
        selectedPosition = index;
        // 通知监听回调
        if (itemClickListener != null) {
            // The listener gets a null view here, unlike a tap, and it is called even when nothing
            // matched or the list is empty, with index 0.
            itemClickListener.onItemClick(null, index);
        }
        notifyDataSetChanged(); // 刷新列表
    }

    // 点击事件监听器接口
    public interface OnItemClickListener2 {
        void onItemClick(View view, int position);
    }

    // 点击事件监听器
    public OnItemClickListener2 itemClickListener;

    // 设置点击事件监听器
    public void setItemClickListener(OnItemClickListener2 listener) {
        this.itemClickListener = listener;
    }

}
