/*
 * Copies the launching intent's extras into MySpecialPosterActivity's fields when ARouter injects
 * it. These are the page URL, colours, QR link, copy text and flags the share screen uses.
 */
package com.dorlenia.user.activity.postershare;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MySpecialPosterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  @SuppressWarnings("ConstantConditions")
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MySpecialPosterActivity substitute = (MySpecialPosterActivity)target;
    // Each int field (fromType, shareHeight, sharePoster) keeps its current value, normally 0,
    // when its extra is missing. Each string field becomes null.
    substitute.fromType = substitute.getIntent().getIntExtra("key_from_type", substitute.fromType);
    substitute.activityId = substitute.getIntent().getStringExtra("key_activity_id");
    substitute.coverPath = substitute.getIntent().getStringExtra("key_cover_path");
    substitute.shareUrl = substitute.getIntent().getStringExtra("key_share_url");
    substitute.shareHeight = substitute.getIntent().getIntExtra("key_share_height", substitute.shareHeight);
    // sharePoster stays 0 when key_share_is_poster is absent, and isSaveHidden then hides saving.
    substitute.sharePoster = substitute.getIntent().getIntExtra("key_share_is_poster", substitute.sharePoster);
    substitute.shareTitle = substitute.getIntent().getStringExtra("key_share_title");
    substitute.specialDesc = substitute.getIntent().getStringExtra("key_special_desc");
    // The three colour strings later go to Color.parseColor, so any non-empty value sent here must
    // parse as a colour.
    substitute.colorBackground = substitute.getIntent().getStringExtra("key_color_background");
    substitute.colorTitle = substitute.getIntent().getStringExtra("key_color_title");
    substitute.colorDesc = substitute.getIntent().getStringExtra("key_color_desc");
    substitute.codeUrl = substitute.getIntent().getStringExtra("key_code_url");
    substitute.copyContent = substitute.getIntent().getStringExtra("key_copy_content");
  }
}
