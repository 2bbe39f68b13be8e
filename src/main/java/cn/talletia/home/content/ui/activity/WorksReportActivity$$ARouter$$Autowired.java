/*
 * Copies three intent extras into WorksReportActivity's fields when ARouter injection runs on it.
 */
package cn.talletia.home.content.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WorksReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WorksReportActivity substitute = (WorksReportActivity)target;
    // The int extras fall back to the field's current value, so contentId stays -1 and reportType
    // stays 1 when they are absent.
    substitute.contentId = substitute.getIntent().getIntExtra("key_content_id", substitute.contentId);
    // The string extra has no fallback, so without it anotherId becomes null rather than keeping
    // its initial value.
    substitute.anotherId = substitute.getIntent().getStringExtra("key_news_another_id");
    substitute.reportType = substitute.getIntent().getIntExtra("key_report_type", substitute.reportType);
  }
}
