/*
 * Shows circles in a paged list with load-more and lets the user open, join or pick one. Every
 * load goes through the presenter's loadTopicList: onHiddenChanged, onRefresh and reloadList
 * restart at page 1 with lastId 0, onLazyInit uses the current paging values, and onLoadMore
 * continues. showTopicList, the view callback for a list reply, fills circleList and advances
 * page. Item clicks open topic details or, when fromType is 1, post the circle on EventBus; join
 * clicks store selectedCircle, which onJoinToggled later flips. initView must run before
 * initListener, because the listeners are set on the adapter that initView creates.
 */
package com.dorlenia.topic.ui;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorlenia.basebean.resp.RespSearchListCircleList;
import com.dorlenia.basebean.resp.RespTopicList;
import com.dorlenia.common.base.BaseBindingFragment;
import com.dorlenia.common.databinding.LayoutBaseRefreshBinding;
import com.dorlenia.common.dialog.bottomsheet.CustomBottomSheetBehavior;
import com.dorlenia.common.service.ILoginService;
import com.dorlenia.common.user.UserManager;
import com.dorlenia.topic.R;
import com.dorlenia.topic.adapter.AllCircleAdapter;
import com.dorlenia.topic.contract.AllCircleListContacts;
import com.dorlenia.topic.presenter.AllCircleListPresenter;

import java.util.ArrayList;
import java.util.List;

import holder.Holder;

import refresh.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

