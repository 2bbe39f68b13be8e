package profile;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

import holder.Holder;

/**
 * Tells the screens that show the signed-in user's pictures that the avatar or cover changed (event 152, on which
 * the Me tab reloads the avatar instead of taking the cached one).
 */
public class ProfileRefreshHelper {
    private static final ProfileRefreshHelper INSTANCE = new ProfileRefreshHelper();

    public static ProfileRefreshHelper getInstance() {
        return INSTANCE;
    }

    public void refresh(Context context) {
        EventBus.getDefault().post(new Holder<>(152));
    }
}
