/*
 * Copies three values from a LikeContentFragment's argument bundle into its public fields, using
 * the keys named in that fragment's @Autowired annotations. The bundle must already be set when
 * inject runs.
 */
package com.dorlenia.user.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LikeContentFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LikeContentFragment substitute = (LikeContentFragment)target;
    substitute.personUid = substitute.getArguments().getString("key_person_uid");
    // Bundle.getInt returns 0 for a missing key, so an absent "key_from_type" replaces the field's
    // default of 1 with 0.
    substitute.fromType = substitute.getArguments().getInt("key_from_type");
    substitute.contentPraiseFlag = substitute.getArguments().getInt("key_content_praise_flag");
  }
}
