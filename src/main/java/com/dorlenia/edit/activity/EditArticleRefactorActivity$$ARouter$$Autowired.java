/*
 * Copies intent extras into the matching fields of an EditArticleRefactorActivity passed to
 * inject, keeping each field's current value when its extra is absent.
 */
package com.dorlenia.edit.activity;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlenia.basebean.bean.WorksDraftBean;

public class EditArticleRefactorActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up again on every inject; if none is registered,
    // draftData is left untouched.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditArticleRefactorActivity substitute = (EditArticleRefactorActivity)target;
    substitute.submitFromDraft = substitute.getIntent().getBooleanExtra("key_edit_submit_from_draft", substitute.submitFromDraft);
    if (null != serializationService) {
      // The draft extra is a serialized string, and the anonymous TypeWrapper subclass carries the
      // WorksDraftBean target type to parseObject.
      substitute.draftData = serializationService.parseObject(substitute.getIntent().getStringExtra("key_edit_draft_data"), new TypeWrapper<WorksDraftBean>(){}.getType());
    }
    substitute.updatePosition = substitute.getIntent().getIntExtra("key_update_position", substitute.updatePosition);
  }
}
