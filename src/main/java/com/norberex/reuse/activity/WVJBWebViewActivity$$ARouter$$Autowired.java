/*
 * Copies Intent extras into the public fields of WVJBWebViewActivity when ARouter injects it,
 * reading each field under the key named in its @Autowired annotation.
 */
package com.norberex.reuse.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WVJBWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WVJBWebViewActivity substitute = (WVJBWebViewActivity)target;
    substitute.webUrl = substitute.getIntent().getStringExtra("common_web_url");
    substitute.webTitle = substitute.getIntent().getStringExtra("common_web_title");
    // A boolean extra falls back to the field's current value, so an absent key keeps the
    // activity's initializer (delayedDisplay stays true). A string field becomes null when its key
    // is absent.
    substitute.showBack = substitute.getIntent().getBooleanExtra("common_web_back", substitute.showBack);
    substitute.delayedDisplay = substitute.getIntent().getBooleanExtra("common_web_delayed", substitute.delayedDisplay);
    substitute.showTask = substitute.getIntent().getBooleanExtra("key_common_web_show_task", substitute.showTask);
    substitute.wishId = substitute.getIntent().getStringExtra("key_common_web_show_wish_id");
    substitute.wishAid = substitute.getIntent().getStringExtra("key_common_web_show_wish_aid");
    substitute.chatUrlData = substitute.getIntent().getStringExtra("key_chat_url_data");
    substitute.webFromType = substitute.getIntent().getStringExtra("web_from_type");
  }
}
