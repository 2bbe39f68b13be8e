/*
 * Copies the launch intent's extras into the matching fields of a DynamicDetailActivity, one key
 * per field. String fields are overwritten and become null when their extra is absent.
 */
package cn.talletia.home.content.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DynamicDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looks up the routing framework's serialization service before the fields are filled.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DynamicDetailActivity substitute = (DynamicDetailActivity)target;
    substitute.contentId = substitute.getIntent().getStringExtra("key_content_id");
    substitute.contentStatus = substitute.getIntent().getStringExtra("key_content_status");
    substitute.fromType = substitute.getIntent().getStringExtra("key_from_type");
    substitute.fromUid = substitute.getIntent().getStringExtra("key_from_uid");
    // The boolean and int extras fall back to the field's current value, so a missing key leaves
    // false or 0 in place instead of resetting it.
    substitute.isForward = substitute.getIntent().getBooleanExtra("key_is_forward", substitute.isForward);
    substitute.isComment = substitute.getIntent().getBooleanExtra("key_is_comment", substitute.isComment);
    substitute.voteCommentId = substitute.getIntent().getStringExtra("key_vote_comment_id");
    substitute.voteAnonymousCheck = substitute.getIntent().getIntExtra("key_vote_anonymous_check", substitute.voteAnonymousCheck);
    substitute.topicFromContentId2 = substitute.getIntent().getStringExtra("key_topic_from_content_id");
  }
}
