/*
 * Copies the ten routed values of ActiveHeaderFlowFragment out of its arguments Bundle, each under
 * the key named in that field's @Autowired annotation. A missing key leaves 0, false or null in an
 * int, boolean or String field.
 */
package com.dorlenia.active.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActiveHeaderFlowFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActiveHeaderFlowFragment substitute = (ActiveHeaderFlowFragment)target;
    substitute.cateId = substitute.getArguments().getString("key_cateId_id");
    substitute.productId = substitute.getArguments().getString("key_product_id");
    // key_type and key_focus_from are read as ints. If they are missing, type and focusFrom become
    // 0.
    substitute.type = substitute.getArguments().getInt("key_type");
    substitute.focusFrom = substitute.getArguments().getInt("key_focus_from");
    // This reads the same key as productId, so after injection both fields hold the same value.
    substitute.secondProductId = substitute.getArguments().getString("key_product_id");
    substitute.shopTopicGradCouch = substitute.getArguments().getBoolean("key_shop_topic_grad_couch");
    substitute.taskType = substitute.getArguments().getString("key_task_type");
    substitute.shopTopicUnread = substitute.getArguments().getBoolean("key_shop_topic_unread");
    substitute.allContentCount = substitute.getArguments().getString("all_content_count");
    substitute.topicDetailType = substitute.getArguments().getInt("key_topic_detail_type");
  }
}
