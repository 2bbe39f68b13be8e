package app.navigation;

import android.view.View;

/**
 * Navigation view contract: one click listener for its items, plus the title bar's visibility.
 */
public interface NavigationView {

    void setNavi(View.OnClickListener onClickListener);

    /**
     * Takes View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    void setToolbarVisibility(int visibility);
}
