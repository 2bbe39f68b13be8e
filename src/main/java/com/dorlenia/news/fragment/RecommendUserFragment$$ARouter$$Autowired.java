/*
 * Copies the "key_news_recommend_user" string from a RecommendUserFragment's arguments into its
 * emptyText field when ARouter injects the fragment.
 */
package com.dorlenia.news.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RecommendUserFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RecommendUserFragment substitute = (RecommendUserFragment)target;
    // The arguments bundle must already be set. A missing key leaves emptyText null.
    substitute.emptyText = substitute.getArguments().getString("key_news_recommend_user");
  }
}
