/*
 * Groups string codes for content master types, content sub-types, activity types and link types,
 * plus int codes for stamp corner positions, into nested interfaces so callers compare against
 * named values. All codes except the stamp positions are Strings, so they must be compared with
 * equals, since a code parsed from data is a different String object from these literals. Codes
 * repeat across the nested interfaces, e.g. "1" is both a dynamic master type and a short-picture
 * sub-type, so the interface a code is checked against decides its meaning.
 */
package com.norberex.constant.app;

/**
 * Member interfaces are implicitly public static, so callers reach a code as
 * Content.Type.CONTENT_TYPE_TEXT, and every value is a compile-time constant inlined into its
 * callers.
 */
public interface Content {

    /**
     * 二级主类型，详见区间固定值
     */
    interface Master_Type {
        /**
         * Master type codes are not contiguous: dynamics "1", reviews "2" and works "0", then
         * "50", "111" and a block from "20" to "27" for recommended and mixed feed items.
         */
        String CONTENT_MASTER_TYPE_DYNAMIC = "1";//1动态
        String CONTENT_MASTER_TYPE_REVIEW = "2";//2测评
        /**
         * The work code "0" is listed after "1" and "2"; the order in the interface carries no
         * meaning, only the string value does.
         */
        String CONTENT_MASTER_TYPE_WORK = "0";//0作品
        String CONTENT_MASTER_TYPE_USER_STORE = "50";// 50个人仓库
        String CONTENT_MASTER_TYPE_ENERGY_EXCHANGE = "111";//111兑换成功

        /**
         * The recommend codes "20" to "23" and the following "24" to "27" form one consecutive
         * block, so a new master type needs a value not already taken in this interface.
         */
        String CONTENT_MASTER_TYPE_RECOMMEND_CIRCLE = "20";
        String CONTENT_MASTER_TYPE_RECOMMEND_TALENT = "21";
        String CONTENT_MASTER_TYPE_RECOMMEND_TOPIC = "22";
        String CONTENT_MASTER_TYPE_RECOMMEND_ACTIVE = "23";
        String CONTENT_MASTER_TYPE_ADVERTISING = "24";//广告位
        String CONTENT_MASTER_TYPE_PRODUCT_TOPIC = "25";//产品话题
        String CONTENT_MASTER_TYPE_COLUMN_ACTIVITY = "26";//栏目活动
        String CONTENT_MASTER_TYPE_EQUIP_PRODUCT = "27";//我的装备产品
    }

    /**
     * 二级子类是类型，详见区间固定值
     */
    interface Type {
        /**
         * Sub-type codes "0" to "8" describe the form of ordinary content such as picture, video,
         * card, text, forward and live, while the activity sub-types start at "31".
         */
        String CONTENT_TYPE_DEFAULT = "0";
        String CONTENT_TYPE_SHORT_PICTURE = "1";
        String CONTENT_TYPE_LONG_PICTURE = "2";
        String CONTENT_TYPE_SHORT_VIDEO = "3";
        String CONTENT_TYPE_LONG_VIDEO = "4";
        String CONTENT_TYPE_PERSONAL_CARD = "5";
        String CONTENT_TYPE_TEXT = "6";
        String CONTENT_TYPE_FORWARD = "7";
        String CONTENT_TYPE_LIVE = "8";//直播
        /**
         * Each activity sub-type equals 30 plus the matching ActType code: topic activity "31"
         * pairs with TYPE_ACT_TOPIC "1", and lottery "35" with TYPE_ACT_LOTTERY "5".
         */
        String CONTENT_TYPE_ACTIVE_TOPIC = "31";//活动类型
        String CONTENT_TYPE_ACTIVE_PUBLIC_TEST = "32";//活动类型
        String CONTENT_TYPE_ACTIVE_VOTE = "33";
        String CONTENT_TYPE_REVIEW_ACTIVITY = "34";//参与测评活动
        String CONTENT_TYPE_LOTTERY_ACTIVITY = "35";//参与抽奖活动
    }

