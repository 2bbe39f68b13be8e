/*
 * Holds the paths used for server requests as string constants, grouped under headings for the
 * home feed, profile, login, search, publishing, chat, comments, devices, points, topics, shop and
 * medals. Most values are relative paths with no leading slash. A few start with a slash, and a
 * few are complete https addresses rather than paths. Nothing here holds state or runs code:
 * callers read the constants by name, and several names resolve to the same path string.
 */
package com.norberex.constant.app;

/**
 * Every field of an interface is implicitly public, static and final, and each one here is set
 * from a string literal, so each is a compile-time constant. The compiler copies such values into
 * the classes that use them, so changing a path means rebuilding every class that reads it, not
 * only this one.
 */
public interface URLPath {
    //领取登录奖励
    String URL_LOGIN_SCORE = "user/auth/loginScore";
    //首页微博推荐
    String URL_HOME_CONTENT = "contentcp/homecontentes";
    //首页商品推荐好物推荐，达人推荐，行业热评
    String URL_HOME_CONTENT_LIST = "content/moments/all";
    //首页微博话题
    String URL_HOME_TOPIC_LIST = "content/topic/recommend";
    //首页荣耀补丁
    String URL_HOME_PRODUCT_TAB = "goods/productcommentstabs";
    /**
     * Sits under the same heading as the tab path above, and both share the goods/ prefix.
     */
    String URL_HOME_PRODUCT_LIST = "goods/productcommentslist";
    //首页点赞、举报
    String URL_HOME_CONTENT_PRAISE = "user/user/contentPraise";
    /**
     * The report-related paths here begin with three different first segments (content, message,
     * app), so grouping by feature does not follow grouping by path prefix.
     */
    String URL_HOME_CONTENT_REPORT = "content/content/publishReport";
    String URL_HOME_CONTENT_REPORT_CHAT = "message/reportchatting";
    String URL_HOME_CONTENT_REPORT_LIST = "app/about/reportCate";
    String URL_HOME_DISCOVERY_LIST = "discovery/list";
    //广告
    String URL_ADV_SOURCE = "content/sourceAdList";
    /**
     * Pairs with the ad-source path above under one heading; both use the content/ prefix.
     */
    String URL_ADV_CLICK = "content/clickSourceAd";
    //热门评论
    String URL_HOME_LIVE_COMMENTS = "content/publishlive";
    String URL_LIVE_COMMENTS = "content/publishcomment";
    /**
     * Uses the three-segment content/content/ form, while the two live-comment paths above it use
     * only two segments.
     */
    String URL_LIVE_STATUS = "content/content/getStatus";
    //bbs发布、 转发
    String URL_HOME_FORWARD = "content/publish/forward";
    /**
     * Forward and submit share the content/publish/ prefix, differing only in the last segment.
     */
    String URL_WORKS_SUBMIT = "content/publish/submit";

    //个人主页
    String URL_MY_SHARE_URL = "content/content/shareUrl";

    //个人主页—关注列表
    String URL_MY_FOLLOW_LIST = "user/user/getFollowList";
    //个人主页—粉丝列表
    String URL_MY_FANS_LIST = "user/user/getFansList";
    //个人主页—个人信息
    String URL_MY_USER_INFO = "user/center/getUserHomeInfo";
    /**
     * Listed with the profile paths but under the content/ prefix rather than user/.
     */
    String URL_MY_USER_GUIDE = "content/content/authorGuide";
    //个人主页—tab获取
    String URL_MY_USER_CENTER_TAB = "user/center/getUserCenterTabNav";
    //个人主页—个人主页修改
    String URL_MY_VERIFY_MOBILE = "userinfo/verifymobile";
    /**
     * Verify, change and confirm for the mobile number all sit under userinfo/, a different prefix
     * from the user/user/ paths that follow.
     */
    String URL_MY_CHANGE_MOBILE = "userinfo/changeuserphone";
    String URL_MY_CONFIRM_MOBILE = "userinfo/confirmmobile";
    String URL_MY_CHANGE_INFO = "user/user/changeUserInfo";
    String URL_MY_CHANGE_LOCATION = "user/user/changeLocation";

