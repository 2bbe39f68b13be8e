/*
 * Shows a paged list of the members of one topic, with an optional top-three header above the
 * list. The topic id is injected from the intent, and initData checks it before requesting page 1
 * from the presenter. The presenter answers through showUserData, which reads pageNo to tell the
 * first page from later ones. Pull-to-refresh resets pageNo to 1 and load-more increments it
 * before each request. A follow tap goes to presenter.followMember, and onMemberFollowed then
 * redraws that row. initListener uses adapter and headBinding, so initView must have run before
 * it.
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
import com.dorlenia.basebean.resp.RespCircleMember;
import com.dorlenia.basebean.resp.RespTopicUserData;
import com.dorlenia.common.base.ui.BaseBindingActivity;
import com.dorlenia.topic.R;
import com.dorlenia.topic.adapter.CircleMemberListAdapter;
import com.dorlenia.topic.contract.CircleMemberListContacts.IView;
import com.dorlenia.topic.databinding.CircleActivityMemberListBinding;
import com.dorlenia.topic.databinding.CircleItemMemberHeadBinding;
import com.dorlenia.topic.presenter.CircleMemberListPresenter;
import com.dorlenia.topic.view.dialog.TopicUserRuleDialog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import resource.ResourceUtils;

import skin.support.content.res.SkinCompatResources;

import refresh.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

@Route(path = "/topic/CircleMemberListActivity")
public class CircleMemberListActivity extends BaseBindingActivity<CircleActivityMemberListBinding, IView, CircleMemberListPresenter> implements IView, OnRefreshListener, OnLoadMoreListener {

    /**
     * One-based page index. It starts at 1 and is reset only by onRefresh, and showUserData
     * branches on whether it equals 1.
     */
    public int pageNo = 1;
    /**
     * Sent as the page size with every loadMemberData request.
     */
    public final int pageSize = 15;

    /**
     * The injector may overwrite this with null when the extra is missing. Every load parses it
     * with Integer.parseInt, so a non-numeric id throws NumberFormatException.
     */
    @Autowired(name = "topic_detail_id")
    public String topicDetailId = "";

    /**
     * Alias for the included header layout, assigned in initView.
     */
    public CircleItemMemberHeadBinding headBinding;

    public CircleMemberListAdapter adapter;

    /**
     * Holds the first three entries of page 1, and only when the header is shown. It stays null
     * until then, and the header click handlers index into it.
     */
    public List<RespCircleMember> members;

    @Override
    public boolean isInjectEnabled() {
        return true;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Both indicators are stopped at once, not when the response arrives.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        pageNo = 1;
        // For example, topicDetailId "42" gives loadMemberData(42, 1, 15), and showUserData then
        // replaces the list because pageNo is 1.
        getPresenter().loadMemberData(Integer.parseInt(topicDetailId), pageNo, pageSize);
        // Emptying members makes the header taps do nothing until a new first page fills it again.
        if (members != null) {
            members.clear();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The page number advances before the request. After page 1 this asks for page 2 of 15,
        // which showUserData appends because pageNo is no longer 1.
        pageNo = pageNo + 1;
        getPresenter().loadMemberData(Integer.parseInt(topicDetailId), pageNo, pageSize);

    }

    @Override
    public void initListener() {
        super.initListener();

        binding.smartRl.setOnRefreshListener(this);
        binding.smartRl.setOnLoadMoreListener(this);

        // Follow clicks act only on members not yet followed. onMemberFollowed then sets the flag on
        // that row.
        adapter.addChildClickViewIds(R.id.m_user_followed);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The adapter here is the callback parameter, which shadows the field; position
                // indexes its current data.
                RespCircleMember data = (RespCircleMember) adapter.getData().get(position);
                if (view.getId() == R.id.m_user_followed) {
                    if (!data.isFollowing())
                        getPresenter().followMember(Integer.parseInt(data.getUid()), 0, position, data);
                }
            }
        });

        // A row tap opens the user's home page with the row's uid and follow source 2. The outer
        // field is reached through CircleMemberListActivity.this because the parameter hides it.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ARouter.getInstance().build("/user/UserHomeActivity")
                        .withString("key_person_uid", CircleMemberListActivity.this.adapter.getData().get(position).getUid())
                        .withInt("key_follow_source", 2)
                        .navigation();
            }
        });

        // showUserData puts entry 1 in the "first" slot, entry 0 in "second" and entry 2 in
        // "third". The taps therefore use members.get(1), get(0) and get(2) for those slots.
        headBinding.firstImg.setOnClickListener(this::openFirstMember);
        // Name taps go through RxView with throttleFirst, so at most one tap per second navigates,
        // and the subscription is bound to the lifecycle and tracked with addDisposable. The image
        // taps use plain listeners with no throttle.
        addDisposable(com.jakewharton.rxbinding2.view.RxView.clicks(headBinding.firstName).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (members != null && members.size() > 0) {
                    ARouter.getInstance().build("/user/UserHomeActivity")
                            .withString("key_person_uid", members.get(1).getUid())
                            .withInt("key_follow_source", 2)
                            .navigation();
                }
            }
        }));

        // The guard requires at least two members before opening entry 0.
        headBinding.secondImg.setOnClickListener(v -> {
            if (members == null || members.size() < 2) {
                return;
            }
            ARouter.getInstance().build("/user/UserHomeActivity")
                    .withString("key_person_uid", members.get(0).getUid())
                    .withInt("key_follow_source", 2)
                    .navigation();
        });

        addDisposable(com.jakewharton.rxbinding2.view.RxView.clicks(headBinding.secondName).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (members != null && members.size() >= 2) {
                    ARouter.getInstance().build("/user/UserHomeActivity")
                            .withString("key_person_uid", members.get(0).getUid())
                            .withInt("key_follow_source", 2)
                            .navigation();
                }
            }
        }));

        // The guard requires three members before opening entry 2, the "third" slot.
        headBinding.threadImg.setOnClickListener(v -> {
            if (members == null || members.size() < 3) {
                return;
            }
            ARouter.getInstance().build("/user/UserHomeActivity")
                    .withString("key_person_uid", members.get(2).getUid())
                    .withInt("key_follow_source", 2)
                    .navigation();
        });

        addDisposable(com.jakewharton.rxbinding2.view.RxView.clicks(headBinding.threadName).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (members != null && members.size() >= 3) {
                    ARouter.getInstance().build("/user/UserHomeActivity")
                            .withString("key_person_uid", members.get(2).getUid())
                            .withInt("key_follow_source", 2)
                            .navigation();
                }
            }
        }));
    }

    /**
     * Opens the member shown in the "first" header slot, which holds entry 1 of the list.
     */
    private void openFirstMember(View v) {
        if (members == null || members.size() <= 0) {
            return;
        }
        ARouter.getInstance().build("/user/UserHomeActivity")
                .withString("key_person_uid", members.get(1).getUid())
                .withInt("key_follow_source", 2)
                .navigation();
    }

    @Override
    public void initView() {
        super.initView();
        setTitleSubject(ResourceUtils.getString(R.string.topic_user));
        setToolbarRightSecondaryText(ResourceUtils.getString(R.string.rule), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 弹出一个弹窗
                new TopicUserRuleDialog(CircleMemberListActivity.this).show();
            }
        });

        headBinding = binding.icListTop;

        // The starting background comes from the skin resources; onDarkModeChanged later swaps it
        // between c9 and c9_dark.
        binding.rv.setBackgroundColor(SkinCompatResources.getColor(CircleMemberListActivity.this, R.color.c9));
        // The adapter starts with null data, and showUserData supplies the rows through setList or
        // addData.
        adapter = new CircleMemberListAdapter(null);
        binding.rv.setLayoutManager(new LinearLayoutManager(CircleMemberListActivity.this));
        binding.rv.setAdapter(adapter);
    }

    @Override
    public CircleMemberListPresenter createPresenter() {
        return new CircleMemberListPresenter(CircleMemberListActivity.this);
    }

    @Override
    public IView getMvpView() {
        return CircleMemberListActivity.this;
    }

    @Override
    public CircleActivityMemberListBinding createContentBinding() {
        return CircleActivityMemberListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDarkModeChanged(boolean lightMode) {
        // The binding may not exist yet when this callback fires, so the method returns early in
        // that case.
        if (binding == null) return;
        if (lightMode) {
            binding.rv.setBackgroundColor(ResourceUtils.getColor(R.color.c9));
        } else {
            binding.rv.setBackgroundColor(ResourceUtils.getColor(R.color.c9_dark));
        }
    }

    @Override
    public void onMemberFollowed(int position, RespCircleMember respCircleMember) {
        // The flag is changed on the row's own object and then written back at the same position
        // to redraw it. After that, the follow handler's isFollowing check ignores further taps on
        // that row.
        respCircleMember.setFollowing(true);

        adapter.setData(position, respCircleMember);
    }


    @Override
    public void initData() {
        super.initData();
        // A null or empty id closes the screen before any parse can throw.
        if (TextUtils.isEmpty(topicDetailId)) {
            finish();
            return;
        }
        getPresenter().loadMemberData(Integer.parseInt(topicDetailId), pageNo, pageSize);
    }

    @Override
    public void showUserData(RespTopicUserData respTopicUserData) {
        if (pageNo == 1) {
            if (!respTopicUserData.isIs_list()) {
                headBinding.userTop.setVisibility(View.VISIBLE);

                // 最高 3个
                if (respTopicUserData.getList() == null || respTopicUserData.getList().size() < 3) {
                    // With fewer than three entries the header is hidden and every entry becomes
                    // a row.
                    headBinding.userTop.setVisibility(View.GONE);
                    adapter.setList(respTopicUserData.getList());
                    binding.endTv.setVisibility(respTopicUserData.getList() == null || respTopicUserData.getList().size() == 0 ? View.VISIBLE : View.GONE);
                    return;
                }

                // The header entries are rebuilt on each qualifying first page, so the tap
                // handlers match what is displayed.
                members = new ArrayList<>();
                members.add(respTopicUserData.getList().get(0));
                members.add(respTopicUserData.getList().get(1));
                members.add(respTopicUserData.getList().get(2));

                // Entry 0 fills the "second" slot, entry 1 the "first" and entry 2 the "third";
                // the names and labels below follow the same mapping.
                ImageLoaderHelper.loadImage(respTopicUserData.getList().get(0)
                        .getProfile_image(), headBinding.secondImg, null, true);
                ImageLoaderHelper.loadImage(respTopicUserData.getList().get(1)
                        .getProfile_image(), headBinding.firstImg, null, true);
                ImageLoaderHelper.loadImage(respTopicUserData.getList().get(2)
                        .getProfile_image(), headBinding.threadImg, null, true);
                headBinding.firstName.setText(respTopicUserData.getList().get(1).getNickname());
                headBinding.secondName.setText(respTopicUserData.getList().get(0).getNickname());
                headBinding.threadName.setText(respTopicUserData.getList().get(2).getNickname());
                headBinding.firstLabel.setText(respTopicUserData.getList().get(1).getTitle());
                headBinding.secondLabel.setText(respTopicUserData.getList().get(0).getTitle());
                headBinding.threadLabel.setText(respTopicUserData.getList().get(2).getTitle());

                // subList is a view over the response list, starting after the three header
                // entries.
                adapter.setList(respTopicUserData.getList().subList(3, respTopicUserData.getList().size()));
            } else {
                // In this branch members is left as it was.
                headBinding.userTop.setVisibility(View.GONE);
                adapter.setList(respTopicUserData.getList());
            }
        } else {
            if (respTopicUserData.getList() != null) {
                adapter.addData(respTopicUserData.getList());
            }
        }
        // The end marker shows whenever the response list is null or empty, so an empty later page
        // also reveals it.
        binding.endTv.setVisibility(respTopicUserData.getList() == null || respTopicUserData.getList().size() == 0 ? View.VISIBLE : View.GONE);
    }
}