@Route(path = "/topic/AllCircleListFragment")
public class AllCircleListFragment extends BaseBindingFragment<LayoutBaseRefreshBinding, AllCircleListContacts.IView, AllCircleListPresenter>
    implements AllCircleListContacts.IView, OnLoadMoreListener, OnRefreshListener {

    /**
     * Built in initView from circleList; showTopicList edits circleList and then calls
     * notifyDataSetChanged on this adapter.
     */
    public AllCircleAdapter adapter;
    public List<RespSearchListCircleList> circleList;
    /**
     * Set by the last join click and read later by onJoinToggled.
     */
    public RespSearchListCircleList selectedCircle;

    //分页id
    public int lastId = 0;
    //分页页数
    public int page = 1;
    //分页每页长度
    public int pageSize = 15;
    //列表类型
    @Autowired(name = "key_topic_list_type")
    public int listType = 0;
    //属性
    @Autowired(name = "key_topic_list_attr_type")
    public int attrType = 0;
    //从哪里跳(0=正常的点击跳转 1=点击圈子传递圈子对象)
    @Autowired(name = "key_topic_list_from_type")
    public int fromType;

    /**
     * Added only when fromType is 1. On every intercept check it registers the list as the bottom
     * sheet's scrolling child, then returns false so the RecyclerView still handles the touch
     * itself.
     */
    public RecyclerView.OnItemTouchListener onTouchListener = new RecyclerView.OnItemTouchListener() {
        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            // The refresh layout's parent is the first link in the ancestor chain that
            // setBottomSheetScrollView climbs.
            setBottomSheetScrollView((FrameLayout) binding.smartRefreshLayout.getParent(), rv);
            return false;
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    };

    /**
     * Stops any running refresh or load-more animation at once, then requests the next page. By
     * this point showTopicList has already advanced page.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        if (adapter.getData().size() > 0) {
            // The id of the last loaded item becomes the cursor, so a last id of "42" sends lastId
            // 42. parseInt throws NumberFormatException for an id that is not a decimal integer.
            lastId = Integer.parseInt(adapter.getData().get(adapter.getData().size() - 1).getId());
        }
        getPresenter().loadTopicList(listType, attrType, lastId, page, pageSize);
    }

    @Override
    public AllCircleListPresenter createPresenter() {
        return new AllCircleListPresenter(activity);
    }

    @Override
    public LayoutBaseRefreshBinding createBinding(LayoutInflater inflater) {
        return LayoutBaseRefreshBinding.inflate(inflater);
    }

    /**
     * Same reset as onRefresh, but it leaves the refresh layout untouched. Page 1 makes
     * showTopicList replace the list instead of appending.
     */
    public void reloadList() {
        page = 1;
        lastId = 0;
        getPresenter().loadTopicList(listType, attrType, lastId, page, pageSize);
    }

    /**
     * 给bottomsheet设置 recycleView
     * @param parent 组件的框框
     * @param recycleView recycleview 列表
     */
    public final void setBottomSheetScrollView(View parent, RecyclerView recycleView) {
        // Climbs a fixed chain of nine ancestors and casts each to the exact layout type expected.
        // Any other view tree throws ClassCastException, and a missing parent throws
        // NullPointerException.
        FrameLayout fl1 = (FrameLayout)  parent.getParent();
        FrameLayout fl2 = (FrameLayout)  fl1.getParent();
        LinearLayout ll = (LinearLayout) fl2.getParent();
        RelativeLayout rl = (RelativeLayout) ll.getParent();
        FrameLayout fl3 = (FrameLayout)  rl.getParent();
        FrameLayout fl4 = (FrameLayout)  fl3.getParent();
        FrameLayout fl5 = (FrameLayout)  fl4.getParent();
        ConstraintLayout cl = (ConstraintLayout) fl5.getParent();
        FrameLayout fl6 = (FrameLayout)  cl.getParent();
        ViewGroup.LayoutParams params = fl6.getLayoutParams();
        // The list is handed over only when the outermost FrameLayout sits in a CoordinatorLayout
        // with a CustomBottomSheetBehavior; otherwise nothing changes after the climb.
        if (params instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams coordinatorLayout = (CoordinatorLayout.LayoutParams) params;
            CoordinatorLayout.Behavior behavior = coordinatorLayout.getBehavior();
            if (behavior instanceof CustomBottomSheetBehavior) {
                ((CustomBottomSheetBehavior) behavior).setScrollingChild(recycleView);
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        // Resetting to page 1 and lastId 0 makes the next reply replace the list.
        page = 1;
        lastId = 0;
        getPresenter().loadTopicList(listType, attrType, lastId, page, pageSize);
    }

    /**
     * Example with pageSize 15: a first reply at page 1 with 15 items clears the list, shows 15
     * and sets page to 2. A later empty reply keeps those 15 and turns load-more off.
     */
    @Override
    public void showTopicList(RespTopicList respTopicList) {
        // A null list counts as empty.
        if (respTopicList.getList() != null && respTopicList.getList().size() > 0) {
            if (page == 1) {
                circleList.clear();
                // A non-empty first page turns load-more back on in case an earlier empty reply
                // switched it off.
                binding.smartRefreshLayout.setEnableLoadMore(true);
            }
            // page always names the next page to ask for.
            page++;
            circleList.addAll(respTopicList.getList());
            adapter.notifyDataSetChanged();
        } else {
            // An empty first page clears stale items so the empty view set in initView shows.
            if (page == 1) {
                circleList.clear();
                adapter.notifyDataSetChanged();
            }
            binding.smartRefreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * Flips the join flag of selectedCircle, the item stored by the last join-button click, and
     * writes it back at position. A call before any join click finds selectedCircle null.
     */
    @Override
    public void onJoinToggled(int position) {
        if (selectedCircle.isJoin()) {
            selectedCircle.setJoin(false);
        } else {
            selectedCircle.setJoin(true);
        }
        // Replaces just that row; initView turns off change animations for the list.
        adapter.setData(position, selectedCircle);
    }

    @Override
    public boolean isArouterEnabled() {
        return true;
    }

    /**
     * Each time the fragment becomes visible again, the list reloads from the first page.
     */
    @Override
    public void onHiddenChanged(boolean isHide) {
        super.onHiddenChanged(isHide);
        if (!isHide) {
            page = 1;
            lastId = 0;
            getPresenter().loadTopicList(listType, attrType, lastId, page, pageSize);
        }
    }

    /**
     * Uses adapter, so initView must already have run.
     */
    @Override
    public void initListener() {
        binding.smartRefreshLayout.setOnLoadMoreListener(this);
        binding.smartRefreshLayout.setOnRefreshListener(this);
        // Pull-down refresh stays off while load-more stays available, so onRefresh is not reached
        // by a pull gesture.
        binding.smartRefreshLayout.setEnableRefresh(false);
        //圈子列表点击事件
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter1, @NonNull View view, int position) {
                // Hides the soft keyboard first if it is showing.
                if(KeyboardUtils.isSoftInputVisible(activity)){
                    KeyboardUtils.hideSoftInput(binding.rvBaseList);
                }
                // fromType 0 opens topic details by gid, 1 posts the circle wrapped in a Holder on
                // the default EventBus, and any other value does nothing.
                if (fromType == 0) {
                    RespSearchListCircleList circle = (RespSearchListCircleList) adapter1.getData().get(position);
                    ARouter.getInstance().build("/topic/TopicDetailsActivity")
                            .withString("key_shop_topic_id", circle.getGid()).
                            navigation();
                } else if (fromType == 1) {
                    RespSearchListCircleList circle = (RespSearchListCircleList) adapter1.getData().get(position);
                    Holder<RespSearchListCircleList> holder = new Holder<>(circle);
                    org.greenrobot.eventbus.EventBus.getDefault().post(holder);
                }
            }
        });
        adapter.addChildClickViewIds(R.id.tv_topic_join);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                // Stored on every child click before the id check, so onJoinToggled later acts on
                // this item.
                selectedCircle = (RespSearchListCircleList) baseQuickAdapter.getData().get(position);
                if (view.getId() == R.id.tv_topic_join) {
                    // For a circle already joined, the button opens its details instead of
                    // leaving.
                    if (selectedCircle.isJoin()) {
                        RespSearchListCircleList circle = (RespSearchListCircleList) baseQuickAdapter.getData().get(position);
                        ARouter.getInstance().build("/topic/TopicDetailsActivity")
                            .withString("key_shop_topic_id", circle.getGid()).
                            navigation();
                    } else {
                        if (UserManager.getInstance().isLogin()) {
                            // Joins by gid parsed as an int, which throws NumberFormatException
                            // for a non-numeric gid. position is passed along, matching the
                            // position onJoinToggled receives.
                            getPresenter().joinCircle(0,
                                Integer.parseInt(selectedCircle.getGid()), position);
                        } else {
                            // A logged-out user is sent to login through the service at this
                            // route, and no join request is made.
                            ILoginService loginService = (ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation();
                            loginService.goLogin(activity);
                        }

                    }
                }
            }
        });

        // Bottom-sheet scroll coordination is wired only in pick mode (fromType 1).
        if (fromType == 1) {
            binding.rvBaseList.addOnItemTouchListener(onTouchListener);
        }
    }

    @Override
    public void initView(View view) {
        //圈子列表设置初始化
        circleList = new ArrayList<>();
        // circleList is created just above and must exist before any showTopicList call.
        binding.rvBaseList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AllCircleAdapter(circleList, fromType, listType, attrType);
        binding.rvBaseList.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.tv_topic_join);
        adapter.setUseEmpty(true);
        // The empty layout shows whenever the list has no items, and initView also turns off
        // change animations so updates to a single row do not animate.
        adapter.setEmptyView(R.layout.circle_topic_empty);
        ((SimpleItemAnimator)binding.rvBaseList.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * The first load uses whatever page and lastId currently hold, which are 1 and 0 unless
     * changed earlier.
     */
    @Override
    public void onLazyInit() {
        // A listType below -1 is clamped, so -3 becomes -1 in both the request and the field, and
        // later reloads also use -1.
        if(listType < -1){
            listType = -1;
            getPresenter().loadTopicList(-1, attrType, lastId, page, pageSize);
        }else {
            getPresenter().loadTopicList(listType, attrType, lastId, page, pageSize);
        }
    }
}