    /**
     * Has no heading comment of its own and uses the content/pcContent/ prefix.
     */
    String URL_CAN_ADD_THIRD_LINK = "content/pcContent/loginStatus";

    //个人中心--通用版
    String URL_MY_VERSION_INFO = "app/about/getversion";
    String URL_MY_LIKE_LIST = "user/user/getUserInterestsData";
    /**
     * The value is used exactly as written, including its spelling, because the literal itself is
     * what goes out as the path.
     */
    String URL_MY_WORKS = "user/user/myworkds";
    String URL_MY_SCORE = "user/user/score";
    String URL_MY_STATISTICS = "user/user/statistics";
    String URL_MY_CONFIRM_FOLLOW = "userinfo/confirmfollow";
    /**
     * Holds the same string as URL_NEWS_START_CHAT in the chat block, so both names reach one
     * endpoint. Editing one does not change the other.
     */
    String URL_MY_START_CHATTING = "message/message/startChatting";

    //个人中心--设备版
    String URL_MY_BIND_APPLY = "user/auth/bindApply";
    String URL_MY_THIRD = "user/center/thirdPartyList";
    String URL_MY_PENDING_LIST = "user/center/myPendingList";
    String URL_MY_BLOCK_USER = "user/center/blockUser";
    String URL_MY_BLACK_LIST = "user/center/blackList";
    String URL_MY_ALL_ACT = "user/center/allAct";

    //展示柜模块
    String URL_MY_SHOWCASE_INFO = "showcase/index";
    String URL_OPT_HOME_RECOMMEND = "contentcp/homerecommend";

    /**
     * Begins the cps/ group, which continues with the promotion-material and goods-search paths
     * below.
     */
    String URL_GOODS_MY_BUY = "cps/goods/mybuy";
    //闲置中
    String URL_GET_PROMOTE_MATERIEL = "cps/goods/getpromotemateriel";
    String URL_BASE_CPS_GOODS_SEARCH = "cps/goods/search";
    String URL_BASE_RECOMMEND_ACT = "home/popup/recommendAct";
    String URL_BASE_JOIN_MORE_ACT = "activity/joinMoreAct";
    /**
     * Lives under group/, separate from the home/ and activity/ prefixes on the two lines above.
     */
    String URL_BASE_CURRENT_TIME = "group/timenow";
    /**
     * 登录注册相关
     */
    //账号绑定状态
    String URL_LOGIN_AUTH_BIND_FLAG = "/user/auth/checkaccount";
    String URL_LOGIN_FIRST_LOGIN = "auth/firstlogin";
    String URL_LOGIN_PHONE_EMAIL = "user/auth/passwordLogin";
    /**
     * Holds the same value as URL_LOGIN_PHONE_GET further down. Identical literals are interned in
     * Java, so the two constants even compare equal with ==.
     */
    String URL_LOGIN_GET_PHONE = "auth/jump";
    String URL_LOGIN_PHONE_CHECK = "auth/checkphonepwd";
    String URL_LOGIN_EMAIL_CHECK = "auth/checkemailpwd";
    String URL_LOGIN_PHONE_GET = "auth/jump";
    /**
     * Another path with a leading slash, under user/login/ like the code, visitor and exist login
     * paths.
     */
    String URL_LOGIN_INDIRECT = "/user/login/indirectLogin";
    String URL_EQUIP_CHANGE_INFO = "content/equip/changeEquip";
    String URL_LOGIN_EMAIL_FIND = "auth/emailpwd";
    String URL_LOGIN_START_SCREEN = "system/auth/startscreen";
    /**
     * The code, visitor and exist login paths use user/login/, while several older-looking login
     * paths use a bare auth/ prefix. Both styles are in use.
     */
    String URL_LOGIN_CODE = "user/login/codeLogin";
    String URL_LOGIN_PHONE_LOGIN = "auth/locallogin";
    String URL_LOGIN_RESET_PASSWORD = "auth/phonepwd";
    String URL_LOGIN_CREATE_VISITOR = "user/login/visitorLogin";
    //兴趣选择
    String URL_LOGIN_INTERESTED = "group/allhobbylist";
    /**
     * Submitting and skipping interest choice both use group/, matching the list path above.
     */
    String URL_LOGIN_SUBMIT_INTERESTED = "group/chooseinterests";
    String URL_LOGIN_IGNORE_INTERESTED = "group/chooseskip";
    //验证码check
    String URL_LOGIN_FIND_SEND_CODE = "auth/getcaptcha";
    /**
     * SMS login and the SMS code request further down both use the user/auth/ prefix.
     */
    String URL_LOGIN_SMS_PHONE = "user/auth/smsLogin";
    String URL_LOGIN_IS_ACCOUNT = "auth/isaccount";
    String URL_LOGIN_EXIST_ACCOUNT = "user/login/existLogin";
    //获取验证码
    String URL_LOGIN_SEND_CODE = "user/auth/smsCode";
    String URL_LOGIN_SEND_EMAIL_CODE = "auth/getemail";
    String URL_MY_LOGOUT = "user/login/out";
    //获取扫码图片
    String URL_GET_CODE = "user/login/getQrCode";
    //扫码
    String URL_MY_SWEEP = "user/login/sweep";

