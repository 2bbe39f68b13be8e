/*
 * When ARouter injects a FilterPictureFragment, reads the "key_edit_picture_data" string from its
 * arguments into pictureData.
 */
package com.dorlenia.edit.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FilterPictureFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FilterPictureFragment substitute = (FilterPictureFragment)target;
    // Throws NullPointerException if the fragment has no arguments bundle; a missing key leaves
    // pictureData null.
    substitute.pictureData = substitute.getArguments().getString("key_edit_picture_data");
  }
}
