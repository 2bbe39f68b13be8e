package app.navigation;

import android.view.View;

/**
 * Navigation view contract: one click listener for its items, plus a tab selector.
 */
public interface NavigationView {

    void setNavi(View.OnClickListener onClickListener);

    /**
     * The valid values of selectedTab are set by the implementation.
     */
    void selectTab2(int selectedTab);
}
