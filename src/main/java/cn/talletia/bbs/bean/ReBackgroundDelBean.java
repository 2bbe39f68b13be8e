package cn.talletia.bbs.bean;

/**
 *@class describe	我的背景删除图片bean
 */
public class ReBackgroundDelBean {
	/**
	 * errCode is a String here, so test it with equals, not ==.
	 */
	public String  errCode;
	public String  errMsg;
}
