/*
 * Holds an adapter's item list and gives subclasses shared helpers for building rows. Subclasses
 * inflate a layout in getView and either fill it themselves or call bindThread, bindMessage or
 * bindContact. Every bind reads night mode through isNight, and Glide loads images through
 * loadAvatar and loadImage. bindChoosable is meant to follow bindContact on the same row, because
 * bindContact hides the check mark that bindChoosable shows again.
 */
package cn.talletia.bbs.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.ui.activity.forum.ForumMsgChooseActivity;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.SpUtil;
import cn.talletia.bbs.utils.baseUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;
import java.util.Set;

/**
 * Common part of the forum's list adapters: the item list (null counts as empty), night mode and
 * image loading.
 */
public abstract class BbsBaseAdapter<T> extends BaseAdapter {

    protected final Context context;
    /**
     * Kept by reference, so edits made by the caller show up after notifyDataSetChanged; may be
     * null.
     */
    protected final List<T> list;

    protected BbsBaseAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives 0 rows, so the list view never calls getItem on it.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        // No bounds or null check; it relies on getCount having limited the positions.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when items are inserted or removed.
        return position;
    }

    protected View inflate(int layoutId) {
        // Inflated without a parent; the list view attaches the row itself.
        return View.inflate(context, layoutId, null);
    }

    protected boolean isNight() {
        // Read again on each call, so a change of night mode takes effect on the next bind.
        return AppUtil.getIsnotifynew(context);
    }

    /** Round avatar with the default user picture. */
    protected void loadAvatar(String url, ImageView view) {
        // Circle-cropped; the placeholder shows while loading.
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.base_user_ic_rv))
                .into(view);
    }

    protected void loadImage(String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    /**
     * Whether thread pictures show: setting PIC_MODEL "1" (smart) shows them on Wi-Fi only, "2"
     * always, "3" never.
     */
    protected boolean showPictures() {
        // A missing setting counts as "1".
        String mode = SpUtil.getString(context, "PIC_MODEL", "1");
        // Worked cases: "2" gives true; "1" gives true only on Wi-Fi; "3" or any other value gives
        // false.
        return "2".equals(mode) || ("1".equals(mode) && baseUtil.isWifi(context));
    }

    /**
     * Fills a thread row of layout item_thread: author avatar and name, group, time, title, up
     * to three pictures, views and replies.
     */
    protected void bindThread(View row, String avatar, String author, String group, String time, String subject,
                              List<String> pictures, String views, String replies) {
        LinearLayout bgLayout = (LinearLayout) row.findViewById(R.id.item_thread_ll_bg);
        ImageView avatarView = (ImageView) row.findViewById(R.id.item_thread_iv_avatar);
        TextView authorView = (TextView) row.findViewById(R.id.item_thread_tv_author);
        TextView groupView = (TextView) row.findViewById(R.id.item_thread_tv_group);
        TextView timeView = (TextView) row.findViewById(R.id.item_thread_tv_time);
        TextView subjectView = (TextView) row.findViewById(R.id.item_thread_tv_subject);
        LinearLayout picturesLayout = (LinearLayout) row.findViewById(R.id.item_thread_ll_pics);
        TextView viewsView = (TextView) row.findViewById(R.id.item_thread_tv_views);
        TextView repliesView = (TextView) row.findViewById(R.id.item_thread_tv_replies);
        // Night colours are applied only in night mode; day mode does not reset them here.
        if (isNight()) {
            NightModeUtils.setBackGroundColor(context, bgLayout, 2);
            NightModeUtils.setText1Color(context, authorView, 2);
            NightModeUtils.setText1Color(context, subjectView, 2);
        }
        loadAvatar(avatar, avatarView);
        authorView.setText(author);
        groupView.setText(group);
        // String.valueOf turns a null into the text "null" before HTML parsing, so time and
        // subject are never passed as null.
        timeView.setText(Html.fromHtml(String.valueOf(time)));
        subjectView.setText(Html.fromHtml(String.valueOf(subject)));
        viewsView.setText(views);
        repliesView.setText(replies);
        // The layout has three picture slots, so pictures beyond the third are never shown.
        int[] pictureIds = {R.id.item_thread_iv_pic1, R.id.item_thread_iv_pic2, R.id.item_thread_iv_pic3};
        // showPictures is checked last and only when there are pictures, so the setting is not
        // read for rows without images.
        boolean show = pictures != null && !pictures.isEmpty() && showPictures();
        picturesLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        for (int i = 0; i < pictureIds.length; i++) {
            ImageView pictureView = (ImageView) row.findViewById(pictureIds[i]);
            // With two pictures shown, slots 1 and 2 load them and slot 3 becomes INVISIBLE, so it
            // still takes up space in the row.
            if (show && i < pictures.size()) {
                pictureView.setVisibility(View.VISIBLE);
                loadImage(pictures.get(i), pictureView);
            } else {
                // When pictures are hidden, all three slots go INVISIBLE inside the GONE layout,
                // so a recycled row never shows another thread's images.
                pictureView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Fills a message row of layout item_msg_user: avatar, name, time, the message, the thread
     * title, and a dot while it is new (isnew "1").
     */
    protected void bindMessage(View row, String avatar, String name, String time, CharSequence message,
                               String subject, String isnew) {
        // message is a CharSequence so callers can pass parsed HTML or a plain string.
        LinearLayout bgLayout = (LinearLayout) row.findViewById(R.id.item_msg_ll_bg);
        ImageView avatarView = (ImageView) row.findViewById(R.id.item_msg_iv_avatar);
        TextView nameView = (TextView) row.findViewById(R.id.item_msg_tv_name);
        TextView timeView = (TextView) row.findViewById(R.id.item_msg_tv_time);
        TextView messageView = (TextView) row.findViewById(R.id.item_msg_tv_message);
        TextView subjectView = (TextView) row.findViewById(R.id.item_msg_tv_subject);
        if (isNight()) {
            NightModeUtils.setBackGroundColor(context, bgLayout, 2);
            NightModeUtils.setText1Color(context, nameView, 2);
            NightModeUtils.setText1Color(context, messageView, 2);
            NightModeUtils.setTagBackGroundColor(context, subjectView, 2);
        }
        loadAvatar(avatar, avatarView);
        nameView.setText(name);
        timeView.setText(time);
        messageView.setText(message);
        subjectView.setText(Html.fromHtml(String.valueOf(subject)));
        // Only the exact string "1" shows the dot; null or any other value hides it.
        row.findViewById(R.id.item_msg_view_news).setVisibility("1".equals(isnew) ? View.VISIBLE : View.GONE);
    }

    /**
     * Fills a contact row of layout item_contact: avatar, name, and the summary line when there
     * is one. The check mark stays hidden.
     */
    protected void bindContact(View row, String avatar, String name, String summary) {
        // Resets the check mark to hidden on every bind; pickers restore it afterwards with
        // bindChoosable.
        LinearLayout bgLayout = (LinearLayout) row.findViewById(R.id.item_contact_ll_bg);
        ImageView avatarView = (ImageView) row.findViewById(R.id.item_contact_iv_avatar);
        TextView nameView = (TextView) row.findViewById(R.id.item_contact_tv_name);
        TextView summaryView = (TextView) row.findViewById(R.id.item_contact_tv_summary);
        if (isNight()) {
            NightModeUtils.setBackGroundColor(context, bgLayout, 2);
            NightModeUtils.setText1Color(context, nameView, 2);
        }
        loadAvatar(avatar, avatarView);
        nameView.setText(name);
        summaryView.setText(summary);
        // A null or empty summary collapses the line.
        summaryView.setVisibility(summary == null || summary.length() == 0 ? View.GONE : View.VISIBLE);
        row.findViewById(R.id.item_contact_iv_check).setVisibility(View.GONE);
    }

    /**
     * Makes a contact row of the @-user picker selectable: a tap toggles the check mark and adds
     * or removes the name in ForumMsgChooseActivity's selection; checked keeps the adapter's
     * checked names.
     */
    protected void bindChoosable(View row, final ForumMsgChooseActivity activity, final String name,
                                 final Set<String> checked) {
        // Called after bindContact, which hid this view.
        final ImageView checkView = (ImageView) row.findViewById(R.id.item_contact_iv_check);
        checkView.setVisibility(View.VISIBLE);
        // The icon is taken from the shared set on each bind, so a pick survives scrolling and row
        // recycling.
        checkView.setImageResource(checked.contains(name) ? R.mipmap.content_but_gouxuan_hig
                : R.mipmap.content_but_gouxuan_default);
        // Replaces any listener left on a recycled row, so the click acts on this row's name.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The set is keyed by name, so rows with the same name share one pick.
                boolean add = !checked.contains(name);
                if (add) {
                    checked.add(name);
                } else {
                    checked.remove(name);
                }
                checkView.setImageResource(add ? R.mipmap.content_but_gouxuan_hig : R.mipmap.content_but_gouxuan_default);
                // The activity is told of every toggle, both additions and removals, after the set
                // and icon are updated.
                activity.updateSelectedUser(add, name);
            }
        });
    }
}
