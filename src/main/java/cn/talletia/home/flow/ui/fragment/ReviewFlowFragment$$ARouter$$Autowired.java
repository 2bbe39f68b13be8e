/*
 * Copies the key_product_id string from a ReviewFlowFragment's arguments into its productId field
 * when ARouter injects it, after fetching the router's SerializationService.
 */
package cn.talletia.home.flow.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReviewFlowFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReviewFlowFragment substitute = (ReviewFlowFragment)target;
    // getString yields null when the key is absent, and that null is passed on to loadTabs as is.
    substitute.productId = substitute.getArguments().getString("key_product_id");
  }
}
