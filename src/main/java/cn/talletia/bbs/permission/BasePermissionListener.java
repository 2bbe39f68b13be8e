package cn.talletia.bbs.permission;

/**
 * Result of a PermissionHelper request, implemented by the requesting activity.
 */
public interface BasePermissionListener {

    /** Every permission is granted. */
    void onBasicPermissionSuccess();

    /** A permission was refused for good ("don't ask again"). */
    void onBasicPermissionFailed();

    /** A permission was refused; asking again should explain why. */
    void onBasicPermissionFailedNeedRational();
}
