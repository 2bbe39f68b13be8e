/*
 * Copies the "key_active_center_select_type" string extra from the launching intent into the
 * target ActiveCenterActivity's selectType field when inject is called, after looking up a
 * SerializationService through ARouter.
 */
package com.dorlenia.active.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActiveCenterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActiveCenterActivity substitute = (ActiveCenterActivity)target;
    // When the intent has no such extra, getStringExtra returns null, and that null replaces the
    // field's "" default, which is why showCenterTabs checks selectType for null.
    substitute.selectType = substitute.getIntent().getStringExtra("key_active_center_select_type");
  }
}
