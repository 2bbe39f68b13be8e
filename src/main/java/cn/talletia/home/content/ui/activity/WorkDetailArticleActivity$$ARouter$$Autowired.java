/*
 * Copies launch-intent extras into the matching fields of the WorkDetailArticleActivity passed to
 * inject, reading each extra by the key named in that field's annotation. It also fetches the
 * router's SerializationService into a field before reading the extras.
 */
package cn.talletia.home.content.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WorkDetailArticleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
        WorkDetailArticleActivity substitute = (WorkDetailArticleActivity)target;
    substitute.contentId = substitute.getIntent().getStringExtra("key_content_id");
    substitute.contentEid = substitute.getIntent().getStringExtra("key_content_eid");
    // The boolean read falls back to the field's current value, so a missing extra leaves
    // isComment unchanged, while a missing string extra sets its field to null, including
    // contentStatus despite its "" initializer.
    substitute.isComment = substitute.getIntent().getBooleanExtra("key_is_comment", substitute.isComment);
    substitute.personalId = substitute.getIntent().getStringExtra("key_personal_id");
    substitute.contentStatus = substitute.getIntent().getStringExtra("key_content_status");
    substitute.topicFromContentId = substitute.getIntent().getStringExtra("key_topic_from_content_id");
  }

}
