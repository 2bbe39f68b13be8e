/*
 * Shows a titled screen that hosts one fragment, obtained through ARouter from
 * "/home/FocusFlowFragment". initView sets the title from a string resource. initData first
 * injects contentId from the launch Intent and then calls addRecommendFragment, which builds the
 * fragment with that id and a source value of 3 and commits it into the binding's content
 * container. onDestroy releases the fragment reference.
 */
package cn.talletia.home.flow.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.talletia.home.R;
import cn.talletia.home.databinding.HomeActivityRecommendDynamicFlowBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlenia.common.base.ui.BaseUIActivity;

import resource.ResourceUtils;

@Route(path = "/home/RecommendDynamicActivity")
public class RecommendDynamicActivity extends BaseUIActivity<HomeActivityRecommendDynamicFlowBinding> {

    /**
     * Filled by ARouter injection in initData and read by addRecommendFragment; it is null if the
     * Intent carries no such extra.
     */
    @Autowired(name = "key_content_id")
    public String contentId;
    /**
     * Holds the fragment that addRecommendFragment added and is set back to null in onDestroy.
     */
    public Fragment contentFragment;


    @Override
    public HomeActivityRecommendDynamicFlowBinding createContentBinding() {
        return HomeActivityRecommendDynamicFlowBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();
        setTitleSubject(ResourceUtils.getString(R.string.home_tab_recommend));
    }

    public final void addRecommendFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // navigation() on a fragment route returns the fragment instance, which is cast to
        // Fragment here; contentId travels under the fragment's "key_cateId_id" key, and
        // "key_focus_from" is 3.
        contentFragment = (Fragment) ARouter.getInstance().build("/home/FocusFlowFragment")
                .withString("key_cateId_id", contentId)
                .withInt("key_focus_from", 3)
                .navigation();
        // commitNowAllowingStateLoss runs the add synchronously and does not throw if the activity
        // state has already been saved.
        fragmentTransaction.add(binding.flRecommendFlowContentLayout.getId(), contentFragment)
                .show(contentFragment).commitNowAllowingStateLoss();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (contentFragment != null) {
            if (contentFragment.getView() != null) {
                // The fragment's onDestroyView is called directly, and only while the fragment
                // still has a view.
                contentFragment.onDestroyView();
            }
            contentFragment = null;
        }
    }

    @Override
    public void initData() {
        super.initData();

        // Injection has to run before addRecommendFragment, or contentId is still null when it is
        // handed to the fragment.
        ARouter.getInstance().inject(this);

        addRecommendFragment();
    }
}
