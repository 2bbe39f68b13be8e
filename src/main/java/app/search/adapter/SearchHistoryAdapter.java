/*
 * Shows search history entries as single-label rows and reports a tapped row's HotBean to the
 * HistoryClickListener passed to the constructor. The list starts empty and is filled through
 * updateItems, which either replaces it on refresh or appends to it, then redraws every row;
 * binding and the item count both read that one list.
 */
package app.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.talletia.home.R;

import com.dorlenia.basebean.resp.RespSearchHistoryHot;

import java.util.ArrayList;

/**
 * desc：搜索历史适配器类
 */
public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.HistoryViewHolder> {

    /**
     * Backing list, initially empty, so getItemCount returns 0 before the first updateItems call.
     */
    private ArrayList<RespSearchHistoryHot.HotBean> items = new ArrayList<>();
    private LayoutInflater inflater;

    /**
     * 用于历史点击事件的回调使用
     */
    private HistoryClickListener mOnHistoryClickListener;

    public interface HistoryClickListener {
        void onHistoryClick(RespSearchHistoryHot.HotBean hotbean);
    }


    public SearchHistoryAdapter(Context context, HistoryClickListener l) {
        inflater = LayoutInflater.from(context);
        mOnHistoryClickListener = l;
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistoryViewHolder(inflater.inflate(R.layout.home_search_record_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, final int position) {
        if (items == null) {
            return;
        }
        // A null or empty title sets the label to "", so a recycled row never shows the previous
        // entry's text.
        if (!TextUtils.isEmpty(items.get(position).getTitle())) {
            holder.label.setText(items.get(position).getTitle());
        } else {
            holder.label.setText("");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnHistoryClickListener != null) {
                    // Looks the item up again at click time using the bind-time position, so it
                    // returns whatever sits at that index in the current list.
                    mOnHistoryClickListener.onHistoryClick(items.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView label;

        HistoryViewHolder(View view) {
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
    public void updateItems(boolean isRefresh, ArrayList<RespSearchHistoryHot.HotBean> list) {
        if (list == null) {
            return;
        }

        // A refresh stores the given list object; loading more appends its items to the current
        // list instead.
        if (isRefresh) {
            this.items = list;
        } else {
            this.items.addAll(list);
        }

        // Every row is rebound, since either branch may change any position.
        notifyDataSetChanged();
    }
}
