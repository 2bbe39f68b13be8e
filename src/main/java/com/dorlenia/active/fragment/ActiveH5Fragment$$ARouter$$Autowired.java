/*
 * Fills the four routed fields of ActiveH5Fragment from its arguments Bundle, looking each one up
 * by the key named in its @Autowired annotation. If a key is missing, the int field gets 0 and a
 * String field gets null, which overwrites the field's default.
 */
package com.dorlenia.active.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActiveH5Fragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActiveH5Fragment substitute = (ActiveH5Fragment)target;
    substitute.ruleContentFromType = substitute.getArguments().getInt("rule_content_from_type");
    substitute.ruleContent = substitute.getArguments().getString("rule_content");
    substitute.topicDetailType = substitute.getArguments().getString("key_topic_detail_type");
    substitute.activeH5Content = substitute.getArguments().getString("active_h5_content");
  }
}
