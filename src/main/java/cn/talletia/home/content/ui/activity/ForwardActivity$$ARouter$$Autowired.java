/*
 * Fills ForwardActivity's forwardInfo from its launch intent: the string extra
 * "key_common_forward_info" is parsed into a ForwardInfoEntity by ARouter's SerializationService,
 * which is looked up again on each inject call.
 */
package cn.talletia.home.content.ui.activity;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norberex.reuse.share.bean.ForwardInfoEntity;

public class ForwardActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ForwardActivity substitute = (ForwardActivity)target;
    // With no serialization service registered, the field is left as it was, so ForwardActivity
    // sees null and finishes.
    if (serializationService != null) {
      substitute.forwardInfo = serializationService.parseObject(substitute.getIntent().getStringExtra("key_common_forward_info"), new TypeWrapper<ForwardInfoEntity>(){}.getType());
    }
  }
}
