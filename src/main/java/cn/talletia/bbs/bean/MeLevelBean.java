/*
 * Holds an error code, message, score and level strings, a list of LevelInfo group titles with
 * creditshigher values, and a list of CreditRule entries.
 */
package cn.talletia.bbs.bean;

import java.util.List;

public class MeLevelBean {

    public int errCode;
    public String errMsg;
    /**
     * score and level are strings, so comparing them with creditshigher needs parsing first.
     */
    public String score;
    public String level;
    public List<LevelInfo> levelInfo;
    public List<CreditRule> creditRule;

    public class LevelInfo {

        public String grouptitle;
        public String creditshigher;
    }

    public class CreditRule {

        public String rulename;
        public String extcredits1;
        public String extcredits2;
        public String cycletype;
    }
}
