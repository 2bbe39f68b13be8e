/*
 * Stand-in for XXPermissions (com.github.getActivity:XXPermissions, not served): the result callback of a request.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** The permissions that are granted; all tells whether every requested one is. */
    void onGranted(List<String> permissions, boolean all);

    /** The permissions that are refused; never tells whether the user asked not to be asked again. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
