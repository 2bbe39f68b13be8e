/*
 * Shows the pictures picked for a report, then one add cell while fewer than MAX are picked. The
 * row at position selectList.size() is the add cell, and tapping it calls OnAddPicListener. Each
 * other row loads its local file. Its delete mark removes it from selectList, and a tap on the
 * picture goes to OnItemClickListener. selectList is shared with the caller by reference through
 * getSelectList and setSelectList, so a removal made here shows in the caller's list too.
 */
package cn.talletia.home.content.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.talletia.home.R;
import cn.talletia.home.databinding.HomeItemReportImgBinding;

import com.luck.picture.lib.entity.LocalMedia;
import com.norberex.basecore.image.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures attached to a report, each with a delete mark, and a last cell that adds more (up to MAX).
 */
public class ReportImageAdapter extends RecyclerView.Adapter<ReportImageAdapter.ViewHolder> {

    /**
     * At 9 pictures getItemCount leaves out the add cell, so no more can be added.
     */
    private static final int MAX = 9;

    public interface OnAddPicListener {
        void onAddPic();
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public final Context context;
    public List<LocalMedia> selectList = new ArrayList<>();
    public OnAddPicListener addPicListener;
    public OnItemClickListener itemClickListener;

    public ReportImageAdapter(Context context) {
        this.context = context;
    }

    public List<LocalMedia> getSelectList() {
        return selectList;
    }

    public void setSelectList(List<LocalMedia> selectList) {
        // Stores the caller's list itself and does not notify, so the grid redraws only after a
        // notifyDataSetChanged.
        this.selectList = selectList;
    }

    public void setAddPicListener(OnAddPicListener addPicListener) {
        this.addPicListener = addPicListener;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(HomeItemReportImgBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Reached only while fewer than MAX pictures are picked; otherwise getItemCount never
        // includes this position.
        if (position == selectList.size()) {
            // Both cell kinds use the same ImageView, so a recycled picture cell gets its image
            // replaced and its delete mark hidden here.
            holder.binding.reportImgAdd.setImageResource(R.drawable.shape_add_picture);
            holder.binding.reportImgDelete.setVisibility(View.GONE);
            holder.binding.reportImgAdd.setOnClickListener(v -> {
                if (addPicListener != null) {
                    addPicListener.onAddPic();
                }
            });
            // Returns early so the add cell never reads selectList past its end.
            return;
        }
        LocalMedia media = selectList.get(position);
        ImageLoaderHelper.loadLocalImage(media.getPath(), holder.binding.reportImgAdd);
        holder.binding.reportImgDelete.setVisibility(View.VISIBLE);
        holder.binding.reportImgDelete.setOnClickListener(v -> {
            // The position is read at click time. The range check drops taps on a cell that is
            // being removed or is no longer bound (-1).
            int index = holder.getAdapterPosition();
            if (index >= 0 && index < selectList.size()) {
                selectList.remove(index);
                // A full rebind is needed because removing one picture can bring back the add
                // cell, e.g. 9 pictures make 9 rows, and 8 pictures make 9 rows with the add cell.
                notifyDataSetChanged();
            }
        });
        holder.binding.reportImgAdd.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: 3 pictures give 4 rows and 9 give 9; an empty list gives 1 row, the add cell
        // alone.
        return selectList.size() < MAX ? selectList.size() + 1 : selectList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final HomeItemReportImgBinding binding;

        public ViewHolder(HomeItemReportImgBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
