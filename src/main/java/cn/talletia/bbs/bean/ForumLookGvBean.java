/*
 * Serializable pair of an int array and a string array, set once by the constructor.
 */
package cn.talletia.bbs.bean;

import java.io.Serializable;

public class ForumLookGvBean implements Serializable {

	public int[] imgRes;
	public String[] imgCode;

	/**
	 * Stores both array references as given, without copying, so later changes by the caller show
	 * through.
	 */
	public ForumLookGvBean(int[] imgRes, String[] imgCode) {
		this.imgRes = imgRes;
		this.imgCode = imgCode;
	}

}
