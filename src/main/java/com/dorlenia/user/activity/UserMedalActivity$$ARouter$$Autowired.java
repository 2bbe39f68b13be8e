/*
 * Copies the string extra "key_person_uid" from the launching Intent into the target
 * UserMedalActivity's personUid, after looking up ARouter's SerializationService.
 */
package com.dorlenia.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserMedalActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a UserMedalActivity, or this cast throws ClassCastException.
    UserMedalActivity substitute = (UserMedalActivity)target;
    substitute.personUid = substitute.getIntent().getStringExtra("key_person_uid");
  }
}
