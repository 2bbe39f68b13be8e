/*
 * Copies the "topic_detail_id" string extra from the launching intent into
 * CircleMemberListActivity.topicDetailId. If the extra is absent, getStringExtra returns null,
 * which replaces the field's empty-string default.
 */
package com.dorlenia.topic.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CircleMemberListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CircleMemberListActivity substitute = (CircleMemberListActivity)target;
    substitute.topicDetailId = substitute.getIntent().getStringExtra("topic_detail_id");
  }
}
