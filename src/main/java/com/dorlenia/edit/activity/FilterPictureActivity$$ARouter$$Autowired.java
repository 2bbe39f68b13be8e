/*
 * Fills the fields of FilterPictureActivity from its launching Intent. localMedia is parsed from
 * the JSON string extra key_edit_picture_data using ARouter's SerializationService, and
 * filterPictureShow is read from a boolean extra that falls back to the field's current value.
 */
package com.dorlenia.edit.activity;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlenia.basebean.entity.LocalMediaEntity;

public class FilterPictureActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FilterPictureActivity substitute = (FilterPictureActivity)target;
    // Without a registered SerializationService, localMedia is left as it was, and initData then
    // finishes the activity if it is still null.
    if (null != serializationService) {
      substitute.localMedia = serializationService.parseObject(substitute.getIntent().getStringExtra("key_edit_picture_data"), new TypeWrapper<LocalMediaEntity>(){}.getType());
    }
    substitute.filterPictureShow = substitute.getIntent().getBooleanExtra("key_filter_picture_show", substitute.filterPictureShow);
  }
}
