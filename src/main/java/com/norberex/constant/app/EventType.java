package com.norberex.constant.app;

/**
 * 事件常量
 */
public interface EventType {

    //编辑动态成功
    int TYPE_EDIT_DYNAMIC_SUCCESS = 1;
    //编辑评论成功
    int TYPE_EDIT_COMMENTS_SUCCESS = 2;
    //不使用缓存数据
    int TYPE_DO_NOT_USER_CACHE = 3;
    //未读消息小红点
    int TYPE_NEWS_UNREAD_AND_PRODUCT_RED_TIP = 4;
    //去签到
    int TYPE_HOME_GO_ATTENDANCE = 5;
    //商城签到事件
    int TYPE_MALL_SIGN_RESULT = 16;
    //发布作品事件传递使用id作为商品搜索页面信息
    int TYPE_SHOP_PRODUCT_LIST_FROM_REVIEW = 17;
    //我的发布id 产品搜索列表
    int TYPE_SHOP_PRODUCT_LIST_FROM_EDIT = 18;
    //开启抽屉布局
    int TYPE_LOGIN_OPEN_DRAWER_LAYOUT = 23;
    //我的 昵称 修改
    int TYPE_MY_NICK_NAME = 24;
    //我的 用户描述 修改
    int TYPE_MY_USER_DESC = 25;
    //搜索页面公共类型状态事件
    int TYPE_SEARCH_KEY_STATUS = 32;

