/*
 * String keys for values passed between user screens, each naming one extra. Most values start
 * with "key_", and several differ from their constant names, so match keys by value when reading
 * or writing an extra.
 */
package com.norberex.constant.user;

public interface UserRouterKey {

    String KEY_PRODUCT_ID = "key_product_id";
    /**
     * This key, KEY_SPECIAL_IS_POSTER, KEY_SPECIAL_TITLE and KEY_SPECIAL_URL all use a
     * "key_share_" value, while KEY_SPECIAL_DESC uses "key_special_desc".
     */
    String KEY_SPECIAL_HEIGHT = "key_share_height";
    String KEY_SPECIAL_IS_POSTER = "key_share_is_poster";
    String KEY_SPECIAL_TITLE = "key_share_title";
    String KEY_SPECIAL_DESC = "key_special_desc";
    String KEY_SPECIAL_URL = "key_share_url";
    String KEY_USER_DESC = "key_user_desc";
    String KEY_USER_JOIN_COUNTS = "key_user_join_counts";
    String KEY_PERSON_DESC = "key_person_desc";
    String KEY_PERSON_NAME = "key_person_name";
    String KEY_AVATAR_PATH = "key_avatar_path";
    String KEY_COVER_PATH = "key_cover_path";
    String KEY_SELECT_TYPE = "key_select_type";
    String KEY_BOOLEAN_SELECT_TYPE = "key_boolean_select_type";
    String KEY_CODE_CONTENT = "key_code_content";
    String KEY_BUTTON_CONTENT = "key_button_content";
    /**
     * KEY_BOTTOM_DESC and KEY_COPY_CONTENT hold the same string, so in one bundle or map, a value
     * stored under either replaces a value stored under the other.
     */
    String KEY_BOTTOM_DESC = "key_copy_content";
    String KEY_COPY_CONTENT = "key_copy_content";
    String KEY_CODE_URL = "key_code_url";
    String KEY_INVITE_IMG = "key_invite_img";
    /**
     * The shop topic keys resolve to "key_rank_name" and "key_rank_photo", the same "key_rank_"
     * family as KEY_RANK_INFO_DESC and KEY_RANK_LIST.
     */
    String KEY_SHOP_TOPIC_NAME = "key_rank_name";
    String KEY_SHOP_TOPIC_PHOTO = "key_rank_photo";
    String KEY_RANK_INFO_DESC = "key_rank_desc";
    String KEY_MEDAL_ID = "key_medal_id";
    String KEY_MEDAL_LEVEL = "key_medal_level";
    String KEY_MEDAL_TYPE = "key_medal_type";
    String KEY_MY_DESC = "key_my_desc";
    String KEY_SCAN_CODE = "key_scan_code";
    String KEY_COLOR_TITLE = "key_color_title";
    String KEY_COLOR_DESC = "key_color_desc";
    String KEY_COLOR_BACKGROUND = "key_color_background";
    String KEY_CONTENT_PRAISE_FLAG = "key_content_praise_flag";
    String KEY_RANK_LIST = "key_rank_list";
    /**
     * Unlike the rest, this value has no "key_" prefix.
     */
    String COLLECTION_DATA = "collection_data";
    String KEY_CHANGE_NAME_TYPE = "key_change_name_type";
    String KEY_CHANGE_DESC_TYPE = "key_change_desc_type";
    String KEY_PHONE_TAG = "key_phone_tag";
    String KEY_NICK_NAME = "key_nick_name";
    String KEY_AREA_CODE = "key_area_code";
    String KEY_FROM_TYPE = "key_from_type";
    String KEY_FOLLOW_SOURCE = "key_follow_source";
    String KEY_ACTIVITY_ID = "key_activity_id";
    String KEY_OLD_PHONE = "key_old_phone";
    String KEY_SMALL_MEDAL = "key_small_medal";
    String KEY_BOOLEAN_HOME_REFRESH = "key_boolean_home_refresh";
    String KEY_USER_ACCOUNT_SECURITY = "key_user_account_security";
    String KEY_PERSON_UID = "key_person_uid";
    String KEY_PERSON_TYPE = "key_person_type";
    String KEY_TITLE = "key_title";
    String KEY_DESC = "key_desc";
}
