/*
 * Copies the launch intent's extras into the routed fields of MainActivity when ARouter injects
 * it. These are two tab indexes and a task type, each read by the key in its @Autowired
 * annotation.
 */
package com.dorlenia.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    // A missing integer extra keeps the field's current value (0 or -1); a missing string extra
    // leaves null.
    substitute.tabIndex = substitute.getIntent().getIntExtra("key_login_main_tab_index", substitute.tabIndex);
    substitute.homeTabIndex = substitute.getIntent().getIntExtra("key_home_tab_index", substitute.homeTabIndex);
    substitute.taskType = substitute.getIntent().getStringExtra("key_task_type");
  }
}
