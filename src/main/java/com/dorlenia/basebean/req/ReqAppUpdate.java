/*
 * Collects the fields an app reports when it asks about an update: version name and numeric code,
 * app and package names, update channel, provider, platform, region and optional extra attributes.
 * It is a mutable holder filled through setters with no validation, so unset strings stay null and
 * versionCode stays 0.
 */
package com.dorlenia.basebean.req;

public class ReqAppUpdate {

    private String version;//版本
    /**
     * Kept as an int, unlike the string version name, so an unset value is 0 rather than null.
     */
    private int versionCode; //版本code
    private String appName;   // 应用名称
    private String pkgName; //包名
    private String aliveUpdateChannel; //版本渠道号
    private String operator; // 提供者 0：官方
    private String device;//  : 平台类型 android
    private String country;// 渠道来源 cn / en / my / id
    /**
     * Stored as one raw string and never parsed or split here, so the sender must build the
     * separated pairs itself.
     */
    private String extraAttributes; // 额外上报的参数 可选字段，分号分割 xx=x;yy=y;

    public String getAliveUpdateChannel() {
        return aliveUpdateChannel;
    }

    public String getAppName() {
        return appName;
    }

    public String getCountry() {
        return country;
    }

    public String getDevice() {
        return device;
    }

    public String getExtraAttributes() {
        return extraAttributes;
    }

    public String getOperator() {
        return operator;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getVersion() {
        return version;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setAliveUpdateChannel(String aliveUpdateChannel) {
        this.aliveUpdateChannel = aliveUpdateChannel;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setExtraAttributes(String extraAttributes) {
        this.extraAttributes = extraAttributes;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
