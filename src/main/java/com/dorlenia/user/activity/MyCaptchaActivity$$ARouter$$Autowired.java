/*
 * Fills MyCaptchaActivity's phoneTag, areaCode and oldPhone from the launching intent's
 * "key_phone_tag", "key_area_code" and "key_old_phone" extras during ARouter injection. phoneTag
 * keeps its current value when its extra is absent, while either string becomes null.
 */
package com.dorlenia.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyCaptchaActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyCaptchaActivity substitute = (MyCaptchaActivity)target;
    substitute.phoneTag = substitute.getIntent().getIntExtra("key_phone_tag", substitute.phoneTag);
    substitute.areaCode = substitute.getIntent().getStringExtra("key_area_code");
    substitute.oldPhone = substitute.getIntent().getStringExtra("key_old_phone");
  }
}
