/*
 * When ARouter injects a LocationFragment, reads the "key_edit_poi_item" string from its arguments
 * into poiItem.
 */
package com.dorlenia.edit.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LocationFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LocationFragment substitute = (LocationFragment)target;
    // A missing arguments bundle causes a NullPointerException; a missing key sets poiItem to
    // null.
    substitute.poiItem = substitute.getArguments().getString("key_edit_poi_item");
  }
}
