/*
 * User level data: three score strings, a level and its image, per-level thresholds and per-event
 * score rules. Every value, numbers included, is a String, so callers parse them before comparing
 * or computing progress. Both lists are returned as stored and are null when unset.
 */
package com.dorlenia.basebean.resp;

import java.util.List;

public class RespUserLevel {

    private String next_level_score;
    private String user_score;
    private String up_to_next_level_score;
    private String level;
    private String level_src;
    private List<LevelInfoBean> level_info;
    private List<ScoreEventBean> score_event;

    public String getNext_level_score() {
        return next_level_score;
    }

    public String getUser_score() {
        return user_score;
    }

    public String getUp_to_next_level_score() {
        return up_to_next_level_score;
    }

    public String getLevel() {
        return level;
    }

    public String getLevel_src() {
        return level_src;
    }

    public List<LevelInfoBean> getLevel_info() {
        return level_info;
    }

    public List<ScoreEventBean> getScore_event() {
        return score_event;
    }

    /**
     * One level paired with its score, both strings.
     */
    public static class LevelInfoBean {

        private String level;
        private String score;

        public String getLevel() {
            return level;
        }

        public String getScore() {
            return score;
        }
    }

    /**
     * One scoring event: a name, a score and a max, all strings with no numeric checks here.
     */
    public static class ScoreEventBean {

        private String name;
        private String score;
        private String max;

        public String getName() {
            return name;
        }

        public String getScore() {
            return score;
        }

        public String getMax() {
            return max;
        }
    }
}
