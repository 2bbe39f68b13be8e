/*
 * Lists a user's fans in a paged pull-to-refresh list and lets the viewer follow or unfollow each
 * fan from a button on the row. initView decides whose fans to show: a missing uid, or the
 * signed-in user's own uid, means "my fans"; any other uid shows that person's fans. Refresh
 * resets to page 1 and load-more moves to the next page. The presenter answers through showFans,
 * showNoMoreFans or showFansActionResult, which check isFirstPage to choose between replacing and
 * appending rows. A follow tap records the row in followItem and clickedPosition, and a successful
 * result flips that row's isFollow flag locally.
 */
package com.dorlenia.user.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import refresh.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norberex.basecore.util.DeviceUtils2;
import com.norberex.basecore.util.StatusBarUtils;
import com.dorlenia.basebean.resp.RespUserFollowList;
import com.dorlenia.common.base.BaseRefreshActivity;
import com.dorlenia.common.dialog.normal.TwoOptionDialog;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.common.user.UserManager;
import com.dorlenia.user.R;
import com.dorlenia.user.adapter.MyFansAdapter;
import com.dorlenia.user.contract.MyFansContract;
import com.dorlenia.user.presenter.MyFansPresenter;

import java.util.List;

import resource.ResourceUtils;

/**
 * @Description : 粉丝
 */
@Route(path = "/user/MyFansActivity")
public class MyFansActivity extends BaseRefreshActivity<MyFansContract.IView, MyFansPresenter> implements MyFansContract.IView {

    /**
     * 关注来源类型
     */
    public final int sourceType = 2;
    /**
     * Filled by ARouter injection in initView, then replaced with the signed-in user's uid when it
     * is empty.
     */
    @Autowired(name = "key_person_uid")
    public String personUid;
    public MyFansAdapter adapter;
    public TwoOptionDialog dialog;
    /**
     * Row captured on the last follow-button tap, together with clickedPosition. A second tap
     * before the first result arrives overwrites both, and the result is then applied to the newer
     * row.
     */
    public RespUserFollowList followItem;
    public int clickedPosition;//点击item中的position

    @Override
    public MyFansPresenter createPresenter() {
        return new MyFansPresenter();
    }

    @Override
    public MyFansContract.IView getMvpView() {
        return this;
    }

    @Override
    public void showNoMoreFans() {
        // On the first page an empty result clears the list and shows the empty layout. On later
        // pages only the load-more indicator is closed.
        if (isFirstPage()) {
            adapter.setList(null);
            showEmptyView();
            finishRefresh(false);
        } else {
            finishLoadMore(false);
        }
    }

    @Override
    public void showFansActionResult(BaseResponse data) {
        //本地修改关注的状态

        if (followItem.getIsFollow() == 0) {
            followItem.setIsFollow(1);
        } else if (followItem.getIsFollow() == 1) {
            followItem.setIsFollow(0);
        }
        adapter.setData(clickedPosition, followItem);
    }

