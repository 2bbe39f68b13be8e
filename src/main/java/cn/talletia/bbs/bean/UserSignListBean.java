/*
 * Holds sign-in list data: a Result with a description and a list of mList entries. Each entry
 * gives its signed and current state, number, title and reward as strings.
 */
package cn.talletia.bbs.bean;

import java.util.List;

public class UserSignListBean {

    public int errCode;
    public String errMsg;
    public String msg;
    public String status;
    public Result result;
    public class mList{

        public String signed;
        public String current;
        public String number;
        public String title;
        public String reward;

    }
    public class Result{

        public String description;
        public List<mList> list;

    }
}
