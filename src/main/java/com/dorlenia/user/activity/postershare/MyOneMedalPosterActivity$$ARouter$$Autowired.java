/*
 * Copies the launching intent's extras into MyOneMedalPosterActivity's fields when ARouter injects
 * it. It adds the medal level to the from-type and activity id keys.
 */
package com.dorlenia.user.activity.postershare;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyOneMedalPosterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  @SuppressWarnings("ConstantConditions")
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyOneMedalPosterActivity substitute = (MyOneMedalPosterActivity)target;
    // A missing int extra keeps the field's current value. A missing string extra sets its field
    // to null.
    substitute.fromType = substitute.getIntent().getIntExtra("key_from_type", substitute.fromType);
    substitute.activityId = substitute.getIntent().getStringExtra("key_activity_id");
    substitute.medalLevel = substitute.getIntent().getStringExtra("key_medal_level");
  }
}
