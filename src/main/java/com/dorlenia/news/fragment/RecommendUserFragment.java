/*
 * Shows a list of recommended users that can be followed one at a time or all at once, and keeps a
 * Follow All button enabled only while some listed user is still unfollowed. initView builds the
 * adapter over the shared users list, and onLazyInit asks RecommendListPresenter for users, which
 * come back through showRecommendUsers. Taps record clickPosition or build a uid list and call the
 * presenter. Its replies arrive in onFollowToggled or onFollowResult, which change isFollow flags
 * and followedCount and then recompute the button through updateFollowAllState.
 */
package com.dorlenia.news.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import skin.support.content.res.SkinCompatResources;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorlenia.basebean.resp.RespUserFollowList;
import com.dorlenia.common.base.BaseBindingFragment;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.news.R;
import com.dorlenia.news.adapter.RecommendUserAdapter;
import com.dorlenia.news.contract.RecommendUserContract;
import com.dorlenia.news.databinding.NewsFragmentEmptyBinding;
import com.dorlenia.news.presenter.RecommendListPresenter;

import holder.Holder;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import resource.ResourceUtils;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/news/RecommendUserFragment")
public class RecommendUserFragment extends
        BaseBindingFragment<NewsFragmentEmptyBinding, RecommendUserContract.ViewI, RecommendListPresenter>
        implements RecommendUserContract.ViewI {
    /**
     * Created in initView over the users list. initListener and the presenter callbacks all use
     * it, so initView has to run before them.
     */
    public RecommendUserAdapter adapter;
    /**
     * The list the adapter was built on. Callbacks edit its items in place and hand it back to the
     * adapter; being final, it is refilled with clear and addAll rather than replaced.
     */
    public final List<RespUserFollowList> users = new ArrayList<>();
    /**
     * Counts followed users in the current list. showRecommendUsers sets it to the number already
     * followed on load, and onFollowToggled never takes it below 0.
     */
    public int followedCount = 0;
    /**
     * Row index of the last follow-button tap. onFollowToggled reads it to know which row to
     * update.
     */
    public int clickPosition = 0;

    /**
     * Filled from the "key_news_recommend_user" argument. When it is null or empty, onLazyInit
     * keeps the layout's own no-content text.
     */
    @Autowired(name = "key_news_recommend_user")
    public String emptyText;

    @Override
    public boolean isArouterEnabled() {
        return true;
    }

    /**
     * Replaces the list and recounts followedCount from zero, so a count left from an earlier load
     * is dropped. Example: flags 1, 0, 1 give a count of 2 of 3, which keeps Follow All enabled.
     */
    @Override
    public void showRecommendUsers(List<RespUserFollowList> users) {
        this.users.clear();
        followedCount = 0;
        this.users.addAll(users);
        for (int i = 0, size = this.users.size(); i < size; i++) {
            if (this.users.get(i).getIsFollow() != 0) {
                followedCount++;
            }
        }
        adapter.setList(this.users);

        // Update "Follow All" button state
        if (users.size() > 0) {
            updateFollowAllState();
        } else {
            // An empty result disables both the refresh control and Follow All.
            binding.recommendRefresh.setEnabled(false);
            updateFollowAllButton(false);
        }
    }

    /**
     * Handles the reply to Follow All: each user still at isFollow 0 becomes 1 and is counted, so
     * followedCount reaches users.size() and the button turns off. Example: 5 users with 2
     * followed adds 3, giving 5 of 5.
     */
    @Override
    public void onFollowResult(BaseResponse o) {
        // When "Follow All" is clicked, update all items that are not followed
        for (int i = 0, size = users.size(); i < size; i++) {
            if (users.get(i).getIsFollow() == 0) {
                users.get(i).setIsFollow(1);
                followedCount++;
            }
        }
        updateFollowAllState();
        adapter.setList(users);
        // Posts a Holder carrying 50 to EventBus subscribers.
        EventBus.getDefault().post(new Holder<>(50));
    }

    public final void updateFollowAllButton(boolean enabled) {
        if (enabled) {
            binding.followAll.setEnabled(true);
            binding.followAll.setTextColor(ResourceUtils.getColor(R.color.c10));
            binding.followAll.setBackgroundResource(R.drawable.bg_call_to_action_fill_normal);
        } else {
            binding.followAll.setEnabled(false);
            binding.followAll.setTextColor(ResourceUtils.getColor(R.color.c10));
            binding.followAll.setBackgroundResource(R.drawable.bg_call_to_action_fill_disabled);
        }
    }

    /**
     * Uses >=, so an empty list (0 >= 0) also disables the button. Example: 3 of 4 followed
     * enables it, and 4 of 4 disables it.
     */
    public final void updateFollowAllState() {
        if (followedCount >= users.size()) {
            updateFollowAllButton(false);
        } else {
            updateFollowAllButton(true);
        }
    }

    @Override
    public RecommendListPresenter createPresenter() {
        return new RecommendListPresenter();
    }

    @Override
    public NewsFragmentEmptyBinding createBinding(LayoutInflater inflater) {
        return NewsFragmentEmptyBinding.inflate(inflater);
    }

    /**
     * Applies the injected text, if any, to the no-content view, then requests the first load of
     * users.
     */
    @Override
    public void onLazyInit() {
        if (!TextUtils.isEmpty(emptyText)) {
            binding.noContent.setText(emptyText);
        }

        getPresenter().loadRecommendUsers();
    }

    /**
     * Applies the reply to one follow tap at clickPosition: 0 flips to 1 and raises the count, and
     * 1 flips to 0 and lowers it when above 0. Any other flag value changes nothing except the row
     * refresh.
     */
    @Override
    public void onFollowToggled(BaseResponse o) {
        if (users.get(clickPosition).getIsFollow() == 0) {
            users.get(clickPosition).setIsFollow(1);
            followedCount++;
            updateFollowAllState();
        } else if (users.get(clickPosition).getIsFollow() == 1) {
            users.get(clickPosition).setIsFollow(0);
            if (followedCount > 0) {
                followedCount--;
                updateFollowAllState();
            }
        }
        adapter.setData(clickPosition, users.get(clickPosition));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // followedCount and clickPosition keep their old values until the next showRecommendUsers.
        users.clear();
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.addChildClickViewIds(R.id.m_user_followed);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                if (id == R.id.m_user_followed) {
                    clickPosition = position;
                    // Only unfollowed users send a request, so tapping an already followed user
                    // does nothing. The uid must parse as an int, or Integer.parseInt throws
                    // NumberFormatException.
                    if (users.get(position).getIsFollow() == 0) {
                        getPresenter().setFollowTag(Integer.parseInt(users.get(position).getUid()), 2, 0);
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The outer adapter field is named in full because the listener parameter hides
                // it.
                ARouter.getInstance()
                        .build("/user/UserHomeActivity")
                        .withString("key_person_uid",
                                RecommendUserFragment.this.adapter.getData().get(position).getUid())
                        .withInt("key_follow_source", 1)
                        .navigation();
            }
        });

        // throttleFirst passes the first tap and drops the others for one second, and
        // bindLifecycle ties the subscription to the fragment lifecycle.
        RxView.clicks(binding.recommendRefresh).throttleFirst(1, TimeUnit.SECONDS).as(this.bindLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        getPresenter().loadRecommendUsers();
                        // Follow All is re-enabled with a themed look before the new list arrives;
                        // showRecommendUsers then sets its final state.
                        binding.followAll.setEnabled(true);
                        binding.followAll.setTextColor(ResourceUtils.getColor(R.color.c2));
                        binding.followAll.setBackground(SkinCompatResources.getDrawable(activity, R.drawable.bg_c11_90r));
                    }
                });

        RxView.clicks(binding.followAll).throttleFirst(1, TimeUnit.SECONDS).as(this.bindLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Joins every listed uid with commas, whether followed or not. Example:
                        // uids 12, 34 and 56 become "12,34,56".
                        StringBuilder ids = new StringBuilder();
                        for (int i = 0, size = adapter.getData().size(); i < size; i++) {
                            if (i != 0) {
                                ids.append(",");
                            }
                            ids.append(users.get(i).getUid());
                        }
                        getPresenter().followUser(ids.toString());
                    }
                });
    }

    @Override
    public void initView(View inflate) {
        // setUseEmpty with the empty layout shows a placeholder while the shared users list is
        // empty.
        adapter = new RecommendUserAdapter(users);
        binding.recommendList.setAdapter(adapter);
        binding.recommendList.setLayoutManager(new LinearLayoutManager(activity));
        adapter.setUseEmpty(true);
        adapter.setEmptyView(R.layout.news_recommend_user_empty);
    }
}
