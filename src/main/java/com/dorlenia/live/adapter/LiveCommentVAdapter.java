/*
 * Binds each RespLiveCommentList item to a live_item_comment_v row as one styled string, with a
 * LargeRoundedTagSpan tag for official senders. The activity passed to the constructor is kept so
 * that tapping a row's text can open LiveUserDialogFragment through showUserDialog. The dialog
 * receives the sender id and the comment id.
 */
package com.dorlenia.live.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norberex.basecore.util.DeviceUtils2;
import com.dorlenia.basebean.resp.RespLiveCommentList;
import com.dorlenia.live.R;
import com.dorlenia.live.dialogfragment.LiveUserDialogFragment;

import org.jetbrains.annotations.NotNull;

import resource.ResourceUtils;

import tagspan.LargeRoundedTagSpan;

public class LiveCommentVAdapter extends BaseQuickAdapter<RespLiveCommentList, BaseViewHolder> {

    /**
     * This field is public and reassignable, and the dialog opens in whichever activity is stored
     * here at the moment of the tap.
     */
    public AppCompatActivity activity;

    public LiveCommentVAdapter(AppCompatActivity activity) {
        super(R.layout.live_item_comment_v);
        this.activity = activity;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, RespLiveCommentList item) {

        final String prefix = item.isGuanFang() ? "　" : "";
        final String from_txt = prefix + item.getUser_nickname() + ": ";
        final String txt = item.getContent();
        // the official tag takes the first two characters
        final int guanFangWords = item.isGuanFang() ? 2 : 0;
        SpannableStringBuilder commentBuilder = new SpannableStringBuilder();


        if (item.isGuanFang()) {
            LargeRoundedTagSpan roundedTagSpan = new LargeRoundedTagSpan(Color.parseColor("#4D80EA"), Color.parseColor("#FFFFFF"), 90, DeviceUtils2.dpToPx(getContext(), 10.0F));
            commentBuilder.append(ResourceUtils.getString(R.string.official));

            commentBuilder.setSpan(roundedTagSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        commentBuilder.append(from_txt);

        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#FFFBEEB1"));
        commentBuilder.setSpan(colorSpan1,
                guanFangWords,
                guanFangWords + from_txt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // This is where the comment text starts: 2 plus the length of from_txt when tagged, for
        // example 2 + 6 = 8 for nickname "Ann", and 5 without the tag.
        int curLen = guanFangWords + from_txt.length();
        commentBuilder.append(txt);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFFFFFFF"));
        commentBuilder.setSpan(colorSpan,
                curLen,
                curLen + txt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        helper.setText(R.id.m_content_txt, commentBuilder);

        // Each bind replaces the listener, and the new one captures this item, so a recycled row
        // always opens the dialog for the comment it currently shows. It passes getFrom_uid as the
        // user and getId as the comment.
        helper.getView(R.id.m_content_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUserDialog(item.getFrom_uid(), item.getId());
            }
        });
    }

    /**
     * Opens LiveUserDialogFragment in the stored activity with the given user and comment ids.
     */
    public final void showUserDialog(String userId, String commentId) {
        LiveUserDialogFragment.show(activity, userId, commentId);
    }
}
