/*
 * Translates numeric string codes into ARouter postcards, so that other modules can open screens
 * through the ILoginService route without depending on those screens directly. goContent, goDetail
 * and goActive only build a postcard. Each navigation method calls one of them and navigates if
 * the result is not null. A null result means the builder already acted itself, by showing a
 * toast, posting an event or starting login. Codes that need a signed-in user check UserManager
 * and return the login postcard instead.
 */
package com.dorlenia.login.utils;

import static android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.norberex.basecore.constants.BaseApplication;
import com.norberex.basecore.util.DataSaveUtils;
import com.norberex.basecore.util.DateUtils;
import com.norberex.basecore.util.DeviceUtils2;
import com.dorlenia.common.service.ILoginService;
import com.dorlenia.common.user.UserManager;
import com.dorlenia.login.R;

import java.net.URLEncoder;

import listener.LoginInterceptCallback;

import holder.Holder;

import resource.ResourceUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 服务实现类
 */
@Route(path = "/login/StartActivityUtilsImpl")
public class StartActivityUtilsImpl implements ILoginService {
    /**
     * Left empty because the class keeps no fields; every method reads the shared ARouter and
     * UserManager singletons when it runs.
     */
    @Override
    public void init(Context context) {
    }

    /**
     * Switches first on resourceType and then, only for codes "1" and "0", on contentType. Any
     * code not listed falls back to the main page, so this method never returns null.
     */
    @Override
    public Postcard goContent(String resourceType, String contentType, String contentId) {
        // A Java switch on a null String throws NullPointerException, so null and empty codes are
        // sent to the main page before the switch.
        if (TextUtils.isEmpty(resourceType)) {
            return ARouter.getInstance().build("/login/MainActivity");
        }
        switch (resourceType) {
            case "1":
                // contentType must be non-null when resourceType is "1" or "0", because it is
                // switched on here; only "1", "3", "6" and "7" open the dynamic detail page.
                switch (contentType) {
                    case "1":
                    case "3":
                    case "6":
                    case "7":
                        return ARouter.getInstance().build("/home/DynamicDetailActivity").
                                withString("key_content_id", contentId);
                    default:
                        return ARouter.getInstance().build("/login/MainActivity");
                }
            case "2":
                // Code "2" ignores contentType and passes only the id.
                return ARouter.getInstance().build("/home/ReviewDetailActivity").
                        withString("key_content_id", contentId);
            case "0":
                switch (contentType) {
                    case "1":
                    case "2":
                        return ARouter.getInstance().build("/home/RecommendVideoActivity").
                                withString("key_content_id", contentId);
                    case "3":
                    case "4":
                        return ARouter.getInstance().build("/home/WorkDetailVideoActivity").
                                withString("key_content_id", contentId);
                    case "6":
                        return ARouter.getInstance().build("/home/WorkDetailArticleActivity").
                                withString("key_content_id", contentId);
                    case "8":
                        return ARouter.getInstance().build("/live/LiveActivity").
                                withString("key_content_id", contentId);
                    case "31":
                    case "33":
                        return ARouter.getInstance().build("/active/TopicActiveActivity").
                                withString("key_topic_detail_type", "1").withString("topic_detail_id", contentId);
                    case "32":
                        return ARouter.getInstance().build("/active/TrialActiveActivity").
                                withString("key_topic_detail_type", "2").withString("topic_detail_id", contentId);
                    case "34":
                        return ARouter.getInstance().build("/review/HengPingInfoActivity").
                                withInt("key_hengping_id", TextUtils.isEmpty(contentId) ? 0 : Integer.parseInt(contentId));
                    case "35":
                        return ARouter.getInstance().build("/active/LotteryDetailActivity").
                                withString("key_lottery_active_id", contentId);
                    default:
                        return ARouter.getInstance().build("/login/MainActivity");
                }
            // 话题
            case "20":
                // The id is stored under key_shop_topic_id, the same key goDetail "1" and
                // goActive's default branch use for this activity.
                return ARouter.getInstance().build("/topic/TopicDetailsActivity").
                        withString("key_shop_topic_id", contentId);
            //商品
            case "25":
                // Product pages opened from here always carry from-type 0, while goDetail "55"
                // leaves that extra unset.
                return ARouter.getInstance().build("/shop/ShopDetailActivity").
                        withInt("key_shop_details_from_type", 0).
                        withString("key_shop_product_id", contentId);
            case "21":
                return ARouter.getInstance().build("/user/UserHomeActivity").
                        withString("key_person_uid", contentId).
                        withInt("key_follow_source", 1);
            default:
                return ARouter.getInstance().build("/login/MainActivity");
        }
    }

