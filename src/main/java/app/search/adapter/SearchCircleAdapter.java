/*
 * Binds searched circles into RecyclerView rows, each showing a rounded cover image, the name, a
 * combined member and post count line, and a join button styled by membership. Data comes in
 * through updateCircles, which either replaces the list or appends a page, and every bind reads
 * from that same list. Row taps go to the CircleClickListener given to the constructor.
 * Join-button taps go to the AttentionListener with the row position, and the owner can then call
 * toggleMember to flip the stored flag and restyle that row.
 */
package app.search.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.talletia.home.R;

import com.norberex.basecore.image.ImageLoaderHelper;
import com.dorlenia.basebean.resp.RespSearchCircle;

import java.util.ArrayList;

import app.support.CountFormatter;
import skin.support.content.res.SkinCompatResources;
import resource.ResourceUtils;

/**
 * desc：搜索结果圈子列表适配器
 */
public class SearchCircleAdapter extends RecyclerView.Adapter<SearchCircleAdapter.CircleViewHolder> {

    /**
     * Backing list for both getItemCount and binding; it starts empty, so the count is 0 until
     * updateCircles supplies data.
     */
    private ArrayList<RespSearchCircle> circles = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public SearchCircleAdapter(Context context, CircleClickListener circleClickListener) {
        // The context is kept for the skin color and drawable lookups done in onBindViewHolder.
        this.context = context;
        inflater = LayoutInflater.from(context);
        mOnCircleClickListener = circleClickListener;
    }

    /**
     * 用于圈子点击事件的回调使用
     */
    private CircleClickListener mOnCircleClickListener;
    public interface CircleClickListener {
        void onCircleClick(RespSearchCircle circle);
    }

    /**
     * Flips the member flag so that 1 becomes 0 and any other value becomes 1 (0 becomes 1, 2
     * becomes 1), then rebinds only this row so the join button picks up the new style.
     */
    public void toggleMember(int position) {
        if (circles.get(position) != null) {
            circles.get(position).setIsMember(circles.get(position).getIsMember() == 1 ? 0 : 1);
            notifyItemChanged(position);
        }
    }

    /**
     * Stays null until setAttentionListener is called; until then join taps are ignored.
     */
    private AttentionListener attentionListener;

    @Override
    public CircleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CircleViewHolder(inflater.inflate(R.layout.home_search_circle_list_item, parent, false));
    }

    //重写onBindViewHolder方法
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(final CircleViewHolder holder, final int position) {
        // A null entry is skipped without touching the row's views.
        RespSearchCircle circle = circles.get(position);
        if (circle == null) {
            return;
        }

        StringBuffer sb = new StringBuffer();

        ImageLoaderHelper.loadRoundedImage(circle.getAdvert(), holder.photo, 4.0f, null, true);

        if (!TextUtils.isEmpty(circle.getName())) {
            holder.desc.setText(circle.getName());
        } else {
            holder.desc.setText("");
        }

        // The two counts are appended with no separator: with both present the line is the
        // formatted users count plus the join_people_num text, directly followed by the formatted
        // posts count plus the content_num text; with only posts_count present, only the second
        // part appears.
        if (!TextUtils.isEmpty(circle.getUsers_count())) {
            sb.append(CountFormatter.formatCountString(circle.getUsers_count()) + ResourceUtils.getString(R.string.join_people_num));
        }

        if (!TextUtils.isEmpty(circle.getPosts_count())) {
            sb.append(CountFormatter.formatCountString(circle.getPosts_count()) + ResourceUtils.getString(R.string.content_num));
        }

        // When neither count is present, sb is empty and the line is set to "", so a recycled row
        // does not keep old text.
        if (!TextUtils.isEmpty(sb)) {
            holder.num.setText(sb);
        } else {
            holder.num.setText("");
        }

        // Both branches set text, enabled state, color and background, so a recycled row carries
        // no styling from its previous item.
        if (circle.getIsMember() == 1) {// 1：已加入此圈子, 0-否加入此圈子
            holder.join.setText(ResourceUtils.getString(R.string.common_joined));
            // A disabled view does not perform clicks, so the join listener below reaches
            // onAttention only for rows not yet joined.
            holder.join.setEnabled(false);
            holder.join.setTextColor(SkinCompatResources.getColor(context, R.color.c5));
            holder.join.setBackground(SkinCompatResources.getDrawable(context, R.drawable.bg_inline_action_fill_disabled_gary));
        } else {
            holder.join.setText(ResourceUtils.getString(R.string.join));
            holder.join.setEnabled(true);
            holder.join.setTextColor(ResourceUtils.getColor(R.color.c10));
            holder.join.setBackground(SkinCompatResources.getDrawable(context, R.drawable.bg_inline_action_fill_normal));
        }

        holder.join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the position captured at bind time; the receiver maps it back to an item,
                // for example by calling toggleMember with it.
                if (attentionListener != null) {
                    attentionListener.onAttention(position);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnCircleClickListener != null) {
                    // Hands over the circle object captured at bind time, not a fresh lookup by
                    // position.
                    mOnCircleClickListener.onCircleClick(circle);
                }
            }
        });
    }

    //重写getItemCount方法
    @Override
    public int getItemCount() {
        return circles.size();
    }

    public class CircleViewHolder extends RecyclerView.ViewHolder {
        ImageView photo;
        TextView desc;
        TextView num;
        TextView join;

        CircleViewHolder(View view) {
            super(view);
            photo = (ImageView) view.findViewById(R.id.iv_circle_photo);
            desc = (TextView) view.findViewById(R.id.tv_desc);
            num = (TextView) view.findViewById(R.id.tv_num);
            join = (TextView) view.findViewById(R.id.tv_join);
        }
    }

    /**
     * 更新数据
     *
     * @param isRefresh true 为刷新/false为加载更多
     * @param list      新数据
     */
    public void updateCircles(boolean isRefresh, ArrayList<RespSearchCircle> list) {
        if (list == null) {
            return;
        }

        // A refresh keeps the caller's list object itself, so later load-more calls add their
        // items into that same list through addAll.
        if (isRefresh) {
            this.circles = list;
        } else {
            this.circles.addAll(list);
        }

        // Redraws all rows whichever branch ran, because both replacing and appending can change
        // any position.
        notifyDataSetChanged();
    }

    /**
     * 设置关注监听
     *
     * @param attentionListener 关注接口
     */
    public void setAttentionListener(AttentionListener attentionListener) {
        this.attentionListener = attentionListener;
    }

    /**
     * 关注和取消关注接口
     */
    public interface AttentionListener {
        void onAttention(int position);
    }
}