    /**
     * 评论数量状态
     *
     * @deprecated
     */
    @Deprecated
    int TYPE_COMMENTS_NUM_STATUS = 33;
    //未登录关闭
    int TYPE_LOGIN_CLOSE_STATUS = 34;
    //评论保存草稿后的状态
    int TYPE_COMMENTS_SAVE_STATUS = 35;
    //评论上传成功后的状态
    int TYPE_COMMENTS_UP_SUCCESS = 36;
    //评论点赞状态
    int TYPE_COMMENTS_PARIS_STATUS = 37;
    //搜索页面默认搜索关键词
    int TYPE_SEARCH_KEY_DEFAULT_STATUS = 38;
    //搜索到地址成功通知
    int TYPE_SEARCH_KEY_ADDRESS = 39;
    //艾特好友
    int TYPE_VALUE_AT_FRIEND = 40;
    //私信好友
    int TYPE_VALUE_PRIVATE_LETTER = 41;
    // 测评评论点赞事件
    int TYPE_COMMENTS_EVENT_PRAISE_SUCCESS = 49;
    // 首页关注流数据为空
    int TYPE_HOME_EVENT_FOCUS_FLOW_EMPTY = 48;
    // 消息关注成功
    int TYPE_NEWS_EVENT_FOCUS_SUCCESS = 50;
    // 商城抽奖
    int TYPE_SHOP_EVENT_PARTICIPATE_LOTTERY = 51;
    // 转发
    int TYPE_SHARE_FORWARD = 52;
    // 私信
    int TYPE_SHARE_PRIVATE = 53;
    // 分享
    int TYPE_SHARE_UMENG = 54;
    // 生成海报
    int TYPE_SHARE_POSTER = 55;
    // 复制
    int TYPE_SHARE_COPY = 56;
    // 保存图片
    int TYPE_SHARE_SAVE_PICTURE = 57;
    // 屏蔽
    int TYPE_SHARE_SHIELD = 64;
    // 举报
    int TYPE_SHARE_REPORT = 65;
    //删除
    int TYPE_SHARE_DELETE = 66;
    //关注
    int TYPE_SHARE_FOLLOW = 67;
    //置顶
    int TYPE_SHARE_TOP = 68;
    //拉黑
    int TYPE_SHARE_BROCK = 69;
    //取消关注
    int TYPE_SHARE_ATTENTION = 70;
    //关注
    int TYPE_COMMON_FOLLOW = 71;
    //取消关注
    int TYPE_COMMON_UN_FOLLOW = 72;
    //清空保存
    int TYPE_SHARE_CLEAN = 73;
    //搜索页面默认关键词变化
    int TYPE_SEARCH_KEY_DEFAULT_KEY_CHANGE = 80;
    //搜索关键词列表
    int TYPE_SEARCH_KEY_LIST = 81;
    //首页关注流刷新事件
    int TYPE_HOME_FOCUS_REFRESH = 82;
    //常用 加入
    int TYPE_COMMON_JOIN = 83;
    //常用 取消加入
    int TYPE_COMMON_UN_JOIN = 84;
    //发布进度
    int TYPE_PUBLISH_PROGRESS = 84;
    //常用 删除
    int TYPE_COMMON_DELETE = 85;
    //提交表单成功 试用活动
    int TYPE_SUBMIT_FORM_FROM_TRIAL_ACTIVE = 85;
    //常用 屏蔽
    int TYPE_COMMON_SHIELD = 86;
    //刷新首页
    int TYPE_HOME_REFRESH = 87;
    //列表滑动中
    int TYPE_LIST_SCROLLING = 89;
    //选择话题活动 数据
    int TYPE_SELECT_JOIN_ACTIVE_SUCCESS = 88;
    //首页回到顶部
    int TYPE_HOME_ON_TOP = 88;
    //列表滑动停留 处理首页底部tab显示问题
    int TYPE_LIST_STOPPING = 96;
    //个人仓库 产品列表
    int TYPE_SHOP_PRODUCT_LIST_USER_STORE = 97;
    //公测 提交表单成功
    int TYPE_TEST_SUBMIT_FORM_SUCCESS = 97;
    //聊天界面表单提交成功
    int TYPE_CHAT_SUBMIT_FORM_SUCCESS = 98;
    //切换应用主题
    int TYPE_SWITCH_APP_THEME = 99;
    //修改店铺名
    int TYPE_MODIFY_STORE_NAME = 100;
    //修改店铺描述
    int TYPE_MODIFY_STORE_DESC = 101;
    //产品列表 删除管理
    int TYPE_SHOP_PRODUCT_LIST_DELETE_MANAGE = 102;
    //商品弹窗关闭
    int TYPE_SHOP_POPUPWINDOW_DISMISS = 103;
    //分享成功通知
    int TYPE_SHARE_SUCCESS = 104;
    //新用户 引导01步
    int TYPE_YINDAO_01 = 105;
    //新用户 引导02步
    int TYPE_YINDAO_02 = 112;
    //新用户 引导03步
    int TYPE_YINDAO_03 = 113;
    //新用户 引导02步关闭
    int TYPE_YINDAO_02_DISMISS = 114;
    //首页关注流加载成功
    int TYPE_FOCUS_FLOW_SUCCESS = 117;
    //新用户 引导页 开启
    int TYPE_MAIN_USER_GUIDE = 118;
    //发送个人主页头像列表
    int TYPE_HOME_AVATAR_LIST = 119;
    //关闭登录触发事件
    int TYPE_CLOSE_LOGIN_PATH = 120;
    //装备列表滚动停止
    int TYPE_EQUIPMENT_SCROLL_IDLE = 121;
    //装备切换成功
    int TYPE_EQUIPMENT_CHANGE_SUCCESS = 129;
    //装备列表滚动中
    int TYPE_EQUIPMENT_SCROLL_SCROLLING = 128;
    //装备根据名字重新定位数据
    int TYPE_EQUIPMENT_ADD_PRODUCT_NAME = 130;
    //装备列表为空
    int TYPE_EQUIPMENT_DATA_IS_EMPTY = 131;
    //新用户 引导04步
    int TYPE_YINDAO_04 = 132;
    //新用户 引导04步关闭
    int TYPE_YINDAO_04_DISMISS = 133;
    //分享任务榜单后，成功通知
    int TYPE_SHOP_RANK_SHARE = 134;
    //编辑文章作品成功
    int TYPE_EDIT_ARTICLE_SUCCESS = 135;
    //徽章佩戴成功
    int TYPE_MEDAL_WEAR = 136;
    //编辑视频内容成功
    int TYPE_EDIT_VIDEO_WORK_SUCCESS = 137;
    //首页推荐用户
    int TYPE_HOME_RECOMMEND_USER = 147;
    //微信登录 认证事件
    int TYPE_LOGIN_AUTH_WX = 146;
    //下载新版本
    int TYPE_DOWNLOAD_APK = 144;
    //apk下载完毕
    int TYPE_DOWNLOAD_APK_FINISH = 145;
    //检查app 新版本事件
    int TYPE_CHECK_APP_NEW_VERSION = 150;
    //编辑头像或名称通知
    int TYPE_AVATAR_CHANG_NOTIFY = 152;
    //apk下载完成
    int TYPE_APK_DOWNLOAD_FINISH = 151;

    //首页刷新话题列表
    int TYPE_TOPIC_REFRESH_FLOW = 149;
    //加入话题成功
    int TYPE_JOIN_TOPIC_SUCCESS = 148;
    //首页话题列表
    int TYPE_HOME_TOPIC_LIST = 115;
    //开屏页广告点击通知
    int TYPE_ADV_CLICK = 116;
    //签到Toast
    int TYPE_ATTENDANCE_TOAST = 153;

}
