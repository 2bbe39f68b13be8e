/*
 * Copies the "key_content_id" and "key_content_eid" string extras from the launching intent into
 * the matching fields of the target RecommendVideoActivity, after first looking up ARouter's
 * SerializationService.
 */
package cn.talletia.home.flow.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RecommendVideoActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        cn.talletia.home.flow.ui.activity.RecommendVideoActivity substitute = (cn.talletia.home.flow.ui.activity.RecommendVideoActivity)target;
        // getStringExtra returns null for a missing extra, which the activity's TextUtils.isEmpty
        // checks treat as absent.
        substitute.contentId = substitute.getIntent().getStringExtra("key_content_id");
        substitute.contentEid = substitute.getIntent().getStringExtra("key_content_eid");
    }
}
