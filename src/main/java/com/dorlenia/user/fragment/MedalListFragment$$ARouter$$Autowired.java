/*
 * Copies the person uid and medal type from a MedalListFragment's argument bundle into its public
 * fields, under the keys named by its @Autowired annotations. A missing medal type reads as 0.
 */
package com.dorlenia.user.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MedalListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MedalListFragment substitute = (MedalListFragment)target;
    substitute.personUid = substitute.getArguments().getString("key_person_uid");
    substitute.medalType = substitute.getArguments().getInt("key_medal_type");
  }
}
