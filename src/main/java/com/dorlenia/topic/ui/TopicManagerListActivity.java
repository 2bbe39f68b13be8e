/*
 * Topic management screen with a header showing the topic's cover, title, joined count and
 * summary, a manager list, and a paged list of participating users. initData requests the topic
 * base data and the first user page; the presenter answers through showTopicBase and
 * showTopicUser, and follow results come back through onMemberFollowed. The page field is shared
 * between the refresh and load-more listeners, which request it, and showTopicUser, which advances
 * it. initListener dereferences both adapters, so it relies on initView having created them first.
 */
package com.dorlenia.topic.ui;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.dorlenia.basebean.resp.RespManagerList;
import com.dorlenia.basebean.resp.RespTopicBase;
import com.dorlenia.basebean.resp.RespTopicInfo;
import com.dorlenia.basebean.resp.RespTopicUser;
import com.dorlenia.common.base.ui.BaseBindingActivity;
import com.dorlenia.common.service.ILoginService;
import com.dorlenia.topic.R;
import com.dorlenia.topic.adapter.TopicManagerAdapter;
import com.dorlenia.topic.contract.TopicManagerListContact;
import com.dorlenia.topic.databinding.ShopActivityTopicManagerListBinding;
import com.dorlenia.topic.presenter.TopicManagerListPresenter;

import resource.ResourceUtils;

import app.support.JsonUtils;
import app.support.CountFormatter;

import refresh.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Desc：话题管理
 */
@Route(path = "/shop/TopicManagerListActivity")
public class TopicManagerListActivity extends BaseBindingActivity<ShopActivityTopicManagerListBinding, TopicManagerListContact.IView, TopicManagerListPresenter> implements TopicManagerListContact.IView {
    /**
     * Set by the generated injector from the launching Intent, then passed unchanged to every
     * presenter request.
     */
    @Autowired(name = "key_shop_topic_id")
    public String topicId;
    public TopicManagerAdapter managerAdapter;
    public TopicManagerAdapter userAdapter;
    /**
     * Resolved by route in initView; the header buttons do nothing while it is null.
     */
    public ILoginService loginService;
    /**
     * Next user page to request, starting at 1.
     */
    public int page = 1;

    @Override
    public boolean isInjectEnabled() {
        return true;
    }

