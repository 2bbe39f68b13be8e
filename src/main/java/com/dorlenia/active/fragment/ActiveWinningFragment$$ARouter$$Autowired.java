/*
 * When ARouter injects an ActiveWinningFragment, this looks up ARouter's serialization service,
 * then reads the winner, topic id and winner-text arguments from the fragment's arguments bundle
 * into its public fields.
 */
package com.dorlenia.active.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActiveWinningFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActiveWinningFragment substitute = (ActiveWinningFragment)target;
    // A missing key makes getString return null, which replaces the field's empty-string default.
    substitute.winningUser = substitute.getArguments().getString("winning_user");
    substitute.topicDetailId = substitute.getArguments().getString("topic_detail_id");
    substitute.winnerContent = substitute.getArguments().getString("key_active_winner_content");
  }
}
