/*
 * Copies the launching intent's extras into MyPersonCenterPosterActivity's fields when ARouter
 * injects it. These cover the profile data the poster shows: cover, name, avatar, both
 * descriptions, person type and join count.
 */
package com.dorlenia.user.activity.postershare;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyPersonCenterPosterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  @SuppressWarnings("ConstantConditions")
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyPersonCenterPosterActivity substitute = (MyPersonCenterPosterActivity)target;
    // The two int fields, fromType and personType, keep their current values when their extras are
    // missing. Each string field becomes null.
    substitute.fromType = substitute.getIntent().getIntExtra("key_from_type", substitute.fromType);
    substitute.activityId = substitute.getIntent().getStringExtra("key_activity_id");
    substitute.coverPath = substitute.getIntent().getStringExtra("key_cover_path");
    substitute.personName = substitute.getIntent().getStringExtra("key_person_name");
    substitute.avatarPath = substitute.getIntent().getStringExtra("key_avatar_path");
    substitute.myDesc = substitute.getIntent().getStringExtra("key_my_desc");
    substitute.personDesc = substitute.getIntent().getStringExtra("key_person_desc");
    // personType chooses the tag icon in bindUserInfo. An absent key leaves it at 0, which matches
    // no case there.
    substitute.personType = substitute.getIntent().getIntExtra("key_person_type", substitute.personType);
    substitute.userJoinCounts = substitute.getIntent().getStringExtra("key_user_join_counts");
  }
}
