/*
 * Shows the user's browsing history as a paged two-column grid and lets them praise entries in
 * place. MyLookHistoryPresenter loads pages and calls back into showHistoryList. The page and
 * pageSize fields are shared by the first load, pull-to-refresh and load-more, and showHistoryList
 * uses them to decide whether to replace or append. A separate CommonPresenter sends praise
 * requests, and the callback edits the tapped item and rebinds only that cell. Item taps are
 * routed through an ILoginService fetched by ARouter in initView, which must run before
 * initListener.
 */
package com.dorlenia.user.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorlenia.basebean.resp.RespUserContent;
import com.dorlenia.common.base.ui.BaseBindingActivity;
import com.dorlenia.common.databinding.LayoutBaseRefreshBinding;
import com.dorlenia.common.presenter.CommonPresenter;
import com.dorlenia.common.service.ILoginService;
import com.dorlenia.user.R;
import com.dorlenia.user.adapter.MyLikeAdapter;
import com.dorlenia.user.presenter.MyLookHistoryPresenter;

import refresh.RefreshLayout;
import app.mvp.MvpView;
import resource.ResourceUtils;
import com.dorlenia.common.presenter.contracts.CommonContracts;
import app.module.common.presenter.contract.PraiseCallback;
import app.module.user.contract.IMyLookHistoryView;

import java.util.List;

/**
 * Description :浏览记录
 */
public class MyLookHistoryActivity extends BaseBindingActivity<MyLookHistoryPresenter, LayoutBaseRefreshBinding> implements IMyLookHistoryView, CommonContracts.IView {

    public MyLikeAdapter adapter;
    /**
     * One-based page number. A value of 1 makes showHistoryList replace the list instead of
     * appending to it.
     */
    public int page = 1;
    /**
     * Used both as the request size and as the threshold that decides whether another page may
     * exist.
     */
    public int pageSize = 10;
    public CommonPresenter presenter;
    public ILoginService loginService;
    /**
     * The last item whose praise view was tapped.
     */
    public RespUserContent content;

    @Override
    public MyLookHistoryPresenter createPresenter() {
        return new MyLookHistoryPresenter();
    }

    @Override
    public void initData() {
        super.initData();
        getPresenter().loadHistory(page, pageSize);
    }

    @Override
    public LayoutBaseRefreshBinding getViewBinding() {
        return LayoutBaseRefreshBinding.inflate(getLayoutInflater());
    }

    @Override
    public MvpView getBaseView() {
        // The asView result is discarded; the activity itself is returned as the view.
        asView();
        return this;
    }

    public IMyLookHistoryView asView() {
        return this;
    }

    @Override
    public void showHistoryList(List<RespUserContent> data) {
        // A short page marks the end of the data. With pageSize 10, a page of 7 turns load-more
        // off, while a full page of 10 leaves it on. If the next page then comes back empty, 0 <
        // 10 turns it off.
        if(data.size() < pageSize){
            viewBinding.smartRefreshLayout.setEnableLoadMore(false);
        }else {
            viewBinding.smartRefreshLayout.setEnableLoadMore(true);
        }
        // This relies on page already holding the requested page number when the response arrives.
        // Refresh sets it to 1 and load-more increments it before requesting.
        if (page == 1) {
            adapter.setList(data);
        } else {
            adapter.addData(data);
        }
    }

    @Override
    public void initListener() {
        super.initListener();

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The listener's adapter parameter is a wildcard type, so the item is cast to
                // RespUserContent.
                RespUserContent item = (RespUserContent) adapter.getData().get(position);
                loginService.goContentNavigation(activity, item.getMaster_type(), item.getType(), item.getContent_id());
            }
        });

        viewBinding.smartRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page to 1 makes the response replace the old rows rather than append
                // to them.
                page = 1;
                getPresenter().loadHistory(page, pageSize);
                // Both indicators are closed as soon as the request is issued, not when data
                // arrives, so neither spinner is left running.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
        viewBinding.smartRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so the next page number is used and its rows are
                // appended.
                page++;
                getPresenter().loadHistory(page, pageSize);
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Kept in a local so the praise callback below updates this item.
                final RespUserContent content = MyLookHistoryActivity.this.adapter.getData().get(position);
                // Stored in the field as well, so the activity keeps a reference to the last
                // praised item.
                MyLookHistoryActivity.this.content = content;
                /**
                 * 点赞回调
                 */
                presenter.requestPraise(content.getIs_praise() != 1 ? 0 : 1, content.getContent_id(), new PraiseCallback() {
                    @Override
                    public void onResult(int first, String msg) {
                        // The praise flag flips on every callback whatever the result is. The
                        // count moves by first: with praise_num "12", first 1 gives "13" and any
                        // other value gives "11". praise_num must parse as an integer, or parseInt
                        // throws.
                        content.setIs_praise(content.getIs_praise() == 1 ? 0 : 1);
                        if (first == 1) {
                            content.setPraise_num(
                                    String.valueOf(Integer.parseInt(content.getPraise_num()) + 1)
                            );
                        } else {
                            content.setPraise_num(
                                    String.valueOf(Integer.parseInt(content.getPraise_num()) - 1)
                            );
                        }
                        // Passing a payload rebinds only this cell with a partial update. The
                        // position is the one captured at tap time.
                        MyLookHistoryActivity.this.adapter.notifyItemChanged(position, "Update");
                    }
                });
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        setTitleSubject("浏览记录");

        // This second presenter is bound to the same activity and is used only for praise
        // requests.
        presenter = new CommonPresenter();
        bindPresenter(presenter, this);
        viewBinding.rvBaseList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Passing null starts the adapter with an empty list until the first page arrives.
        adapter = new MyLikeAdapter(null);
        viewBinding.rvBaseList.setAdapter(adapter);

        viewBinding.rvBaseList.setPadding(0, 0, ResourceUtils.getDimensionPixelSize(R.dimen.dp_8), 0);

        // The empty layout is shown whenever the list has no rows, including when the first page
        // returns empty.
        adapter.setUseEmpty(true);
        adapter.setEmptyView(R.layout.my_layout_empty);

        // The empty texts are set only if the empty layout was actually created.
        if (adapter.getEmptyLayout() != null) {
            TextView tv_empty_desc_m = adapter.getEmptyLayout().findViewById(R.id.tv_empty_desc_m);
            TextView tv_empty_desc_2_m = adapter.getEmptyLayout().findViewById(R.id.tv_empty_desc_2_m);
            tv_empty_desc_m.setText("还没有内容");
            tv_empty_desc_2_m.setText("可以在这里查看最近的浏览记录");
        }
        /**
         * 列表调整
         */
        viewBinding.rvBaseList.setPadding(0, 0, ResourceUtils.getDimensionPixelSize(R.dimen.dp_8), 0);
        // Registering the praise view routes taps on it to onItemChildClick instead of the
        // item-click handler.
        adapter.addChildClickViewIds(R.id.my_priase);
        // The cast assumes the RecyclerView's animator is a SimpleItemAnimator. Turning off change
        // animations lets notifyItemChanged redraw a praised cell without a crossfade.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) viewBinding.rvBaseList.getItemAnimator();
        //设置不需要动画
        itemAnimator.setSupportsChangeAnimations(false);
        // Fetched by route path and cast to ILoginService. The item-click handler uses it to open
        // the tapped content.
        loginService = (ILoginService) ARouter.getInstance().build("/login/StartActivityUtil").navigation();
    }
}