    /**
     * Delegates to goContent and then navigates from the given context.
     */
    @Override
    public void goContentNavigation(Context context, String resourceType, String contentType, String contentId) {
        Postcard postcard = goContent(resourceType, contentType, contentId);
        if (null != postcard) {
            postcard.navigation(context);
        }
    }

    /**
     * Returns null in exactly three cases: "65" when publish status is 2 (after a toast), "77"
     * after it has navigated itself, and "92" when logged out (after starting login). Callers must
     * therefore null-check before navigating. Every other code yields a postcard, including the
     * main-page fallback.
     */
    @Override
    public Postcard goDetail(String resourceType, String subPath, String contentId) {
        // Guards the String switch below against null, as in goContent.
        if (TextUtils.isEmpty(resourceType)) {
            return ARouter.getInstance().build("/login/MainActivity");
        }
        switch (resourceType) {
            //私信
            case "0":
                // A signed-out user gets the login postcard instead of the chat page, built inline
                // rather than through buildLoginPostcard.
                if (UserManager.getInstance().isLogin()) {
                    return ARouter.getInstance().build("/news/NewsChatActivity").withString("key_chat_another_uid", contentId);
                } else {
                    return ARouter.getInstance().build("/login/PerLoginActivity");
                }
            //评论
            case "7":
            // Code "10" reaches this comment page only through a direct goDetail call or the
            // seven-argument overload, because the other navigation overloads intercept "10" and
            // open feedback instead.
            case "10":
                return ARouter.getInstance().build("/news/CommentActivity");
            //赞
            case "9":
                return ARouter.getInstance().build("/news/PraiseMeActivity");
            //关注
            case "8":
                return ARouter.getInstance().build("/news/FollowMeActivity");
            case "1":
                return ARouter.getInstance().build("/topic/TopicDetailsActivity").
                        withString("key_shop_topic_id", contentId);
            case "20":
                return ARouter.getInstance().build("/active/LotteryDetailActivity").
                        withString("key_lottery_active_id", contentId);
            case "5":
                return ARouter.getInstance().build("/user/UserHomeActivity").
                        withInt("key_follow_source", 1).
                        withBoolean("key_boolean_select_type", true).
                        withInt("key_select_type", TextUtils.isEmpty(subPath) ? 1 : Integer.parseInt(subPath) - 1).
                        withString("key_person_uid", contentId);
            case "55":
                return ARouter.getInstance().build("/shop/ShopDetailActivity").
                        withString("key_shop_product_id", contentId);
            case "3":
                return ARouter.getInstance().build("/user/UserServiceActivity");
            case "23":
                return ARouter.getInstance().build("/home/RecommendVideoActivity").
                        withString("key_content_id", contentId);
            case "12":
                return ARouter.getInstance().build("/home/ReviewDetailActivity").
                        withString("key_content_id", contentId);
            case "11":
                if (UserManager.getInstance().isLogin()) {
                    //  uid为空，查看自己
                    return ARouter.getInstance().build("/user/UserMedalActivity").
                            withString("key_person_uid", TextUtils.isEmpty(contentId) ? UserManager.getInstance().getUserUID() : contentId);
                }
                return buildLoginPostcard();
            case "65":
                if (UserManager.getInstance().isLogin()) {
                    // Status 2 shows a toast and returns null, so the calling navigation method
                    // opens nothing.
                    if (2 == UserManager.getInstance().getPublishStatus()) {
                        ToastUtils.showShort(ResourceUtils.getString(R.string.toast_publish_tips));
                        return null;
                    }
                    return ARouter.getInstance().build("/edit/EditSelectorActivity");
                } else {
                    return ARouter.getInstance().build("/login/PerLoginActivity");
                }
            case "79":
                //修改用户信息
                return ARouter.getInstance().build("/user/EditInfoActivity");
            case "69":
                //发布评论
                return ARouter.getInstance().build("/edit/PublishCommentsActivity");
            case "66":
            case "67":
            case "68":
            case "72":
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity forward and finishes the
                // activities above it. Codes "66"/"67"/"68"/"72" select home tab 1, "73" selects
                // tab 2 and "70"/"71" select tab 0, each with main tab 0 and subPath passed as the
                // task type.
                return ARouter.getInstance().build("/login/MainActivity").
                        withFlags(FLAG_ACTIVITY_CLEAR_TOP).
                        withInt("key_login_main_tab_index", 0).
                        withInt("key_home_tab_index", 1).
                        withString("key_task_type", subPath);
            case "73":
                return ARouter.getInstance().build("/login/MainActivity").
                        withFlags(FLAG_ACTIVITY_CLEAR_TOP).
                        withInt("key_login_main_tab_index", 0).
                        withInt("key_home_tab_index", 2).
                        withString("key_task_type", subPath);
            case "70":
            case "71":
                return ARouter.getInstance().build("/login/MainActivity").
                        withFlags(FLAG_ACTIVITY_CLEAR_TOP).
                        withInt("key_login_main_tab_index", 0).
                        withInt("key_home_tab_index", 0).
                        withString("key_task_type", subPath);
            case "74":
                return ARouter.getInstance().build("/login/MainActivity").
                        withFlags(FLAG_ACTIVITY_CLEAR_TOP).
                        withInt("key_login_main_tab_index", 1);
            case "77":
                // 打开主页并只保留该页面，再发送事件
                BaseApplication.getInstance().getAppComponent()
                        .finishAllExcept((Activity) ARouter.getInstance().build("/login/MainActivity").navigation());
                // The event is posted after MainActivity is opened and the other activities are
                // finished, so subscribers for Holder receive the value 5 there. The null return
                // stops the caller from navigating a second time.
                EventBus.getDefault().post(new Holder<>(5));
                return null;
            case "78":
                return ARouter.getInstance().build("/active/CircleInfoFormActivity").
                        withString("topic_detail_id", contentId).
                        withInt("circle_apply_type", 1).
                        withInt("circle_info_mate", 1).
                        withInt("circle_apply_info_type", 1);
            case "44":
                return ARouter.getInstance().build("/review/HengPingInfoActivity").
                        withInt("key_hengping_id", TextUtils.isEmpty(contentId) ? 0 : Integer.parseInt(contentId));
            case "81":
                return ARouter.getInstance().build("/login/PerLoginActivity");
            case "205":
            case "225":
            case "100":
                // Codes "205", "225" and "100" set no key_select_type, while "101", "102" and
                // "103" select 0, 1 and 3, and "95" selects 2 without any uid.
                return ARouter.getInstance().build("/user/UserHomeActivity").
                        withString("key_person_uid", contentId).withBoolean("key_boolean_select_type", true).
                        withInt("key_follow_source", 1);
            case "101":
                return ARouter.getInstance().build("/user/UserHomeActivity").withInt("key_select_type", 0).
                        withString("key_person_uid", contentId).withBoolean("key_boolean_select_type", true).
                        withInt("key_follow_source", 1);
            case "102":
                return ARouter.getInstance().build("/user/UserHomeActivity").withInt("key_select_type", 1).
                        withString("key_person_uid", contentId).withBoolean("key_boolean_select_type", true).
                        withInt("key_follow_source", 1);
            case "103":
                return ARouter.getInstance().build("/user/UserHomeActivity").withInt("key_select_type", 3).
                        withString("key_person_uid", contentId).withBoolean("key_boolean_select_type", true).
                        withInt("key_follow_source", 1);
            // 创作中心
            case "90":
                return ARouter.getInstance().build("/user/CreativeActivity");
            case "94":
                return ARouter.getInstance().build("/user/MyGradeActivity");
            case "95":
                return ARouter.getInstance().build("/user/UserHomeActivity").withInt("key_select_type", 2).
                        withBoolean("key_boolean_select_type", true);
            case "97":
                return ARouter.getInstance().build("/topic/MyCircleActivity");
            //动态草稿箱
            case "104":
                return ARouter.getInstance().build("/user/UserDraftActivity");
            // 我的收藏
            case "105":
                return ARouter.getInstance().build("/user/MyCollectionActivity");
            case "93":
                if (UserManager.getInstance().isLogin()) {
                    // contentId is a URL and must be non-null here, since contains is called on
                    // it. "page" becomes "page?token=T&time=N" and "page?a=1" becomes
                    // "page?a=1&token=T&time=N", where T is the URL-encoded token and N is the
                    // current millis.
                    return ARouter.getInstance().build("/reuse/WVJBWebViewActivity").
                            withString("common_web_url",
                                    contentId.contains("?") ? String.format("%s&token=%s&time=%s", contentId, URLEncoder.encode(UserManager.getInstance().getToken()), DateUtils.currentTimeMillis()) :
                                            String.format("%s?token=%s&time=%s", contentId, URLEncoder.encode(UserManager.getInstance().getToken()), DateUtils.currentTimeMillis())).
                            withString("web_from_type", "93").
                            withBoolean("common_web_delayed", false).
                            withBoolean("common_web_back", false);
                } else {
                    return buildLoginPostcard();
                }
            case "301":
            case "303":
                return ARouter.getInstance().build("/active/TopicActiveActivity").
                        withString("key_topic_detail_type", "1").withString("topic_detail_id", contentId);
            case "302":
                return ARouter.getInstance().build("/active/TrialActiveActivity").
                        withString("key_topic_detail_type", "2").withString("topic_detail_id", contentId);
            case "85":
            case "112":
                if (UserManager.getInstance().isLogin()) {
                    // Codes "85" and "112" append only the encoded token, with no time parameter,
                    // using the same "?" or "&" choice as "93".
                    return ARouter.getInstance().build("/reuse/WVJBWebViewActivity").
                            withString("common_web_url", contentId.contains("?") ? String.format("%s&token=%s", contentId, URLEncoder.encode(UserManager.getInstance().getToken())) :
                                    String.format("%s?token=%s", contentId, URLEncoder.encode(UserManager.getInstance().getToken()))).
                            withBoolean("common_web_delayed", false);
                } else {
                    return buildLoginPostcard();
                }
            case "221":
            case "222":
            case "223":
            case "224":
            case "226":
            case "227":
                return ARouter.getInstance().build("/home/DynamicDetailActivity").
                        withString("key_content_id", contentId);
            // 抽奖站
            case "120":
                return ARouter.getInstance().build("/active/LotteryDrawActivity").withString("key_goods_id", contentId);
            case "201":
            case "202":
                return ARouter.getInstance().build("/home/RecommendVideoActivity").withString("key_content_id", contentId);
            case "203":
            case "204":
                return ARouter.getInstance().build("/home/WorkDetailVideoActivity").withString("key_content_id", contentId);
            case "206":
                return ARouter.getInstance().build("/home/WorkDetailArticleActivity").withString("key_content_id", contentId);
            case "207":
                return ARouter.getInstance().build("/home/DynamicDetailActivity").withString("key_content_id", contentId);
            case "80":
            // These codes break out of the switch and reach the main-page return after it.
            case "51":
                break;
            case "75":
                return ARouter.getInstance().build("/user/MyInvitePosterActivity").
                        withString("key_activity_id", TextUtils.isEmpty(contentId) ? "0" : contentId);
            case "99":
                if (UserManager.getInstance().isLogin()) {
                    // An empty contentId lists the current user's own store; otherwise it lists
                    // the given uid's store.
                    if (TextUtils.isEmpty(contentId)) {
                        //  uid为空，查看自己
                        return ARouter.getInstance().build("/shop/UserStoreActivity").
                                withString("key_product_list_uid", UserManager.getInstance().getUserUID());
                    } else {
                        return ARouter.getInstance().build("/shop/UserStoreActivity").
                                withString("key_product_list_uid", contentId);
                    }
                }
                return buildLoginPostcard();
            case "91":
                return ARouter.getInstance().build("/active/ActiveCenterActivity").
                        withString("key_active_center_select_type", TextUtils.isEmpty(contentId) ? "0" : contentId);
            case "400":
                if (UserManager.getInstance().isLogin()) {
                    // Builds the same URL and extras as "85"/"112".
                    return ARouter.getInstance().build("/reuse/WVJBWebViewActivity").
                            withString("common_web_url", contentId.contains("?") ? String.format("%s&token=%s", contentId, URLEncoder.encode(UserManager.getInstance().getToken())) :
                                    String.format("%s?token=%s", contentId, URLEncoder.encode(UserManager.getInstance().getToken()))).
                            withBoolean("common_web_delayed", false);
                } else {
                    return buildLoginPostcard();
                }
            case "401":
                // No login check is made, and the URL is passed without a token.
                return ARouter.getInstance().build("/reuse/WVJBWebViewActivity").
                        withBoolean("common_web_delayed", false).
                        withString("web_from_type", "401").
                        withString("common_web_url", contentId);
            case "306":
                if (UserManager.getInstance().isLogin()) {
                    // Builds the same URL as "93" but sets no web_from_type.
                    return ARouter.getInstance().build("/reuse/WVJBWebViewActivity").
                            withString("common_web_url",
                                    contentId.contains("?") ? String.format("%s&token=%s&time=%s", contentId, URLEncoder.encode(UserManager.getInstance().getToken()), DateUtils.currentTimeMillis()) :
                                            String.format("%s?token=%s&time=%s", contentId, URLEncoder.encode(UserManager.getInstance().getToken()), DateUtils.currentTimeMillis())).
                            withBoolean("common_web_delayed", false).
                            withBoolean("common_web_back", false);
                } else {
                    return buildLoginPostcard();
                }
            case "92":
                if (UserManager.getInstance().isLogin()) {
                    // Adds a theme name and the stored int for key_open_mourning_mode, which
                    // defaults to 0 when not saved. For example, "p" becomes
                    // "p?token=T&time=N&theme=S&shadow_mode=0".
                    return ARouter.getInstance().build("/reuse/WVJBWebViewActivity").
                            withString("web_from_type", "92").
                            withBoolean("common_web_delayed", false).
                            withString("common_web_url", contentId.contains("?") ? String.format("%s&token=%s&time=%s&theme=%s&shadow_mode=%s", contentId,
                                    URLEncoder.encode(UserManager.getInstance().getToken()),
                                    DateUtils.currentTimeMillis(),
                                    DeviceUtils2.getThemeStyleName(),
                                    DataSaveUtils.getInstance().getIntOrDefault("key_open_mourning_mode", 0)) :
                                    String.format("%s?token=%s&time=%s&theme=%s&shadow_mode=%s", contentId, URLEncoder.encode(UserManager.getInstance().getToken()), DateUtils.currentTimeMillis(),
                                            DeviceUtils2.getThemeStyleName(),
                                            DataSaveUtils.getInstance().getIntOrDefault("key_open_mourning_mode", 0)));
                } else {
                    // Unlike the other login fallbacks, this branch starts login itself and
                    // returns null, so the caller opens nothing more.
                    goLogin(null);
                    return null;
                }
            default:
                return ARouter.getInstance().build("/login/MainActivity");
        }
        // Only codes "80" and "51" get here.
        return ARouter.getInstance().build("/login/MainActivity");
    }

