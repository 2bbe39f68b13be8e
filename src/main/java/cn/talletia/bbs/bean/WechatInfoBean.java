package cn.talletia.bbs.bean;

public class WechatInfoBean {


    /**
     * Fields are null or 0 until filled, so an unset sex of 0 matches neither listed value.
     */
    public String openid; /*用户openid*/
    public String nickname; /*昵称*/
    public int sex; /*性别：1为男性，2为女性*/
    public String language; /*用户选择的语言：zh_CN*/
    public String city; /*用户所在城市*/
    public String province; /*用户所在省名字*/
    public String country; /*国家：CN*/
    public String headimgurl; /*头像url*/
    public String unionid; /*唯一标识*/
}
