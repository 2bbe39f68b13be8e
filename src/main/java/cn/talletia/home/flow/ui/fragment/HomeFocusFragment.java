/*
 * Shows a horizontal list of users, a rotating search-hint bar and a FocusFlowFragment child in
 * layout_judge_recycle, inside a scrolling container with pull-to-refresh. initView builds the
 * user list, takes the search binding and attaches the child; initListener then wires user taps to
 * a profile screen, pull-to-refresh to the child's refreshData, and search taps to the search
 * screen. EventBus events replace hints (81), refresh when focusFrom is 0 (34, 82) or hide the
 * user list (48). focusFrom also picks the child's key_type and whether the user list shows.
 */
package cn.talletia.home.flow.ui.fragment;

import io.reactivex.Observable;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import skin.support.content.res.SkinCompatResources;

import cn.talletia.home.R;
import cn.talletia.home.databinding.HomeFragmentHomeFocusBinding;
import cn.talletia.home.flow.adapter.focus.follow.FocusFollowAdapter;
import cn.talletia.home.flow.contract.HomeFocusContacts;
import cn.talletia.home.flow.presenter.HomeFocusPresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.norberex.basecore.util.DataSaveUtils;
import com.dorlenia.aliplayer.PlayerHelper;
import com.dorlenia.basebean.resp.RespSearchDefault;
import com.dorlenia.basebean.resp.RespUserInfo;
import com.dorlenia.common.base.BaseBindingFragment;
import com.dorlenia.common.databinding.HomeLayoutSearchBinding;

import holder.Holder;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.support.CollectionUtils;

import resource.ResourceUtils;

import refresh.RefreshLayout;

/**
 * Description:首页-关注
 */