    /**
     * 搜索
     */
    String URL_BASE_SEARCH_DEFAULT = "content/search/default";
    String URL_BASE_SEARCH_HOT = "content/search/hot";
    String URL_BASE_SEARCH_TYPE = "content/search/searchType";
    String URL_BASE_SEARCH_KEY = "content/search/clickSearch";
    String URL_BASE_SEARCH_CLEAN_LOG = "content/search/clearLog";


    /**
     * A separate constant, URL_MY_FEEDBACK_CATE, holds a different path (under userinfo/) for the
     * same kind of category list. They are not interchangeable strings.
     */
    String URL_FEEDBACK = "user/center/getFeedbackCate";

    /**
     * 作品发布
     */
    String URL_HOME_GET_EDIT_VERSION = "system/auth/getEditorVersion";
    /**
     * Has the same value as URL_HOME_DYNAMIC_DETAIL in the next block.
     */
    String URL_HOME_WORK_DETAIL = "content/content/detail";
    /**
     * Matches URL_HOME_FAILED_DYNAMIC_DETAIL except that this one has no leading slash. As strings
     * they are not equal.
     */
    String URL_HOME_WORK_FAILED_DETAIL = "content/content/failed";


    /**
     * 首页待播放
     */
    String URL_HOME_FAILED_DYNAMIC_DETAIL = "/content/content/failed";
    String URL_HOME_DYNAMIC_DETAIL = "content/content/detail";
    String URL_HOME_HOT_TOPIC = "moments/hottopiclist";
    String URL_HOME_DYNAMIC_DELETE = "editor/delcontent";
    String URL_HOME_FOCUS_LIST = "moments/list";
    String URL_HOME_FOCUS_FOLLOW = "moments/changedfollows";

    String URL_PENDING_DYNAMIC = "user/center/pendingFeed";
    String URL_BASE_JPUSH = "user/jpush";
    String URL_BASE_BUBBLE_MSG = "message/getbubblemsg";
    @Deprecated
    String URL_BASE_WINDOW_SHOW = "message/suspension/show";
    /**
     * Update info and app info both use system/auth/, the same prefix as the editor-version and
     * start-screen paths.
     */
    String URL_BASE_UPDATE = "system/auth/appUpdateInfo";
    String URL_BASE_APP_INFO = "system/auth/appInfo";
    String URL_BASE_REGISTER = "integral/register";
    String URL_BASE_PRAISE_LIST = "content/feed/praiselist";
    String URL_BASE_USER_CHECK = "user/user/check";
    String URL_BASE_USER_FOLLOW = "user/user/setFollowTag";
    String URL_BASE_CIRCLE_JOIN = "topic/topic/groupfollow";


