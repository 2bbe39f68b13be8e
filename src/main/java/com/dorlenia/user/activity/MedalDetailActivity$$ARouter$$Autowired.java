/*
 * Copies the launch intent's string extras into the public fields of a MedalDetailActivity. Each
 * field is keyed by the name given in its @Autowired annotation, and the serialization service is
 * looked up before the fields are filled.
 */
package com.dorlenia.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MedalDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires the target to be a MedalDetailActivity. An extra that was never put on the
    // intent leaves its field null.
    MedalDetailActivity substitute = (MedalDetailActivity)target;
    substitute.medalId = substitute.getIntent().getStringExtra("key_medal_id");
    substitute.medalLevel = substitute.getIntent().getStringExtra("key_medal_level");
    substitute.personUid = substitute.getIntent().getStringExtra("key_person_uid");
  }
}
