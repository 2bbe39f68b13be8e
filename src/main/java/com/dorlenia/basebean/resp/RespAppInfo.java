/*
 * Read-only bundle of app-wide settings: agreement and share urls, numeric limits, switch strings,
 * and nested groups for guides, login switches, points, popups, text tips and vote attitude.
 * Private fields are reached only through getters; GuideDescBean and OriginalDeclareBean expose
 * public fields instead. Any nested object can be null when absent, so a chain such as
 * getPopup().getHome().getTime() needs a null check at each step.
 */
package com.dorlenia.basebean.resp;

import java.util.List;

public class RespAppInfo {

    private VoteAttitudeInfoBean vote_attitude_info;
    /**
     * water_word_num, index, share_size_max and shadow_mode are ints that read 0 when absent.
     */
    private int water_word_num;
    private GuideDescBean guide_desc;
    private PointsBean points;
    private int index;
    private int share_size_max;
    private OriginalDeclareBean original_declare;
    private TxtBean txt;
    /**
     * Returns the stored url list itself; it is null when absent.
     */
    private List<String> avail_url;
    private RespMedalDetailTips medal_detail_tip;
    private String userAgreement;
    private String privacyAgreement;
    private String h5ShareUrl;
    private LoginSwitchBean login_switch;
    private int shadow_mode;
    /**
     * img_zip_switch is a plain string while img_zip holds a separate RespImgZip object; the class
     * does not tie the two together.
     */
    private String img_zip_switch;
    private String h5InviteUrl;
    private String loginOutUrl;
    private PopupBean popup;
    private RespImgZip img_zip;
    private String share_img;
    private String origin_content_desc;

    public VoteAttitudeInfoBean getVote_attitude_info() {
        return vote_attitude_info;
    }

    public int getWater_word_num() {
        return water_word_num;
    }

    public GuideDescBean getGuide_desc() {
        return guide_desc;
    }

    public PointsBean getPoints() {
        return points;
    }

    public int getIndex() {
        return index;
    }

    public int getShare_size_max() {
        return share_size_max;
    }

    public OriginalDeclareBean getOriginal_declare() {
        return original_declare;
    }

    public TxtBean getTxt() {
        return txt;
    }

    public List<String> getAvail_url() {
        return avail_url;
    }

    public RespMedalDetailTips getMedal_detail_tip() {
        return medal_detail_tip;
    }

    public String getUserAgreement() {
        return userAgreement;
    }

    public String getPrivacyAgreement() {
        return privacyAgreement;
    }

    public String getH5ShareUrl() {
        return h5ShareUrl;
    }

    public LoginSwitchBean getLogin_switch() {
        return login_switch;
    }

    public int getShadow_mode() {
        return shadow_mode;
    }

    public String getImg_zip_switch() {
        return img_zip_switch;
    }

    public String getH5InviteUrl() {
        return h5InviteUrl;
    }

    public String getLoginOutUrl() {
        return loginOutUrl;
    }

    public PopupBean getPopup() {
        return popup;
    }

    public RespImgZip getImg_zip() {
        return img_zip;
    }

    public String getShare_img() {
        return share_img;
    }

    public String getOrigin_content_desc() {
        return origin_content_desc;
    }

    /**
     * Public fields, unlike most other nested groups, so callers may read and change them
     * directly.
     */
    public static class GuideDescBean {

        public String go_to_energy;
        public String release_activity;
        public String release_product;
        public String release_vote;
        public String release_dynamic;
    }

    /**
     * Each login channel value is a string, not a boolean, so a caller tests it by text and must
     * handle null.
     */
    public static class LoginSwitchBean {

        private String weixin;
        private String weibo;
        private String qq;

        public String getWeixin() {
            return weixin;
        }

        public String getWeibo() {
            return weibo;
        }

        public String getQq() {
            return qq;
        }
    }

    /**
     * content is a public list of strings; callers can replace or modify it through the field.
     */
    public static class OriginalDeclareBean {

        public String title;
        public List<String> content;
    }

    /**
     * other is text while actionType is an int reading 0 when absent.
     */
    public static class PointsBean {

        private String other;
        private int actionType;

        public String getOther() {
            return other;
        }

        public int getActionType() {
            return actionType;
        }
    }

    /**
     * home and activity share the SwitchBean type, so the same reading logic fits both.
     */
    public static class PopupBean {

        private SwitchBean home;
        private SwitchBean activity;

        public SwitchBean getHome() {
            return home;
        }

        public SwitchBean getActivity() {
            return activity;
        }

        /**
         * is_switch and time are both strings, so a caller wanting a flag or a number must parse
         * them and handle null.
         */
        public static class SwitchBean {

            private String is_switch;
            private String time;

            public String getIs_switch() {
                return is_switch;
            }

            public String getTime() {
                return time;
            }
        }
    }

    /**
     * Two read-only tip strings, each null when absent.
     */
    public static class TxtBean {

        private String feed_tips;
        private String comparison_tips;

        public String getFeed_tips() {
            return feed_tips;
        }

        public String getComparison_tips() {
            return comparison_tips;
        }
    }

    public static class VoteAttitudeInfoBean {

        private String attitude;

        public String getAttitude() {
            return attitude;
        }
    }
}
