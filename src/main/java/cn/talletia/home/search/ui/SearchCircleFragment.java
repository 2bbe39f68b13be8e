/*
 * Lists circles matching a search keyword, with pull-to-refresh and paged load-more. The keyword
 * reaches the arguments through createWithKeyword, is read in onCreate and can later be changed by
 * setKeyword or updateKeyword. loadData sends it with the current page to the presenter and is
 * called by onLazyInit and the refresh listeners. Results return through showCircleList, which
 * fills the adapter or shows the empty layout, and join taps go to the presenter, whose reply
 * reaches onMemberToggled. pageIndex is shared state: refresh resets it, load-more raises it and
 * onRequestFailed steps it back.
 */
package cn.talletia.home.search.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.search.adapter.SearchCircleAdapter;

import cn.talletia.home.R;
import cn.talletia.home.databinding.HomeFragmentSearchUserBinding;
import cn.talletia.home.search.contract.SearchCircleContracts;
import cn.talletia.home.search.presenter.SearchCirclePresenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.util.DeviceUtils2;
import com.norberex.basecore.util.StatusBarUtils;
import com.dorlenia.basebean.resp.RespMulSearch;
import com.dorlenia.basebean.resp.RespSearchCircle;
import com.dorlenia.common.base.BaseBindingFragment;
import com.dorlenia.common.databinding.LayoutCommonEmptyBinding;
import com.dorlenia.common.response.BaseResponse;

import resource.ResourceUtils;
import refresh.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 搜索圈子列表查询
 */
