/*
 * Fills the bindMap field of a BindPhoneActivity from its key_login_bind_map intent extra, parsing
 * that string as a Map<String, String> with the SerializationService found through ARouter.
 */
package com.dorlenia.login.activity;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Map;

public class BindPhoneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindPhoneActivity substitute = (BindPhoneActivity)target;
    // If no SerializationService is registered, bindMap is left unchanged.
    if (null != serializationService) {
      substitute.bindMap = serializationService.parseObject(substitute.getIntent().getStringExtra("key_login_bind_map"), new TypeWrapper<Map<String, String>>(){}.getType());
    }
  }
}
