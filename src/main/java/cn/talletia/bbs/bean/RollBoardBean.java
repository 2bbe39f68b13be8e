/*
 * Holds rolling board items, each a content string and a link, under an errCode typed as String
 * rather than int.
 */
package cn.talletia.bbs.bean;

import java.util.List;

/**
 *@class describe	滚动看板的bean
 */
public class RollBoardBean {
	public String errCode;
	public String errMsg;
	public List<BoardBean> result;
	public class BoardBean{
		public  String content;
		public  String href;
	}
}