    /**
     * 首页关注

     */
    //关注——首页—微博列表
    String URL_HOME_CONTENT_FOLLOW = "content/home/index";
    //关注——首页—好物推荐，达人推荐
    String URL_HOME_RECOMMEND = "content/feed/recommend";
    //反馈分类
    String URL_MY_FEEDBACK_CATE = "userinfo/getfeedbackcate";

    /**
     * 首页分享话题
     */
    String URL_SHARE_TOP = "content/content/userTop";
    String URL_SHARE_TOPIC_FOLLOW = "group/groupfollow";
    String URL_SHARE_TOPIC = "content/topicshare";
    String URL_SHARE_CONTENT = "content/content/share";
    String URL_SHARE_CONTENT_STATUS = "topic/contentstatus";
    /**
     * Starts with a slash, unlike the activity-poster path below, which shares the
     * content/content/ prefix.
     */
    String URL_SHARE_ACTIVITY = "/content/content/activityshare";
    String URL_SHARE_ACTIVITY_POSTER = "content/content/actShare";
    String URL_SHARE_OPERATE_CONTENT = "topic/operatecontent";
    String URL_SHARE_USER_SHOP = "contentcp/shopurl";
    String URL_SHARE_SHIELD = "content/shield";

    /**
     * A full https address rather than a relative path, so it cannot be joined to a base the way
     * the other entries are. This holds for the other full addresses in this interface too.
     */
    String URL_LIST_OF_INFORMATION = "https://www.vendor.example/cn/Privacy-Policy/bbs-personaldatalist";
    String URL_COLLECTING_INFORMATION_MANIFEST = "https://www.vendor.example/cn/Privacy-Policy/bbs-thirdpartysdkinformation";

    /**
     * 分享聊天
     */
    String URL_SHARE_CHAT = "message/chattingshare";
    /**
     * The chat paths mostly use message/message/. The unread-count and praise paths below use a
     * single message/ segment.
     */
    String URL_NEWS_DRAW = "message/message/recallchat";
    String URL_NEWS_CHATTING_CONTENT = "message/message/getchatinfo";
    String URL_NEWS_CHATTING_LIST = "message/message/getmessagelist";
    String URL_NEWS_CHATTING_SUM = "message/message/getmessagecount";
    String URL_NEWS_BATCH = "user/user/batchFollow";
    String URL_NEWS_RECOMMEND_USER = "user/user/followRecommend";
    String URL_RECOMMEND_FRIEND = "user/user/friendRecommend";
    String URL_NEWS_START_CHAT = "message/message/startChatting";
    String URL_NEWS_REMOVE_CHAT = "message/message/delchatuser";
    String URL_NEWS_BLOCK_VIEW = "message/message/getchatuserinfo";
    String URL_NEWS_BLOCK_USER = "message/message/blackoperate";
    String URL_NEWS_SEND = "message/message/sendchat";
    String URL_NEWS_SYS_NOTIFICATION_LIST = "message/message/getsysmsg";
    String URL_NEWS_UN_READ = "message/getunreadcount";
    String URL_PRAISE_ME = "message/getgreat";
    String URL_MY_DELETE_DYNAMIC = "content/contentCut";
    /**
     * Marks all messages read, under the same message/message/ prefix as the rest of this chat
     * block.
     */
    String URL_MESSAGE_SET_READ = "message/message/readAllMsg";

