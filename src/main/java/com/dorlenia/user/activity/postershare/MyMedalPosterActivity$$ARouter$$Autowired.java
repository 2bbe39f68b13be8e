/*
 * Copies the extras of the intent that launched MyMedalPosterActivity into that activity's public
 * fields when ARouter injects it.
 */
package com.dorlenia.user.activity.postershare;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyMedalPosterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  @SuppressWarnings("ConstantConditions")
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyMedalPosterActivity substitute = (MyMedalPosterActivity)target;
    // An absent key_from_type keeps the field's current value, which is 0 unless set earlier. An
    // absent key_activity_id sets activityId to null.
    substitute.fromType = substitute.getIntent().getIntExtra("key_from_type", substitute.fromType);
    substitute.activityId = substitute.getIntent().getStringExtra("key_activity_id");
  }
}
