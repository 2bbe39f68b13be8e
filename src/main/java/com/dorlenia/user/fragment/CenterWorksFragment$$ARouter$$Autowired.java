/*
 * Copies the two route arguments from the fragment's arguments Bundle into CenterWorksFragment's
 * fields. getArguments must be non-null here.
 */
package com.dorlenia.user.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CenterWorksFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CenterWorksFragment substitute = (CenterWorksFragment)target;
    substitute.personUid = substitute.getArguments().getString("key_person_uid");
    // Bundle.getInt returns 0 for a missing key, and any value other than 1 is treated as another
    // user.
    substitute.personType = substitute.getArguments().getInt("key_person_type");
  }
}
