/*
 * Copies the key_scan_code intent extra into ScanResultActivity's scanCode when ARouter injects
 * the target; this is how the code passed by the settings screen's withString arrives.
 */
package com.dorlenia.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ScanResultActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ScanResultActivity substitute = (ScanResultActivity) target;
        substitute.scanCode = substitute.getIntent().getStringExtra("key_scan_code");
    }
}
