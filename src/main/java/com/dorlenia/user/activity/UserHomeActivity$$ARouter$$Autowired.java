/*
 * Copies the launch Intent's extras into the matching fields of the UserHomeActivity passed as
 * target. Each key must equal the name in that field's @Autowired annotation.
 */
package com.dorlenia.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserHomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserHomeActivity substitute = (UserHomeActivity)target;
    // The string read has no fallback, so personUid is null when the key is absent. The int and
    // boolean reads pass the field's current value as the default, so initializers such as
    // followSource = 1 survive.
    substitute.personUid = substitute.getIntent().getStringExtra("key_person_uid");
    substitute.followSource = substitute.getIntent().getIntExtra("key_follow_source", substitute.followSource);
    substitute.selectType = substitute.getIntent().getIntExtra("key_select_type", substitute.selectType);
    substitute.booleanSelectType = substitute.getIntent().getBooleanExtra("key_boolean_select_type", substitute.booleanSelectType);
    substitute.homeRefresh = substitute.getIntent().getBooleanExtra("key_boolean_home_refresh", substitute.homeRefresh);
  }
}
