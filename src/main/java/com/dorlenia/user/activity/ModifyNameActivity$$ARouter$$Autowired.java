/*
 * Copies two extras from the launching Intent into a ModifyNameActivity: the "key_nick_name"
 * string into nickName and the "key_change_name_type" int into changeNameType.
 */
package com.dorlenia.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ModifyNameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ModifyNameActivity substitute = (ModifyNameActivity)target;
    substitute.nickName = substitute.getIntent().getStringExtra("key_nick_name");
    // Passing the current field value as the default leaves changeNameType unchanged when the
    // Intent carries no such extra.
    substitute.changeNameType = substitute.getIntent().getIntExtra("key_change_name_type", substitute.changeNameType);
  }
}
