package com.norberex.constant.reuse;

/**
 * Router Key
 */
public interface ReuseRouterKey {
    /**
     * 安装路径
     */
    String INSTALL_APK_PATH = "install_apk_path";
}
