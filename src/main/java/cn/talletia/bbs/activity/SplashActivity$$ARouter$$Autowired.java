package cn.talletia.bbs.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Injector of SplashActivity's @Autowired field, as arouter-compiler's AutowiredProcessor writes it (the build does
 * not run that processor; the tree holds the injectors).
 */
public class SplashActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SplashActivity substitute = (SplashActivity)target;
    substitute.pushData = substitute.getIntent().getStringExtra("key_push_data");
  }
}
