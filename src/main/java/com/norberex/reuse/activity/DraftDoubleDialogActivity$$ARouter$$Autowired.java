/*
 * Fills DraftDoubleDialogActivity.editDraftData from the intent extra key_edit_draft_data. The
 * extra is a string that ARouter's SerializationService parses into a WorkDraft. When no such
 * service is registered, the field keeps its previous value.
 */
package com.norberex.reuse.activity;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import draft.WorkDraft;

public class DraftDoubleDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DraftDoubleDialogActivity substitute = (DraftDoubleDialogActivity)target;
    if (null != serializationService) {
      // A missing extra passes null into parseObject.
      substitute.editDraftData = serializationService.parseObject(substitute.getIntent().getStringExtra("key_edit_draft_data"), new TypeWrapper<WorkDraft>(){}.getType());
    }
  }
}
