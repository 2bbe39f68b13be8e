/*
 * Copies the search type, hint text and category from the launching intent's extras into an
 * AllSearchActivity when the router injects it; the target must be an AllSearchActivity or the
 * cast fails.
 */
package cn.talletia.home.search.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AllSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AllSearchActivity substitute = (AllSearchActivity)target;
    // A missing type extra leaves searchType at its current value (0 for a fresh field), while
    // missing string extras come back as null.
    substitute.searchType = substitute.getIntent().getIntExtra("key_home_search_type", substitute.searchType);
    substitute.searchResult = substitute.getIntent().getStringExtra("key_home_search_result");
    substitute.searchCategory = substitute.getIntent().getStringExtra("key_home_search_category");
  }
}
