/*
 * Copies the "key_lottery_active_id" string extra from the target activity's launching intent into
 * its lotteryActiveId field, after first fetching the router's serialization service. The target
 * must be a LotteryDetailActivity, or the cast throws.
 */
package com.dorlenia.active.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LotteryDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LotteryDetailActivity substitute = (LotteryDetailActivity)target;
    substitute.lotteryActiveId = substitute.getIntent().getStringExtra("key_lottery_active_id");
  }
}
