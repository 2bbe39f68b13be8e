/*
 * Shows the block list page by page through MyBlackPresenter and lets each row toggle its block
 * status. Page number and size come from BaseRefreshActivity: refresh resets to page 1, load-more
 * advances before fetching, and showBlackUsers replaces or appends rows to match. A tap on a row's
 * block button records the row in blackUser and clickedPosition. showBlackActionResult later flips
 * that same entry's status and redraws it, so the two fields must still describe the tapped row
 * when the result arrives.
 */
package com.dorlenia.user.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorlenia.basebean.resp.RespBlackUserList;
import com.dorlenia.common.base.BaseRefreshActivity;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.user.R;
import com.dorlenia.user.adapter.MyBlackAdapter;
import com.dorlenia.user.contract.MyBlackContract;
import com.dorlenia.user.presenter.MyBlackPresenter;

import java.util.List;

import app.support.CollectionUtils;
import resource.ResourceUtils;
import refresh.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * @desc: 黑名单
 */
@Route(path = "/user/MyBlackActivity")
public class MyBlackActivity extends BaseRefreshActivity<MyBlackContract.IView, MyBlackPresenter> implements MyBlackContract.IView {
    public MyBlackAdapter adapter;
    /**
     * 列表中的黑名单用户实体类
     */
    public RespBlackUserList blackUser;
    /**
     * 点击的列表位置
     */
    public int clickedPosition = 0;

    @Override
    public MyBlackPresenter createPresenter() {
        return new MyBlackPresenter();
    }

    @Override
    public MyBlackContract.IView getMvpView() {
        return this;
    }

    @Override
    public void showBlackActionResult(BaseResponse response) {
        // Status "1" becomes "2" with the black_out toast. Any other value, null included, becomes
        // "1" with the successfully_pulled_black toast.
        if (TextUtils.equals(blackUser.getBlock_status(), "1")) {
            blackUser.setBlock_status("2");
            ToastUtils.showShort(ResourceUtils.getString(R.string.black_out));
        } else {
            blackUser.setBlock_status("1");
            ToastUtils.showShort(ResourceUtils.getString(R.string.successfully_pulled_black));
        }
        // Replacing the item at the remembered position redraws only that row.
        adapter.setData(clickedPosition, blackUser);
    }

    @Override
    public void showBlackUsers(List<RespBlackUserList> respBlackUserList) {
        if (isFirstPage()) {
            adapter.setList(respBlackUserList);
            // A null or empty first page turns on the adapter's empty view with the my_black_empty
            // layout.
            if (!CollectionUtils.isNotEmpty(respBlackUserList)) {
                adapter.setUseEmpty(true);
                adapter.setEmptyView(R.layout.my_black_empty);
            }
            finishRefresh(true);
        } else {
            // Later pages are appended, and an empty later page adds nothing.
            adapter.addData(respBlackUserList);
            finishLoadMore(true);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.addChildClickViewIds(R.id.m_user_black);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                blackUser = (RespBlackUserList) adapter.getData().get(position);
                clickedPosition = position;
                // The request carries the status the row will hold afterwards. A row at "1" sends
                // 2, and showBlackActionResult then sets "2"; any other status sends 1.
                if (TextUtils.equals("1", blackUser.getBlock_status())) {
                    getPresenter().blockUser(blackUser.getOther_uid(), 2);
                } else {
                    getPresenter().blockUser(blackUser.getOther_uid(), 1);
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the blocked user's home page with follow source 2, the same source the
                // follow list uses.
                ARouter.getInstance()
                        .build("/user/UserHomeActivity")
                        .withInt("key_follow_source", 2)
                        .withString("key_person_uid", MyBlackActivity.this.adapter.getData().get(position).getOther_uid())
                        .navigation();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        setTitleSubject(ResourceUtils.getString(R.string.blacklist));
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        adapter = new MyBlackAdapter();
        return adapter;
    }

    @Override
    public OnLoadMoreListener getOnLoadMoreListener() {
        return new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // nextPage runs first, so the request carries the new page number.
                nextPage();
                getPresenter().loadBlackUsers(getPage(), getPageSize());
            }
        };
    }

    @Override
    public OnRefreshListener getOnRefreshListener() {
        return new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                setPage(1);
                getPresenter().loadBlackUsers(getPage(), getPageSize());
            }
        };
    }

    @Override
    public void initData() {
        super.initData();
        // The first load uses whatever page and size the base class currently holds.
        getPresenter().loadBlackUsers(getPage(), getPageSize());
    }

}
