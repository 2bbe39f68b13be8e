/*
 * Route path strings for user-area screens, all under "/user/", with fragments listed first and
 * then activities. Every value is a distinct string, so each names one destination. Names and path
 * tails often differ: ACTIVITY_MY_FOLLOW holds "/user/MyAttentionActivity" and
 * ACTIVITY_MY_OTHER_CENTER holds "/user/UserHomeActivity", so search by value when tracing a
 * screen.
 */
package com.norberex.constant.user;

public interface UserPath {

    String FRAGMENT_MY_FRAGMENT = "/user/MyFragment";
    String FRAGMENT_CENTER_WORKS = "/user/CenterWorksFragment";
    String FRAGMENT_MY_THIRD = "/user/MyFragmentThird";
    /**
     * FRAGMENT_USER_MEDAL and ACTIVITY_USER_MEDAL share a suffix but point at different screens:
     * "/user/MedalListFragment" and "/user/UserMedalActivity".
     */
    String FRAGMENT_USER_MEDAL = "/user/MedalListFragment";
    String FRAGMENT_MINE_PRODUCT = "/user/UserProductFragment";
    String FRAGMENT_MY_LIKE_CONTENT = "/user/LikeContentFragment";

    /**
     * Activity routes start here, and every remaining constant in this interface is an activity
     * route.
     */
    String ACTIVITY_MY_EDIT_INFO = "/user/EditInfoActivity";
    String ACTIVITY_USER_SERVICE = "/user/UserServiceActivity";
    String ACTIVITY_MY_EDIT_NAME = "/user/ModifyNameActivity";
    String ACTIVITY_BLACK_THEME_ACTIVITY = "/user/BlackThemeActivity";
    String ACTIVITY_MY_NEW_PHONE = "/user/MyNewPhoneActivity";
    String ACTIVITY_MY_OLD_PHONE = "/user/OldPhoneActivity";
    String ACTIVITY_MY_FEEDBACK = "/user/MyFeedBackActivity";
    String ACTIVITY_MY_FOLLOW = "/user/MyAttentionActivity";
    String ACTIVITY_MY_FANS = "/user/MyFansActivity";
    String ACTIVITY_MY_LIKE = "/user/MyLikeActivity";
    String ACTIVITY_MY_TEACHING = "/user/TeachingActivity";
    String ACTIVITY_MY_COUNTRY = "/user/CountryListActivity";
    String ACTIVITY_MY_CAPTCHA = "/user/MyCaptchaActivity";
    String ACTIVITY_MY_EQUIP_POSTER = "/user/MyEquipPosterActivity";
    String ACTIVITY_MY_ACTIVE_POSTER = "/user/MyActivePosterActivity";
    String ACTIVITY_MY_MEDAL_POSTER = "/user/MyMedalPosterActivity";
    String ACTIVITY_MY_INVITE_POSTER = "/user/MyInvitePosterActivity";
    /**
     * This path tail repeats the constant name in upper case instead of the class-style tails
     * around it, so a search for a class-like name will not find this route.
     */
    String ACTIVITY_MY_ENERGY_STAR_INVITE_POSTER = "/user/ACTIVITY_MY_ENERGY_STAR_INVITE_POSTER";
    /**
     * ACTIVITY_COLLECTION_CONTENT and ACTIVITY_USER_COLLECTION are separate routes:
     * "/user/CollectionContentActivity" and "/user/MyCollectionActivity".
     */
    String ACTIVITY_COLLECTION_CONTENT = "/user/CollectionContentActivity";
    String ACTIVITY_MY_PERSON_CENTER_POSTER = "/user/MyPersonCenterPosterActivity";
    String ACTIVITY_MY_RANK_POSTER = "/user/MyRankPosterActivity";
    String ACTIVITY_MY_SPECIAL_POSTER = "/user/MySpecialPosterActivity";
    String ACTIVITY_MY_ONE_MEDAL_POSTER = "/user/MyOneMedalPosterActivity";
    String ACTIVITY_MY_WORK_POSTER = "/user/MyWorkPosterActivity";
    String ACTIVITY_MY_ABOUT_NORBEREX = "/user/MyAboutNorberexActivity";
    String ACTIVITY_PUSH_SETTING = "/user/PushSettingActivity";
    String ACTIVITY_PLAYER_SETTING = "/user/PlayerSettingActivity";
    String ACTIVITY_MY_SETTING = "/user/MySettingActivity";
    String ACTIVITY_BIND_PHONE = "/user/BindPhoneNumberActivity";
    String ACTIVITY_MY_WORKS = "/user/MyWorksActivity";
    String ACTIVITY_USER_DRAFT = "/user/UserDraftActivity";
    String ACTIVITY_MY_OTHER_CENTER = "/user/UserHomeActivity";
    String ACTIVITY_MY_OTHER_ACCOUNT = "/user/MyOtherAccountActivity";
    String ACTIVITY_MY_INTRODUCTION = "/user/MyIntroductionActivity";
    String ACTIVITY_MY_BLACK_LIST = "/user/MyBlackActivity";
    String ACTIVITY_USER_COLLECTION = "/user/MyCollectionActivity";
    String ACTIVITY_CREATION_CENTER = "/user/CreativeActivity";
    String ACTIVITY_ACCOUNT_SECURITY = "/user/AccountSecurityActivity";
    String ACTIVITY_MY_SCAN_RESULT = "/user/ScanResultActivity";
    /**
     * Marked deprecated, so each use draws a compiler warning, while the path value stays usable.
     */
    @Deprecated
    String ACTIVITY_MY_GENERATE = "/user/MyGenerateActivity";
    String ACTIVITY_MY_INVITE = "/user/MyInviteActivity";
    String ACTIVITY_THIRD_SDK = "/user/ThirdSDKInfoActivity";
    String ACTIVITY_USER_MEDAL_WEAR = "/user/WearMedalActivity";
    String ACTIVITY_MEDAL_DETAIL = "/user/MedalDetailActivity";
    String ACTIVITY_USER_MEDAL = "/user/UserMedalActivity";
    String ACTIVITY_MY_GRADE = "/user/MyGradeActivity";
}
