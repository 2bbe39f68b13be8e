/*
 * Discovery screen: a banner sized from the screen width, with an embedded focus-flow fragment
 * below it. initView starts the loading animation and fixes the banner height. onLazyInit asks the
 * presenter for discovery data and attaches the FocusFlowFragment into layout_judge_recycle. The
 * presenter's result reaches showDiscovery, which configures the banner and hides the paper views.
 * Pull-to-refresh only ends the indicator and reloads nothing.
 */
package com.dorlenia.topic.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.youth.banner.indicator.RectangleIndicator;
import com.norberex.basecore.util.DeviceUtils2;
import com.dorlenia.basebean.resp.RespDiscovery;
import com.dorlenia.common.base.BaseBindingFragment;
import com.dorlenia.common.service.ILoginService;
import com.dorlenia.topic.R;
import com.dorlenia.topic.contract.FindIndexContacts.IView;
import com.dorlenia.topic.databinding.CircleFragmentFindIndexOptBinding;
import com.dorlenia.topic.presenter.FindIndexPresenter;

import adapter.FindBannerAdapter;

import resource.ResourceUtils;

import refresh.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

@Route(path = "/topic/FindIndexFragment")
public class FindIndexFragment extends BaseBindingFragment<CircleFragmentFindIndexOptBinding, IView, FindIndexPresenter> implements IView {

    public ILoginService loginService;

    @Override
    public void showDialog(String title, String content) {
        super.showDialog(title, content);
    }

    @Override
    public FindIndexPresenter createPresenter() {
        // The presenter is built without a view reference; it reaches this fragment through the
        // base class.
        return new FindIndexPresenter();
    }

    @Override
    public CircleFragmentFindIndexOptBinding createBinding(LayoutInflater inflater) {
        return CircleFragmentFindIndexOptBinding.inflate(inflater);
    }

    @Override
    public void initListener() {
        super.initListener();

        binding.smartRl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh indicator is dismissed at once, and neither the discovery data nor
                // the embedded fragment is requested again.
                binding.smartRl.finishRefresh();
            }
        });
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        // The banner and paper views show the loading animation until data arrives;
        // isShimmerEnabled returns true for this screen.
        startLoadingAnimation(binding.bannerRl, binding.paperTime, binding.paperRv);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.bannerRl.getLayoutParams();
        // The factor 0.5625 is 9/16, a 16:9 banner. For example, a 1080 px wide screen gives 1080
        // × 0.5625 = 607.5, which the int cast truncates to 607.
        layoutParams.height = (int) (DeviceUtils2.getScreenWidth() * 0.5625f);
        binding.bannerRl.setLayoutParams(layoutParams);

        // The service is looked up by route path and cast to ILoginService.
        loginService = (ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation();
    }

    @Override
    public void showDiscovery(RespDiscovery respDiscovery) {
        // Only a null banner list hides the banner; a non-null empty list still goes through the
        // adapter setup.
        if (respDiscovery.getBannerList() == null) {
            binding.bannerRl.setVisibility(View.GONE);
        } else {
            binding.bannerRl.setVisibility(View.VISIBLE);
            binding.bannerRl.setBannerRound2(0);
            // The indicator sizes are given in dp and converted to px: 8 wide normal, 20 wide
            // selected, 2 high, 4 apart, radius 0.
            binding.bannerRl.setAdapter(new FindBannerAdapter(respDiscovery.getBannerList()))
                    .setIndicator(new RectangleIndicator(activity))
                    .setIndicatorNormalWidth(DeviceUtils2.dpToPx(activity, 8))
                    .setIndicatorSelectedWidth(DeviceUtils2.dpToPx(activity, 20))
                    .setIndicatorHeight(DeviceUtils2.dpToPx(activity, 2))
                    .setIndicatorSpace(DeviceUtils2.dpToPx(activity, 4))
                    .setIndicatorRadius(DeviceUtils2.dpToPx(activity, 0))
                    .setIndicatorNormalColor(ResourceUtils.getColor(R.color.c61_fixed))
                    .setIndicatorSelectedColor(ResourceUtils.getColor(R.color.c10_fixed));
            binding.bannerRl.start();
        }


        // The paper section is hidden after every discovery result, whatever the data holds.
        binding.paperRv.setVisibility(View.GONE);
        binding.paperImg.setVisibility(View.GONE);
        binding.paperTime.setVisibility(View.GONE);
    }

    @Override
    public boolean isShimmerEnabled() {
        return true;
    }

    @Override
    public void onLazyInit() {
        super.onLazyInit();
        getPresenter().loadDiscovery();
        // The child fragment comes from ARouter with category id "0" and focus-from 4. It is added
        // with commitNowAllowingStateLoss, which runs at once and does not throw if the state has
        // already been saved.
        Fragment focusFlowFragment = (Fragment) ARouter.getInstance().build("/home/FocusFlowFragment")
                .withString("key_cateId_id", "0")
                .withInt("key_focus_from", 4)
                .navigation();

        getChildFragmentManager().beginTransaction().add(R.id.layout_judge_recycle, focusFlowFragment).commitNowAllowingStateLoss();
    }
}
