/*
 * Application class that adds nothing to BaseApplication's startup.
 */
package cn.talletia.home;

import com.norberex.basecore.constants.BaseApplication;

public class HomeApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
