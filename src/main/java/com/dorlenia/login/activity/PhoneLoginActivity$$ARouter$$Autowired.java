/*
 * Copies the extras of the launching Intent into PhoneLoginActivity's routed fields, reading each
 * one under the key its @Autowired annotation names; inject casts its target to that activity.
 */
package com.dorlenia.login.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PhoneLoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhoneLoginActivity substitute = (PhoneLoginActivity)target;
    // The field's current value is passed as the default, so a missing int extra leaves it at 0.
    // The missing path or bundle extras read below become null.
    substitute.loginFindType = substitute.getIntent().getIntExtra("key_login_find_type", substitute.loginFindType);
    substitute.loginHasOther = substitute.getIntent().getIntExtra("key_login_has_other", substitute.loginHasOther);
    substitute.navigationPath = substitute.getIntent().getStringExtra("key_navigation_path");
    substitute.navigationBundle = (Bundle) substitute.getIntent().getParcelableExtra("key_navigation_bundle");
  }
}
