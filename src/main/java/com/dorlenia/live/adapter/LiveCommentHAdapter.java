/*
 * Binds each RespLiveCommentList item to one row of the live_item_comment_h layout by building a
 * single styled string. BaseQuickAdapter calls convert for every bound row. convert may prepend an
 * official tag drawn with a RoundedTagSpan. It then colors the sender label and the comment text
 * with separate spans and sets the result on m_content_txt.
 */
package com.dorlenia.live.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norberex.basecore.util.DeviceUtils2;
import com.dorlenia.basebean.resp.RespLiveCommentList;
import com.dorlenia.live.R;

import org.jetbrains.annotations.NotNull;

import resource.ResourceUtils;

import tagspan.RoundedTagSpan;

public class LiveCommentHAdapter extends BaseQuickAdapter<RespLiveCommentList,
        BaseViewHolder> {
    public LiveCommentHAdapter() {
        super(R.layout.live_item_comment_h);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, RespLiveCommentList item) {
        // offset of the nickname span; the official tag takes the first two characters
        int guanFangWords = 0;
        final String prefix = item.isGuanFang() ? "　" : "";
        String from_txt = prefix + item.getUser_nickname() + ": ";
        String txt = item.getContent();
        SpannableStringBuilder commentBuilder = new SpannableStringBuilder();
        if (item.isGuanFang()) {
            // The tag span covers characters 0 to 2, so this span and every later offset assume
            // the official string is exactly two characters long.
            RoundedTagSpan roundedTagSpan = new RoundedTagSpan(Color.parseColor("#ffcc00"), Color.parseColor("#02010a"), 90, DeviceUtils2.dpToPx(getContext(), 8.0F));
            commentBuilder.append(ResourceUtils.getString(R.string.official));
            commentBuilder.setSpan(roundedTagSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            guanFangWords = 2;
        }
        commentBuilder.append(from_txt);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#FFFBEEB1"));
        // For an official sender named Ann, from_txt is the one-character prefix plus "Ann: ",
        // length 6, so this span covers 2 to 8. Without the tag, from_txt is "Ann: " and the span
        // covers 0 to 5.
        commentBuilder.setSpan(colorSpan1,
                guanFangWords,
                guanFangWords + from_txt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // guanFangWords now marks where the comment text starts, for example 8 in the official
        // case above.
        guanFangWords = guanFangWords + from_txt.length();
        commentBuilder.append(txt);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFFFFFFF"));
        commentBuilder.setSpan(colorSpan,
                guanFangWords,
                guanFangWords + txt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.m_content_txt, commentBuilder);

        helper.getView(R.id.m_content_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
