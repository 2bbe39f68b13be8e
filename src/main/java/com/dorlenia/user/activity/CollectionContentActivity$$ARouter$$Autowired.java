/*
 * Copies the parcelable stored under "collection_data" in the target activity's launch intent into
 * its favorites field.
 */
package com.dorlenia.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlenia.basebean.resp.RespFavoritesData;

public class CollectionContentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a CollectionContentActivity, or this cast throws.
    CollectionContentActivity substitute = (CollectionContentActivity)target;
    substitute.favorites = (RespFavoritesData) substitute.getIntent().getParcelableExtra("collection_data");
  }
}
