/*
 * Lets a screen show a no-network state with a retry action supplied by the caller.
 */
package app.mvp;

import android.view.View;

/**
 * 无网络
 */
public interface NoNetView {
    void showNoNet(View.OnClickListener retryListener);
}
