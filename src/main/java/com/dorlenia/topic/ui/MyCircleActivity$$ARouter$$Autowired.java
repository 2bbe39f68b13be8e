/*
 * Copies the "circle_detail_id" string extra from the intent into MyCircleActivity.circleDetailId
 * during ARouter injection; a missing extra leaves the field null.
 */
package com.dorlenia.topic.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyCircleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyCircleActivity substitute = (MyCircleActivity)target;
    substitute.circleDetailId = substitute.getIntent().getStringExtra("circle_detail_id");
  }
}
