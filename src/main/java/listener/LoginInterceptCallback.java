/*
 * An ARouter navigation callback that acts only when a navigation is interrupted; found, lost and
 * arrival events are ignored.
 */
package listener;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginInterceptCallback implements NavigationCallback {

    @Override
    public void onFound(Postcard postcard) {

    }

    @Override
    public void onLost(Postcard postcard) {

    }

    @Override
    public void onArrival(Postcard postcard) {

    }

    @Override
    public void onInterrupt(Postcard postcard) {
        // The blocked path and extras go to /login/PerLoginActivity under key_navigation_path and
        // key_navigation_bundle, and that navigation is started without a context or a callback.
        String path = postcard.getPath();
        Bundle bundle = postcard.getExtras();

        ARouter.getInstance()
                .build("/login/PerLoginActivity")
                .withString("key_navigation_path", path)
                .withBundle("key_navigation_bundle", bundle)
                .navigation();
    }
}
