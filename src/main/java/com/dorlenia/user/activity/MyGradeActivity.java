/*
 * Shows the user's grade. initData asks the presenter for the level, and showUserLevel fills the
 * progress view, the score texts, the level icons and three lists. The level entries are split
 * across two lists that use the same adapter type, and each list starts with a data-less type-1
 * entry. The score events fill a third list in the same way. animateProgress animates the progress
 * view's percentage property from zero to the user's share of the next-level score.
 */
package com.dorlenia.user.activity;

import android.animation.ObjectAnimator;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.DataSaveUtils;
import com.dorlenia.basebean.entity.UserGradeExEntity;
import com.dorlenia.basebean.entity.UserLevelEntity;
import com.dorlenia.basebean.resp.RespUserLevel;
import com.dorlenia.common.base.ui.BaseBindingActivity;
import com.dorlenia.user.R;
import com.dorlenia.user.adapter.GetExAdapter;
import com.dorlenia.user.adapter.LevelMoreAdapter;
import com.dorlenia.user.contract.MyGradeContract;
import com.dorlenia.user.databinding.MyActivityGradeBinding;
import com.dorlenia.user.presenter.MyGradePresenter;

import java.util.ArrayList;
import java.util.List;

import resource.ResourceUtils;

@Route(path = "/user/MyGradeActivity")
public class MyGradeActivity extends BaseBindingActivity<MyActivityGradeBinding, MyGradeContract.IView, MyGradePresenter> implements MyGradeContract.IView {
    public LevelMoreAdapter levelAdapter;
    public LevelMoreAdapter levelMoreAdapter;
    public GetExAdapter getExAdapter;
    /**
     * Backing lists are fields; showUserLevel appends entries to them and then hands them to the
     * adapters.
     */
    public final List<UserLevelEntity> levelList = new ArrayList<>();
    public final List<UserLevelEntity> levelMoreList = new ArrayList<>();
    public final List<UserGradeExEntity> eventList = new ArrayList<>();


    @Override
    public MyGradePresenter getPresenter() {
        return new MyGradePresenter();
    }

    @Override
    public MyGradeContract.IView getMvpView() {
        return this;
    }

    @Override
    public MyActivityGradeBinding createContentBinding() {
        return MyActivityGradeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();
        setTitleSubject(ResourceUtils.getString(R.string.grade_center));
        binding.levelRv.setLayoutManager(new LinearLayoutManager(this));
        binding.levelMoreRv.setLayoutManager(new LinearLayoutManager(this));
        binding.eventRv.setLayoutManager(new LinearLayoutManager(this));
        levelAdapter = new LevelMoreAdapter();
        levelMoreAdapter = new LevelMoreAdapter();
        getExAdapter = new GetExAdapter();
        binding.levelRv.setAdapter(levelAdapter);
        binding.levelMoreRv.setAdapter(levelMoreAdapter);
        binding.eventRv.setAdapter(getExAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        presenter.loadUserLevel();
    }

    /**
     * The score strings and the level must be numeric, because they go through Integer.parseInt or
     * Float.parseFloat, which throw NumberFormatException otherwise.
     */
    @Override
    public void showUserLevel(RespUserLevel userLevel) {
        //Progress
        animateProgress(Integer.parseInt(userLevel.getNext_level_score()), Float.parseFloat(userLevel.getUser_score()));
        binding.myGradeSchedule.setPercentage(Float.parseFloat(userLevel.getUser_score()));
        binding.myGradeDiffNum.setText(userLevel.getUp_to_next_level_score());
        //Grade icon
        ApplicationInfo applicationInfo = getContext().getApplicationInfo();
        // getIdentifier looks up a drawable named ic_user_level plus the level, e.g.
        // ic_user_level3 for level 3, and returns 0 when no such drawable exists.
        int levelDrawableId = getContext().getResources().getIdentifier("ic_user_level" + userLevel.getLevel(), "drawable", applicationInfo.packageName);
        binding.myGradeUserGradeImg.setImageResource(levelDrawableId);
        //User name
        binding.myGradeUserName.setText(DataSaveUtils.getInstance().getStringOrDefault("user_nike_name", ""));

        // Shows the score over the next-level target, e.g. 300/1000.
        binding.nowScore.setText(userLevel.getUser_score() + "/" + userLevel.getNext_level_score());

        // Without a server image the badge is picked by level range: up to 4 gives logo1, 5 to 8
        // logo2, 9 to 13 logo3, and above 13 logo4; level 6 gives logo2.
        if (TextUtils.isEmpty(userLevel.getLevel_src())) {
            if (Integer.parseInt(userLevel.getLevel()) <= 4) {
                binding.myGradeLevelIcon.setImageResource(R.drawable.bg_user_logo1_dark);
            } else if (Integer.parseInt(userLevel.getLevel()) <= 8) {
                binding.myGradeLevelIcon.setImageResource(R.drawable.bg_user_logo2_dark);
            } else if (Integer.parseInt(userLevel.getLevel()) <= 13) {
                binding.myGradeLevelIcon.setImageResource(R.drawable.bg_user_logo3_dark);
            } else {
                binding.myGradeLevelIcon.setImageResource(R.drawable.bg_user_logo4_dark);
            }
        } else {
            ImageLoaderHelper.load(userLevel.getLevel_src(), binding.myGradeLevelIcon, false);
        }

        //First Half
        int listSize = userLevel.getLevel_info().size() % 2 > 0 ? userLevel.getLevel_info().size() + 1 : userLevel.getLevel_info().size();
        // listSize is the level count rounded up to an even number. The first list gets a type-1
        // entry and then the first listSize/2 levels: for 5 levels listSize is 6, so i runs 0 to
        // 3, giving the type-1 entry and then levels 0, 1 and 2.
        for (int i = 0; i < listSize / 2 + 1; i++) {
            UserLevelEntity userLevelEntity = i == 0 ? new UserLevelEntity(1) : new UserLevelEntity(2, userLevel.getLevel_info().get(i - 1));
            levelList.add(userLevelEntity);
        }
        levelAdapter.setList(levelList);
        //Second Half
        for (int j = listSize / 2; j < userLevel.getLevel_info().size() + 1; j++) {
            // The second list starts at index listSize/2 with its own type-1 entry and takes the
            // remaining levels: for 5 levels j runs 3 to 5, giving the type-1 entry and then
            // levels 3 and 4. With no levels, each list holds only its type-1 entry.
            UserLevelEntity userLevelEntity = j == listSize / 2 ? new UserLevelEntity(1) : new UserLevelEntity(2, userLevel.getLevel_info().get(j - 1));
            levelMoreList.add(userLevelEntity);
        }
        levelMoreAdapter.setList(levelMoreList);

        // The event list gets a type-1 entry at index 0, and each score event follows it, shifted
        // by one position.
        for (int i = 0; i < userLevel.getScore_event().size() + 1; i++) {
            UserGradeExEntity userGradeExEntity = i == 0 ? new UserGradeExEntity(1) : new UserGradeExEntity(2, userLevel.getScore_event().get(i - 1));
            eventList.add(userGradeExEntity);

        }
        getExAdapter.setList(eventList);
    }

    //Animation
    public final void animateProgress(int maxLevel, float mScore) {
        // The target is 100 * score / next-level score, so a score of 300 out of 1000 animates
        // from 0 to 30 over one second; a next-level score of 0 makes the float division give
        // infinity or NaN rather than an exception.
        ObjectAnimator.ofFloat(binding.myGradeSchedule, "percentage", 0.0f, 100.0f * mScore / maxLevel)
                .setDuration(1000L)
                .start();
    }
}
