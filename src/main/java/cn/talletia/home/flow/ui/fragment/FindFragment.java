/*
 * Shows a search bar whose keyword hints rotate in a flipper, above a FindContentFragment built
 * through ARouter and attached to the layout_judge_recycle container. initView takes the search
 * binding and attaches the child. onLazyInit fills the hints from the saved "search_content" list
 * while the flipper is empty, and EventBus event 81 replaces them. Tapping the search bar opens
 * the search screen with the current hint's text and type. searchBinding is nulled in
 * onDestroyView and onDestroy, so code that may run later checks it first.
 */
package cn.talletia.home.flow.ui.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import skin.support.content.res.SkinCompatResources;

import cn.talletia.home.R;
import cn.talletia.home.databinding.HomeFragmentOptFindBinding;
import cn.talletia.home.flow.contract.FindContracts;
import cn.talletia.home.flow.presenter.FindPresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.norberex.basecore.util.DataSaveUtils;
import com.dorlenia.basebean.resp.RespSearchDefault;
import com.dorlenia.common.base.BaseBindingFragment;
import com.dorlenia.common.databinding.HomeLayoutSearchBinding;

import holder.Holder;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import resource.ResourceUtils;

import app.support.CollectionUtils;

/**
 * Description:发现
 */
@Route(path = "/home/FindFragment")
public class FindFragment extends BaseBindingFragment<HomeFragmentOptFindBinding, FindContracts.IView, FindPresenter>
        implements FindContracts.IView {
    /**
     * Read in addContentFragment, so the value held at that moment is the one the child receives.
     */
    @Autowired(name = "KEY_TAB_TYPE")
    public int tabType;
    public HomeLayoutSearchBinding searchBinding;
    /**
     * Assigned once; a non-null value makes addContentFragment return at once and lets
     * refreshContent reach the child.
     */
    public FindContentFragment contentFragment;

    public void refreshContent() {
        if (contentFragment != null) {
            contentFragment.scrollToTopAndRefresh();
        }
    }

    @Override
    public FindPresenter createPresenter() {
        return new FindPresenter();
    }

    @Override
    public HomeFragmentOptFindBinding createBinding(LayoutInflater inflater) {
        return HomeFragmentOptFindBinding.inflate(inflater);
    }


    /**
     * Rebuilds the flipper with one single-line, end-ellipsized TextView per entry, tagged with
     * the entry's type so the click handler can send it as the category. A cleared searchBinding
     * or a null or empty list leaves the current hints unchanged. Flipping restarts only for two
     * or more entries; a list of one shows a still hint.
     */
    public final void showSearchKeywords(List<RespSearchDefault> data) {
        if (searchBinding != null) {
            if (data != null && CollectionUtils.isNotEmpty(data)) {
                int size = data.size();
                // Stopping first matters because startFlipping below is skipped for a single
                // entry, so a one-item list must not keep flipping from an earlier call.
                searchBinding.vfSearchKey.stopFlipping();
                searchBinding.vfSearchKey.removeAllViews();
                for (int i = 0; i < size; i++) {
                    RespSearchDefault resp = data.get(i);
                    LinearLayout.LayoutParams vh = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextView textView = new TextView(activity);
                    textView.setText(resp.getContent());
                    // Every new hint gets the skin's c6 colour; onDarkModeChanged later recolours
                    // only the view showing at that time.
                    textView.setTextColor(SkinCompatResources.getColor(activity, R.color.c6));
                    textView.setTag(resp.getType());
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setMaxLines(1);
                    textView.setIncludeFontPadding(false);
                    textView.setLayoutParams(vh);
                    searchBinding.vfSearchKey.addView(textView);
                }
                if (data.size() > 1) {
                    searchBinding.vfSearchKey.startFlipping();
                }
            }
        }
    }

    /**
     * Recolours only the flipper's current view, c6 in light mode and c6_dark otherwise; other
     * hint views keep the colour they were built with.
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
     * Builds the child with tabType as KEY_TAB_TYPE and commits it at once. Any exception is
     * printed and swallowed; if it comes after the assignment, contentFragment stays set and later
     * calls return early without retrying.
     */
    public final void addContentFragment() {
        if (contentFragment != null) {
            return;
        }
        try {
            contentFragment = (FindContentFragment) ARouter.getInstance().build("/home/FindContentFragment")
                    .withInt("KEY_TAB_TYPE", tabType)
                    .navigation();
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            if (contentFragment.isAdded()) {
                fragmentTransaction.show(contentFragment);
            } else {
                fragmentTransaction.remove(contentFragment);
                fragmentTransaction.add(R.id.layout_judge_recycle, contentFragment);
            }
            // The commit runs before this returns, so the child is attached once initView
            // finishes; the state-loss variant lets it run even after the host state was saved.
            fragmentTransaction.commitNowAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onDestroy() {
        searchBinding = null;
        super.onDestroy();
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
        // Only holders with event id 81 carry keywords. The unchecked cast needs the payload to be a
        // List<RespSearchDefault>.
        if (event.getEventId() == 81) {
            showSearchKeywords((List<RespSearchDefault>) event.getPayload());
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // The click stream passes only the first tap in each second, so a quick double tap
        // navigates once, and bindLifecycle ties the subscription to the fragment. searchBinding
        // is read unguarded here, so initView must have set it.
        RxView.clicks(searchBinding.llSearchLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle())
                .subscribe(obj -> {
                    if (searchBinding != null && searchBinding.vfSearchKey.getCurrentView() != null) {
                        String content = ((TextView) searchBinding.vfSearchKey.getCurrentView()).getText().toString();
                        // The tag holds the type set in showSearchKeywords; the cast needs getType
                        // to return a String.
                        String type = (String) ((TextView) searchBinding.vfSearchKey.getCurrentView()).getTag();
                        ARouter.getInstance().build("/home/AllSearchActivity")
                                .withString("key_home_search_result", content)
                                .withString("key_home_search_category", type)
                                .navigation(activity);
                    } else {
                        // With no hint showing, the search screen opens without a keyword or
                        // category.
                        ARouter.getInstance().build("/home/AllSearchActivity").navigation(activity);
                    }
                });
    }

    @Override
    public void initView(View rootView) {
        // Must be set before addContentFragment and before any hint update or click, all of which
        // read it.
        searchBinding = binding.layoutHomeSearch;
        addContentFragment();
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
     * Loads saved hints only while the flipper is empty, so hints already delivered by event 81
     * are kept. searchBinding is read without a null check, so this must run between initView and
     * onDestroyView.
     */
    @Override
    public void onLazyInit() {
        int childCount = searchBinding.vfSearchKey.getChildCount();
        if (childCount == 0) {
            // The TypeToken passes the full List<RespSearchDefault> type to the read; a null or
            // empty result leaves the flipper empty.
            List<RespSearchDefault> searchList = DataSaveUtils.getInstance().
                    getList("search_content", new TypeToken<List<RespSearchDefault>>() {
                    }.getType());
            showSearchKeywords(searchList);
        }

    }
}
