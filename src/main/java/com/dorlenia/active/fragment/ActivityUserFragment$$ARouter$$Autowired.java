/*
 * When ARouter injects an ActivityUserFragment, this looks up ARouter's serialization service,
 * then fills the fragment's user type and topic id from its arguments bundle.
 */
package com.dorlenia.active.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActivityUserFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityUserFragment substitute = (ActivityUserFragment)target;
    // getInt returns 0 for a missing key, and onLazyInit loads nothing for that value.
    substitute.userType = substitute.getArguments().getInt("key_activity_user_type");
    substitute.topicDetailId = substitute.getArguments().getString("topic_detail_id");
  }
}