    /**
     * Z爸评论
     */
    String URL_COMMENTS_DETAIL = "content/comment/index";
    String URL_COMMENTS_SECOND = "content/comment/commentsecond";
    String URL_COMMENTS_LIVE_DETAIL = "content/comment/commentLive";
    String URL_COMMENTS_FORWARD_LIST = "content/getforwardloglist";
    String URL_COMMENTS_ADD = "content/comment/publishComment";
    String URL_EDIT_MODIFY_REVIEW = "content/comparison/modify";
    String URL_COMMENTS_DELETE = "content/comment/delcomment";
    String URL_COMMENTS_PRAISE = "user/user/commentPraise";
    String URL_COMMENTS_EQUIP_ADD = "content/equipPublishComment";
    String URL_COMMENT_CLOSE = "content/energyCommentTip";
    /**
     * Holds the same value as the deprecated URL_CIRCLE_TOPIC_VOTE_COMMENTS just below, so moving
     * callers from that constant to this one does not change the path sent.
     */
    String URL_COMMENTS_VOTE = "content/commentvotedetail";
    @Deprecated
    String URL_CIRCLE_TOPIC_VOTE_COMMENTS = "content/commentvotedetail";
    String URL_CIRCLE_TOPIC_VOTE_SUBMIT = "usercenter/submitvote";
    String URL_CIRCLE_ADD_COMMENT = "content/voteaddcomment";
    //投票
    String URL_CONDUCT_VOTE = "content/vote/conduct";
    String URL_CONTENT_VOTE_SET = "content/vote/settings";

    /**
     * Lives under user/, the same prefix as the equipment praise-coin path below.
     */
    String URL_COMMENTS_EQUIP_PRAISE = "user/equipcommentpraise";

    /**
     * 设备
     */
    String URL_EQUIP_INDEX = "content/equip/index";
    String URL_EQUIP_TAG_LIST = "content/equip/tagList";
    String URL_EQUIP_PRODUCT_LIST = "content/equip/tagProduct";
    String URL_EQUIP_PRODUCT_NAME = "content/equip/checkSkuName";
    /**
     * One of the few relative paths with a leading slash. Its child-comment counterpart below has
     * none.
     */
    String URL_EQUIP_COMMENT_LIST = "/content/equipcommentdetail";
    String URL_EQUIP_COMMENT_CHILD_LIST = "content/equipCommentSecond";
    String URL_EQUIP_PRAISE_COIN = "user/equippraise";

    /**
     * 互动积分
     */
    String URL_ALL_ENERGY = "points/energy/index";
    String URL_HOME_POINTS_ENERGY_PRIZE = "points/energy/prize";
    String URL_STAY_COLLECT_ENERGY = "points/energy/await";


