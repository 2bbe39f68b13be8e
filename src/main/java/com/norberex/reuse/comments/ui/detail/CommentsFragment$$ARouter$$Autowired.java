/*
 * Copies the route arguments of a CommentsFragment into its fields. inject casts the target and
 * reads five strings from its argument bundle, using the same keys that the fragment's @Autowired
 * annotations name.
 */
package com.norberex.reuse.comments.ui.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommentsFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommentsFragment substitute = (CommentsFragment)target;
    // getArguments() must not be null here. A missing key yields null, which overwrites field
    // defaults such as the empty string on type and productId.
    substitute.contentId = substitute.getArguments().getString("key_content_id");
    substitute.commentsNum = substitute.getArguments().getString("key_comments_num");
    substitute.type = substitute.getArguments().getString("key_type");
    substitute.productId = substitute.getArguments().getString("key_product_id");
    substitute.topicFromContentId = substitute.getArguments().getString("key_topic_from_content_id");
  }
}
