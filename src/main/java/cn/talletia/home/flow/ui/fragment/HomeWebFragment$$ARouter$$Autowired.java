/*
 * Copies the URL string and the energy flag out of a HomeWebFragment's arguments bundle into its
 * public fields when ARouter injects it, after fetching the router's SerializationService.
 */
package cn.talletia.home.flow.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HomeWebFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeWebFragment substitute = (HomeWebFragment)target;
    substitute.webUrl = substitute.getArguments().getString("key_home_web_url");
    // Bundle.getInt yields 0 when the key is absent, which matches the field's default.
    substitute.isEnergy = substitute.getArguments().getInt("key_home_web_is_energy");
  }
}
