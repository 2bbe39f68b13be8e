/*
 * Fills StampPictureActivity.localMedia when ARouter injects the activity. It looks up ARouter's
 * SerializationService and parses the string extra "key_edit_picture_data" into a
 * LocalMediaEntity. With no serialization service registered, the field stays null, and initData
 * then finishes the activity.
 */
package com.dorlenia.edit.activity;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlenia.basebean.entity.LocalMediaEntity;

public class StampPictureActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StampPictureActivity substitute = (StampPictureActivity)target;
    if (null != serializationService) {
      substitute.localMedia = (LocalMediaEntity) serializationService.parseObject(substitute.getIntent().getStringExtra("key_edit_picture_data"), new TypeWrapper<LocalMediaEntity>(){}.getType());
    }
  }
}
