/*
 * Shows a row of review tabs for the product in productId above an embedded focus-flow fragment,
 * and refreshes that fragment when a tab is tapped. onLazyInit asks the presenter for the tabs,
 * and the presenter's answer arrives in showReviewTabs. onLazyInit also fetches the home service
 * and the focus fragment through ARouter and adds the fragment to fl_flow_content. Tab clicks use
 * the adapter built in initView and the service and fragment obtained in onLazyInit.
 */
package cn.talletia.home.flow.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.talletia.home.R;
import cn.talletia.home.databinding.HomeFragmentReviewFlowBinding;
import cn.talletia.home.flow.contract.ReviewFlowContracts;
import cn.talletia.home.flow.presenter.ReviewFlowPresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlenia.basebean.resp.RespReviewTab;
import com.dorlenia.common.base.BaseBindingFragment;
import com.dorlenia.common.layoutmanager.FlowLayoutManager;
import com.dorlenia.common.service.IHomeService;

import tab.TabAdapter;

import app.decoration.UniformOffsetDecoration;

import resource.ResourceUtils;

import java.util.List;

@Route(path = "/home/ReviewFlowFragment")
public class ReviewFlowFragment extends BaseBindingFragment<HomeFragmentReviewFlowBinding, ReviewFlowContracts.IView, ReviewFlowPresenter>
        implements ReviewFlowContracts.IView {
    public TabAdapter tabAdapter;
    @Autowired(name = "key_product_id")
    public String productId;
    /**
     * Both homeService and focusFragment stay null until onLazyInit runs, which is why the click
     * handler checks them.
     */
    public IHomeService homeService;
    public Fragment focusFragment;

    @Override
    public void showReviewTabs(List<RespReviewTab> tabs) {
        // A null or empty list leaves whatever tabs the adapter already holds.
        if (null != tabs && tabs.size() != 0) {
            tabAdapter.setTabList(tabs);
        }
    }

    @Override
    public ReviewFlowPresenter createPresenter() {
        return new ReviewFlowPresenter();
    }

    @Override
    public HomeFragmentReviewFlowBinding createBinding(LayoutInflater inflater) {
        return HomeFragmentReviewFlowBinding.inflate(inflater);
    }

    @Override
    public void initListener() {
        super.initListener();
        // This reads tabAdapter, which only initView assigns, so initView has to run before
        // initListener.
        tabAdapter.setOnTabClickListener(new TabAdapter.OnTabClickListener() {
            @Override
            public void onTabClick(int position, int code) {
                tabAdapter.setSelectedPosition(position);
                // Before onLazyInit has run, a click only moves the selection. Afterwards it also
                // asks the service to reload the focus fragment for the tapped tab's code.
                if (null != homeService && null != focusFragment) {
                    homeService.refreshByTabCode(focusFragment, code);
                }
            }
        });
    }

    @Override
    public void initView(View view) {
        tabAdapter = new TabAdapter(activity);
        FlowLayoutManager layoutManager = new FlowLayoutManager();
        layoutManager.setMode(FlowLayoutManager.MODE_CENTER);
        UniformOffsetDecoration dividerItemDecoration = new UniformOffsetDecoration(ResourceUtils.getDimensionPixelSize(R.dimen.dp_8));
        binding.rvTabList.addItemDecoration(dividerItemDecoration);
        binding.rvTabList.setLayoutManager(layoutManager);
        binding.rvTabList.setAdapter(tabAdapter);
    }

    @Override
    public boolean isArouterEnabled() {
        return true;
    }

    @Override
    public void onLazyInit() {
        getPresenter().loadTabs(productId);
        homeService = (IHomeService) ARouter.getInstance().build("/home/HomeServiceImpl").navigation();
        // The router returns a fragment carrying the same product id, tab code 0 and
        // key_focus_from 6 as arguments.
        focusFragment = (Fragment) ARouter.getInstance().build("/home/FocusFlowFragment")
                .withString("key_product_id", productId)
                .withInt("key_tab_code", 0)
                .withInt("key_focus_from", 6)
                .navigation();
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // An already-added fragment is only shown; otherwise it is removed and then added into
        // fl_flow_content within the same transaction.
        if (focusFragment.isAdded()) {
            ft.show(focusFragment);
        } else {
            ft.remove(focusFragment);
            ft.add(R.id.fl_flow_content, focusFragment);
        }
        // The transaction is applied synchronously and does not throw if state was already saved,
        // so the child is attached before onLazyInit returns.
        ft.commitNowAllowingStateLoss();
    }
}
