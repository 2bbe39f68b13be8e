/*
 * Holds one task's details in result, with errCode typed as long rather than the int used by most
 * sibling beans. Every task field, status and reward included, is a string.
 */
package cn.talletia.bbs.bean;

/**
 *@class describe	任务中心bean
 */
public class TaskDetailBean {
	public long errCode;
	public String errMsg;
	public Result  result;



	public class Result{
		public String taskid;
		public String name;
		public String description;
		public String csc;
		public String complete_condition;
		public String applyperm;
		public String allowapply;
		public String period;
		public String status;
		public String viewStatus;
		public String reward;

	}

}
