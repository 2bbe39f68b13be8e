/*
 * Fills MyIntroductionActivity's fields from its launch intent: userDesc comes from key_user_desc
 * and changeDescType from key_change_desc_type.
 */
package com.dorlenia.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyIntroductionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyIntroductionActivity substitute = (MyIntroductionActivity)target;
    substitute.userDesc = substitute.getIntent().getStringExtra("key_user_desc");
    // A missing int extra keeps the field's current value, while a missing string extra sets
    // userDesc to null.
    substitute.changeDescType = substitute.getIntent().getIntExtra("key_change_desc_type", substitute.changeDescType);
  }
}