    @Override
    public void goDetailNavigation(Context context, String resourceType, String subPath, String contentId) {
        // Code "10" opens feedback only when the context is an Activity; with any other context
        // nothing happens, and goDetail is never called.
        if (TextUtils.equals("10", resourceType)) {
            if (context instanceof Activity) DeviceUtils2.openFeedback((Activity) context);
            return;
        }
        Postcard postcard = goDetail(resourceType, subPath, contentId);
        if (null != postcard) {
            postcard.navigation(context);
        }
    }

    @Override
    public void goDetailNavigation(Context context, String resourceType, String subPath, String contentId, String chatUrlData) {
        if (TextUtils.equals("10", resourceType)) {
            if (context instanceof Activity) DeviceUtils2.openFeedback((Activity) context);
            return;
        }
        Postcard postcard = goDetail(resourceType, subPath, contentId);
        if (null != postcard) {
            // The chat URL data is added as an extra on top of whatever postcard goDetail built.
            postcard.withString("key_chat_url_data", chatUrlData).navigation(context);
        }
    }

    @Override
    public void goDetailNavigation(Context context, String resourceType, String subPath, String contentId, String userUid, String resId, String topicId) {
        // Chooses which argument goDetail receives as its contentId, based on the code.
        Postcard postcard;
        if (TextUtils.equals("75", resourceType)) {
            // goDetail always returns a postcard for "75", so withInt can be chained directly.
            postcard = goDetail(resourceType, subPath, userUid).withInt("key_from_type", 5);
        } else if (TextUtils.equals("78", resourceType)) {
            postcard = goDetail(resourceType, subPath, userUid);
        } else if (TextUtils.equals("112", resourceType)) {
            // For resId "x" and userUid "u" this passes "x?aid=u". goDetail then sees the "?" and
            // appends "&token=T", giving "x?aid=u&token=T". resId must be non-null.
            postcard = goDetail(resourceType, subPath, resId.contains("?") ? String.format("%s&aid=%s", resId, userUid) : String.format("%s?aid=%s", resId, userUid));
        } else if (TextUtils.equals("44", resourceType)) {
            postcard = goDetail(resourceType, subPath, topicId);
        } else {
            postcard = goDetail(resourceType, subPath, contentId);
        }
        // This overload has no "10" feedback shortcut, so "10" opens the comment page.
        if (null != postcard) postcard.navigation(context);
    }

