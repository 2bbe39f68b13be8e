/*
 * Shows a paged list of comment notifications and routes taps on them. A NewsCommonPresenter with
 * type 2 is asked for each page using the current page and size. Its reply arrives in
 * showNotificationList or showEmpty, which use isFirstPage to either replace the list and end a
 * refresh or append rows and end a load-more. An empty first page brings in a recommendation
 * fragment in the fm container. Taps on a row or its comment text open the linked detail through a
 * login service that is looked up when first needed and then kept; taps on the avatar or nickname
 * open the commenter's home page.
 */
package com.dorlenia.news.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorlenia.basebean.resp.RespSysNotificationList;
import com.dorlenia.common.base.BaseRefreshActivity;
import com.dorlenia.common.service.ILoginService;
import com.dorlenia.news.R;
import com.dorlenia.news.adapter.CommentAdapter;
import com.dorlenia.news.contract.NewsCommonContract;
import com.dorlenia.news.presenter.NewsCommonPresenter;

import app.support.CollectionUtils;
import presenter.RefreshPresenter;
import resource.ResourceUtils;
import refresh.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Description：评论提醒
 */
@Route(path = "/news/CommentActivity")
public class CommentActivity extends BaseRefreshActivity<NewsCommonContract.IView, RefreshPresenter> implements NewsCommonContract.IView {

    /**
     * Assigned only in createAdapter. initListener and both show methods dereference it, so they
     * depend on createAdapter having run first.
     */
    public CommentAdapter commentAdapter;
    /**
     * Null until the first tap that needs it. Whichever click handler runs first fills it from the
     * router, and both handlers then reuse that instance.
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
        // The refresh or load-more listener sets the page counter before the request. This check
        // uses it to decide whether the rows are replaced (setList) or extended (addData), and
        // which of the two spinners is stopped.
        if (isFirstPage()) {
            commentAdapter.setList(data);
            finishRefresh(true);
        } else {
            commentAdapter.addData(data);
            finishLoadMore(true);
        }
    }

    @Override
    public void showEmpty() {
        // The finish calls get false here, unlike the true passed when data arrives. On later
        // pages no fragment is shown; only the load-more is ended.
        if (isFirstPage()) {
            //首页没有评论推荐用户
            showRecommendUserFragment();
            finishRefresh(false);
        } else {
            finishLoadMore(false);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Only these three view ids reach the child-click listener below. A tap elsewhere in the
        // row goes to the item-click listener instead.
        commentAdapter.addChildClickViewIds(R.id.another_avatar, R.id.another_nickname, R.id.comment_content);

        //内容跳转
        commentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // The cast is needed because the listener sees the adapter with wildcard types.
                // The position indexes the same list that the adapter is showing.
                RespSysNotificationList data = (RespSysNotificationList) adapter.getData().get(position);
                if (loginService == null) {
                    loginService = (ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation();
                }
                //链接跳转
                if (data.content_detail != null) {
                    // An empty string is passed as the third argument and jump as the last. A row
                    // without content_detail is skipped, so tapping it does nothing.
                    loginService.goDetailNavigation(activity, data.content_detail.link_type, "",data.content_detail.jump);
                }
            }
        });

        //子View 点击事件
        commentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                // Stops a child click that arrives while the list has no rows.
                if (CollectionUtils.isNotEmpty(adapter.getData())) {

                    RespSysNotificationList data = (RespSysNotificationList) adapter.getData().get(position);
                    if (data != null) {
                        // The avatar and nickname share the user-page branch. The comment text
                        // takes the same detail path as a whole-row tap.
                        if (view.getId() == R.id.another_avatar || view.getId() == R.id.another_nickname) { //跳转用户中心
                            // 匿名用户不跳转
                            if (data.is_anonymous == 1) {
                                return;
                            }
                            // Opens the commenter's home page with the uid from user_info and
                            // follow source 2.
                            ARouter.getInstance().build("/user/UserHomeActivity")
                                    //用户id
                                    .withString("key_person_uid", data.user_info.uid)
                                    .withInt("key_follow_source", 2)
                                    .navigation();

                        } else if (view.getId() == R.id.comment_content) {//跳转详情
                            // This is the same lazy lookup as the row tap, so whichever handler
                            // runs first fills the shared field.
                            if (loginService == null) {
                                loginService = (ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation();
                            }
                            //链接跳转
                            if (data.content_detail != null) {
                                loginService.goDetailNavigation(activity, data.content_detail.link_type, "",data.content_detail.jump);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        setTitleSubject(ResourceUtils.getString(R.string.comments_and_remind));
    }

    public void showRecommendUserFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = (Fragment) ARouter.getInstance().build("/news/RecommendUserFragment").navigation();
        // Replace drops any fragment already in the container, so repeated empty first pages leave
        // one recommendation fragment rather than a stack.
        fragmentTransaction.replace(binding.fm.getId(), fragment);
        // commitNow runs the transaction before returning, so the fragment is in place before
        // finishRefresh. The state-loss variant lets it go through even after the activity's state
        // has been saved.
        fragmentTransaction.commitNowAllowingStateLoss();
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        commentAdapter = new CommentAdapter();
        return commentAdapter;
    }

    @Override
    public OnLoadMoreListener getOnLoadMoreListener() {
        return new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // nextPage runs before getPage() is read, so the request asks for the advanced
                // page. showNotificationList then appends the reply.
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
                // Resetting to page 1 before the request makes the reply replace the list rather
                // than add to it.
                setPage(1);
                getPresenter().loadNotifications(getPage(), getPageSize());
            }
        };
    }

    @Override
    public void initData() {
        super.initData();
        // Page size and presenter type are set before the first request. The refresh and load-more
        // listeners reuse both, and nothing else here changes them.
        setPageSize(20);
        getPresenter().setType(2);
        getPresenter().loadNotifications(getPage(), getPageSize());
    }
}
