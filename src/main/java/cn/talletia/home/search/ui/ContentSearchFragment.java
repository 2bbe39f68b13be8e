/*
 * Holds a search's result tabs in a ViewPager and pushes the current keyword into whichever tab is
 * showing. Type 0 builds four tabs (comprehensive, content, user, topic). Type 2 shows one
 * shop-list fragment obtained from the router, with the tab strip hidden; other types get no
 * adapter. search() stores the keyword and maps the caller's category to a tab index.
 * updateCurrentFragment, which also runs on every page change, then gives the keyword to that
 * tab's own loading method, and the shop service used to refresh the shop list is fetched in
 * onLazyInit.
 */
package cn.talletia.home.search.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.greenrobot.eventbus.EventBus;

import cn.talletia.home.R;
import cn.talletia.home.databinding.HomeFragmentContentSearchBinding;
import cn.talletia.home.search.adapter.ContentSearchAdapter;
import cn.talletia.home.search.contract.ContentSearchContracts;
import cn.talletia.home.search.presenter.ContentSearchPresenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlenia.common.base.BaseBindingFragment;
import com.dorlenia.common.service.IShopService;

import holder.Holder;

import java.util.ArrayList;
import java.util.List;

import resource.ResourceUtils;

public class ContentSearchFragment extends BaseBindingFragment<HomeFragmentContentSearchBinding, ContentSearchContracts.IView, ContentSearchPresenter> implements ContentSearchContracts.IView {

    /**
     * Stays null until initView runs for type 0 or 2.
     */
    public ContentSearchAdapter adapter;
    /**
     * The adapter is given these same lists, so adding to them and calling notifyDataSetChanged
     * updates the pager.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    /**
     * null until the first search() call.
     */
    public String keyword;
    public SearchComprehensiveFragment comprehensiveFragment;
    public SearchWorkFragment workFragment;
    public SearchUserFragment userFragment;
    public SearchCircleFragment circleFragment;
    public int searchType;
    public Fragment shopFragment;
    public IShopService shopService;

    /**
     * The type travels in the arguments; initView does nothing without them.
     */
    public static ContentSearchFragment newInstance(int type) {
        ContentSearchFragment fragment = new ContentSearchFragment();
        Bundle b = new Bundle();
        b.putInt("key_home_search_type", type);
        fragment.setArguments(b);
        return fragment;
    }

    public void selectTab(int currentPage) {
        binding.vp.setCurrentItem(currentPage);
    }

    @Override
    public ContentSearchPresenter createPresenter() {
        return new ContentSearchPresenter();
    }


    @Override
    public HomeFragmentContentSearchBinding createBinding(LayoutInflater inflater) {
        return HomeFragmentContentSearchBinding.inflate(inflater);
    }

