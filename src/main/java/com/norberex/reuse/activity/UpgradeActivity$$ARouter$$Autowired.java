/*
 * Fills UpgradeActivity.upgradeData from the string extra key_common_app_upgrade, which ARouter's
 * SerializationService parses into the nested DataDTO type. When no such service is registered the
 * field keeps its previous value, and UpgradeActivity.initData closes on null.
 */
package com.norberex.reuse.activity;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlenia.basebean.resp.RespZTEUpdate;

public class UpgradeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UpgradeActivity substitute = (UpgradeActivity)target;
    if (null != serializationService) {
      substitute.upgradeData = serializationService.parseObject(substitute.getIntent().getStringExtra("key_common_app_upgrade"), new TypeWrapper<RespZTEUpdate.DataDTO>(){}.getType());
    }
  }
}
