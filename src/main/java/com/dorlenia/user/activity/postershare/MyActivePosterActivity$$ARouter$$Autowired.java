/*
 * Copies the route's Intent extras into the public fields of a MyActivePosterActivity when ARouter
 * injects that screen, matching each field to the key in its @Autowired annotation.
 */
package com.dorlenia.user.activity.postershare;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyActivePosterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyActivePosterActivity substitute = (MyActivePosterActivity)target;
    // A missing int extra keeps the field's current value, 0 unless set earlier; a missing string
    // extra leaves its field null.
    substitute.fromType = substitute.getIntent().getIntExtra("key_from_type", substitute.fromType);
    substitute.activityId = substitute.getIntent().getStringExtra("key_activity_id");
    substitute.coverPath = substitute.getIntent().getStringExtra("key_cover_path");
    substitute.title = substitute.getIntent().getStringExtra("key_title");
    substitute.desc = substitute.getIntent().getStringExtra("key_desc");
    substitute.buttonContent = substitute.getIntent().getStringExtra("key_button_content");
  }
}
