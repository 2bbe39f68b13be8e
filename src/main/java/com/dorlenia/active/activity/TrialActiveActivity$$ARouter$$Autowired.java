/*
 * Copies the launching Intent's extras into a TrialActiveActivity's three annotated fields when
 * inject is called with that activity as target. A missing string extra leaves its field null,
 * including topicDetailId's empty-string default. A missing int extra keeps circleActiveFromH5's
 * current value.
 */
package com.dorlenia.active.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TrialActiveActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TrialActiveActivity substitute = (TrialActiveActivity)target;
    substitute.topicDetailId = substitute.getIntent().getStringExtra("topic_detail_id");
    substitute.circleActiveFromH5 = substitute.getIntent().getIntExtra("key_circle_active_from_h5", substitute.circleActiveFromH5);
    substitute.topicDetailType = substitute.getIntent().getStringExtra("key_topic_detail_type");
  }
}
