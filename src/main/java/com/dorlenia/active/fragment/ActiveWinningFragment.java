/*
 * Shows a topic's prize winners as a four-column grid of user cells, above an optional line of
 * winner text; tapping a winner opens that user's home page. The winner, topic id and text arrive
 * as ARouter arguments. The grid's adapter is built in initView over winnerList, so addWinners
 * appends to the same list the adapter holds. initListener dereferences winningAdapter and so
 * relies on initView having run first, and the text block is filled only at lazy initialization.
 */
package com.dorlenia.active.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorlenia.active.adapter.WinningUserAdapter;
import com.dorlenia.active.contract.TopicActivePrizeContract;
import com.dorlenia.active.databinding.FragmentActiveWinningBinding;
import com.dorlenia.active.presenter.TopicActivePrizePresenter;
import com.dorlenia.basebean.resp.RespTopicActiveWinnerList;
import com.dorlenia.common.base.BaseBindingFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/active/ActiveWinningFragment")
public class ActiveWinningFragment extends BaseBindingFragment<FragmentActiveWinningBinding, TopicActivePrizeContract.IView, TopicActivePrizePresenter>
        implements TopicActivePrizeContract.IView {

    /**
     * Empty until injection; a bundle without this key leaves it null rather than empty.
     */
    @Autowired(name = "winning_user")
    public String winningUser = "";

    @Autowired(name = "topic_detail_id")
    public String topicDetailId = "";

    @Autowired(name = "key_active_winner_content")
    public String winnerContent = "";

    public WinningUserAdapter winningAdapter;

    /**
     * Final so the list handed to the adapter in initView stays the one addWinners appends to.
     */
    public final List<RespTopicActiveWinnerList> winnerList = new ArrayList<>();

    @Override
    public TopicActivePrizePresenter createPresenter() {
        return new TopicActivePrizePresenter();
    }

    @Override
    public FragmentActiveWinningBinding createBinding(LayoutInflater inflater) {
        return FragmentActiveWinningBinding.inflate(inflater);
    }

    public void addWinners(List<RespTopicActiveWinnerList> respWinner) {
        winnerList.addAll(respWinner);
    }

    @Override
    public void initListener() {
        super.initListener();

        winningAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position indexes the adapter's own data, which is winnerList, and the user
                // id is passed along with follow source 1.
                RespTopicActiveWinnerList listUp = (RespTopicActiveWinnerList) adapter.getData().get(position);
                ARouter.getInstance()
                        .build("/user/UserHomeActivity")
                        .withInt("key_follow_source", 1)
                        .withString("key_person_uid", listUp.getUid())
                        .navigation();
            }
        });
    }

    @Override
    public void initView(View view) {

        binding.winningUserRv.setLayoutManager(new GridLayoutManager(activity, 4));
        winningAdapter = new WinningUserAdapter(winnerList);
        binding.winningUserRv.setAdapter(winningAdapter);
    }

    @Override
    public boolean isArouterEnabled() {
        return true;
    }

    @Override
    public void onLazyInit() {

        // TextUtils.isEmpty is true for both null and the empty string, so either one hides the
        // text with GONE, which also removes its space from the layout.
        if (!TextUtils.isEmpty(winnerContent)) {
            binding.tvWinnerContent.setText(winnerContent);
            binding.tvWinnerContent.setVisibility(View.VISIBLE);
        } else {
            binding.tvWinnerContent.setVisibility(View.GONE);
        }
    }
}