    /**
     * 活动类型
     */
    interface ActType {
        /**
         * ActType codes run from "0" to "5" with product topic at "0"; they are separate from the
         * Type codes even though TYPE_ACT_TOPIC "1" is the same string as
         * CONTENT_TYPE_SHORT_PICTURE.
         */
        String TYPE_PRODUCT_TOPIC = "0";//产品话题
        String TYPE_ACT_TOPIC = "1";//话题活动
        String TYPE_ACT_PUBLIC_TEST = "2";// 公共试用
        String TYPE_ACT_VOTE = "3";//投票活动
        String TYPE_ACT_REVIEW = "4";//参与测评活动
        /**
         * Lottery "5" lines up with CONTENT_TYPE_LOTTERY_ACTIVITY "35" and with Link_Type's
         * LINK_TYPE_ACTIVE_LOTTERY "305"; the activity link codes "301", "302", "303" and "305"
         * likewise end in their ActType digit.
         */
        String TYPE_ACT_LOTTERY = "5";//参与抽奖活动
    }

    /**
     * 跳转类型
     */
    interface Link_Type {
        //跳转到私信页面
        String LINK_TYPE_PRIVATE_LETTERS = "0";
        //推荐作品详情
        String LINK_TYPE_RECOMMEND_WORK = "1";
        //话题活动详情
        String LINK_TYPE_TOPIC_ACTIVE = "2";
        //话题详情
        String LINK_TYPE_TOPIC_DETAILS = "1";
        //官方服务型详情
        String LINK_TYPE_NUBIA_SERVICE = "3";
        //官方链接型
        String LINK_TYPE_LINK_WEB = "4";
        //用户主页
        String LINK_TYPE_USER_HOMEPAGE = "5";
        //抽奖详情
        String LINK_TYPE_LOTTERY_DETAILS = "20";
        //开奖
        String LINK_TYPE_LOTTERY_DRAW = "120";
        //公共试用
        String LINK_TYPE_PUBLIC_TEST = "3";
        //横评
        String LINK_TYPE_HENG_PING = "44";
        //投票
        String LINK_TYPE_VOTE_DETAILS = "43";
        //评论列表
        String LINK_TYPE_NEWS_COMMENT_LIST = "7";
        //测评详情
        String LINK_TYPE_REVIEW_DETAILS = "12";
        //全部关注列表
        String LINK_TYPE_NEWS_ATTENTION_LIST = "8";
        //赞我的列表
        String LINK_TYPE_NEWS_PRAISE_ME_LIST = "9";
        //提醒我的列表
        String LINK_TYPE_NEWS_REMIND_ME_LIST = "10";

        /**
         * This code has the same value "10" as LINK_TYPE_NEWS_REMIND_ME_LIST, so checking a link
         * type against either constant matches both.
         */
        String LINK_TYPE_PRODUCT_FEEDBACK = "10";

        /**
         * Link_Type codes are not ordered by value, so finding out whether a code is free means
         * searching the whole interface; "11" appears only on this field.
         */
        String LINK_TYPE_USER_MEDAL = "11";

        //装备
        String LINK_TYPE_USER_EQUIPMENT = "100";
        //作品
        String LINK_TYPE_USER_HOME_WORK = "101";
        //动态
        String LINK_TYPE_USER_HOME_DYNAMIC = "102";
        //喜欢
        String LINK_TYPE_USER_HOME_LIKE = "103";
        //草稿箱
        String LINK_TYPE_USER_DRAFT = "104";
        //个人收藏
        String LINK_TYPE_USER_COLLECTION = "105";
        //个人中心
        String LINK_TYPE_USER_HOME = "100";
        //商城
        String LINK_TYPE_POINTS_MALL = "55";
        //抽奖
        String LINK_TYPE_EVERY_DAY_LOTTERY = "112";
        //兑换详情
        String LINK_TYPE_EXCHANGE_DETAILS = "111";
        //转发内容
        String LINK_TYPE_FORWARD_CONTENT = "207";
        //短图作品  跳转到作品详情
        String LINK_TYPE_WORKS_SHORT_PICTURE = "201";
        //长图作品  跳转到作品详情
        String LINK_TYPE_WORKS_LONG_PICTURE = "202";
        //短视频作品  跳转到作品详情
        String LINK_TYPE_WORKS_SHORT_VIDEO = "203";
        //长视频作品  跳转到作品详情
        String LINK_TYPE_WORKS_LONG_VIDEO = "204";
        //个人名片 跳转到用户个人主页
        String LINK_TYPE_USER_CARD = "205";
        //文字作品统一 跳转到作品详情
        String LINK_TYPE_WORKS_TEXT = "206";

