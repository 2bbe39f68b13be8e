/*
 * Shows two tabs, labelled from topic_my_join and topic_my_manage, each backed by an
 * AllCircleListFragment built with the routed topicListType and topicListFromType and with attr
 * type 1 or 2. initView adds the tabs, then creates the pages and shows page 0, and later tab
 * selections swap the visible page inside the child container fl. currentPage holds the index on
 * screen, which hidePage and refreshCurrentPage read.
 */
package com.dorlenia.topic.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.dorlenia.common.base.BaseBindingFragment;
import com.dorlenia.topic.R;
import com.dorlenia.topic.contract.CircleManagerListContacts;
import com.dorlenia.topic.databinding.CircleFragmentManagerListBinding;
import com.dorlenia.topic.presenter.CircleManagerListPresenter;

import java.util.ArrayList;
import java.util.List;

import resource.ResourceUtils;

@Route(path = "/circle/CircleManagerListFragment")
public class CircleManagerListFragment
        extends BaseBindingFragment<CircleFragmentManagerListBinding, CircleManagerListContacts.IView, CircleManagerListPresenter>
        implements CircleManagerListContacts.IView {

    /**
     * Pages in tab order: index 0 has attr type 1, index 1 has attr type 2.
     */
    private List<AllCircleListFragment> pageFragments;
    /**
     * Index of the page on screen; only showPage changes it, after its commit.
     */
    int currentPage;
    /**
     * Read from resources when the fragment object is built; tab i shows page i.
     */
    String[] tabTitles = {ResourceUtils.getString(R.string.topic_my_join), ResourceUtils.getString(R.string.topic_my_manage)};
    @Autowired(name = "key_topic_list_type")
    int topicListType;
    @Autowired(name = "key_topic_list_from_type")
    int topicListFromType;

    @Override
    public boolean isArouterEnabled() {
        return true;
    }

    @Override
    public CircleManagerListPresenter createPresenter() {
        return new CircleManagerListPresenter();
    }

    @Override
    public CircleFragmentManagerListBinding createBinding(LayoutInflater inflater) {
        return CircleFragmentManagerListBinding.inflate(inflater);
    }

    /**
     * Hides the page at currentPage, so it must run before currentPage moves; pages not yet added
     * are skipped.
     */
    private void hidePage(FragmentTransaction transaction) {
        if (pageFragments != null && pageFragments.size() > currentPage) {
            Fragment page = pageFragments.get(currentPage);
            if (page != null && page.isAdded()) {
                transaction.hide(page);
            }
        }
    }

    private void addTabs() {
        if (tabTitles != null && tabTitles.length != 0) {
            for (int i = 0; i < tabTitles.length; i++) {
                binding.tbTitle.addTab(binding.tbTitle.newTab().setText(tabTitles[i]));
            }
        }
    }

    /**
     * Reloads the page on screen; CircleAllFragment calls this from refreshManagerList.
     */
    public void refreshCurrentPage() {
        if (pageFragments != null && pageFragments.size() > currentPage) {
            AllCircleListFragment page = pageFragments.get(currentPage);
            if (page != null) {
                page.reloadList();
            }
        }
    }

    /**
     * Out-of-range indexes do nothing. For example, switching from tab 0 to 1 hides page 0, adds
     * page 1 on first use and shows it in one transaction, then sets currentPage to 1.
     */
    private void showPage(int index) {
        if (pageFragments != null && pageFragments.size() > index) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // This local is the page to show; the field with the same name still holds the old
            // index until the end.
            Fragment currentPage = pageFragments.get(index);
            hidePage(transaction);
            if (!currentPage.isAdded())
                transaction.add(R.id.fl, currentPage);
            transaction.show(currentPage);
            transaction.commitNowAllowingStateLoss();
            this.currentPage = index;
        }
    }

    /**
     * Reuses the list if it exists, builds both pages through ARouter and shows the first.
     */
    private void createPages() {
        if (pageFragments == null) {
            pageFragments = new ArrayList<>();
        } else {
            pageFragments.clear();
        }
        AllCircleListFragment page = (AllCircleListFragment) ARouter.getInstance()
                .build("/topic/AllCircleListFragment")
                .withInt("key_topic_list_type", topicListType)
                .withInt("key_topic_list_attr_type", 1)
                .withInt("key_topic_list_from_type", topicListFromType)
                .navigation();
        AllCircleListFragment page2 = (AllCircleListFragment) ARouter.getInstance()
                .build("/topic/AllCircleListFragment")
                .withInt("key_topic_list_type", topicListType)
                .withInt("key_topic_list_attr_type", 2)
                .withInt("key_topic_list_from_type", topicListFromType)
                .navigation();
        pageFragments.add(page);
        pageFragments.add(page2);
        showPage(0);
    }

    @Override
    public void initListener() {
        super.initListener();
        // A tab selection shows the page with the same index.
        binding.tbTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showPage(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Tabs are added before the pages exist; showPage ignores every index while pageFragments
        // is null.
        addTabs();
        createPages();
    }
}
