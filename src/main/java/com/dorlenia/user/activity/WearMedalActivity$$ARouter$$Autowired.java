/*
 * Copies the string extra "key_small_medal" from the launching Intent into the target
 * WearMedalActivity's smallMedalUrl, after looking up ARouter's SerializationService.
 */
package com.dorlenia.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WearMedalActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a WearMedalActivity, or this cast throws ClassCastException.
    WearMedalActivity substitute = (WearMedalActivity)target;
    substitute.smallMedalUrl = substitute.getIntent().getStringExtra("key_small_medal");
  }
}
