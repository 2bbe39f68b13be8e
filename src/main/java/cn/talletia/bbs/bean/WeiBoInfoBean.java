package cn.talletia.bbs.bean;

/**
 * 微博授权登陆  返回的微博 昵称  id   头像
 * */
public class WeiBoInfoBean {

    /**
     * id is held as a string, so compare it with equals.
     */
    public String id;
    public String name;
    public String profile_image_url;
}
