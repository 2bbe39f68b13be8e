package com.dorlenia.common.widget.badgeview;

/**
 * A count badge bound to a target view. The setters return the badge so that calls chain.
 */
public interface Badge {

    /**
     * 0 hides the badge, a negative number shows a dot, above 99 shows "99+".
     */
    Badge setBadgeNumber(int badgeNumber);

    int getBadgeNumber();

    Badge setBadgeGravity(int gravity);

    /**
     * Offsets from the gravity edges, in dp when isDpValue is true, else in px.
     */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setBadgeTextColor(int color);

    Badge setBadgeBackgroundColor(int color);

    Badge setBadgePadding(float padding, boolean isDpValue);

    Badge bindTarget(android.view.View targetView);
}
