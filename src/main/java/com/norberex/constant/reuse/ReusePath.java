/*
 * Holds route paths for screens and fragments shared across modules: the common web view, draft
 * dialogs, energy, upgrade and level-up screens, and the comment and forward lists.
 */
package com.norberex.constant.reuse;

/**
 * reuse path
 */
public interface ReusePath {
    /**
     * 通用WebView 页面
     */
    String ACTIVITY_COMMON_WEB = "/reuse/WVJBWebViewActivity";

    /**
     * 草稿箱提示窗
     */
    String ACTIVITY_DRAFT_DIALOG = "/reuse/DraftDialogActivity";
    /**
     * 草稿箱发布双提示窗
     */
    String ACTIVITY_DRAFT_DOUBLE_DIALOG = "/reuse/DraftDoubleDialogActivity";
    String ACTIVITY_ENERGY_AIR = "/reuse/EnergyAirActivity";
    String ACTIVITY_UPGRADE = "/reuse/UpgradeActivity";
    String ACTIVITY_COMMON_LEVEL_UP = "/reuse/levelDialogActivity";

    /**
     * Fragment routes give fragments that a host screen embeds, rather than activities that are
     * started.
     */
    String FRAGMENT_COMMON_COMMENTS = "/reuse/commentsFragment";
    String FRAGMENT_COMMON_FORWARD_LIST = "/reuse/ForwardListFragment";
}
