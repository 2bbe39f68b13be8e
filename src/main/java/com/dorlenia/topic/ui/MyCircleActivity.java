/*
 * Hosts a single CircleAllFragment under the "all topics" title. The injected circleDetailId and a
 * from-type of 0 are passed to that fragment through ARouter. initView then either shows the
 * fragment, if it is already added, or adds it into binding.content.
 */
package com.dorlenia.topic.ui;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlenia.common.base.ui.BaseUIActivity;
import com.dorlenia.topic.R;
import com.dorlenia.topic.databinding.CircleActivityMycircleBinding;

import resource.ResourceUtils;

@Route(path = "/topic/MyCircleActivity")
public class MyCircleActivity extends BaseUIActivity<CircleActivityMycircleBinding> {

    @Autowired(name = "circle_detail_id")
    public String circleDetailId;

    @Override
    public boolean isInjectEnabled() {
        return true;
    }

    @Override
    public CircleActivityMycircleBinding createContentBinding() {
        return CircleActivityMycircleBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();
        setTitleSubject(ResourceUtils.getString(R.string.topic_all));

        // navigation() returns the fragment built for this route, which is cast to
        // CircleAllFragment. The id may be null when the activity was opened without the extra.
        CircleAllFragment allFragment = (CircleAllFragment) ARouter.getInstance()
                .build("/topic/CircleAllFragment")
                .withInt("key_circle_from_type", 0)
                .withString("circle_detail_id", circleDetailId)
                .navigation();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A fragment already attached is only shown; otherwise it is put into the content
        // container.
        if (allFragment.isAdded()) {
            transaction.show(allFragment).commitNowAllowingStateLoss();
        } else {
            transaction.remove(allFragment).commitNowAllowingStateLoss();
            transaction.add(binding.content.getId(), allFragment).commitNowAllowingStateLoss();
        }
    }
}
