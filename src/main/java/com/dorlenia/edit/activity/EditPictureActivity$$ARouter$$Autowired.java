/*
 * Copies launch-intent extras into the matching fields of an EditPictureActivity. Int extras fall
 * back to the field's current value when absent. The picture list and the stamp map arrive as JSON
 * strings and are parsed through the router's serialization service into their generic types.
 */
package com.dorlenia.edit.activity;

import android.util.ArrayMap;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorlenia.basebean.resp.RespPos;

import java.util.ArrayList;
import java.util.List;

public class EditPictureActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditPictureActivity substitute = (EditPictureActivity)target;
    substitute.position = substitute.getIntent().getIntExtra("key_edit_picture_position", substitute.position);
    // When no serialization service is registered, both parsed fields keep whatever value they
    // already had.
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the full generic type, so the parser builds
      // LocalMedia elements rather than generic maps.
      substitute.mediaList = serializationService.parseObject(substitute.getIntent().getStringExtra("key_edit_picture_list"), new TypeWrapper<List<LocalMedia>>(){}.getType());
    }
    if (null != serializationService) {
      substitute.stampPositions = serializationService.parseObject(substitute.getIntent().getStringExtra("key_edit_picture_stamp_position"), new TypeWrapper<ArrayMap<String, ArrayList<RespPos>>>(){}.getType());
    }
    substitute.fromEdit = substitute.getIntent().getIntExtra("key_edit_picture_from_edit", substitute.fromEdit);
  }
}
