/*
 * Copies launch extras from the activity's Intent into the public fields of EditDynamicActivity
 * each time inject is called on it. Boolean and int fields pass their current value as the
 * default, so an absent extra keeps the value they already hold. String and parcelable fields are
 * assigned directly and become null when the extra is missing. The picture list arrives as a JSON
 * string and is parsed through the SerializationService found via ARouter; when no such service is
 * registered, pictureList is left untouched.
 */
package com.dorlenia.edit.activity;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorlenia.basebean.resp.RespRankProducts;

import java.util.List;

public class EditDynamicActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditDynamicActivity substitute = (EditDynamicActivity)target;
    // Each primitive read passes the field itself as the default, so its initializer survives a
    // missing extra; for example publishCommentsShowTopic stays true.
    substitute.submitFromDraft = substitute.getIntent().getBooleanExtra("key_edit_submit_from_draft", substitute.submitFromDraft);
    substitute.updatePosition = substitute.getIntent().getIntExtra("key_update_position", substitute.updatePosition);
    substitute.circleId = substitute.getIntent().getStringExtra("key_send_dynamic_circle_id");
    substitute.circleName = substitute.getIntent().getStringExtra("key_send_dynamic_circle_name");
    substitute.topicActivityName = substitute.getIntent().getStringExtra("key_send_dynamic_topic_activity");
    substitute.topicActivityId = substitute.getIntent().getStringExtra("key_send_dynamic_topic_activity_id");
    substitute.productData = substitute.getIntent().getParcelableExtra("key_edit_dynamic_product_data");
    substitute.fromType = substitute.getIntent().getIntExtra("key_send_dynamic_from_type", substitute.fromType);
    substitute.tips = substitute.getIntent().getStringExtra("key_edit_dynamic_tips");
    substitute.publishCommentsShowTopic = substitute.getIntent().getBooleanExtra("key_edit_publish_comments_show_topic", substitute.publishCommentsShowTopic);
    substitute.productHasLottery = substitute.getIntent().getBooleanExtra("key_product_has_lottery", substitute.productHasLottery);
    substitute.isClockIn = substitute.getIntent().getBooleanExtra("key_edit_is_clock_in", substitute.isClockIn);
    substitute.testClockId = substitute.getIntent().getStringExtra("key_edit_test_clock_id");

    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic List<LocalMedia> type at runtime, so
      // the parser can build a typed list.
      substitute.pictureList = serializationService.parseObject(substitute.getIntent().getStringExtra("key_edit_picture_list"), new TypeWrapper<List<LocalMedia>>(){}.getType());
    }
  }
}
