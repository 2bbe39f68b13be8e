/*
 * Copies the launch intent's extras into the matching fields of WorkDetailVideoActivity when the
 * router injects that activity, one key per field.
 */
package cn.talletia.home.content.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WorkDetailVideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WorkDetailVideoActivity substitute = (WorkDetailVideoActivity)target;
    substitute.contentId = substitute.getIntent().getStringExtra("key_content_id");
    substitute.contentEid = substitute.getIntent().getStringExtra("key_content_eid");
    // The boolean and long extras fall back to the field's current value when absent, so the
    // initializer defaults survive. The string extras become null when absent, replacing
    // initializers such as contentStatus's empty string.
    substitute.isComment = substitute.getIntent().getBooleanExtra("key_is_comment", substitute.isComment);
    substitute.videoProgress = substitute.getIntent().getLongExtra("key_video_progress", substitute.videoProgress);
    substitute.videoDuration = substitute.getIntent().getLongExtra("key_video_duration", substitute.videoDuration);
    substitute.personalId = substitute.getIntent().getStringExtra("key_personal_id");
    substitute.contentStatus = substitute.getIntent().getStringExtra("key_content_status");
    substitute.topicFromContentId = substitute.getIntent().getStringExtra("key_topic_from_content_id");
  }
}
