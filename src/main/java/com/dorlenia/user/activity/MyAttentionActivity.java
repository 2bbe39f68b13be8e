/*
 * Shows a paged list of the users a person follows, fetched through MyFollowPresenter, and lets
 * each row be followed or unfollowed. initView settles personUid first, falling back to the
 * signed-in user, and every load passes that uid to the presenter. initData loads with a page size
 * of 15, refresh resets to page 1 and load-more advances the page before reloading. The presenter
 * answers through showFollows, showFollowEmpty and showFollowComplete; the last one relies on
 * followUser and clickedPosition having been set by the row click that started the request. An
 * empty first page swaps the list for a recommended-users fragment.
 */
package com.dorlenia.user.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorlenia.basebean.resp.RespUserFollowList;
import com.dorlenia.common.base.BaseRefreshActivity;
import com.dorlenia.common.dialog.normal.TwoOptionDialog;
import com.dorlenia.common.user.UserManager;
import com.dorlenia.user.R;
import com.dorlenia.user.adapter.MyFollowAdapter;
import com.dorlenia.user.contract.MyFollowContract;
import com.dorlenia.user.presenter.MyFollowPresenter;

import java.util.List;

import resource.ResourceUtils;
import refresh.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * @desc: 我的关注
 */
@Route(path = "/user/MyAttentionActivity")
public class MyAttentionActivity extends BaseRefreshActivity<MyFollowContract.IView, MyFollowPresenter> implements MyFollowContract.IView {
    /**
     * Both are fetched again on every showRecommendFragment call, so a transaction is never reused
     * after its commit.
     */
    public FragmentManager fragmentManager;
    public FragmentTransaction fragmentTransaction;
    public Fragment recommendFragment; //关注为空，展示推荐关注
    public MyFollowAdapter adapter;
    /**
     * Created on the first unfollow tap and reused after that; onDestroy dismisses it and clears
     * the field.
     */
    public TwoOptionDialog optionDialog;
    /**
     * 列表关注的用户实体类
     */
    public RespUserFollowList followUser;
    /**
     * 点击的列表位置
     */
    public int clickedPosition = 0;

    /**
     * 页面所属者ID
     */
    @Autowired(name = "key_person_uid")
    public String personUid;

    @Override
    public MyFollowPresenter createPresenter() {
        return new MyFollowPresenter();
    }

    @Override
    public MyFollowContract.IView getMvpView() {
        return this;
    }

    @Override
    public void showFollowEmpty() {
        // isFirstPage tells a refresh from a load-more. Only an empty first page brings up the
        // recommendation fragment; an empty later page just ends the load-more with false.
        if (isFirstPage()) {
            finishRefresh(false);
            //关注为空，展示推荐关注
            showRecommendFragment();
        } else {
            finishLoadMore(false);
        }
    }

    @Override
    public void showFollows(List<RespUserFollowList> respUserFollowLists) {
        // The first page replaces the adapter contents, and later pages are appended to the rows
        // already shown.
        if (isFirstPage()) {
            adapter.setList(respUserFollowLists);
            finishRefresh(true);
        } else {
            adapter.addData(respUserFollowLists);
            finishLoadMore(true);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.addChildClickViewIds(R.id.m_user_followed);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                followUser = (RespUserFollowList) adapter.getData().get(position);
                if (view.getId() == R.id.m_user_followed) {
                    // A value of 0 sends the follow request at once, while 1 first asks for
                    // confirmation. Any other value does nothing. The uid must parse as an int, or
                    // parseInt throws.
                    if (followUser.getIsFollow() == 0) {
                        getPresenter().setFollowTag(Integer.parseInt(followUser.getUid()), 2, 0);
                        clickedPosition = position;
                    } else if (followUser.getIsFollow() == 1) {
                        if (optionDialog == null) {
                            optionDialog = new TwoOptionDialog(activity);
                        }

                        // The request is sent only from the confirm action. Choosing the "think
                        // again" option sends nothing, and followUser is left pointing at this
                        // row.
                        optionDialog.showDialog(ResourceUtils.getString(R.string.are_you_sure_you_dont_care_anymore), v -> {
                            optionDialog.dismiss();
                            getPresenter().setFollowTag(Integer.parseInt(followUser.getUid()), 2, 1);
                        }, ResourceUtils.getString(R.string.no_longer_follow), null, ResourceUtils.getString(R.string.think_again), true);
                        clickedPosition = position;
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Uses the outer typed adapter field, because the callback parameter of the same
                // name is a wildcard BaseQuickAdapter whose items have no getUid without a cast.
                ARouter.getInstance().build("/user/UserHomeActivity")
                        .withString("key_person_uid",
                                MyAttentionActivity.this.adapter.getData().get(position).getUid())
                        .withInt("key_follow_source", 2)
                        .navigation();
            }
        });
    }


