package com.dorlenia.active.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TopicActiveActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TopicActiveActivity substitute = (TopicActiveActivity)target;
    substitute.topicDetailId = substitute.getIntent().getStringExtra("topic_detail_id");
    substitute.fromH5Type = substitute.getIntent().getIntExtra("key_circle_active_from_h5", substitute.fromH5Type);
  }
}
