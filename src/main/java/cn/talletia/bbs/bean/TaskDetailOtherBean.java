/*
 * Carries only an int error code and message, with no payload.
 */
package cn.talletia.bbs.bean;

/**
 *@class describe	任务中心其他接口bean(申请,重新申请,领奖,放弃)
 */
public class TaskDetailOtherBean {
	public int errCode;
	public String errMsg;

}
