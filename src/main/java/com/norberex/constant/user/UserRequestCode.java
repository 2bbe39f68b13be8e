/*
 * Holds a single int request code, MODIFY_USER_INFO, equal to 1.
 */
package com.norberex.constant.user;

public interface UserRequestCode {

    int MODIFY_USER_INFO = 1;
}