    @Override
    public void goDetailNavigationWithStatus(Context context, String resourceType, String type, String contentId, String status) {
        if (TextUtils.equals("10", resourceType)) {
            if (context instanceof Activity) DeviceUtils2.openFeedback((Activity) context);
            return;
        }
        Postcard postcard = goDetail(resourceType, type, contentId);
        if (null != postcard) {
            // The status extra is added only when goDetail returned a postcard.
            postcard.withString("key_content_status", status).navigation(context);
        }
    }

    /**
     * type must be non-null because it is switched on. Every branch assigns a postcard, so the
     * result is never null, and any unlisted type opens the topic details page.
     */
    @Override
    public Postcard goActive(Context context, String type, String contentId) {
        Postcard postcard = null;
        switch (type) {
            case "1":
                postcard = ARouter.getInstance().build("/active/TopicActiveActivity").
                        withString("key_topic_detail_type", "1").
                        withString("topic_detail_id", contentId);
                break;
            case "2":
                postcard = ARouter.getInstance().build("/active/TrialActiveActivity").
                        withString("key_topic_detail_type", "2").
                        withString("topic_detail_id", contentId);
                break;
            case "3":
                // Type "3" opens the topic activity without any id.
                postcard = ARouter.getInstance().build("/active/TopicActiveActivity").
                        withString("key_topic_detail_type", "1");
                break;
            case "4":
                postcard = ARouter.getInstance().build("/review/HengPingInfoActivity").
                        withInt("key_hengping_id", TextUtils.isEmpty(contentId) ? 0 : Integer.parseInt(contentId));
                break;
            case "5":
                postcard = ARouter.getInstance().build("/active/LotteryDetailActivity").
                        withString("key_lottery_active_id", contentId);
                break;
            default:
                postcard = ARouter.getInstance().build("/topic/TopicDetailsActivity").
                        withString("key_shop_topic_id", contentId);
                break;
        }
        return postcard;
    }

    @Override
    public void goActiveNavigation(final Context context, String type, final String contentId) {
        // Builds the postcard through goActive and navigates with the same context.
        Postcard postcard = goActive(context, type, contentId);
        if (null != postcard) {
            postcard.navigation(context);
        }
    }

    /**
     * 构建登陆路由
     */
    public final Postcard buildLoginPostcard() {
        // Only builds the login postcard. Unlike goLogin it neither navigates nor attaches
        // LoginInterceptCallback, so the caller decides whether to navigate.
        return ARouter.getInstance().build("/login/PerLoginActivity");
    }


    @Override
    public void goLogin(Context context) {
        // Navigates at once with a LoginInterceptCallback; goDetail "92" calls this with a null
        // context.
        ARouter.getInstance().build("/login/PerLoginActivity").navigation(context, new LoginInterceptCallback());
    }

    @Override
    public void launchMiniProgram(Context mContext, String miniProgramId) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
        // The request uses a fixed user name, page path and type, set in the lines below.
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.path = "pages/index/index";                   ////拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        // sendReq hands the request to the IWXAPI instance created above.
        api.sendReq(req);
    }
}