    /**
     * 话题
     */
    //作品审核状态
    String URL_BASE_WORK_CHECK = "content/feed/check";
    String URL_HOME_FAILED_RECOMMEND = "content/feed/failedRecommend";
    String URL_CIRCLE_ALL_LIST = "topic/topic/topiclist";
    String URL_CIRCLE_SEARCH = "topic/topic/searchTopic";
    String URL_CIRCLE_TYPE_LIST = "topic/topic/categorylist";
    String URL_CIRCLE_MAIN_BANNER = "topic/topic/index";
    String URL_CIRCLE_TOPIC_RANKING = "topic/topic/ranking";
    String URL_CIRCLE_MAIN_MY_CIRCLE_LIST = "group/mycategorylist";
    String URL_CIRCLE_MAIN_RECOMMEND = "group/recommendgroup";
    String URL_CIRCLE_DISCOVERY_TAB = "discovery/channel";
    /**
     * Uses usercenter/, a prefix that recurs through this block next to topic/, group/ and
     * activity/.
     */
    String URL_CIRCLE_REFRESH_POINTS = "usercenter/refreshpoints";
    String URL_CIRCLE_DISCOVERY_INFO = "discovery/baseinfo";
    String URL_CIRCLE_ACTIVE_LIST = "group/plainactivity";
    String URL_CIRCLE_Z_PAPER_LIST = "group/news";
    String URL_CIRCLE_RANGE_COLUMN = "topic/rangecolumn";
    String URL_CIRCLE_PLATE_LIST = "topic/sectionlist";
    String URL_CIRCLE_SUBMIT_INFO = "topic/applyadmin";
    String URL_CIRCLE_APPLY_INFO = "topic/applyinfo";
    String URL_CIRCLE_QUESTION = "discovery/question";
    String URL_CIRCLE_TOPIC_BASE = "topic/master/topicBase";
    String URL_CIRCLE_TOPIC_USER = "topic/master/topicUser";
    String URL_CIRCLE_TOPIC_SETTING_STATUS = "topic/infostatus";
    String URL_CIRCLE_TOPIC_USER_RULE = "topic/topic/rule";
    String URL_CIRCLE_TOPIC_LIST = "activity/main/activitylist";
    String URL_CIRCLE_ACTIVITY_APPLY = "activity/main/applyactive";
    String URL_CIRCLE_TOPIC_TOP = "topic/topic/groupTopContent";
    String URL_CIRCLE_ALL_APPLY_LIST = "activity/main/allapplylist";
    String URL_CIRCLE_APPLY_LIST = "group/applylist";
    String URL_CIRCLE_APPLY_SUCCESS_LIST = "activity/main/applysucList";
    String URL_CIRCLE_APPLY_USER_FREE = "group/applyUserfree";
    String URL_CIRCLE_CREATION_APPLY_USER = "activity/main/applyuser";
    String URL_CIRCLE_ACTIVE_RANKING_LIST = "usercenter/rebuildNewPrizeUserList";
    String URL_CIRCLE_TOPIC_ADD_TOPIC = "topic/add";
    String URL_CIRCLE_AGREE_APPLY = "group/examineapply";
    /**
     * Deprecated with no replacement declared in this block. The remaining group/ admin paths
     * below are not deprecated.
     */
    @Deprecated
    String URL_CIRCLE_CIRCLE_MEMBER_LIST = "group/groupmemberlist";
    String URL_CIRCLE_REPORT_MANAGER_LIST = "group/groupadminlist";
    String URL_CIRCLE_REMOVE_MANAGER = "group/removeperson";
    String URL_CIRCLE_REPORT_MANAGER = "group/publisadmin";
    String URL_CIRCLE_ACTIVE_OLD_RANKING_LIST = "activity/main/activityhot";
    String URL_CIRCLE_TODAY_TASK_LIST = "usercenter/newtodaylist";
    String URL_CIRCLE_MODIFY_ACTIVE = "group/activityedit";
    String URL_CIRCLE_ADD_ACTIVE = "group/activityadd";
    String URL_CIRCLE_MODIFY_TOPIC_INFO = "topic/modifytopic";
    String URL_CIRCLE_JOIN_PRIZE = "usercenter/joinPrize";
    String URL_CIRCLE_SCORE_LIST = "usercenter/actscorelist";
    String URL_LOTTERY_CONTENT = "usercenter/lotteryactdetail";
    String URL_CIRCLE_CANCLE_PRIZE = "usercenter/cancleprize";
    String URL_CIRCLE_MODIFY_PLATE = "topic/modifycolumn";
    /**
     * Uses an act/ prefix, also seen in the trial block below, different from activity/main/.
     */
    String URL_LOTTERY_DETAIL_LIST = "act/newwholelotterylist";
    String URL_TOPIC_ACTIVE_DETAIL = "activity/main/activityinfo";
    String URL_TOPIC_ACTIVE_JOIN = "activity/main/actJoin";
    String URL_CIRCLE_GET_PRIZE = "usercenter/getPrize";

    /**
     * 话题-试用
     */
    String URL_TRIAL_ACTIVE_DETAIL = "activity/main/testactivityinfo";
    String URL_TRIAL_SELECT_ACTIVE = "act/choosePrize";
    String URL_GET_LOTTERY = "usercenter/receiveLottery";

