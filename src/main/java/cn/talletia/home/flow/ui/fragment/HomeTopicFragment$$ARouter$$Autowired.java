/*
 * Reads the int argument "key_from_type" into the target fragment's fromType field when inject
 * runs, after fetching the router's SerializationService; the target must be a HomeTopicFragment
 * whose arguments bundle is non-null.
 */
package cn.talletia.home.flow.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HomeTopicFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeTopicFragment substitute = (HomeTopicFragment)target;
    substitute.fromType = substitute.getArguments().getInt("key_from_type");
  }
}
