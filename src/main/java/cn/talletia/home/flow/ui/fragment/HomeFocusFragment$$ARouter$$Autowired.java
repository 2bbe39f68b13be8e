/*
 * Copies the "key_focus_from" and "KEY_TAB_TYPE" ints from a HomeFocusFragment's arguments into
 * its focusFrom and tabType fields when inject is called with it.
 */
package cn.talletia.home.flow.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HomeFocusFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeFocusFragment substitute = (HomeFocusFragment)target;
    // A missing key gives 0, the value that selects key_type 15 and event refresh; null arguments
    // throw.
    substitute.focusFrom = substitute.getArguments().getInt("key_focus_from");
    substitute.tabType = substitute.getArguments().getInt("KEY_TAB_TYPE");
  }
}