    /**
     * 关注话题
     */
    //协同编辑话题
    String URL_EDIT_GET_PRODUCT_TOPIC = "topic/getdynamictopic";

    /**
     * 发现
     */
    String URL_CIRCLE_MY_JOIN = "user/user/myjoin";
    String URL_MY_DEL_WORKS = "content/content/del";
    String URL_CIRCLE_ADD_CHANNEL = "discovery/addchannel";
    String URL_CIRCLE_ADD_QUESTION = "discovery/addQuestion";
    /**
     * Uses channel/add, while the discovery add-channel path two lines up uses discovery/.
     */
    String URL_BASE_ADD_CHANNEL = "channel/add";

    /**
     * 参与编辑
     */
    String URL_MY_CONTENT_LIST = "user/user/getMyContentList";
    String URL_MY_INVITE_LIST = "user/agentuser";
    /**
     * Wallet info, share info, bind and confirm-invited all use wallet/.
     */
    String URL_MY_WALLET_INFO = "wallet/info";
    String URL_MY_SHARE_INFO = "wallet/shareinfo";
    String URL_WALLET_BIND_ACCOUNT = "wallet/bindaccount";
    String URL_HOME_CONFIRM_INVITED = "wallet/confirminvited";
    /**
     * 内容社区
     */
    String URL_CONTENTCP_TAB_CONTENT = "contentcp/tabcontent";
    /**
     * > 我的笔记添加
     */
    String URL_FAVORITES_LIST = "content/collection/collectionList";
    String URL_DELETE_COLLECTION_TITLE = "content/collection/delCollection";
    String URL_UPDATE_COLLECTION_TITLE = "content/collection/editCollection";
    String URL_ADD_FAVORITES_TYPE = "content/collection/addCollection";
    String URL_UPDATE_FAVORITES_LIST = "content/collection/addContent";
    String URL_MY_DYNAMIC = "user/mymastercontent";
    String URL_DISCOVERY_NEWPRODUCT = "discovery/newproduct";
    String URL_DISCOVERY_RECOMMEND_TABS = "content/home/tabs";
    String URL_DISCOVERY_RECOMMEND_TABS_CONTENT = "discovery/recommendtabscontent";
    /**
     * Has the same value as URL_ALI_VIDEO_PLAY on the next line, so both names reach one endpoint.
     */
    String URL_VOD_VIDEO_PLAY = "content/cloud/getVideoPlay";
    String URL_ALI_VIDEO_PLAY = "content/cloud/getVideoPlay";//阿里云播放接口
    String URL_MY_SAVE_FEEDBACK = "user/center/saveFeedback";
    String URL_HAS_ORIGINAL = "user/user/hasoriginal";

    /**
     * 编辑追加接口url
     */
    String URL_EDIT_TOPIC_TYPE = "content/content/gettopictype";
    String URL_EDIT_GET_TOPIC = "topic/topic/column";
    String URL_EDIT_SEARCH_TOPIC = "content/content/searchtopic";
    String URL_EDIT_FEED_SUBMIT = "content/feed/submit";
    String URL_EDIT_TOPIC_ADD = "content/topic/add";
    String URL_EDIT_SUBMIT_REVIEW = "content/comparison/submit";
    String URL_EDIT_REVIEW_DETAIL = "content/comparison/detail";
    String URL_EDIT_GET_HOT_ACT = "topic/topic/getHotAct";

