/*
 * Fills LevelDialogActivity.userLevel from the int extra "/common/userLevel". When the extra is
 * absent it uses the field's current value, 1 by default.
 */
package com.norberex.reuse.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LevelDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LevelDialogActivity substitute = (LevelDialogActivity)target;
    substitute.userLevel = substitute.getIntent().getIntExtra("/common/userLevel", substitute.userLevel);
  }
}
