/*
 * Copies the launch intent's extras into a MyWorkPosterActivity's fields, using the names its
 * @Autowired annotations declare, and looks up ARouter's SerializationService. The activity reads
 * activityId, coverPath, personName and avatarPath in initData and setupPosterLayout, so inject
 * has to run on it before those steps.
 */
package com.dorlenia.user.activity.postershare;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyWorkPosterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyWorkPosterActivity substitute = (MyWorkPosterActivity)target;
    // fromType keeps the field's current value when the extra is missing, while each string field
    // becomes null instead.
    substitute.fromType = substitute.getIntent().getIntExtra("key_from_type", substitute.fromType);
    substitute.activityId = substitute.getIntent().getStringExtra("key_activity_id");
    substitute.coverPath = substitute.getIntent().getStringExtra("key_cover_path");
    substitute.personName = substitute.getIntent().getStringExtra("key_person_name");
    substitute.avatarPath = substitute.getIntent().getStringExtra("key_avatar_path");
  }
}
