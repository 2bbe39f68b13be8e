/*
 * Copies launch extras from a TopicDetailsActivity's intent into its topicId, taskType and unread
 * fields when inject is called with that activity. The serialization service is looked up on each
 * call but not read here, and unread keeps its current value when its extra is absent.
 */
package com.dorlenia.topic.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TopicDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TopicDetailsActivity substitute = (TopicDetailsActivity)target;
    substitute.topicId = substitute.getIntent().getStringExtra("key_shop_topic_id");
    substitute.taskType = substitute.getIntent().getStringExtra("key_task_type");
    substitute.unread = substitute.getIntent().getBooleanExtra("key_shop_topic_unread", substitute.unread);
  }
}
