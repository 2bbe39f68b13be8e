/*
 * Copies the three int routing arguments from an AllCircleListFragment's argument Bundle into its
 * fromType, listType and attrType fields when ARouter injection runs; the fragment must already
 * have arguments.
 */
package com.dorlenia.topic.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AllCircleListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AllCircleListFragment substitute = (AllCircleListFragment)target;
    // Bundle.getInt gives 0 for a missing key, so an absent extra sets the field to 0.
    substitute.fromType = substitute.getArguments().getInt("key_topic_list_from_type");
    substitute.listType = substitute.getArguments().getInt("key_topic_list_type");
    substitute.attrType = substitute.getArguments().getInt("key_topic_list_attr_type");
  }
}
