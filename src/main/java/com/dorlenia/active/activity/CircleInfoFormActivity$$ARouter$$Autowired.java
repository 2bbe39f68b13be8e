/*
 * Copies the "topic_detail_id" string extra from the launching intent into
 * CircleInfoFormActivity's topicDetailId when inject is called, after looking up a
 * SerializationService through ARouter.
 */
package com.dorlenia.active.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CircleInfoFormActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CircleInfoFormActivity substitute = (CircleInfoFormActivity)target;
    // A missing extra leaves topicDetailId null, and that null is then passed to loadForms and
    // submitForm.
    substitute.topicDetailId = substitute.getIntent().getStringExtra("topic_detail_id");
  }
}
