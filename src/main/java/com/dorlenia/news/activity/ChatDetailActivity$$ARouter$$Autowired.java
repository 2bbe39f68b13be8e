/*
 * Copies two string extras from the launching Intent, under the keys "key_chat_another_uid" and
 * "key_chat_nickname", into a ChatDetailActivity's anotherUid and nickname fields. A missing extra
 * gives null from getStringExtra, which replaces the fields' empty-string defaults.
 */
package com.dorlenia.news.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChatDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChatDetailActivity substitute = (ChatDetailActivity)target;
    substitute.anotherUid = substitute.getIntent().getStringExtra("key_chat_another_uid");
    substitute.nickname = substitute.getIntent().getStringExtra("key_chat_nickname");
  }
}
