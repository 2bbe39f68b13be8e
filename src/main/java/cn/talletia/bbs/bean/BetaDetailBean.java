/*
 * Holds a status and error envelope around one Result describing a single item, with nested
 * registration and test windows and three string lists.
 */
package cn.talletia.bbs.bean;

import java.util.List;

public class BetaDetailBean {

    public String status;
    public String msg;
    public int errCode;
    public Result result;
    public String errMsg;

    /**
     * Start and end of the test window, both kept as unparsed strings.
     */
    public class TestTime {

        public String start;
        public String end;
    }

    /**
     * Same start and end shape as TestTime but a distinct type, used only by registration_time.
     */
    public class RegistrationTime {

        public String start;
        public String end;
    }

    public class Result {

        public int id;
        public String icon;
        public String title;
        public String name;
        public String allow;
        public String applied;
        public String applies;
        public RegistrationTime registration_time;
        public String status;
        public String questionnaire_link;
        public TestTime test_time;
        /**
         * These lists stay null when never set; nothing here defaults them to empty.
         */
        public List<String> conditions;
        public List<String> features;
        public List<String> steps;
    }
}
