package com.hjq.permissions;

import java.util.List;

/*
 * Stand-in for XXPermissions' callback (see XXPermissions): the granted permissions, with whether they are all that
 * were asked for, and the denied ones, with whether the user refused for good.
 */
public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
