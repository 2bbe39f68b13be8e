/*
 * Binds searched users into rows showing an avatar, nickname, a praise-and-fans count line, a
 * follow button and a level icon. updateUsers fills or extends the users list and redraws every
 * row. A row tap passes the user object to the UserClickListener given to the constructor. A
 * follow-button tap passes the row position to the FollowListener set through
 * setmOnUserFollowListener, and the owner can then call toggleFollow to flip is_fan and rebind
 * that row. bindLevel runs last in each bind and picks the level icon from the user's level.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.talletia.home.R;

import com.norberex.basecore.image.ImageLoaderHelper;
import com.dorlenia.basebean.resp.RespSearchUserList;

import java.util.ArrayList;

import skin.support.content.res.SkinCompatResources;
import resource.ResourceUtils;

/**
 * desc：搜索结果用户列表适配器类
 */
public class SearchUserAdapter extends RecyclerView.Adapter<SearchUserAdapter.UserViewHolder> {

    /**
     * Backing list for binding and counting; it starts empty, so the count is 0 until updateUsers
     * runs.
     */
    private ArrayList<RespSearchUserList> users = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public SearchUserAdapter(Context context, UserClickListener listener) {
        // The context is kept for skin color and drawable lookups in onBindViewHolder.
        this.context = context;
        inflater = LayoutInflater.from(context);
        mOnUserClickListener = listener;
    }

    /**
     * 用于用户点击事件的回调使用
     */
    private UserClickListener mOnUserClickListener;
    public interface UserClickListener {
        void onUserClick(RespSearchUserList respSearchUserList);
    }

    /**
     * Flips is_fan so that 1 becomes 0 and any other value becomes 1 (0 becomes 1);
     * notifyItemChanged then rebinds only this row, so the button text, color and background
     * switch state.
     */
    public void toggleFollow(int position) {
        if (users.get(position) != null) {
            users.get(position).setIs_fan(users.get(position).getIs_fan() == 1 ? 0 : 1);
            notifyItemChanged(position);
        }
    }

