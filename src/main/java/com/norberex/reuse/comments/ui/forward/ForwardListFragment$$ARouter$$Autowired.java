/*
 * Copies the "key_content_id" string from a ForwardListFragment's arguments into its contentId
 * field, after fetching a SerializationService from ARouter.
 */
package com.norberex.reuse.comments.ui.forward;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ForwardListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ForwardListFragment substitute = (ForwardListFragment)target;
    // The arguments bundle is dereferenced directly, so the fragment needs one set before inject
    // runs.
    substitute.contentId = substitute.getArguments().getString("key_content_id");
  }
}
