/*
 * Fills RecommendWorksActivity.contentId from the "key_content_id" string extra of its launching
 * intent, and the target passed to inject must be that activity or the cast throws. A missing
 * extra leaves contentId null.
 */
package cn.talletia.home.flow.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RecommendWorksActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RecommendWorksActivity substitute = (RecommendWorksActivity)target;
    substitute.contentId = substitute.getIntent().getStringExtra("key_content_id");
  }
}
