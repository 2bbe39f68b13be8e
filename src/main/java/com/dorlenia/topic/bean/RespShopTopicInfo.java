/*
 * Holds a circle's detail response: a GroupBean with the circle's name, summary, images, counts,
 * master info, rank summary and sub-columns, plus two flags. Every value is exposed through a
 * getter. member_status is the only field with a setter, so it is the one value callers can change
 * in place.
 */
package com.dorlenia.topic.bean;

import com.dorlenia.basebean.resp.RespMasterInfo;
import com.dorlenia.basebean.resp.RespShopTopicSubColumn;
import java.util.ArrayList;
import java.util.List;

public class RespShopTopicInfo {

    private GroupBean group;
    private boolean existedPrior;
    private boolean existedRank;

    public GroupBean getGroup() {
        return group;
    }

    public boolean isExistedPrior() {
        return existedPrior;
    }

    public boolean isExistedRank() {
        return existedRank;
    }

    public static class GroupBean {

        private int member_status;
        private RespMasterInfo master_info;
        private String name;
        private String summary;
        /**
         * The count is kept as a string, not a number, so callers display it as given.
         */
        private String users_count;
        private String background_image;
        private String advert;
        private UserRankBean user_rank;
        private String content_count_str;
        /**
         * getSubColumn returns this list itself, so a caller's changes to it show up here.
         */
        private ArrayList<RespShopTopicSubColumn> subColumn;

        public void setMember_status(int member_status) {
            this.member_status = member_status;
        }

        public int getMember_status() {
            return member_status;
        }

        public RespMasterInfo getMaster_info() {
            return master_info;
        }

        public String getName() {
            return name;
        }

        public String getSummary() {
            return summary;
        }

        public String getUsers_count() {
            return users_count;
        }

        public String getBackground_image() {
            return background_image;
        }

        public String getAdvert() {
            return advert;
        }

        public UserRankBean getUser_rank() {
            return user_rank;
        }

        public String getContent_count_str() {
            return content_count_str;
        }

        public ArrayList<RespShopTopicSubColumn> getSubColumn() {
            return subColumn;
        }

        /**
         * A rank summary: a list of cover image strings and a title.
         */
        public static class UserRankBean {

            private List<String> cover;
            private String title;

            public List<String> getCover() {
                return cover;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