    /**
     * Stays null until setmOnUserFollowListener is called; until then follow taps do nothing.
     */
    private FollowListener followListener;

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserViewHolder(inflater.inflate(R.layout.home_search_user_list_item, parent, false));
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, final int position) {
        final RespSearchUserList u = users.get(position);

        // Without an image URL the drawable is cleared, so a recycled row does not keep the
        // previous user's avatar.
        if (!TextUtils.isEmpty(u.getProfile_image())) {
            ImageLoaderHelper.loadImage(u.getProfile_image(), holder.photo, null, true);
        } else {
            holder.photo.setImageDrawable(null);
        }

        // A null or empty nickname is shown as "".
        if (!TextUtils.isEmpty(u.getNickname())) {
            holder.nickname.setText(u.getNickname());
        } else {
            holder.nickname.setText("");
        }

        // The format string receives count_praise first and num second, so its placeholders must
        // take them in that order.
        holder.num.setText(String.format(ResourceUtils.getString(R.string.user_praised_and_fans), u.getCount_praise(), u.getNum()));

        // The follow button is never disabled here, so onFollow fires in both the followed and
        // unfollowed states, letting the same tap both follow and unfollow.
        if (u.getIs_fan() == 1) {// 1：已关注
            holder.focus.setText(ResourceUtils.getString(R.string.common_followed));
            holder.focus.setTextColor(SkinCompatResources.getColor(context, R.color.c5));
            holder.focus.setBackground(SkinCompatResources.getDrawable(context, R.drawable.bg_inline_action_fill_disabled_gary));
        } else {
            holder.focus.setText(ResourceUtils.getString(R.string.common_follow));
            holder.focus.setTextColor(ResourceUtils.getColor(R.color.c10));
            holder.focus.setBackground(SkinCompatResources.getDrawable(context, R.drawable.bg_inline_action_fill_normal));
        }

        holder.focus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (followListener != null) {
                    // Sends the position captured at bind time; the implementer maps it back to a
                    // user, for example by calling toggleFollow with it.
                    followListener.onFollow(position);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnUserClickListener != null) {
                    // Hands over the user object captured at bind time rather than a fresh lookup.
                    mOnUserClickListener.onUserClick(u);
                }
            }
        });
        //等级处理
        bindLevel(holder, u.getLevel());
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {
        ImageView photo;
        ImageView levelImg;
        TextView nickname;
        TextView num;
        TextView focus;

        UserViewHolder(View view) {
            super(view);
            // levelImg, found by level_img, is the view bindLevel sets or clears on every bind.
            photo = (ImageView) view.findViewById(R.id.iv_photo);
            nickname = (TextView) view.findViewById(R.id.tv_nickname);
            num = (TextView) view.findViewById(R.id.tv_num);
            focus = (TextView) view.findViewById(R.id.tv_focus);
            levelImg = (ImageView) view.findViewById(R.id.level_img);
        }
    }

    /**
     * 更新数据
     *
     * @param isRefresh 是否为刷新
     * @param list      新数据
     */
    public void updateUsers(boolean isRefresh, ArrayList<RespSearchUserList> list) {
        if (list == null) {
            return;
        }

        // A refresh keeps the caller's list object itself, so later appends through addAll also
        // add to that list.
        if (isRefresh) {
            this.users = list;
        } else {
            this.users.addAll(list);
        }

        // Redraws every row, including each level icon and follow-button style.
        notifyDataSetChanged();
    }

    /**
     * 显示用户等级图标
     *
     * @param viewHolder 列表项
     * @param level      等级
     */
    public final void bindLevel(@NonNull UserViewHolder viewHolder, int level) {
        // Levels 1 to 18 each set their own icon. Any other value, including 0 or a negative
        // number, clears levelImg.
        switch (level) {
            case 1:
                viewHolder.levelImg.setImageResource(R.drawable.ic_user_level1);
                break;
            case 2:
                viewHolder.levelImg.setImageResource(R.drawable.ic_user_level2);
                break;
            case 3:
                viewHolder.levelImg.setImageResource(R.drawable.ic_user_level3);
                break;
            case 4:
                viewHolder.levelImg.setImageResource(R.drawable.ic_user_level4);
                break;
            case 5:
                viewHolder.levelImg.setImageResource(R.drawable.ic_user_level5);
                break;
            case 6:
                viewHolder.levelImg.setImageResource(R.drawable.ic_user_level6);
                break;
            case 7:
                viewHolder.levelImg.setImageResource(R.drawable.ic_user_level7);
                break;
            case 8:
                viewHolder.levelImg.setImageResource(R.drawable.ic_user_level8);
                break;
            case 9:
                viewHolder.levelImg.setImageResource(R.drawable.ic_user_level9);
                break;
            case 10:
                viewHolder.levelImg.setImageResource(R.drawable.ic_user_level10);
                break;
            case 11:
                viewHolder.levelImg.setImageResource(R.drawable.ic_user_level11);
                break;
            case 12:
                viewHolder.levelImg.setImageResource(R.drawable.ic_user_level12);
                break;
            case 13:
                viewHolder.levelImg.setImageResource(R.drawable.ic_user_level13);
                break;
            case 14:
                viewHolder.levelImg.setImageResource(R.drawable.ic_user_level14);
                break;
            case 15:
                viewHolder.levelImg.setImageResource(R.drawable.ic_user_level15);
                break;
            case 16:
                viewHolder.levelImg.setImageResource(R.drawable.ic_user_level16);
                break;
            case 17:
                viewHolder.levelImg.setImageResource(R.drawable.ic_user_level17);
                break;
            case 18:
                viewHolder.levelImg.setImageResource(R.drawable.ic_user_level18);
                break;
            default:
                viewHolder.levelImg.setImageDrawable(null);
                break;
        }
    }

    /**
     * The callback carries only a position, so the implementer reads the user from its own data or
     * updates the row through toggleFollow.
     */
    public interface FollowListener {
        void onFollow(int position);
    }

    public void setmOnUserFollowListener(FollowListener followListener) {
        // Replaces any earlier follow listener. Passing null stops follow taps from being
        // reported, because the click handler checks the field when the tap happens.
        this.followListener = followListener;
    }
}
