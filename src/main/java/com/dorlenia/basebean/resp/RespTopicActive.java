/*
 * Gathers the sections of a topic activity: activity content, topic info, vote data, share texts,
 * prize info, a winner list and a switch list. The topic info reuses
 * WorksDetailBean2.GroupsInfoBean from the live package instead of a type of its own. Each getter
 * hands back its field as stored, so lists are not copied and callers share them; any section left
 * unset reads as null.
 */
package com.dorlenia.basebean.resp;

import com.dorlenia.live.bean.WorksDetailBean2;
import java.util.List;

public class RespTopicActive {

    private RespActiveContent active;
    private WorksDetailBean2.GroupsInfoBean topic_info;
    private RespContentVote vote_data;
    private ShareInfoBean share_info;
    private RespTopicActivePrizeInfo prize_info;
    private List<RespTopicActiveWinnerList> winner_list;
    /**
     * Entries of RespTopicActiveDynamicSwitch, each with an int key, a label and an int selected
     * flag.
     */
    private List<RespTopicActiveDynamicSwitch> switch_list;

    public RespActiveContent getActive() {
        return active;
    }

    public WorksDetailBean2.GroupsInfoBean getTopic_info() {
        return topic_info;
    }

    public RespContentVote getVote_data() {
        return vote_data;
    }

    public ShareInfoBean getShare_info() {
        return share_info;
    }

    public RespTopicActivePrizeInfo getPrize_info() {
        return prize_info;
    }

    public List<RespTopicActiveWinnerList> getWinner_list() {
        return winner_list;
    }

    public List<RespTopicActiveDynamicSwitch> getSwitch_list() {
        return switch_list;
    }

    /**
     * The three share strings of the activity, read-only like the outer class.
     */
    public static class ShareInfoBean {

        private String act_share_title;
        private String act_share_hand_title;
        private String share_button;

        public String getAct_share_title() {
            return act_share_title;
        }

        public String getAct_share_hand_title() {
            return act_share_hand_title;
        }

        public String getShare_button() {
            return share_button;
        }
    }
}
