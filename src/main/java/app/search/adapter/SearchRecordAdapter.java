/*
 * Lists plain search record strings as label rows and forwards the tapped string to the
 * RecordClickListener given at construction. updateItems either replaces the string list or
 * appends a page to it, then redraws everything. onBindViewHolder and getItemCount both read that
 * same list.
 */
package app.search.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.talletia.home.R;

import java.util.ArrayList;

/**
 * desc：搜索记录适配器类
 */
public class SearchRecordAdapter extends RecyclerView.Adapter<SearchRecordAdapter.RecordViewHolder> {

    /**
     * Backing list, initially empty, so nothing is shown until updateItems supplies strings.
     */
    private ArrayList<String> items = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    /**
     * 用于记录点击事件的回调使用
     */
    private RecordClickListener mOnRecordClickListener;
    public interface RecordClickListener {
        void onRecordClick(String str);
    }

    public SearchRecordAdapter(Context context, RecordClickListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mOnRecordClickListener = listener;
    }

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordViewHolder(inflater.inflate(R.layout.home_search_record_list_item, parent, false));
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecordViewHolder holder, final int position) {
        if (items == null) {
            return;
        }

        // A null or empty string sets the label to "", so a recycled row does not keep the
        // previous record.
        if (!TextUtils.isEmpty(items.get(position))) {
            holder.label.setText(items.get(position));
        } else {
            holder.label.setText("");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnRecordClickListener != null) {
                    // Reads the string at the bind-time position from the current list when the
                    // click happens.
                    mOnRecordClickListener.onRecordClick(items.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Declared static, so holders keep no reference to the adapter instance.
     */
    public static class RecordViewHolder extends RecyclerView.ViewHolder {
        TextView label;

        RecordViewHolder(View view) {
            super(view);
            label = (TextView) view.findViewById(R.id.tv_lab);
        }
    }

    /**
     * 更新数据
     *
     * @param isRefresh 是否为刷新
     * @param list      新数据
     */
    public void updateItems(boolean isRefresh, ArrayList<String> list) {
        if (list == null) {
            return;
        }

        // A refresh keeps the caller's list object itself; loading more appends to whatever list
        // is current.
        if (isRefresh) {
            this.items = list;
        } else {
            this.items.addAll(list);
        }

        // Rebinds every row after either branch.
        notifyDataSetChanged();
    }
}
