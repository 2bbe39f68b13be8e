/*
 * Sets ActiveListFragment.activeType from the key_active_type argument. If the key is missing, the
 * field becomes null and loses its empty-string default.
 */
package com.dorlenia.active.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActiveListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActiveListFragment substitute = (ActiveListFragment)target;
    substitute.activeType = substitute.getArguments().getString("key_active_type");
  }
}
