/*
 * Holds a long error code, a message and a Result with three task lists. Newer_task, Daily_task
 * and Achievement_task have identical fields but are separate classes, so code handling one kind
 * cannot take the others without conversion.
 */
package cn.talletia.bbs.bean;

import java.util.List;

public class MeTaskBean {

    public long errCode;
    public String errMsg;
    public Result result;

    public class Result {
        public List<Newer_task> newer_task;
        public List<Daily_task> daily_task;
        public List<Achievement_task> achievement_task;
    }

    /**
     * Same ten string fields as Daily_task and Achievement_task; a change to one does not carry
     * over to the others.
     */
    public class Newer_task {

        public String taskid;
        public String name;
        public String csc;
        public String bonus;
        public String description;
        public String dateline;
        public String status;
        public String allowapply;
        public String last_post_time;
        /**
         * Like status and allowapply, a string, so checks on it compare text.
         */
        public String viewStatus;
    }

    public class Daily_task {

        public String taskid;
        public String name;
        public String csc;
        public String bonus;
        public String description;
        public String dateline;
        public String status;
        public String allowapply;
        public String last_post_time;
        public String viewStatus;
    }

    public class Achievement_task {

        public String taskid;
        public String name;
        public String csc;
        public String bonus;
        public String description;
        public String dateline;
        public String status;
        public String allowapply;
        public String last_post_time;
        public String viewStatus;
    }
}
