/*
 * Copies route extras into a MyEnergyStarInvitePosterActivity's public fields during ARouter
 * injection, one getIntent() read per field, keyed by its @Autowired name.
 */
package com.dorlenia.user.activity.postershare;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyEnergyStarInvitePosterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast needs target to be this activity or a subclass; any other object throws
    // ClassCastException.
    MyEnergyStarInvitePosterActivity substitute = (MyEnergyStarInvitePosterActivity)target;
    // fromType keeps its current value when the extra is absent, while each string field becomes
    // null when its key is absent.
    substitute.fromType = substitute.getIntent().getIntExtra("key_from_type", substitute.fromType);
    substitute.activityId = substitute.getIntent().getStringExtra("key_activity_id");
    substitute.coverPath = substitute.getIntent().getStringExtra("key_cover_path");
    substitute.productId = substitute.getIntent().getStringExtra("key_product_id");
    substitute.codeUrl = substitute.getIntent().getStringExtra("key_code_url");
    substitute.codeContent = substitute.getIntent().getStringExtra("key_code_content");
    substitute.copyContent = substitute.getIntent().getStringExtra("key_copy_content");
    substitute.inviteImage = substitute.getIntent().getStringExtra("key_invite_img");
    substitute.copyText = substitute.getIntent().getStringExtra("key_copy_content");
    substitute.myDesc = substitute.getIntent().getStringExtra("key_my_desc");
  }
}
