/*
 * Describes a medal page for a user: avatar, background, nickname, the shown medal, medal counts,
 * and a list of tab bar entries.
 */
package com.dorlenia.basebean.resp;

import java.util.List;

public class RespMedalIndex {

    /**
     * An int flag that reads 0 when never assigned.
     */
    private int is_others_angle;
    private String profile_image;
    private String background_image;
    private String nickname;
    private RespMedal show_medal;
    private MedalCountBean medal_count;
    /**
     * Returned as stored, so it is null rather than empty when never assigned.
     */
    private List<RespMedalTabBar> tab_bar;

    public int getIs_others_angle() {
        return is_others_angle;
    }

    public String getProfile_image() {
        return profile_image;
    }

    public String getBackground_image() {
        return background_image;
    }

    public String getNickname() {
        return nickname;
    }

    public RespMedal getShow_medal() {
        return show_medal;
    }

    public MedalCountBean getMedal_count() {
        return medal_count;
    }

    public List<RespMedalTabBar> getTab_bar() {
        return tab_bar;
    }

    public static class MedalCountBean {

        private String title;
        /**
         * An int, while total is a String, so a ratio such as 3 of "12" needs total parsed first.
         */
        private int possessing;
        private String total;

        public String getTitle() {
            return title;
        }

        public int getPossessing() {
            return possessing;
        }

        public String getTotal() {
            return total;
        }
    }
}
