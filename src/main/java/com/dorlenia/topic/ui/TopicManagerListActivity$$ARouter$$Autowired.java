/*
 * Copies the "key_shop_topic_id" string extra from the target activity's launching Intent into its
 * topicId field during ARouter injection; topicId stays null when the extra is absent.
 */
package com.dorlenia.topic.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TopicManagerListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TopicManagerListActivity substitute = (TopicManagerListActivity)target;
    substitute.topicId = substitute.getIntent().getStringExtra("key_shop_topic_id");
  }
}
