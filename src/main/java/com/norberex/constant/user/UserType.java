/*
 * Int type codes whose values repeat: 1 is TYPE_GO_MODIFY_USER_DESC, TYPE_GO_BIND_PHONE_NUMBER and
 * TYPE_ADD_COLLECTION, so a value alone identifies no single constant.
 */
package com.norberex.constant.user;

public interface UserType {

    int TYPE_GO_MODIFY_USER_DESC = 1;
    int TYPE_GO_BIND_PHONE_NUMBER = 1;
    int TYPE_GO_MODIFY_NICKNAME = 2;
    int TYPE_GO_MODIFY_STORE_DESC = 2;
    int TYPE_GO_MODIFY_EQUIPMENT_DESC = 3;
    int TYPE_GO_MODIFY_STORE_NAME = 3;
    int TYPE_GO_MODIFY_EQUIPMENT_NAME = 4;

    int TYPE_ADD_COLLECTION = 1;
    int TYPE_UPDATE_COLLECTION = 2;

}