public class SearchCircleFragment extends BaseBindingFragment<HomeFragmentSearchUserBinding, SearchCircleContracts.IView,
        SearchCirclePresenter> implements SearchCircleContracts.IView {

    public SearchCircleAdapter circleAdapter;
    /**
     * 1-based page number sent with each request; pageSize doubles as the threshold that marks the
     * last page.
     */
    public int pageIndex = 1;
    public int pageSize = 15;
    public String searchKeyword = "";
    /**
     * Assigned from the included empty layout in initView; showEmptyView depends on that having
     * run.
     */
    public LayoutCommonEmptyBinding emptyLayoutBinding;

    /**
     * 创建带搜索关键字的搜索界面
     *
     * @return 搜索界面
     */
    public static SearchCircleFragment createWithKeyword(String keyword) {
        SearchCircleFragment fragment = new SearchCircleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_home_search_result", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public SearchCirclePresenter createPresenter() {
        return new SearchCirclePresenter();
    }

    @Override
    public HomeFragmentSearchUserBinding createBinding(LayoutInflater inflater) {
        return HomeFragmentSearchUserBinding.inflate(inflater);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Replaces the empty-string default; a missing key leaves searchKeyword null.
            searchKeyword = getArguments().getString("key_home_search_result");
        }
    }

    /**
     * 设置搜索关键字
     *
     * @param keyword 关键字
     */
    public void setKeyword(String keyword) {
        // Changes only the field and starts no reload; the arguments keep the old keyword, so a
        // recreated fragment starts from that one again.
        searchKeyword = keyword;
    }

    /** 更新搜索关键字
     * @param keyword 关键字
     */
    public void updateKeyword(String keyword) {
        searchKeyword = keyword;
        if (getArguments() != null) {
            // Writing the keyword back into the arguments lets onCreate read it again if the
            // fragment is recreated.
            getArguments().putString("key_home_search_result", keyword);
        }
    }

    @Override
    public void initView(View view) {
        circleAdapter = new SearchCircleAdapter(getActivity(),
                new SearchCircleAdapter.CircleClickListener() {
                    @Override
                    public void onCircleClick(RespSearchCircle data) {
                        // An auth value of 0 blocks opening the circle and shows a no-permission
                        // toast; any other value opens the circle's detail screen by id.
                        if (data.getGroup_attr_auth() == 0) {
                            ToastUtils.showShort(ResourceUtils.getString(R.string.no_permission_to_view));
                        } else {
                            // 圈子跳转
                            ARouter.getInstance().build("/topic/TopicDetailsActivity")
                                    .withString("key_shop_topic_id", data.getId())
                                    .navigation();
                        }
                    }
                });
        binding.rec.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rec.setAdapter(circleAdapter);

        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh indicator closes at once, before the request returns, and the page
                // is reset to 1.
                binding.smartRefreshLayout.finishRefresh();
                pageIndex = 1;
                loadData(true, searchKeyword);
            }
        });

        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Likewise the load-more indicator closes immediately, and the raised page is
                // requested.
                binding.smartRefreshLayout.finishLoadMore();
                pageIndex++;
                loadData(false, searchKeyword);
            }
        });
        //初始化空页面布局
        emptyLayoutBinding = binding.emptyLayout;
    }

    /**
     * Refresh forces page 1 even when called directly; load-more uses the pageIndex the listener
     * already raised.
     */
    public void loadData(boolean isRefresh, String key) {
        if (isRefresh) {
            pageIndex = 1;
        }
        // 3 is passed as the search kind for circle results.
        getPresenter().searchCircles(isRefresh, key, 3, pageIndex, pageSize);
    }

    @Override
    public void onLazyInit() {
        // The first visible load is a refresh using the keyword from the arguments.
        loadData(true, searchKeyword);
    }

    @Override
    public void showCircleList(boolean isRefresh, RespMulSearch.RespSearchGroupList data) {
        // A null or empty first page shows the empty layout; only a non-empty one reveals the list
        // and hides the empty layout.
        if (isRefresh) {
            if (data == null) {
                showEmptyView();
                return;
            } else {
                if (data.getList().size() == 0) {
                    showEmptyView();
                } else {
                    binding.rec.setVisibility(View.VISIBLE);
                    emptyLayoutBinding.getRoot().setVisibility(View.GONE);

                    circleAdapter.updateCircles(true, data.getList());
                    // The listener is replaced on every non-empty refresh. Its positions index
                    // into this refresh's list, which the adapter keeps and load-more extends.
                    circleAdapter.setAttentionListener(new SearchCircleAdapter.AttentionListener() {
                        @Override
                        public void onAttention(int position) {
                            // The id string is parsed to an int and sent with the current
                            // membership flag and the row position, which comes back through
                            // onMemberToggled.
                            RespSearchCircle circleBean = data.getList().get(position);
                            getPresenter().joinCircle(circleBean.getIsMember(), Integer.parseInt(circleBean.getId()),
                                    position);
                        }
                    });
                }
            }
        } else {
            if (data == null) {
                return;
            }
            // A short page ends paging: with pageSize 15, a page of 9 circles disables further
            // load-more, while exactly 15 keeps it on and the next page may come back empty.
            if (data.getList().size() < pageSize) {
                binding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            circleAdapter.updateCircles(false, data.getList());
        }
    }

    @Override
    public void onMemberToggled(int position) {
        // The presenter reports back the row position it was given, and the adapter's toggleMember
        // updates that row.
        circleAdapter.toggleMember(position);
    }

    /**
     * 无数据，需要显示空页
     */
    public void showEmptyView() {
        // Acts only while the empty layout is hidden, so repeated empty results do not recompute
        // the padding.
        if (emptyLayoutBinding.getRoot().getVisibility() == View.GONE) {
            binding.rec.setVisibility(View.GONE);
            emptyLayoutBinding.getRoot().setVisibility(View.VISIBLE);
            //适配空页面显示位置
            final double v = DeviceUtils2.getScreenHeight() * 0.68;
            // Top padding is 68% of screen height minus 463dp and the status bar; for example a
            // 2400px screen at density 3 with a 72px status bar gives 1632 − 1389 − 72 = 171px.
            final int paddingTop = (int) v - DeviceUtils2.dpToPx(463.0F) - StatusBarUtils.getStatusBarHeight(activity);
            emptyLayoutBinding.getRoot().setPadding(0, paddingTop, 0, 0);
            emptyLayoutBinding.tvEmptyTitle.setText(ResourceUtils.getString(R.string.search_not));
        }
    }

    /**
     * A failed load of page 3 leaves pageIndex at 2, so the next load-more asks for page 3 again;
     * a failed refresh stays at page 1.
     */
    @Override
    public void onRequestFailed(BaseResponse data) {
        // A failed request, or one that brought no data, hides the loading indicator, and a failed
        // load-more page is stepped back so it is asked for again.
        if (pageIndex > 1) pageIndex--;
        hideLoading();
    }
}
