/*
 * Binds each recommended thread to a row with an HTML-rendered subject, summary text, an optional
 * thumbnail, avatar, author and the views, replies and recommend counts. The thumbnail choice and
 * its visibility are worked out on every bind, so a reused row's visibility always matches its
 * current item.
 */
package cn.talletia.bbs.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.bean.RecommendListBean;
import cn.talletia.bbs.utils.NightModeUtils;

import java.util.List;

/**
 * Recommended threads of the home tab: title, summary, thumbnail (bbs thumbnail first), author,
 * views, replies and recommendations.
 */
public class RecommendAdapter extends BbsBaseAdapter<RecommendListBean.ListBean> {

    public RecommendAdapter(Activity activity, List<RecommendListBean.ListBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflate(R.layout.item_recommend);
        }
        LinearLayout bgLayout = (LinearLayout) convertView.findViewById(R.id.item_recommend_ll_bg);
        TextView subjectView = (TextView) convertView.findViewById(R.id.item_recommend_tv_subject);
        TextView messageView = (TextView) convertView.findViewById(R.id.item_recommend_tv_message);
        ImageView thumbView = (ImageView) convertView.findViewById(R.id.item_recommend_iv_thumb);
        ImageView avatarView = (ImageView) convertView.findViewById(R.id.item_recommend_iv_avatar);
        TextView authorView = (TextView) convertView.findViewById(R.id.item_recommend_tv_author);
        TextView viewsView = (TextView) convertView.findViewById(R.id.item_recommend_tv_views);
        TextView repliesView = (TextView) convertView.findViewById(R.id.item_recommend_tv_replies);
        TextView recommendView = (TextView) convertView.findViewById(R.id.item_recommend_tv_recommend);
        RecommendListBean.ListBean item = getItem(position);
        if (isNight()) {
            NightModeUtils.setBackGroundColor(context, bgLayout, 2);
            NightModeUtils.setText1Color(context, subjectView, 2);
        }
        // The subject is rendered as HTML, while the message is set as plain text.
        subjectView.setText(Html.fromHtml(String.valueOf(item.subject)));
        messageView.setText(item.message);
        // thumbnail_new wins when it is non-empty; a null or "" value falls back to thumbnail.
        String thumb = item.thumbnail_new != null && item.thumbnail_new.length() > 0 ? item.thumbnail_new : item.thumbnail;
        // The picture shows only when a URL remains and showPictures() allows it, so a row with a
        // thumbnail still hides it when showPictures() is false.
        boolean showThumb = thumb != null && thumb.length() > 0 && showPictures();
        thumbView.setVisibility(showThumb ? View.VISIBLE : View.GONE);
        // loadImage is not called for a hidden thumbnail.
        if (showThumb) {
            loadImage(thumb, thumbView);
        }
        loadAvatar(item.avatar, avatarView);
        authorView.setText(item.author);
        viewsView.setText(item.views);
        repliesView.setText(item.replies);
        recommendView.setText(item.recommend_add);
        return convertView;
    }
}