    @Override
    public void showFans(List<RespUserFollowList> data) {
        // Page 1 replaces all rows; later pages are appended.
        if (isFirstPage()) {
            adapter.setList(data);
            finishRefresh(true);
        } else {
            adapter.addData(data);
            finishLoadMore(true);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Registers the follow button so that taps on it reach the child click listener below.
        adapter.addChildClickViewIds(R.id.m_user_followed);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter1, @NonNull View view, int position) {
                followItem = (RespUserFollowList) adapter1.getData().get(position);
                clickedPosition = position;
                int id = view.getId();
                if (id == R.id.m_user_followed) {
                    // Not followed (0): the follow request goes out at once with action 0.
                    // Followed (1): a confirmation dialog opens, and action 1 is sent only from
                    // its first button. Integer.parseInt throws NumberFormatException if fans_uid
                    // is not numeric.
                    if (followItem.getIsFollow() == 0) { //没关注
                        getPresenter().setFollowTag(Integer.parseInt(followItem.getFans_uid()), sourceType, 0);
                    } else if (followItem.getIsFollow() == 1) { //关注了
                        if (dialog == null) {
                            dialog = new TwoOptionDialog(activity);
                        }
                        dialog.show(ResourceUtils.getString(R.string.are_you_sure_you_dont_care_anymore), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        getPresenter().setFollowTag(Integer.parseInt(followItem.getFans_uid()), sourceType, 1);
                                    }
                                }, ResourceUtils.getString(R.string.no_longer_follow),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                }, ResourceUtils.getString(R.string.think_again), true);
                    }
                }
            }
        });
        //跳转个人主页
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter1, @NonNull View view, int position) {
                // Opens the fan's home page, passing the same follow-source value 2 that
                // sourceType holds.
                ARouter.getInstance().build("/user/UserHomeActivity").withString("key_person_uid", String.valueOf(adapter.getData().get(position).getFans_uid())).withInt("key_follow_source", 2).navigation();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // Must run before personUid is read below. It fills personUid from "key_person_uid".
        ARouter.getInstance().inject(this);
        // Example: an empty uid, or the viewer's own uid, becomes the own uid and gets the "my
        // fans" title; any other uid gets the generic fans title.
        if (TextUtils.isEmpty(personUid) || TextUtils.equals(personUid, UserManager.getInstance().getUserUID())) {
            personUid = UserManager.getInstance().getUserUID();
            setTitleSubject(ResourceUtils.getString(R.string.my_fans));
        } else {
            setTitleSubject(ResourceUtils.getString(R.string.fan));
        }
    }

    public void showEmptyView() {
        View firstPage = View.inflate(activity, R.layout.my_layout_fans_empty, null);
        ImageView imgEmpty = firstPage.findViewById(R.id.img_empty);
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(activity);
        // Example at density 3 with a 2340 px screen and an 80 px status bar: (2340 − 80 − 132) ×
        // 0.68 − 1125 = 322.04, which truncates to 322 px. Short screens give a negative value.
        int topPadding = (int) ((DeviceUtils2.getRealScreenHeight(activity) - statusBarHeight - DeviceUtils2.dpToPx(44.0F)) * 0.68 - DeviceUtils2.dpToPx(375.0F));
        imgEmpty.setPadding(0, topPadding, 0, 0);
        // Caps the image at a square of the smaller of 375dp and the display width. At density 3,
        // a 1080 px display is under 1125 px, so 1080 px is used.
        if (DeviceUtils2.getDisplayWidth(activity) > DeviceUtils2.dpToPx(375.0F)) {
            imgEmpty.setMaxWidth(DeviceUtils2.dpToPx(375.0F));
            imgEmpty.setMaxHeight(DeviceUtils2.dpToPx(375.0F));
        } else {
            imgEmpty.setMaxWidth(DeviceUtils2.getDisplayWidth(activity));
            imgEmpty.setMaxHeight(DeviceUtils2.getDisplayWidth(activity));
        }
        // Empty view use is turned on here, so it appears only after a first page comes back
        // empty.
        adapter.setUseEmpty(true);
        adapter.setEmptyView(firstPage);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed before the reference is dropped so it does not outlive the
        // activity.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        // Kept in the field so every callback updates the same instance the list displays.
        adapter = new MyFansAdapter();
        return adapter;
    }

    @Override
    public void initData() {
        super.initData();
        // The page size is set before the first request.
        setPageSize(15);
        getPresenter().loadFans(personUid);
    }

    @Override
    public OnLoadMoreListener getOnLoadMoreListener() {
        return new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page before requesting, so isFirstPage is false and showFans
                // appends the result.
                nextPage();
                getPresenter().loadFans(personUid);
            }
        };
    }

    @Override
    public OnRefreshListener getOnRefreshListener() {
        return new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets to page 1, so showFans replaces the rows instead of appending.
                setPage(1);
                getPresenter().loadFans(personUid);
            }
        };
    }
}
