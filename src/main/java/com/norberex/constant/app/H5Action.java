/*
 * Names the actions that, per the file's comments, H5 pages can trigger, so a handler matches an
 * incoming action against one shared constant. Values starting with "LISTENER_" come first, then
 * jump, API, create and share actions.
 */
package com.norberex.constant.app;

/**
 * 描述：H5 可触发事件
 *
 */
public interface H5Action {
    String LISTENER_IMAGE = "LISTENER_IMAGE";//设置ImageView
    /**
     * The value is "LISTENER_JUMPBACK", without the underscore in the field name, so matching must
     * use the value and not a string built from the field name.
     */
    String ACTION_LISTENER_JUMP_BACK = "LISTENER_JUMPBACK";//监听返回事件
    String LISTENER_IMAGE_TAILOR = "LISTENER_IMAGE_TAILOR";//展示裁剪图片
    String ACTION_LISTENER_SHOW_TASK_LIST = "LISTENER_SHOWTASKLIST";//展示任务列表
    String ACTION_LISTENER_SHOW_WISH_LIST  ="LISTENER_SHOWWISHLIST";//展示想要列表
    String LISTENER_SET_ACTIVITY_NOTICE = "LISTENER_SET_ACTIVITY_NOTICE";//设置活动通知
    String ACTION_LISTENER_WECHAT_AND_ALIPAY = "LISTENER_WECHAT_AND_ALIPAY"; //设置H5微信支付回调
    String ACTION_LISTENER_AREA_CODE = "LISTENER_AREACODE"; //获取国家编码
    String ACTION_LISTENER_THEME = "LISTENER_THEME";//展示主题相关数据
    String ACTION_PRIZE_MESSAGE = "LISTENER_PRIZE_MESSAGE";//展示奖品信息
    String ACTION_TEST_FORM_NOTICE = "LISTENER_FORM_NOTICE";//表单提示
    String ACTION_LISTENER_UPLOAD_PICTURE = "LISTENER_UPLOAD_PICTURE";//上传图片


    String ACTION_JUMP_MASTER = "JUMP_MASTER";//跳转到二级页面，传递url
    String ACTION_JUMP_LINK = "JUMP_LINK";//跳转到二级页面，传递linkType
    String ACTION_API_UPDATE = "API_UPDATE";//更新API
    String ACTION_API_BACK = "API_BACK";//返回上一页
    String ACTION_JUMP_WEB = "JUMP_WEB";//跳转到web页面

    String ACTION_CREATE_APP_SEND_BIND = "CREATE_APP_SEND_BIND";//发送绑定
    String ACTION_CREATE_ADDRESS = "CREATE_ADDRESS";//创建地址
    String ACTION_LISTENER_ADDRESS = "LISTENER_ADDRESS";//监听地址变化
    String ACTION_GENERAL_SHARE  ="GENERAL_SHARE";//通用分享
    String ACTION_LISTENER_SET_TOOLBAR = "LISTENER_SET_TOOLBAR"; //设置后台状态栏颜色，并且消失标题
    String ACTION_SELECT_PICTURE_AND_UPLOAD = "SELECT_PICTURE_AND_UPLOAD"; //选择图片进行上传
    /**
     * This value keeps the "ACTION_" prefix, unlike the other action values here.
     */
    String ACTION_OPEN_PICTURE = "ACTION_OPEN_PICTURE"; //打开多张图片预览

    String ACTION_POPUPS_INVITE = "POPUPS_INVITE";//任务弹框邀请好友

    String ACTION_MALL_SIGN = "MALL_SIGN";//商城签到

    /**
     * "CREATE_AREACODE" differs from the "LISTENER_AREACODE" held by ACTION_LISTENER_AREA_CODE,
     * though both are described as fetching a country code.
     */
    String ACTION_CREATE_AREA_CODE = "CREATE_AREACODE"; //获取国家码
}
