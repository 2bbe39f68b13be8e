/*
 * Renders a ranked list of hot search entries, each row showing its 1-based rank and the title
 * wrapped in a TwoColorSpan. The first three ranks get one color and the rest another. Data
 * arrives through updateList, which replaces or appends to hotList and redraws all rows. A row tap
 * hands that row's HotBean to the HotClickListener given to the constructor.
 */
package app.search.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.talletia.home.R;

import com.dorlenia.basebean.resp.RespSearchHistoryHot.HotBean;

import java.util.ArrayList;

import skin.support.content.res.SkinCompatResources;
import skin.support.content.res.SkinCompatResources;
import span.TwoColorSpan;

/**
 * desc：搜索热门适配器类
 */
public class SearchHotAdapter extends RecyclerView.Adapter<SearchHotAdapter.HotViewHolder> {

    private ArrayList<HotBean> hotList = new ArrayList<>();
    /**
     * The context is kept for skin color lookups during binding.
     */
    private Context context;
    private LayoutInflater inflater;

    public SearchHotAdapter(Context context, HotClickListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mOnHotClickListener = listener;
    }

    /**
     * 用于热门点击事件的回调使用
     */
    private HotClickListener mOnHotClickListener;
    public interface HotClickListener {
        void onHotClick(HotBean hotbean);
    }

    @NonNull
    @Override
    public HotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HotViewHolder(inflater.inflate(R.layout.home_search_hot_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HotViewHolder holder, int position) {
        // Null entries are skipped and leave the row's views untouched.
        final HotBean hotBean = hotList.get(position);
        if (hotBean == null) {
            return;
        }
        // Positions 0 to 2 (ranks 1 to 3) use c16_fixed and later ones use c2; for example,
        // position 3 shows "4." in c2.
        if (position > 2) {
            holder.num.setTextColor(SkinCompatResources.getColor(context, R.color.c2));
        } else {
            holder.num.setTextColor(SkinCompatResources.getColor(context, R.color.c16_fixed));
        }

        // The rank is position plus one, so the first row reads "1.".
        holder.num.setText((position + 1) + ".");

        // Appending "" turns a null title into the text "null", but the emptiness check below then
        // sets "" instead, so that text never reaches the view.
        final SpannableStringBuilder styledText = new SpannableStringBuilder(hotBean.getTitle() + "");
        // The span covers the whole title, from 0 to its length, and is built from colors c8 and
        // c1 looked up through the skin resources.
        styledText.setSpan(new TwoColorSpan(SkinCompatResources.getColor(context, R.color.c8), SkinCompatResources.getColor(context, R.color.c1)),
                0, styledText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (!TextUtils.isEmpty(hotBean.getTitle())) {
            holder.title.setText(styledText);
        } else {
            holder.title.setText("");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnHotClickListener!= null) {
                    // Passes the bean captured at bind time rather than looking it up again by
                    // position.
                    mOnHotClickListener.onHotClick(hotBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return hotList.size();
    }

    public class HotViewHolder extends RecyclerView.ViewHolder {
        TextView num;
        TextView title;
        TextView label;

        HotViewHolder(View view) {
            super(view);
            num = (TextView) view.findViewById(R.id.tv_num);
            title = (TextView) view.findViewById(R.id.tv_title);
            label = (TextView) view.findViewById(R.id.tv_lab);
        }
    }

    /**
     * 更新数据
     *
     * @param isRefresh 是否为刷新
     * @param list      新数据
     */
    public void updateList(boolean isRefresh, ArrayList<HotBean> list) {
        if (list == null) {
            return;
        }

        // A refresh stores the given list object; otherwise the new items are appended to the
        // current list.
        if (isRefresh) {
            this.hotList = list;
        } else {
            this.hotList.addAll(list);
        }

        // Redraws all rows; this also refreshes the rank numbers and their colors, which depend
        // only on position.
        notifyDataSetChanged();
    }

}
