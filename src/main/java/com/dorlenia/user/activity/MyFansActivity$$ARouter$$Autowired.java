/*
 * Copies the launching intent's "key_person_uid" string extra into MyFansActivity.personUid when
 * ARouter.getInstance().inject is called on that activity, as its initView does; a missing extra
 * leaves personUid null.
 */
package com.dorlenia.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyFansActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyFansActivity substitute = (MyFansActivity)target;
    substitute.personUid = substitute.getIntent().getStringExtra("key_person_uid");
  }
}
