/*
 * Shows a paged list of likes received and routes taps either to the liker's home page or to the
 * liked content. The page size is 15 and the presenter type is 3. The refresh and load-more
 * listeners move the page counter before each request. The reply goes to showNotificationList or
 * showEmpty, which use isFirstPage to replace or append rows and stop the matching spinner. An
 * empty first page brings in a recommendation fragment. Row taps check link_type, show a toast for
 * deleted content, and otherwise open the detail through a login service that is looked up once
 * and kept.
 */
package com.dorlenia.news.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorlenia.basebean.resp.RespSysNotificationList;
import com.dorlenia.common.base.BaseRefreshActivity;
import com.dorlenia.common.service.ILoginService;
import com.dorlenia.news.R;
import com.dorlenia.news.adapter.PraiseMeAdapter;
import com.dorlenia.news.contract.NewsCommonContract;
import com.dorlenia.news.presenter.NewsCommonPresenter;

import presenter.RefreshPresenter;
import resource.ResourceUtils;
import refresh.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Description：收到的赞
 */
@Route(path = "/news/PraiseMeActivity")
public class PraiseMeActivity extends BaseRefreshActivity<NewsCommonContract.IView, RefreshPresenter> implements NewsCommonContract.IView {
    /**
     * Assigned only in createAdapter. Both listeners and both show methods read it, so
     * createAdapter must run first.
     */
    public PraiseMeAdapter praiseMeAdapter;
    /**
     * Null until the first row tap that passes the link_type check, then reused for every later
     * tap.
     */
    public ILoginService loginService;

    @Override
    public RefreshPresenter createPresenter() {
        return new NewsCommonPresenter();
    }

    @Override
    public NewsCommonContract.IView getMvpView() {
        return this;
    }

    @Override
    public void showNotificationList(List<RespSysNotificationList> data) {
        // The page was set by a listener before the request. A first page replaces the rows and
        // ends the refresh; any other page is appended and ends the load-more.
        if (isFirstPage()) {
            praiseMeAdapter.setList(data);
            finishRefresh(true);
        } else {
            praiseMeAdapter.addData(data);
            finishLoadMore(true);
        }
    }

    @Override
    public void showEmpty() {
        // An empty first page shows the recommendation fragment and ends the refresh with false.
        // An empty later page only ends the load-more.
        if (isFirstPage()) {
            //首页没有点赞推荐用户
            showRecommendUserFragment();
            finishRefresh(false);
        } else {
            finishLoadMore(false);
        }
    }

    @Override
    public void initListener() {
        super.initListener();

        // Only the avatar and name reach the child-click listener. A tap elsewhere in the row goes
        // to the item-click listener.
        praiseMeAdapter.addChildClickViewIds(R.id.img_user_avatar, R.id.tv_user_name);

        praiseMeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The row is read from praiseMeAdapter rather than the adapter argument.
                // TextUtils.isEmpty is true for both null and "", so a row without a uid opens no
                // user page.
                if (TextUtils.isEmpty(praiseMeAdapter.getData().get(position).uid)) {
                    return;
                }
                //去个人中心
                ARouter.getInstance().build("/user/UserHomeActivity")
                        //用户id
                        .withString("key_person_uid", praiseMeAdapter.getData().get(position).uid)
                        .withInt("key_follow_source", 2)
                        .navigation();
            }
        });

        praiseMeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // A link_type of "0", null or "" stops here with the deleted-content toast and no
                // navigation. Any other non-empty value goes on to the detail call.
                if (TextUtils.equals("0", praiseMeAdapter.getData().get(position).link_type) || TextUtils.isEmpty(praiseMeAdapter.getData().get(position).link_type)) {
                    ToastUtils.showShort(ResourceUtils.getString(R.string.news_content_delete));
                    return;
                }

                // The service is looked up through the router on the first tap that gets this far,
                // then stays in the field.
                if (loginService == null) {
                    loginService = (ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation();
                }
                // Passes the row's link_type, an empty third argument, and content_id as the
                // target.
                loginService.goDetailNavigation(activity, praiseMeAdapter.getData().get(position).link_type, "", praiseMeAdapter.getData().get(position).content_id);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        setTitleSubject(ResourceUtils.getString(R.string.likes_received));
    }

    public void showRecommendUserFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = (Fragment) ARouter.getInstance().build("/news/RecommendUserFragment").navigation();
        // Replace clears any fragment already in fm, so repeated empty first pages leave one
        // recommendation fragment.
        fragmentTransaction.replace(R.id.fm, fragment);
        // commitNow applies the change before finishRefresh. The state-loss variant allows it
        // after the activity's state has been saved.
        fragmentTransaction.commitNowAllowingStateLoss();
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        praiseMeAdapter = new PraiseMeAdapter();
        return praiseMeAdapter;
    }

    @Override
    public OnLoadMoreListener getOnLoadMoreListener() {
        return new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before getPage() is read, so the reply is appended as a
                // later page.
                nextPage();
                getPresenter().loadNotifications(getPage(), getPageSize());
            }
        };
    }

    @Override
    public OnRefreshListener getOnRefreshListener() {
        return new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Returning to page 1 makes the reply replace the list.
                setPage(1);
                getPresenter().loadNotifications(getPage(), getPageSize());
            }
        };
    }

    @Override
    public void initData() {
        super.initData();
        // The page size here is 15. Like type 3, it is set before the first request and reused by
        // both listeners.
        setPageSize(15);
        getPresenter().setType(3);
        getPresenter().loadNotifications(getPage(), getPageSize());
    }
}
