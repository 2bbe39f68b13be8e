/*
 * Backs a sticky-header RecyclerView list of friends who can be @-mentioned. Each row wraps a
 * RespPerson in a CNPinyin, and headers are keyed by that wrapper's first character. Rows and
 * headers read the same data list by position, so a header always shows the first character of the
 * row it belongs to. setNewData replaces the contents and refreshes the whole list. A click passes
 * the friend, together with maxCount, to the registered listener.
 */
package app.remind;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.sticky.StickyHeaderAdapter;
import resource.ResourceUtils;

import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.reuse.R;
import com.norberex.reuse.share.bean.RespPerson;
import com.dorlenia.common.cn.CNPinyin;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc:通知@好友的Adapter
 */
public class RemindFriendAdapter extends RecyclerView.Adapter<RemindFriendAdapter.FriendHolder> implements StickyHeaderAdapter<RemindFriendAdapter.CharHolder> {
    /**
     * Created in the constructor and refilled in place by setNewData rather than replaced.
     */
    public List<CNPinyin<RespPerson>> data;
    /**
     * Defaults to 40 unless the int constructor sets it. The adapter itself only passes it along
     * with each click.
     */
    public int maxCount = 40;
    public ItemClickListener listener;

    public interface ItemClickListener {
        void onItemClick(int maxCount, RespPerson friend);
    }

    public RemindFriendAdapter() {
        data = new ArrayList<>();
    }

    public RemindFriendAdapter(int maxCount) {
        // this() runs first so the list exists before maxCount is set.
        this();
        this.maxCount = maxCount;
    }

    @Override
    public CharHolder createHeaderViewHolder(ViewGroup parent) {
        return new CharHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.common_item_remind_char_layout, parent, false));
    }

    @Override
    public void bindHeaderViewHolder(CharHolder holder, int position) {
        // The header text is the row's first character, so 'Z' shows as "Z".
        holder.charText.setText(String.valueOf(data.get(position).getFirstChar()));
    }

    @Override
    public long getHeaderId(int position) {
        // The char is widened to a long, so 'A' becomes 65, and rows that share a first character
        // share a header id.
        return data.get(position).getFirstChar();
    }

    @NonNull
    @Override
    public FriendHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FriendHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.common_item_remind_friend, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FriendHolder holder, int position) {
        final RespPerson friend = data.get(position).data;
        ImageLoaderHelper.loadAvatar(friend.getProfile_image(), holder.headerView, null, true);
        // User types "2" and "3" show the office label and "4" shows the creation tag. The two
        // checks are independent, so any other type shows neither.
        if (TextUtils.equals(friend.getUser_type(), "2") || TextUtils.equals(friend.getUser_type(), "3")) {
            holder.labelView.setVisibility(View.VISIBLE);
            holder.labelView.setImageResource(R.drawable.ic_office);
        } else {
            holder.labelView.setVisibility(View.GONE);
        }

        if (TextUtils.equals(friend.getUser_type(), "4")) {
            holder.tagView.setVisibility(View.VISIBLE);
            holder.tagView.setImageResource(R.drawable.ic_creation);
        } else {
            holder.tagView.setVisibility(View.GONE);
        }

        holder.nicknameView.setText(friend.getNickname());
        ApplicationInfo appInfo = ResourceUtils.getContext().getApplicationInfo();
        // The level drawable is looked up by name; level 3, for example, gives "ic_user_level3".
        // getIdentifier returns 0 when no drawable has that name.
        String check_lv = "ic_user_level" + friend.getLevel();
        int resID = ResourceUtils.getContext().getResources().getIdentifier(check_lv, "drawable", appInfo.packageName);
        holder.levelView.setImageResource(resID);
        // A new click listener is set on each bind and captures this row's friend. The adapter's
        // listener is read at click time, so it can be set after rows are bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClick(maxCount, friend);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setItemViewClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Clearing first means null or empty input leaves an empty list. Otherwise the entries are
     * copied into the existing list before a full refresh.
     */
    public void setNewData(List<CNPinyin<RespPerson>> friends) {
        this.data.clear();
        if (null != friends && !friends.isEmpty()) {
            this.data.addAll(friends);
        }
        notifyDataSetChanged();
    }

    public static class CharHolder extends RecyclerView.ViewHolder {
        public final TextView charText;

        public CharHolder(@NonNull View itemView) {
            super(itemView);
            charText = itemView.findViewById(R.id.tv_remind_friend_chart);
        }
    }

    public static class FriendHolder extends RecyclerView.ViewHolder {
        public final ImageView headerView;
        public ImageView labelView;
        public final TextView nicknameView;
        public ImageView levelView;
        public ImageView tagView;

        public FriendHolder(@NonNull View itemView) {
            super(itemView);
            headerView = itemView.findViewById(R.id.iv_remind_friend_header);
            labelView = itemView.findViewById(R.id.iv_remind_friend_label);
            nicknameView = itemView.findViewById(R.id.tv_remind_friend_nickname);
            levelView = itemView.findViewById(R.id.iv_remind_friend_level);
            tagView = itemView.findViewById(R.id.iv_remind_friend_tag);
        }
    }
}
