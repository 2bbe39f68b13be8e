/*
 * Holds the detail of one post: text, pictures or cover, vote, author, counters, the viewer's
 * like, collect and follow state, location, device, topic and activity. A repost carries the
 * reposted item in original_post, of this same type. Setters exist only for energy_desc, the
 * share, like and collect counters, the like, collect and follow flags, and shareUid and
 * sourceType.
 */
package cn.talletia.home.content.resp;

import com.dorlenia.basebean.resp.RespActInfo;
import com.dorlenia.basebean.resp.RespContentVote;
import com.dorlenia.basebean.resp.RespGroupInfo;
import com.dorlenia.basebean.resp.RespPicture;
import com.dorlenia.basebean.resp.RespUserInfo;
import java.util.ArrayList;
import java.util.List;

public class RespContentDetail {

    private String content;
    private RespContentVote vote_data;
    private ArrayList<RespPicture> picture;
    private String cover;
    private String id;
    private RespUserInfo user;
    private String energy_desc;
    /**
     * comments_num and share_num are strings while praise_num is an int, so counts must be parsed
     * before any arithmetic on them.
     */
    private String comments_num;
    private String share_num;
    private int praise_num;
    /**
     * Like and collect flags are ints, unlike is_fans, which is a boolean.
     */
    private int is_praise;
    private int is_collect;
    /**
     * A boxed Integer, so unlike praise_num it can hold null and must be checked before unboxing.
     */
    private Integer collect_num;
    private String share_title;
    private String title;
    private String master_type;
    private String type;
    private String created_at;
    private String user_top;
    private String uid;
    private boolean is_fans;
    /**
     * shareUid and sourceType have setters but no getters, so code here only writes them.
     */
    private String shareUid;
    private int sourceType;
    private String share_feed_num;
    private String location;
    private String terminal_name;
    private List<String> my_power;
    private String os_ver;
    private RespGroupInfo topic_info;
    /**
     * The same type nested, so a repost's original is read with the same getters. It can nest as
     * deep as the data does.
     */
    private RespContentDetail original_post;
    private RespActInfo activity_info;

    public String getContent() {
        return content;
    }

    public RespContentVote getVote_data() {
        return vote_data;
    }

    /**
     * Returns the stored list itself, so a caller's changes alter this detail.
     */
    public ArrayList<RespPicture> getPicture() {
        return picture;
    }

    public String getCover() {
        return cover;
    }

    public String getId() {
        return id;
    }

    public RespUserInfo getUser() {
        return user;
    }

    public String getEnergy_desc() {
        return energy_desc;
    }

    public void setEnergy_desc(String energy_desc) {
        this.energy_desc = energy_desc;
    }

    public String getComments_num() {
        return comments_num;
    }

    public String getShare_num() {
        return share_num;
    }

    public void setShare_num(String share_num) {
        this.share_num = share_num;
    }

    public int getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(int praise_num) {
        this.praise_num = praise_num;
    }

    public int getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(int is_praise) {
        this.is_praise = is_praise;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public Integer getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(Integer collect_num) {
        this.collect_num = collect_num;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getTitle() {
        return title;
    }

    public String getMaster_type() {
        return master_type;
    }

    public String getType() {
        return type;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUser_top() {
        return user_top;
    }

    public String getUid() {
        return uid;
    }

    public boolean isIs_fans() {
        return is_fans;
    }

    public void setIs_fans(boolean is_fans) {
        this.is_fans = is_fans;
    }

    public void setShareUid(String shareUid) {
        this.shareUid = shareUid;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getShare_feed_num() {
        return share_feed_num;
    }

    public String getLocation() {
        return location;
    }

    public String getTerminal_name() {
        return terminal_name;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<String> getMy_power() {
        return my_power;
    }

    public String getOs_ver() {
        return os_ver;
    }

    public RespGroupInfo getTopic_info() {
        return topic_info;
    }

    public RespContentDetail getOriginal_post() {
        return original_post;
    }

    public RespActInfo getActivity_info() {
        return activity_info;
    }
}
