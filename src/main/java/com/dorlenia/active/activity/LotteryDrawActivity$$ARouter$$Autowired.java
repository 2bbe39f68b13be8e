/*
 * Fills a LotteryDrawActivity's goodsId and activityId from its launch intent's string extras when
 * inject is called. The target must be that activity type, because it is cast without a check.
 */
package com.dorlenia.active.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LotteryDrawActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LotteryDrawActivity substitute = (LotteryDrawActivity)target;
    // A missing extra leaves the field null.
    substitute.goodsId = substitute.getIntent().getStringExtra("key_goods_id");
    substitute.activityId = substitute.getIntent().getStringExtra("key_product_list_activity_id");
  }
}
