/*
 * Copies the "key_content_id" string extra from the launch Intent of a RecommendDynamicActivity
 * into its contentId field when ARouter injection runs.
 */
package cn.talletia.home.flow.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RecommendDynamicActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RecommendDynamicActivity substitute = (RecommendDynamicActivity)target;
    // contentId becomes null when the Intent lacks this extra, and the cast above throws
    // ClassCastException for any other target type.
    substitute.contentId = substitute.getIntent().getStringExtra("key_content_id");
  }
}
