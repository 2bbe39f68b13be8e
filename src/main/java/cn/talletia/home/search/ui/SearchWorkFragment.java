/*
 * Shows a paged, two-column grid of works that match a search keyword, with pull-to-refresh and
 * load-more. The keyword comes either from the fragment arguments, which newInstance writes and
 * onCreate reads, or from the setters, and onLazyInit sends the first request. Every request goes
 * through loadData to the presenter, which answers by calling showSearchResult or showLoadError.
 * pageNum is shared state: a refresh resets it to 1, load-more increments it before requesting,
 * and a failure beyond page 1 rolls it back so the same page is asked for again.
 */
package cn.talletia.home.search.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.talletia.home.R;
import cn.talletia.home.databinding.HomeFragmentSearchWorksBinding;
import cn.talletia.home.search.adapter.SearchWorksAdapter;
import cn.talletia.home.search.contract.SearchWorkContracts;
import cn.talletia.home.search.presenter.SearchWorkPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norberex.basecore.util.StatusBarUtils;
import com.norberex.basecore.util.DeviceUtils2;
import com.dorlenia.basebean.resp.RespMulSearch;
import com.dorlenia.basebean.resp.RespSearchContentList;
import com.dorlenia.common.base.BaseBindingFragment;
import com.dorlenia.common.databinding.LayoutCommonEmptyBinding;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.common.service.ILoginService;

import resource.ResourceUtils;

import refresh.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

@Route(path = "/home/SearchWorksFragment")
public class SearchWorkFragment
        extends BaseBindingFragment<HomeFragmentSearchWorksBinding, SearchWorkContracts.IView, SearchWorkPresenter>
        implements SearchWorkContracts.IView {
    /**
     * Page to request next; it starts at 1 and each refresh puts it back to 1.
     */
    public int pageNum = 1;
    /**
     * Sent as the page size and also used in showSearchResult to detect the last page.
     */
    public int pageSize = 15;
    public SearchWorksAdapter adapter;
    public String keyword = "";
    /**
     * Set in initView; showSearchResult and showEmptyView dereference it, so both depend on
     * initView having run first.
     */
    public LayoutCommonEmptyBinding emptyLayoutBinding;

    /**
     * Stores the keyword under the same argument key that onCreate and setKeywordWithArguments
     * use, so it is read back whenever the fragment is created from these arguments.
     */
    public static SearchWorkFragment newInstance(String keyword) {
        SearchWorkFragment fragment = new SearchWorkFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_home_search_result", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showSearchResult(boolean isRefresh, RespMulSearch.RespSearchContent data) {
        // Any response clears an earlier failure message and ends both the refresh and the
        // load-more indicator.
        binding.failTv.setVisibility(View.GONE);
        binding.smartRefreshLayout.finishLoadMore();
        binding.smartRefreshLayout.finishRefresh();
        // A refresh replaces the whole list; a null or empty result swaps the grid for the empty
        // view instead.
        if (isRefresh) {
            if (data == null) {
                showEmptyView();
                return;
            }
            if (data.getList().size() == 0) {
                showEmptyView();
            } else {
                // The grid has to be made visible again here because showEmptyView hides it, and
                // no other path restores it.
                binding.rec.setVisibility(View.VISIBLE);
                emptyLayoutBinding.getRoot().setVisibility(View.GONE);
                adapter.setList(data.getList());
            }
        } else {
            // A page shorter than pageSize, e.g. 9 items when pageSize is 15, is the only case
            // that reaches finishLoadMoreWithNoMoreData().
            if (data.getList().size() < pageSize) {
                binding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            // Appends the page after the items already shown instead of replacing them.
            adapter.addData(data.getList());
        }

    }

    @Override
    public SearchWorkPresenter createPresenter() {
        return new SearchWorkPresenter();
    }

    @Override
    public HomeFragmentSearchWorksBinding createBinding(LayoutInflater layoutInflater) {
        return HomeFragmentSearchWorksBinding.inflate(layoutInflater);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            keyword = getArguments().getString("key_home_search_result");
        }
    }

    @Override
    public void initView(View view) {
        emptyLayoutBinding = binding.emptyLayout;
        adapter = new SearchWorksAdapter();
        // Two vertical columns; the staggered layout lets cells of different heights pack without
        // aligned rows.
        binding.rec.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.rec.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter1, @NonNull View view, int position) {
                // Expects RespSearchContentList items in the adapter's data; any other type fails
                // at this cast with ClassCastException.
                RespSearchContentList bean = (RespSearchContentList) adapter1.getData().get(position);
                ((ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation())
                        .goContentNavigation(activity, bean.getMaster_type(), bean.getType(), bean.getId());
            }
        });
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so that loadData asks for the following page;
                // showLoadError undoes this if the request fails.
                pageNum++;
                loadData(false, keyword);
                // Both indicators are closed as soon as the request is sent, not when the response
                // arrives.
                binding.smartRefreshLayout.finishRefresh();
                binding.smartRefreshLayout.finishLoadMore();
            }
        });
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadData(true, keyword);
                binding.smartRefreshLayout.finishRefresh();
                binding.smartRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onLazyInit() {
        loadData(true, keyword);
    }

    /**
     * 搜索作品，刷新时从第一页开始
     */
    public void loadData(boolean refresh, String keyword) {
        if (refresh) {
            pageNum = 1;
        }
        // The refresh flag goes to the presenter so that its callback knows whether to replace the
        // list or append to it.
        getPresenter().searchWorks(refresh, keyword, 1, pageNum, pageSize);

    }

    /**
     * Only stores the keyword: nothing reloads until loadData runs, and the arguments keep the old
     * value.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Also rewrites the arguments, so a fragment recreated from them reads this keyword in
     * onCreate instead of the first one.
     */
    public void setKeywordWithArguments(String keyword) {
        this.keyword = keyword;
        if (getArguments() != null) {
            getArguments().putString("key_home_search_result", keyword);
        }
    }

    @Override
    public void showLoadError(BaseResponse baseResponse) {
        hideLoading();
        // Example: a load-more moves pageNum from 2 to 3 and fails, so it drops back to 2 and the
        // next load-more asks for page 3 again; page 1 is never lowered.
        if (pageNum > 1) {
            pageNum--;
        }
        binding.failTv.setVisibility(View.VISIBLE);
    }

    public void showEmptyView() {
        // Acts only while the empty layout is hidden, so repeated empty results do not reapply the
        // padding and text.
        if (emptyLayoutBinding.getRoot().getVisibility() == View.GONE) {
            binding.rec.setVisibility(View.GONE);
            emptyLayoutBinding.getRoot().setVisibility(View.VISIBLE);
            // The top padding places the empty message at 68% of the screen height, minus 463 dp
            // and the status bar; for example, on a 2000 px screen with 463 dp = 926 px and a 48
            // px status bar, 1360 − 926 − 48 = 386 px.
            int height = (int) (DeviceUtils2.getScreenHeight() * 0.68);
            height -= DeviceUtils2.dpToPx(463.0F);
            height -= StatusBarUtils.getStatusBarHeight(activity);
            emptyLayoutBinding.getRoot().setPadding(0, height, 0, 0);
            emptyLayoutBinding.tvEmptyTitle.setText(ResourceUtils.getString(R.string.search_not));
        }
    }
}