    /**
     * Only page selection matters: each newly selected tab is reloaded with the current keyword.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int arg0) {
            updateCurrentFragment();
        }
    };

    public void updateCurrentFragment() {
        // The pager's current index must fall within fragments, which is empty for types other
        // than 0 and 2.
        Fragment fragment = fragments.get(binding.vp.getCurrentItem());

        if (fragment instanceof SearchComprehensiveFragment) {
            SearchComprehensiveFragment searchFragment = (SearchComprehensiveFragment) fragment;
            searchFragment.setKeyword(keyword);
            // Before its presenter exists, the comprehensive tab only stores the keyword; after
            // that, a fresh search is requested.
            if (null == searchFragment.getPresenter()) {
                searchFragment.updateKeyword(keyword);
            } else {
                searchFragment.requestSearch(true, keyword);
            }
        }

        if (fragment instanceof SearchWorkFragment) {
            SearchWorkFragment searchFragment = (SearchWorkFragment) fragment;
            searchFragment.setKeywordWithArguments(keyword);
            searchFragment.setKeyword(keyword);
            searchFragment.loadData(true, keyword);
        }

        if (fragment instanceof SearchUserFragment) {
            SearchUserFragment searchFragment = (SearchUserFragment) fragment;
            searchFragment.updateKeyword(keyword);
            searchFragment.setKeyword(keyword);
            searchFragment.requestSearch(true, keyword);
        }

        if (fragment instanceof SearchCircleFragment) {
            SearchCircleFragment searchFragment = (SearchCircleFragment) fragment;
            searchFragment.updateKeyword(keyword);
            searchFragment.setKeyword(keyword);
            searchFragment.loadData(true, keyword);
        }
        // The shop list is refreshed with mode 2 and the keyword on page 4 or for type 2, and only
        // once both shopService and shopFragment are set.
        if (binding.vp.getCurrentItem() == 4 || searchType == 2) {
            if (shopService != null && shopFragment != null) {
                shopService.refreshByParams(shopFragment, 2, keyword);
            }
        }
    }

    public void search(String search, int positon, boolean isNeedPosition) {
        // The keyword goes out first as sticky event 80, so subscribers that register later still
        // receive it.
        EventBus.getDefault().postSticky(new Holder<>(80, search));
        // Maps the caller's category code to a tab index: 2 becomes 1 (content), 1 becomes 3
        // (topic), 3 becomes 2 (user), and other values pass through; for example, category 1
        // opens the topic tab.
        if (positon == 2) {
            positon = 1;
        } else if (positon == 1) {
            positon = 3;
        } else if (positon == 3) {
            positon = 2;
        }
        this.keyword = search;
        // Both branches end in updateCurrentFragment, which refreshes whichever page the pager
        // shows; the 0 passed to onPageSelected is not read.
        if (positon < 0) {
            if (isNeedPosition) {
                pageChangeListener.onPageSelected(0);
            } else {
                updateCurrentFragment();
            }
        } else {
            // If this changes the page, ViewPager also calls onPageSelected, so the tab can be
            // loaded twice.
            binding.vp.setCurrentItem(positon);
            updateCurrentFragment();
        }
    }

    public final void initTabs() {
        titles.add(ResourceUtils.getString(R.string.comprehensive));
        titles.add(ResourceUtils.getString(R.string.search_content));
        titles.add(ResourceUtils.getString(R.string.search_user));
        titles.add(ResourceUtils.getString(R.string.search_topic));
        // Tabs are created with the current keyword, which is null until search() runs.
        comprehensiveFragment = SearchComprehensiveFragment.newInstance(keyword);
        workFragment = SearchWorkFragment.newInstance(keyword);
        userFragment = SearchUserFragment.newInstance(keyword);
        circleFragment = SearchCircleFragment.createWithKeyword(keyword);
        // This shop fragment is not added to fragments, so type 0 has exactly four pages.
        shopFragment = (Fragment) ARouter.getInstance().build("/shop/BoardShopListFragment")
                .withInt("key_product_list_from_type", searchType == 2 ? 3 : 1).navigation();
        fragments.add(comprehensiveFragment);
        fragments.add(workFragment);
        fragments.add(userFragment);
        fragments.add(circleFragment);
        adapter.notifyDataSetChanged();
        binding.vp.setAdapter(adapter);
        binding.tlTitle.setupWithViewPager(binding.vp);
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.vp.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void initView(View rootView) {
        if (getArguments() == null) return;
        searchType = getArguments().getInt("key_home_search_type");
        // Keeps up to five pages alive on each side of the current one, enough to hold all four
        // tabs.
        binding.vp.setOffscreenPageLimit(5);
        // Type 2 shows only the shop list, with the tab strip hidden and no titles.
        if (searchType == 2) {
            binding.tlTitle.setVisibility(View.GONE);
            adapter = new ContentSearchAdapter(getChildFragmentManager(), titles, fragments);
            shopFragment = (Fragment) ARouter.getInstance().build("/shop/BoardShopListFragment")
                    .withInt("key_product_list_from_type", 3).navigation();
            fragments.add(shopFragment);
            adapter.notifyDataSetChanged();
            binding.vp.setAdapter(adapter);
        } else if (searchType == 0) {
            adapter = new ContentSearchAdapter(getChildFragmentManager(), titles, fragments);
            initTabs();
        }
    }

    @Override
    public void onLazyInit() {
        // Until this runs, shopService is null and updateCurrentFragment skips the shop refresh.
        shopService = (IShopService) ARouter.getInstance().build("/shop/ShopServiceImpl").navigation();
    }
}
