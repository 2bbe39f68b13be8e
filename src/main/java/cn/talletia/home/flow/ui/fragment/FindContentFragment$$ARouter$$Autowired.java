/*
 * Reads the int argument "KEY_TAB_TYPE" from the arguments Bundle of a FindContentFragment into
 * its tabType field during ARouter injection.
 */
package cn.talletia.home.flow.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FindContentFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FindContentFragment substitute = (FindContentFragment)target;
    // getInt returns 0 when the key is absent, and a null arguments Bundle throws here.
    substitute.tabType = substitute.getArguments().getInt("KEY_TAB_TYPE");
  }
}