@Route(path = "/home/HomeFocusFragment")
public class HomeFocusFragment extends BaseBindingFragment<HomeFragmentHomeFocusBinding, HomeFocusContacts.IView,
        HomeFocusPresenter> implements HomeFocusContacts.IView {
    @Autowired(name = "KEY_TAB_TYPE")
    public int tabType;
    /**
     * 0 gives the child key_type 15 and enables refresh on events 34 and 82; 10 hides the user
     * list; any non-zero value gives key_type 10.
     */
    @Autowired(name = "key_focus_from")
    public int focusFrom;
    public HomeLayoutSearchBinding searchBinding;
    /**
     * Assigned once by addFlowFragment; refresh and scroll-to-top reach the child through it and
     * skip it while null.
     */
    public FocusFlowFragment flowFragment;
    /**
     * Created in initView and dereferenced in initListener, so initView must run first.
     */
    public FocusFollowAdapter followAdapter;

    @Override
    public HomeFocusPresenter createPresenter() {
        return new HomeFocusPresenter();
    }

    @Override
    public HomeFragmentHomeFocusBinding createBinding(LayoutInflater inflater) {
        return HomeFragmentHomeFocusBinding.inflate(inflater);
    }

    /**
     * Recolours only the flipper's current view: c6 in light mode, c6_dark otherwise.
     */
    @Override
    public void onDarkModeChanged(boolean lightMode) {
        if (searchBinding != null && searchBinding.vfSearchKey.getCurrentView() != null) {
            if (lightMode) {
                ((TextView) searchBinding.vfSearchKey.getCurrentView()).setTextColor(ResourceUtils.getColor(R.color.c6));
            } else {
                ((TextView) searchBinding.vfSearchKey.getCurrentView()).setTextColor(ResourceUtils.getColor(R.color.c6_dark));
            }
        }
    }

    /**
     * Replaces every hint view with one single-line, end-ellipsized TextView per entry, tagged
     * with its type for the click handler. A cleared searchBinding or a null or empty list leaves
     * the hints unchanged, and flipping restarts only for two or more entries.
     */
    public final void showSearchKeywords(List<RespSearchDefault> data) {
        if (searchBinding != null && CollectionUtils.isNotEmpty(data)) {
            int size = data.size();
            // Stopping first keeps a one-entry list still, because startFlipping below runs only
            // for two or more entries.
            searchBinding.vfSearchKey.stopFlipping();
            searchBinding.vfSearchKey.removeAllViews();
            for (int i = 0; i < size; i++) {
                RespSearchDefault resp = data.get(i);
                LinearLayout.LayoutParams vh = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                TextView textView = new TextView(activity);
                textView.setText(resp.getContent());
                textView.setTextColor(SkinCompatResources.getColor(activity, R.color.c6));
                textView.setIncludeFontPadding(false);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setMaxLines(1);
                textView.setLayoutParams(vh);
                textView.setTag(resp.getType());
                searchBinding.vfSearchKey.addView(textView);
            }
            if (data.size() > 1) {
                searchBinding.vfSearchKey.startFlipping();
            }
        }
    }

    /**
     * Passes key_type 15 when focusFrom is 0 and 10 otherwise, plus focusFrom and tabType
     * unchanged. The child is added under the tag focus_flow_tag and committed at once. Exceptions
     * are printed and swallowed; one thrown after the assignment leaves flowFragment set, so later
     * calls return without retrying.
     */
    public final void addFlowFragment() {
        if (flowFragment != null) {
            return;
        }
        try {
            flowFragment = (FocusFlowFragment) ARouter.getInstance().build("/home/FocusFlowFragment")
                    .withInt("key_type", focusFrom == 0 ? 15 : 10)
                    .withInt("key_focus_from", focusFrom)
                    .withInt("KEY_TAB_TYPE", tabType)
                    .navigation();
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            if (flowFragment.isAdded()) {
                fragmentTransaction.show(flowFragment);
            } else {
                fragmentTransaction.remove(flowFragment);
                fragmentTransaction.add(R.id.layout_judge_recycle, flowFragment, "focus_flow_tag");
            }
            fragmentTransaction.commitNowAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The flipper is stopped while this fragment still holds the reference to it.
        if (searchBinding != null && searchBinding.vfSearchKey.isFlipping()) {
            searchBinding.vfSearchKey.stopFlipping();
        }
        searchBinding = null;
    }

    @SuppressWarnings("unchecked")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Holder event) {
        // autoRefresh fires the refresh listener set in initListener. The 34, 82 and 48 branches
        // use binding without a null check, unlike scrollToTopAndRefresh.
        if (event.getEventId() == 81) {
            showSearchKeywords((List<RespSearchDefault>) event.getPayload());
        } else if (event.getEventId() == 34 || event.getEventId() == 82) {
            if (focusFrom == 0) {
                binding.smartRl.autoRefresh();
            }
        } else if (event.getEventId() == 48) {
            binding.layoutJudgeScrollTop.setVisibility(View.GONE);
        }
    }

    /**
     * Scrolls the outer container and the child list to the top at once, then calls autoRefresh on
     * the main thread 300 ms later. The timer is bound to the fragment lifecycle through
     * bindLifecycle, and its callback reads binding unguarded.
     */
    public void scrollToTopAndRefresh() {
        if (binding == null) {
            return;
        }
        binding.jnScroll.scrollTo(0, 0);
        if (flowFragment != null) {
            flowFragment.resetListScroll();
        }
        Observable.timer(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(time -> binding.smartRl.autoRefresh());
    }

    @Override
    public void initListener() {
        super.initListener();
        followAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes the adapter's data, whose items must be RespUserInfo; the profile
            // opens with that uid, the home-refresh flag true and follow source 1.
            RespUserInfo item = (RespUserInfo) adapter.getData().get(position);
            ARouter.getInstance().build("/user/UserHomeActivity")
                    .withString("key_person_uid", item.getUid())
                    .withBoolean("key_boolean_home_refresh", true)
                    .withInt("key_follow_source", 1)
                    .navigation(activity);
        });
        binding.smartRl.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (binding == null) {
                    return;
                }
                // The refresh indicator is closed after a 300 ms delay instead of waiting for the
                // child's refreshData.
                refreshLayout.finishRefresh(300);
                binding.jnScroll.scrollTo(0, 0);
                if (flowFragment != null) {
                    flowFragment.refreshData();
                }
            }
        });
        // Not throttled: each tap navigates. The current hint's text and tag become the keyword
        // and category; with no hint the search screen opens empty.
        searchBinding.llSearchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchBinding != null && searchBinding.vfSearchKey.getCurrentView() != null) {
                    String content = ((TextView) searchBinding.vfSearchKey.getCurrentView()).getText().toString();
                    String type = (String) searchBinding.vfSearchKey.getCurrentView().getTag();
                    ARouter.getInstance().build("/home/AllSearchActivity")
                            .withString("key_home_search_result", content)
                            .withString("key_home_search_category", type)
                            .navigation(activity);
                } else {
                    ARouter.getInstance().build("/home/AllSearchActivity").navigation(activity);
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pauses the player each time this fragment is reported hidden; nothing here resumes it
        // when shown again.
        if (!isVisibleToUser) {
            PlayerHelper.pause();
        }
    }

    @Override
    public void initView(View rootView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.layoutJudgeScrollTop.setLayoutManager(linearLayoutManager);
        followAdapter = new FocusFollowAdapter();
        binding.layoutJudgeScrollTop.setAdapter(followAdapter);

        // focusFrom 10 hides the user list; any other value, the default 0 included, shows it.
        if (focusFrom == 10) {
            binding.layoutJudgeScrollTop.setVisibility(View.GONE);
        } else {
            binding.layoutJudgeScrollTop.setVisibility(View.VISIBLE);
        }
        searchBinding = binding.layoutHomeSearch;
        // The child container is made to fill its parent in both directions before the child is
        // attached.
        ViewGroup.LayoutParams layoutParams = binding.layoutJudgeRecycle.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.layoutJudgeRecycle.setLayoutParams(layoutParams);
        addFlowFragment();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean isArouterEnabled() {
        return true;
    }

    /**
     * Guarded against a cleared searchBinding; loads saved hints only while the flipper is empty,
     * so hints from event 81 are kept.
     */
    @Override
    public void onLazyInit() {
        if (searchBinding != null) {
            int childCount = searchBinding.vfSearchKey.getChildCount();
            if (childCount == 0) {
                List<RespSearchDefault> searchList = DataSaveUtils.getInstance().getList("search_content",
                        new TypeToken<List<RespSearchDefault>>() {
                        }.getType());
                showSearchKeywords(searchList);
            }
        }
    }
}
