/*
 * Shows a topic's hot ranking as a vertical, paged list, with an empty-state layout when there are
 * no entries and a separate included view for a score block. The fragment keeps its own page
 * counter. loadFirstPage resets it to 1; it runs at lazy initialization and whenever the fragment
 * becomes visible with a topic id, and load-more advances the counter. The presenter replies
 * through showHotRank, which replaces or extends the adapter's data depending on that counter.
 * Tapping a ranked user who has a uid opens their home page.
 */
package com.dorlenia.active.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorlenia.active.R;
import com.dorlenia.active.adapter.ActiveRankAdapter;
import com.dorlenia.active.contract.HotRankContracts;
import com.dorlenia.active.databinding.FragmentHotRankBinding;
import com.dorlenia.active.databinding.ItemActiveScoreBinding;
import com.dorlenia.active.presenter.HotRankPresenter;
import com.dorlenia.basebean.resp.RespHotRank;
import com.dorlenia.common.base.BaseBindingFragment;

import org.jetbrains.annotations.NotNull;

import app.support.CollectionUtils;

import refresh.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

@Route(path = "/active/HotRankFragment")
public class HotRankFragment extends BaseBindingFragment<FragmentHotRankBinding, HotRankContracts.IView, HotRankPresenter>
        implements HotRankContracts.IView {

    public ItemActiveScoreBinding scoreBinding;

    @Autowired(name = "topic_detail_id")
    public String topicDetailId = "";

    @Autowired(name = "act_status")
    public int actStatus;

    /**
     * Holds the page being requested. showHotRank reads it to choose between replacing and
     * appending, so it must still match the request that produced the response.
     */
    public int page = 1;

    public boolean userVisible;

    public ActiveRankAdapter adapter;

    @Override
    public void showHotRank(RespHotRank hotRank) {
        // An empty page switches load-more off, so page 3 returning no entries stops further
        // requests; any non-empty page switches it back on.
        binding.refresh.setEnableLoadMore(hotRank.getList().size() == 0 ? false : true);
        if (page == 1) {
            adapter.setList(hotRank.getList());
        } else {
            adapter.addData(hotRank.getList());
        }
    }

    @Override
    public HotRankPresenter createPresenter() {
        return new HotRankPresenter();
    }

    @Override
    public FragmentHotRankBinding createBinding(LayoutInflater inflater) {
        return FragmentHotRankBinding.inflate(inflater);
    }

    public boolean isUserVisible() {
        return userVisible;
    }

    public void loadFirstPage() {
        page = 1;
        getPresenter().loadHotRank(topicDetailId, page);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared along with the view, so the fragment holds no binding to a destroyed layout.
        scoreBinding = null;
    }

    @Override
    public void initListener() {
        super.initListener();

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // Skips the tap when the data is empty or the row has no uid, so navigation never
                // starts without a user id.
                if (CollectionUtils.isNotEmpty(HotRankFragment.this.adapter.getData()) && !TextUtils.isEmpty(
                        HotRankFragment.this.adapter.getData().get(position).getUid())) {
                    ARouter.getInstance()
                            .build("/user/UserHomeActivity")
                            .withString("key_person_uid", HotRankFragment.this.adapter.getData().get(position).getUid())
                            .withInt("key_follow_source" , 2)
                            .navigation();
                }
            }
        });

        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Both indicators are closed before the request goes out, and page is raised
                // first, so a load after page 1 asks for page 2.
                binding.refresh.finishRefresh();
                binding.refresh.finishLoadMore();
                page++;
                getPresenter().loadHotRank(topicDetailId, page);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible it reloads from page 1, and earlier pages are
        // discarded when that reply arrives, because page 1 replaces the list.
        if (isVisibleToUser) {
            userVisible = true;
            if (!TextUtils.isEmpty(topicDetailId)) {
                loadFirstPage();
            }
        } else {
            userVisible = false;
        }
    }

    @Override
    public void initView(View view) {

        // Kept in its own field so onDestroyView can clear it.
        scoreBinding = binding.layoutUserScore;
        adapter = new ActiveRankAdapter();
        binding.rvBaseList.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvBaseList.setAdapter(adapter);

        adapter.setUseEmpty(true);
        adapter.setEmptyView(R.layout.layout_rank_empty);
    }

    @Override
    public boolean isArouterEnabled() {
        return true;
    }

    @Override
    public void onLazyInit() {
        loadFirstPage();
    }
}
