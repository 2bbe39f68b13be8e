/*
 * Copies the fragment's arguments into CircleAllFragment's autowired fields when inject receives
 * that fragment; getArguments is dereferenced directly, so arguments must be set.
 */
package com.dorlenia.topic.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CircleAllFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CircleAllFragment substitute = (CircleAllFragment)target;
    substitute.circleDetailId = substitute.getArguments().getString("circle_detail_id");
    // Bundle.getInt yields 0 when the key is absent, so a missing type reads as mode 0.
    substitute.topicListFromType = substitute.getArguments().getInt("key_topic_list_from_type");
  }
}