        //动态短图 跳转到作品详情
        String LINK_TYPE_DYNAMIC_SHORT_PICTURE = "221";
        //动态长图 跳转到作品详情
        String LINK_TYPE_DYNAMIC_LONG_PICTURE = "222";
        //动态短视频 跳转到作品详情
        String LINK_TYPE_DYNAMIC_SHORT_VIDEO = "223";
        //动态长视频 跳转到作品详情
        String LINK_TYPE_DYNAMIC_LONG_VIDEO = "224";
        //个人名片 跳转到用户个人主页
        String LINK_TYPE_DYNAMIC_USER_CARD = "225";
        //内容中的个人名片
        String LINK_TYPE_CONTENT_USER_CARD = "225";
        //文字作品统一 跳转到作品详情
        String LINK_TYPE_DYNAMIC_TEXT = "226";
        //动态转发 跳转到动态详情
        String LINK_TYPE_DYNAMIC_FORWARD = "227";
        //动态图片
        String LINK_TYPE_DYNAMIC_PICTURE = "21";
        //动态视频
        String LINK_TYPE_DYNAMIC_VIDEO = "23";
        //编辑动态
        String LINK_TYPE_EDIT_DYNAMIC = "76";
        //测评内容
        String LINK_TYPE_REVIEW_CONTENT = "240";

        //赠送邀请函
        String LINK_TYPE_INVITE_GIFT = "306";

        //编辑动态
        String LINK_TYPE_GO_EDIT_DYNAMIC = "65";
        //评论
        String LINK_TYPE_GO_COMMENT = "66";
        //分享
        String LINK_TYPE_GO_SHARE = "67";
        //点赞
        String LINK_TYPE_GO_PRAISE = "68";
        //编辑测评
        String LINK_TYPE_GO_EDIT_REVIEW = "69";
        //去关注
        String LINK_TYPE_GO_FOLLOW = "70";

        //首页推荐
        String LINK_TYPE_HOME_RECOMMEND = "30";
        //首页关注
        String LINK_TYPE_HOME_FOCUS = "71";
        //首页发现
        String LINK_TYPE_HOME_FIND = "72";
        //首页话题
        String LINK_TYPE_HOME_TOPIC = "73";
        //产品
        String LINK_TYPE_TAB_PRODUCT = "74";
        //邀请好友
        String LINK_TYPE_MY_INVITE = "75";
        //发布
        String LINK_TYPE_CREATION = "90";
        //活动中心
        String LINK_TYPE_ACTIVE_CENTER = "91";
        //能量商店
        String LINK_TYPE_ENERGY_SHOP = "92";
        //邀请好友
        String LINK_TYPE_INVITE_FRIEND = "93";
        //能量评级中心
        String LINK_TYPE_GRADE_CENTER = "94";

        //我的喜欢
        String LINK_TYPE_MY_LIKE = "95";

        //我的评论
        String LINK_TYPE_MY_REVIEW = "96";


        //话题广场
        String LINK_TYPE_TOPIC_PLAZA = "97";

        //商店
        String LINK_TYPE_USER_STORE = "99";

        //新店铺
        String LINK_TYPE_NEW_SHOP_DATE = "98";

        //我的钱包
        String LINK_TYPE_MY_WALLET = "51";
        //去登录
        String LINK_TYPE_SIGN_IN = "81";
        //分享任务
        String LINK_TYPE_SHARE = "80";
        //编辑资料
        String LINK_TYPE_EDIT_INFO = "79";
        //话题表单
        String LINK_TYPE_TOPIC_FORM = "78";
        //签到
        String LINK_TYPE_ATTENDANCE = "77";
        //公共试用
        String LINK_TYPE_ACTIVE_TRIAL = "302";
        //话题活动
        String LINK_TYPE_ACTIVE_TOPIC = "301";
        //抽奖活动
        String LINK_TYPE_ACTIVE_LOTTERY = "305";
        //投票
        String LINK_TYPE_ACTIVE_VOTE = "303";
        //h5
        String LINK_TYPE_JUMP_URL = "85";
        //App内跳转
        String LINK_TYPE_JUMP_IN_APP = "400";
        //h5跳转
        String LINK_TYPE_JUMP_WEB = "401";
    }


    //图章链接类型
    interface StampLinkType {
        //左上角
        int TYPE_TOP_LEFT = 1;
        //右上角
        int TYPE_TOP_RIGHT = 2;
        //左下角
        int TYPE_BOTTOM_LEFT = 3;
        //右下角
        int TYPE_BOTTOM_RIGHT = 4;
    }

}
