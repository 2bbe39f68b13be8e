/*
 * When ARouter injects a HotRankFragment, this fetches ARouter's serialization service, then
 * copies the fragment's topic id and activity status out of its arguments bundle.
 */
package com.dorlenia.active.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HotRankFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HotRankFragment substitute = (HotRankFragment)target;
    substitute.topicDetailId = substitute.getArguments().getString("topic_detail_id");
    // A missing key gives 0 here, and null for the topic id above.
    substitute.actStatus = substitute.getArguments().getInt("act_status");
  }
}
