/*
 * Fills the routed fields of a MyInvitePosterActivity from its launching Intent when ARouter
 * injects it, reading each extra under the key in the field's @Autowired annotation.
 */
package com.dorlenia.user.activity.postershare;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyInvitePosterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyInvitePosterActivity substitute = (MyInvitePosterActivity)target;
    // Without the key_from_type extra fromType keeps its prior value, so the screen's fromType 5
    // branches run only when that extra is sent.
    substitute.fromType = substitute.getIntent().getIntExtra("key_from_type", substitute.fromType);
    substitute.activityId = substitute.getIntent().getStringExtra("key_activity_id");
    substitute.coverPath = substitute.getIntent().getStringExtra("key_cover_path");
    substitute.productId = substitute.getIntent().getStringExtra("key_product_id");
    substitute.codeUrl = substitute.getIntent().getStringExtra("key_code_url");
    // codeContent later decides, in initData, whether the poster is filled from the extras or
    // requested from the presenter.
    substitute.codeContent = substitute.getIntent().getStringExtra("key_code_content");
    substitute.copyContent = substitute.getIntent().getStringExtra("key_copy_content");
    substitute.inviteImage = substitute.getIntent().getStringExtra("key_invite_img");
    substitute.copyText = substitute.getIntent().getStringExtra("key_copy_content");
    substitute.myDesc = substitute.getIntent().getStringExtra("key_my_desc");
  }
}
