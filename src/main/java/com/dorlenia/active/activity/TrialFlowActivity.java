/*
 * Shows a titled screen whose body is a single ActiveHeaderFlowFragment placed in the binding's
 * fmFlow container. The route extras topic_detail_id and all_content_count are injected into the
 * two fields and then passed on as arguments when the fragment is built through the router.
 * Injection therefore has to run before the fragment is built.
 */
package com.dorlenia.active.activity;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlenia.active.R;
import com.dorlenia.active.databinding.CircleActivityTrialFlowBinding;
import com.dorlenia.active.fragment.ActiveHeaderFlowFragment;
import com.dorlenia.common.base.ui.BaseUIActivity;

import resource.ResourceUtils;

/**
 * Description: 完整流程页
 */
@Route(path = "/active/TrialFlowActivity")
public class TrialFlowActivity extends BaseUIActivity<CircleActivityTrialFlowBinding> {
    /**
     * Assigned only in initView; kept as a field so the created fragment instance stays reachable
     * from the activity.
     */
    public ActiveHeaderFlowFragment headerFlowFragment;

    @Autowired(name = "topic_detail_id")
    public String topicDetailId;

    @Autowired(name = "all_content_count")
    public String allContentCount;


    @Override
    public CircleActivityTrialFlowBinding createContentBinding() {
        return CircleActivityTrialFlowBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();
        // Fills the @Autowired fields from the launching intent's extras; without this call both
        // fields stay null and the fragment is built with null ids.
        ARouter.getInstance().inject(this);
        setTitleSubject(ResourceUtils.getString(R.string.previous_trial_report));
        headerFlowFragment = (ActiveHeaderFlowFragment) ARouter.getInstance().build("/active/ActiveHeaderFlowFragment")
                .withString("key_cateId_id", topicDetailId)
                .withInt("key_type", 12)
                .withInt("key_topic_detail_type", 2)
                .withInt("key_focus_from", 11)
                .withString("all_content_count", allContentCount).navigation();
        // If navigation returns null, isAdded throws inside this try, the exception is only
        // printed, and the container stays empty.
        try {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            if (headerFlowFragment.isAdded()) {
                fragmentTransaction.show(headerFlowFragment);
            } else {
                fragmentTransaction.remove(headerFlowFragment);
                fragmentTransaction.add(binding.fmFlow.getId(), headerFlowFragment);
            }
            // Runs the transaction synchronously, so the fragment is attached when initView
            // returns, and does not throw if the activity state was already saved.
            fragmentTransaction.commitNowAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