    /**
     * 测评接口
     */
    String URL_USER_STORE = "cps/shop/index";
    String URL_SHOP_PRODUCT = "cps/shop/shopProduct";
    String URL_SHOP_TOP_PRODUCTS = "cps/shop/topProduct";
    String URL_SHOP_RECOMMEND_PRODUCT = "cps/shop/recommend";
    String URL_SHOP_TOPIC_RANK = "topic/gettopicranks";
    String URL_SHOP_MY_PRODUCT_LIST = "goods/myproductlist";
    String URL_SHOP_UPLOAD_INFO = "cps/shop/changeShop";
    String URL_SHOP_ADD_PRODUCTS = "cps/shop/addProduct";
    String URL_SHOP_DELETE_PRODUCTS = "cps/shop/delProduct";
    String URL_SHOP_DETAIL = "content/product/index";
    String URL_SHOP_GOOD_LIST = "content/product/goodsList";
    String URL_SHOP_FAVORITE = "content/product/favorite";
    String URL_SHOP_HAVE = "content/product/have";
    String URL_SHOP_PARAMETER = "content/product/parameter";
    String URL_SHOP_RANK = "topic/rankproducts";
    String URL_SHOP_TOPIC_LIST = "topic/topiclist";
    String URL_REVIEW_DISCOVERY = "discovery/newbaseinfo";
    /**
     * Deprecated. URL_REVIEW_RANK_LIST_NEW on the next line holds a different path, so switching
     * to it changes the request.
     */
    @Deprecated
    String URL_REVIEW_RANK_LIST = "discovery/rankalllist";
    String URL_REVIEW_RANK_LIST_NEW = "discovery/newrankalllist";
    String URL_CIRCLE_TOPIC_FOCUS_INFO = "topic/topic/groupInfo";
    String URL_REVIEW_MEMBER_LIST = "group/myactmemberlist";
    String URL_REVIEW_WHOLE_LOTTERY_LIST = "group/wholelotterylist";
    String URL_MY_PRODUCT_CATE = "goods/myproductsum";
    String URL_NEW_SHOP_LIST = "discovery/getproductcalendar";
    String URL_SHOP_ALL_PRODUCT = "discovery/allproducttopic";
    String URL_SHOP_SECOND_PRODUCT = "discovery/secondproducttopic";
    String URL_SHOP_ALL_LOTTERY = "usercenter/getalllottery";
    String URL_SHOP_WIN_LOTTERY = "usercenter/winlottery";
    String URL_MY_VIEW_LIST = "usercenter/viewlist";
    String URL_SHOP_PRODUCT_LIST = "usercenter/productList";
    /**
     * Uses activity/main/, the same prefix as the activity paths in the topic block.
     */
    String URL_REVIEW_ACT_TITLE = "activity/main/getbtn";

    String URL_EDIT_GOOD_ADD = "goods/addgoods";
    String URL_EDIT_GET_REVIEW = "usercenter/reviewinfo";
    /**
     * Lives under message/message/ even though it is grouped with the editing paths.
     */
    String URL_EDIT_PERSON_LIST = "message/message/getChatFirend";

    String URL_HOME_RECOMMEND_ARTICLE = "home/recommend/article";
    String URL_EDIT_ADD_SHOP_EFFECT = "usercenter/effectadd";
    String URL_EDIT_DELETE_SHOP_EFFECT = "usercenter/effectdetele";

    /**
     * Another full https address. The two below it are also full addresses, and only the summary
     * one ends with a slash.
     */
    String URL_USER_AGREEMENT = "https://www.vendor.example/cn/Privacy-Policy/bbs-agreement";
    String URL_PRIVACY_POLICY = "https://www.vendor.example/cn/Privacy-Policy/bbs";
    String URL_PRIVACY_POLICY_CORE = "https://www.vendor.example/cn/Privacy-Policy/bbs-privacypolicy-summary/";

    /**
     * 勋章
     */
    String URL_MEDAL_DETAIL = "medal/index/detail";
    String URL_MEDAL_INDEX = "medal/index/info";
    String URL_MEDAL_INDEX_LIST = "medal/index/list";
    String URL_MEDAL_SHARE = "medal/index/share";
    String URL_MEDAL_WEAR = "medal/index/setWear";
    String URL_MEDAL_SHARE_DETAIL = "medal/index/shareDetail";
    String URL_MEDAL_MANAGE = "medal/index/manage";

}
