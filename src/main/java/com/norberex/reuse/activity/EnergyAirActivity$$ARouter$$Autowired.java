/*
 * Fills EnergyAirActivity.airEnergy from the intent extra key_common_air_energy. The extra is a
 * string that ARouter's SerializationService parses into RespAirEnergy. If no service is
 * registered the field stays as it was, and EnergyAirActivity.initData closes the screen on null.
 */
package com.norberex.reuse.activity;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlenia.basebean.resp.RespAirEnergy;

public class EnergyAirActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EnergyAirActivity substitute = (EnergyAirActivity)target;
    if (null != serializationService) {
      substitute.airEnergy = serializationService.parseObject(substitute.getIntent().getStringExtra("key_common_air_energy"), new TypeWrapper<RespAirEnergy>(){}.getType());
    }
  }
}
