/*
 * Binds a forwarded text item: optional content text and, when vote options exist, a full VoteView
 * inflated from a stub on first use. Each option becomes a RadioVo carrying its numeric id, name,
 * whether the user picked it and its count. The vote's expiry, single-or-multiple choice and
 * whether the user has voted select a VoteView type code. bind expects a non-null detail.
 */
package app.home.forward;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.talletia.home.R;
import cn.talletia.home.content.resp.RespContentDetail;

import com.dorlenia.basebean.resp.RespContentVote;
import com.dorlenia.basebean.resp.RespContentVoteOption;
import com.dorlenia.common.widget.VoteView;

import app.support.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ForwardTextItem extends ContentViewHolder {
    public TextView contentView;
    /**
     * 投票
     **/
    public ViewStub voteStub;
    public VoteView voteView;

    public ForwardTextItem(@NonNull @NotNull Context context, ViewGroup v) {
        super(context, v);
        contentView = (TextView) findView(R.id.tv_forward_dynamic_content);
        voteStub = (ViewStub) findView(R.id.vs_dynamic_vote_stub);
    }

    @Override
    public void bind(RespContentDetail detail) {
        // 是否有标题
        if (!TextUtils.isEmpty(detail.getContent())) {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(detail.getContent());
        } else {
            contentView.setVisibility(View.GONE);
        }

        if (detail.getVote_data() != null && CollectionUtils.isNotEmpty(detail.getVote_data().getVote_options())) {
            RespContentVote vote_data = detail.getVote_data();
            inflateVote();
            //投票
            List<VoteView.RadioVo> radioVos = new ArrayList<>();
            for (RespContentVoteOption voteOption : vote_data.getVote_options()) {
                VoteView.RadioVo voteVo = new VoteView.RadioVo();
                // Option ids must be decimal strings in int range; any other value throws
                // NumberFormatException out of bind.
                voteVo.id = Integer.parseInt(voteOption.getId());
                voteVo.value = voteOption.getName();
                // Only a vote_flag of 1 marks the option as picked; any other value leaves it
                // unpicked.
                voteVo.clicked = voteOption.getVote_flag() == 1 ? true : false;
                voteVo.progress = voteOption.getSingle_total_num();
                radioVos.add(voteVo);
            }
            //按是否结束、单选或多选、是否已投票设置投票类型
            if (vote_data.getIs_expire() == 1) {
                // is_single is compared as the string "1"; any other value, including null, counts
                // as multiple choice.
                if (TextUtils.equals(vote_data.getIs_single(), "1")) {
                    //单选-已结束
                    voteView.setType(4);
                } else {
                    //多选-已结束
                    voteView.setType(8);
                }
            } else {
                if (TextUtils.equals("1", vote_data.getIs_single())) {
                    if (vote_data.getIs_have_vote() == 1) {
                        //单选-已投票
                        voteView.setType(3);
                    } else {
                        //单选-未投票
                        voteView.setType(2);
                    }
                } else {
                    if (vote_data.getIs_have_vote() == 1) {
                        //多选-已投票
                        voteView.setType(7);
                    } else {
                        //多选-未投票
                        voteView.setType(6);
                    }
                }
            }
            // The type is already set when the id, question, options and description are applied.
            voteView.setVote_id(vote_data.getVote_id());
            voteView.setQuestionTxt(vote_data.getVote_title());
            voteView.setRadioList(radioVos);
            voteView.setDescriptionTxt(vote_data.getVote_desc());
        } else {
            // Hides the stub when it was never inflated, and the VoteView when an earlier bind
            // created it.
            voteStub.setVisibility(View.GONE);
            if (voteView != null)
                voteView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_focus_list_forward_text;
    }

    public final void inflateVote() {
        // Inflates at most once, since an inflated stub has no parent and a second inflate throws.
        if (voteStub.getParent() != null) {
            voteStub.inflate();
        }
        voteView = (VoteView) findView(R.id.v_dynamic_vote_layout);
        // Visibility is restored here because an earlier bind without a vote may have hidden this
        // view.
        voteView.setVisibility(View.VISIBLE);
    }
}