    /**
     * listType 0 routes to the user list and any other value to the manager list. The click
     * handlers pass 0 from userAdapter and 1 from managerAdapter.
     */
    @Override
    public void onMemberFollowed(int position, RespManagerList employList, int listType) {
        //点击关注之后需要设置为 已关注状态
        employList.setFollowing(1);
        if (listType == 0) {
            //是用户参与基础
            userAdapter.setData(position, employList);
        } else {
            //是管理员数据
            managerAdapter.setData(position, employList);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.getRoot().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getPresenter().loadTopicUsers(topicId, page);
                // Ends the load-more animation right after the request is sent, without waiting
                // for the response.
                binding.smartRl.finishLoadMore();

            }
        });
        binding.getRoot().setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // Resetting to 1 makes the next showTopicUser replace the list instead of
                // appending to it.
                page = 1;
                getPresenter().loadTopicUsers(topicId, page);
                binding.smartRl.finishRefresh();
            }
        });

        userAdapter.addChildClickViewIds(R.id.tv_user_attention);
        userAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                RespManagerList managerList = (RespManagerList) adapter.getData().get(position);
                if (view.getId() == R.id.tv_user_attention) {//关注某个用户
                    // Only unfollowed entries (following 0) send a request, and a tap on a
                    // followed entry is ignored. Integer.parseInt throws NumberFormatException if
                    // the uid is not a decimal integer.
                    if (managerList.getFollowing() == 0) {
                        // The last argument 0 makes onMemberFollowed update userAdapter.
                        getPresenter().followMember(Integer.parseInt(managerList.getUid()), 0, position, managerList, 0);
                    }
                }
            }
        });
        userAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads the tapped item from the adapter's current data and opens that user's home
                // page.
                openUserHome(userAdapter.getData().get(position).getUid());
            }
        });
        managerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                openUserHome(managerAdapter.getData().get(position).getUid());

            }
        });
        managerAdapter.addChildClickViewIds(R.id.tv_user_attention);
        managerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                RespManagerList managerList = (RespManagerList) adapter.getData().get(position);
                if (view.getId() == R.id.tv_user_attention) {//关注某个用户
                    if (managerList.getFollowing() == 0) {
                        // The last argument 1 makes onMemberFollowed update managerAdapter.
                        getPresenter().followMember(Integer.parseInt(managerList.getUid()), 0, position, managerList, 1);
                    }
                }
            }
        });
    }


    @Override
    public void initView() {
        super.initView();
        setTitleSubject(ResourceUtils.getString(R.string.topic_info));
        if (loginService == null){
            loginService = (ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation();
        }

        // Passes 0 to the user list adapter and 1 to the manager list adapter; both lists use
        // vertical linear layouts.
        userAdapter = new TopicManagerAdapter(0);
        binding.rvUser.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvUser.setAdapter(userAdapter);
        managerAdapter = new TopicManagerAdapter(1);
        binding.rvManager.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvManager.setAdapter(managerAdapter);
    }

    @Override
    public void showTopicUser(RespTopicUser item) {
        // An empty or null title hides the whole user section and leaves page unchanged.
        if (TextUtils.isEmpty(item.getTitle())) {
            binding.llUser.setVisibility(View.GONE);
            binding.rvUser.setVisibility(View.GONE);
        } else {
            binding.llUser.setVisibility(View.VISIBLE);
            binding.rvUser.setVisibility(View.VISIBLE);
            // Example: the first response arrives with page 1, replaces the list and sets page to
            // 2; a load-more then requests page 2, its items are appended, and page becomes 3.
            if (page == 1) {
                userAdapter.setList(item.getList());
            } else {
                userAdapter.addData(item.getList());
            }
            page++;
        }
    }

    @Override
    public void showTopicBase(RespTopicBase item) {
        // Without topic_info the header views keep their previous content.
        if (item.getTopic_info() != null) {
            ImageLoaderHelper.loadRoundImage(item.getTopic_info().getAdvert(), binding.ivTopicCover, 8.0f);
            binding.tvTopicTitle.setText(item.getTopic_info().getName());
            // CountFormatter formats the count before it is substituted into the joined-count
            // string resource.
            binding.tvTopicJoinNum.setText(String.format(ResourceUtils.getString(R.string.topic_joined_num), CountFormatter.formatCountString(item.getTopic_info().getUsers_count())));
            binding.tvTopicDesc.setText(item.getTopic_info().getSummary());
            if (item.getTopic_info().getBtn()!=null){
                // Only btn_status 1 adds the toolbar action; data is captured for use by the click
                // handler.
                if (item.getTopic_info().getBtn().getBtn_status()==1){
                    RespTopicInfo.BtnDTO data = item.getTopic_info().getBtn();
                    setToolbarRightSecondaryText(data.getBtn_desc(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (loginService != null&&data!=null) {
                                // The action's link type, jump target and JSON-serialized data are
                                // handed to the login service for navigation.
                                loginService.goDetailNavigation(activity, data.getAction().getLink_type(), "", data.getAction().getJump(), JsonUtils.toJson(data.getAction().getData()));
                            }
                        }
                    });
                }
            }
        }
        if (item.getMaster_user() != null) {
            binding.tvManagerTitle.setText(item.getMaster_user().getTitle());
            // The manager list is replaced on each response, never appended, because it has no
            // paging.
            managerAdapter.setList(item.getMaster_user().getList());
            if (item.getMaster_user().getBtn()!=null){
                if (item.getMaster_user().getBtn().getBtn_status()==1){
                    // With btn_status 1 the apply button shows the server's text, and any other
                    // status hides it; a null btn leaves the visibility untouched.
                    binding.tvManagerApply.setVisibility(View.VISIBLE);
                    binding.tvManagerApply.setText(item.getMaster_user().getBtn().getBtn_desc());
                    binding.tvManagerApply.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The button is read again from item at click time rather than
                            // captured.
                            if (loginService != null && item.getMaster_user().getBtn() != null) {
                                loginService.goDetailNavigation(activity, item.getMaster_user().getBtn().getAction().getLink_type(), "", item.getMaster_user().getBtn().getAction().getJump(), JsonUtils.toJson(item.getMaster_user().getBtn().getAction().getData()));
                            }
                        }
                    });
                }else {
                    binding.tvManagerApply.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public TopicManagerListPresenter createPresenter() {
        return new TopicManagerListPresenter();
    }

    @Override
    public TopicManagerListContact.IView getMvpView() {
        return this;
    }

    @Override
    public ShopActivityTopicManagerListBinding createContentBinding() {
        return ShopActivityTopicManagerListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        super.initData();
        // Header data and the first user page are requested together, with page still at 1 here.
        getPresenter().loadTopicBase(topicId);
        getPresenter().loadTopicUsers(topicId, page);
    }

    /**
     * Opens a user's home page with follow source 2; item taps in both lists use it.
     */
    public final void openUserHome(String uid) {
        ARouter.getInstance()
                .build("/user/UserHomeActivity")
                .withString("key_person_uid", uid)
                .withInt("key_follow_source", 2)
                .navigation();
    }
}
