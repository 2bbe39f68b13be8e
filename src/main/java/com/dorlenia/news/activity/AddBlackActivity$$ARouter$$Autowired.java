/*
 * Copies the launching intent's "key_chat_another_uid" string extra into AddBlackActivity's
 * anotherUid when ARouter injects the target, which must be an AddBlackActivity.
 */
package com.dorlenia.news.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddBlackActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddBlackActivity substitute = (AddBlackActivity)target;
    substitute.anotherUid = substitute.getIntent().getStringExtra("key_chat_another_uid");
  }
}
