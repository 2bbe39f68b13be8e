/*
 * ARouter field injector for EditVideoWorkActivity. inject copies four intent extras into the
 * activity's public fields. The picture list and the draft are parsed from JSON strings through
 * the routed SerializationService. The boolean and int extras fall back to the fields' current
 * values when absent.
 */
package com.dorlenia.edit.activity;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.entity.LocalMedia;

import draft.WorkDraft;

import java.util.List;

public class EditVideoWorkActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditVideoWorkActivity substitute = (EditVideoWorkActivity)target;
    // Without a registered SerializationService, mediaList and draftData stay untouched, while the
    // two primitive extras are still read.
    if (null != serializationService) {
      substitute.mediaList = serializationService.parseObject(substitute.getIntent().getStringExtra("key_edit_picture_list"), new TypeWrapper<List<LocalMedia>>(){}.getType());
    }
    substitute.submitFromDraft = substitute.getIntent().getBooleanExtra("key_edit_submit_from_draft", substitute.submitFromDraft);
    if (null != serializationService) {
      substitute.draftData = serializationService.parseObject(substitute.getIntent().getStringExtra("key_edit_draft_data"), new TypeWrapper<WorkDraft>(){}.getType());
    }
    substitute.updatePosition = substitute.getIntent().getIntExtra("key_update_position", substitute.updatePosition);
  }
}
