package com.norberex.constant.home;

/**
 * Values repeat across groups: 13 is also TYPE_ALL_CONTENT_CATEGORY_HENG_PING_FEATURED, and 15 and
 * 14 appear twice. A type only has meaning together with its group, so never switch over constants
 * from different groups.
 */
public interface HomeType {
    /**
     * 0 首页Tab
     */
    int TYPE_HOME_FOCUS_FLOW = 0;
    /**
     * The numbers 10 to 13 extend the home tab group and are not in order. Here 13 is declared
     * before 11 and 12.
     */
    int TYPE_HOME_CONTENT_FLOW = 10;
    int TYPE_RECOMMEND_HOME_CONTENT = 13;
    int TYPE_HOME_TRIAL_REPORT_FLOW = 11;
    int TYPE_HOME_TRIAL_ALL_FLOW = 12;
    /**
     * 1 话题详情
     */
    int TYPE_TOPIC_DETAILS_FLOW = 1;
    /**
     * 2 我的tab
     */
    int TYPE_MINE_FLOW = 2;
    /**
     * 3 推荐
     */
    int TYPE_RECOMMEND_FLOW = 3;
    /**
     * 4 发现
     */
    int TYPE_FIND_FLOW = 4;
    /**
     * 5 话题页面
     */
    int TYPE_TOPIC_FLOW = 5;
    /**
     * 6 口碑店铺
     */
    int TYPE_REVIEW_SHOP_FLOW = 6;
    /**
     * 7 产品详情精选
     */
    int TYPE_PRODUCT_DETAIL_FEATURED_FLOW = 7;

    /**
     * 8 产品详情动态
     */
    int TYPE_PRODUCT_DETAIL_DYNAMIC_FLOW = 8;
    /**
     * 9 横评
     */
    int TYPE_REVIEW_HENG_PING_FLOW = 9;
    /**
     * 全部分类 - 全部内容 - 综合
     * 全部分类列表 --1
     */
    int TYPE_ALL_CONTENT_CATEGORY_GROUP_ALL = 1;
    /**
     * 全部分类 - 全部内容 - 活动
     * 活动
     */
    int TYPE_ALL_CONTENT_CATEGORY_ACTIVITY_ALL = 2;
    /**
     * 全部分类 - 全部内容 - 话题
     * 动态列表 --3
     */
    int TYPE_ALL_CONTENT_CATEGORY_TOPIC_ALL = 3;
    /**
     * 全部分类 - 全部内容 - 口碑店铺全部
     * 距离的 --- 4
     */
    int TYPE_ALL_CONTENT_CATEGORY_SHOP_ALL = 4;
    /**
     * 全部分类 - 全部内容 - 分类item(子话题)
     * 子话题列表  --5
     */
    int TYPE_ALL_CONTENT_CATEGORY_CHILD_SUB = 5;
    /**
     * 全部分类 - 全部内容 - 分类item(我的/他的/发布浏览)
     * 我的列表 --6
     */
    int TYPE_ALL_CONTENT_CATEGORY_MINE_OTHER = 6;
    /**
     * 全部分类 - 全部内容 - 分类精选
     * 精选 --7
     */
    int TYPE_ALL_CONTENT_CATEGORY_FEATURED = 7;
    /**
     * 全部分类 - 全部内容 - 分类分类
     * 分类 --8
     */
    int TYPE_ALL_CONTENT_CATEGORY_MINE_REVIEW = 8;
    /**
     * 全部分类 - 全部内容 - 分类口碑
     * 产品口碑列表 --9
     */
    int TYPE_ALL_CONTENT_CATEGORY_PRODUCT_REVIEW = 9;
    /**
     * 全部分类 - tab首页切换
     * tab首页切换 --10
     */
    int TYPE_ALL_CONTENT_CATEGORY_TAB = 10;
    /**
     * 全部分类 - 分类分类/我的/他的
     * 单品详情的试用分类分类 --11
     */
    int TYPE_ALL_CONTENT_CATEGORY_SINGLE_TRIAL = 11;
    /**
     * 全部分类 - 分类分类/我的/他的
     * 单品详情的试用品流 --12
     */
    int TYPE_ALL_CONTENT_CATEGORY_TRIAL_FLOW = 12;
    /**
     * 全部分类 - 全部内容-分类全部试用内容流
     * 首页全部试用内容流 --13
     */
    int TYPE_ALL_CONTENT_CATEGORY_HENG_PING_FEATURED = 13;
    /**
     * 全部分类 - 全部内容-H5
     * 口碑H5 --14
     */
    int TYPE_ALL_CONTENT_CATEGORY_H5 = 14;
    /**
     * 全部分类 - 全部内容-关注
     * 关注 --15
     */
    int TYPE_ALL_CONTENT_CATEGORY_FOCUS = 15;
    /**
     * 16 用户主页精选内容流
     */
    int TYPE_USER_COLLECTION_CONTENT = 16;
    /**
     * 17 口碑店铺收藏流
     */
    int TYPE_COLLECTION_CONTENT_FLOW = 17;
    /**
     * 15 用户主页待审核动态
     */
    int TYPE_USER_PENDING_DYNAMIC = 15;
    /**
     * 14 首页推荐话题
     */
    int TYPE_TOPIC_RECOMMEND = 14;

    /**
     * This one is a String, not an int, so compare it with equals on the string "0".
     */
    String TYPE_DYNAMIC_VOTE_FINISH = "0";//投票完成;
    /**
     * This shares the value 1 with other types, so keep it apart from the flow types.
     */
    int TYPE_LOAD_ENERGY = 1;
}