    @Override
    public void initView() {
        super.initView();
        // Must run before personUid is read below; it fills the field from the intent extra.
        ARouter.getInstance().inject(this);

        // With a uid from the intent that differs from the signed-in user's, the page shows that
        // person's follows under the common_follow title. An empty uid, or one equal to the user's
        // own, is replaced by the user's uid, and the title becomes my_follow.
        if (!TextUtils.isEmpty(personUid) && !TextUtils.equals(personUid, UserManager.getInstance().getUserUID())) {
            setTitleSubject(ResourceUtils.getString(R.string.common_follow));
        } else {
            personUid = UserManager.getInstance().getUserUID();
            setTitleSubject(ResourceUtils.getString(R.string.my_follow));
        }
    }

    public void showRecommendFragment() {
        // Clears the old rows so they do not stay visible behind the recommendation fragment.
        adapter.setList(null);
        // The fragment is built through the router only once and reused on later empty refreshes.
        if (recommendFragment == null) {
            recommendFragment = (Fragment) ARouter
                    .getInstance().build("/news/RecommendUserFragment").withString("key_news_recommend_user", ResourceUtils.getString(R.string.you_not_follow_anyone))
                    .navigation();
        }
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        try {
            if (recommendFragment != null) {
                // A fragment that is already added is only shown again. Otherwise it is removed
                // and added into R.id.fm. commitNowAllowingStateLoss applies the change at once
                // and does not throw after the state is saved. Any other exception is printed and
                // swallowed.
                if (recommendFragment.isAdded()) {
                    fragmentTransaction.show(recommendFragment);
                } else {
                    fragmentTransaction.remove(recommendFragment);
                    fragmentTransaction.add(R.id.fm, recommendFragment);
                }
                fragmentTransaction.commitNowAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (optionDialog != null) {
            optionDialog.dismiss();
            optionDialog = null;
        }
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        // Keeps a typed reference, because initListener and the show methods call MyFollowAdapter
        // methods on this field.
        adapter = new MyFollowAdapter();
        return adapter;
    }

    @Override
    public OnLoadMoreListener getOnLoadMoreListener() {
        return new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page counter moves forward first, and loadFollows receives only personUid,
                // not the page.
                nextPage();
                getPresenter().loadFollows(personUid);
            }
        };
    }

    @Override
    public OnRefreshListener getOnRefreshListener() {
        return new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes isFirstPage true, so the results replace the list
                // instead of being appended.
                setPage(1);
                getPresenter().loadFollows(personUid);
            }
        };
    }

    //关注或者取消关注成功  刷新
    @Override
    public void showFollowComplete() {
        // Flips the clicked row's flag (1 becomes 0, 0 becomes 1) and writes it back at
        // clickedPosition to redraw that row. Any other value is left unchanged and the row is not
        // redrawn.
        if (followUser.getIsFollow() == 1) {
            followUser.setIsFollow(0);
            adapter.setData(clickedPosition, followUser);
        } else if (followUser.getIsFollow() == 0) {
            followUser.setIsFollow(1);
            adapter.setData(clickedPosition, followUser);
        }
    }


    @Override
    public void initData() {
        super.initData();
        // Set before the first request, so page one already uses 15 items.
        setPageSize(15);
        getPresenter().loadFollows(personUid);
    }

}
