/*
 * Copies the int stored under "KEY_TAB_TYPE" in a FindFragment's arguments into its tabType field
 * when inject is called with that fragment.
 */
package cn.talletia.home.flow.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FindFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FindFragment substitute = (FindFragment)target;
    // getArguments must be non-null here; Bundle.getInt gives 0 when the key is absent.
    substitute.tabType = substitute.getArguments().getInt("KEY_TAB_TYPE");
  }
}
