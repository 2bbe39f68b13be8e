/*
 * Copies the routing arguments of a FocusFlowFragment into its fields. inject casts the target,
 * then reads each value from the fragment's arguments bundle under the key its @Autowired field
 * names, using getInt for ints and getString for strings. It must run after the arguments bundle
 * is set, because every read goes through getArguments().
 */
package cn.talletia.home.flow.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FocusFlowFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FocusFlowFragment substitute = (FocusFlowFragment)target;
    // A key that is absent from the bundle gives 0 for an int field and null for a String field,
    // because those are the defaults of Bundle.getInt and getString.
    substitute.focusFrom = substitute.getArguments().getInt("key_focus_from");
    substitute.tabType = substitute.getArguments().getInt("KEY_TAB_TYPE");
    substitute.cateId = substitute.getArguments().getString("key_cateId_id");
    substitute.orderType = substitute.getArguments().getInt("key_orderType");
    substitute.type = substitute.getArguments().getInt("key_type");
    substitute.focusUserId = substitute.getArguments().getString("key_focus_user_id");
    substitute.subId = substitute.getArguments().getInt("key_sub_id");
    substitute.productId = substitute.getArguments().getString("key_product_id");
    substitute.tabCode = substitute.getArguments().getInt("key_tab_code");
    substitute.hengPingId = substitute.getArguments().getString("key_heng_ping_id");
    substitute.taskType = substitute.getArguments().getString("key_task_type");
  }
}
