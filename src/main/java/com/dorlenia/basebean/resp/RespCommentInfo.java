/*
 * A plain data holder for one comment, with private fields, a getter and setter per field, and no
 * logic beyond identity and printing. Nested data hangs off it by reference: a list of
 * RespCommentReply items for second-level replies, a list of RespPicture, a RespContentVote and a
 * RespMedal. Numeric-looking values such as counts and ids are mostly kept as String, while flags
 * and levels are ints that read 0 until set. Two instances are equal when their id strings are
 * equal, and hashCode follows the same id, so instances can be deduplicated or used as keys by id.
 */
package com.dorlenia.basebean.resp;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Describe: 评论信息
 */
public class RespCommentInfo {

    /**
     * This is the only input to equals and hashCode, so two objects with the same id count as one
     * comment whatever their other fields hold, and two objects whose id is null are also equal.
     */
    private String id;//评论id(评论编号)
    private String from_uid;//评论者uid
    private String uid;//用户uid
    private String user_avatar;//评论者头像
    private String user_nickname;//评论者昵称
    private String user_type;//评论者类型：1普通用户 2管理员

    private String content;//评论的内容
    private String to_id;//count大于1的时候,其他两者，对谁评论（为普通id或管理员id,如果type为1是为用户id，type为2时为管理员id,如果type为3则获取不到此字段）
    private String type;//评论类型：0我的文章评论 1作者自己评论 2管理员评论 3评论回复( 前端判断：on === 0||1的时候允许回复 on === 2/3的时候不允许回复，并且禁掉推送)
    private String ait_type;//1:普通用户，2：圈主，3：管理员，0：无用户
    private String pid;//主评论id，如果为0，表示改评论为主评论，如果大于0表示此评论为子回复，返回的值为被评论的主评论id
    /**
     * Kept as a String like the other counters here, so arithmetic on it needs a parse first, and
     * the caller has to handle a null or non-numeric value.
     */
    private String praise_num;//点赞条数
    private String points;//积分
    private String dislike;//踩
    private String reply;//此评论回复人   为普通id时type = 3显示此评论，若为管理员id时 隐藏此评论
    private String status;//状态：1删除 2正常 3屏蔽
    private String admin_id;//操作管理员(管理员id,如果为0，表示管理员没有做操作)
    private String admin_nickname;//管理员name
    private String createtime;//用户回复评论时间
    private String updatetime;//本条评论更新时间
    private String content_id;//评论的文章id
    private String vote_num_str;// 投票人数
    /**
     * Primitive int flags such as this one read 0 when never set, which is outside the documented
     * 1/2 pair, so 0 here cannot be told apart from missing data.
     */
    private int comment_praise_status;//是否点赞：1赞了     2没赞
    private int is_hot_comment;//评论类型  当为1是,是合辑热内容       当为2是,是作者评论内容     当为0,没有合辑时的类型,不做处理
    private int is_author_comment; //是否为作者评论 1是 2否
    private int score;// 层主评论购物订单分享到观点评分
    private int level_icon;//层主评论购物订单分享到观点用户登等级指定的图标
    private int user_level;//等级

    private String vote_id;//投票id
    private double quality_ratio; //优质内容贡献比
    private long live_time;//直播时间
    private int anonymity;//是否匿名
    private String author_content_id;//评论者主体内容id
    /**
     * Read and written only through getIp_location and setIp_location. The bean-style property
     * name taken from those accessors is ip_location, while the field itself is named location, so
     * anything that maps by field name and anything that maps by accessor name will use different
     * keys.
     */
    private String location;//位置
    private int is_author_support;//是否圈主点赞 0否  1是
    /**
     * Holds second-level replies as the same list object that was set, and stays null until
     * setComment is called. Its size is not tied to comment_count or comments_num.
     */
    private ArrayList<RespCommentReply> comment;//二级评论列表
    /**
     * Stored independently of the comment list, so it can hold a total that differs from the
     * number of replies actually loaded; nothing here updates it when the list changes.
     */
    private int comment_count;//二级评论数量
    private String is_next;//是否有下一页 1有  2没有
    private String terminal;//1 Android,2 ios,3 Web,4Wap
    private String public_count;//盖楼回复@回复只发一次信息通知
    /**
     * Another reply count with no link to comment_count or the comment list; setComments_num
     * writes it directly.
     */
    private int comments_num;


    private String topic_master_type; // 线索的评论导致的通过String 值 判断：0:用户评论 1:发布线索的用户评论 2:参与线索的用户评论

    private ArrayList<RespPicture> picture;              //新图片上传 回复图片列表
    /**
     * Vote details are spread over three separate fields, vote_id, vote_num_str and this object,
     * and no method here keeps them consistent with each other.
     */
    private RespContentVote vote_data;   //投票内容信息
    private String origin_cover;
    private String origin_name;//图集原圈子名称
    private String origin_title;//图集原文名称
    private String original_cid;//图集原文id
    private String ait_nickname;    //at人得名字
    ///勋章字段
    private RespMedal show_medal;   //展示在外面的勋章
    private String amuse_icon;
    private String amuse_id;
    private String amuse_name;


    public String getAuthor_content_id() {
        return author_content_id;
    }

    public void setAuthor_content_id(String author_content_id) {
        this.author_content_id = author_content_id;
    }

    public double getQuality_ratio() {
        return quality_ratio;
    }

    public void setQuality_ratio(double quality_ratio) {
        this.quality_ratio = quality_ratio;
    }

    public long getLive_time() {
        return live_time;
    }

    public void setLive_time(long live_time) {
        this.live_time = live_time;
    }

    public String getVote_id() {
        return vote_id;
    }

    public void setVote_id(String vote_id) {
        this.vote_id = vote_id;
    }

    public String getVote_num_str() {
        return vote_num_str;
    }

    public void setVote_num_str(String vote_num_str) {
        this.vote_num_str = vote_num_str;
    }

    public int getIs_author_comment() {
        return is_author_comment;
    }

    public void setIs_author_comment(int is_author_comment) {
        this.is_author_comment = is_author_comment;
    }

    public int getIs_hot_comment() {
        return is_hot_comment;
    }

    public void setIs_hot_comment(int is_hot_comment) {
        this.is_hot_comment = is_hot_comment;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getLevel_icon() {
        return level_icon;
    }

    public void setLevel_icon(int level_icon) {
        this.level_icon = level_icon;
    }

    public int getUser_level() {
        return user_level;
    }

    public void setUser_level(int user_level) {
        this.user_level = user_level;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFrom_uid() {
        return from_uid;
    }

    public void setFrom_uid(String from_uid) {
        this.from_uid = from_uid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTo_id() {
        return to_id;
    }

    public void setTo_id(String to_id) {
        this.to_id = to_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAit_type() {
        return ait_type;
    }

    public void setAit_type(String ait_type) {
        this.ait_type = ait_type;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(String praise_num) {
        this.praise_num = praise_num;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getDislike() {
        return dislike;
    }

    public void setDislike(String dislike) {
        this.dislike = dislike;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAdmin_id() {
        return admin_id;
    }

    public void setAdmin_id(String admin_id) {
        this.admin_id = admin_id;
    }

    public String getAdmin_nickname() {
        return admin_nickname;
    }

    public void setAdmin_nickname(String admin_nickname) {
        this.admin_nickname = admin_nickname;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public int getComment_praise_status() {
        return comment_praise_status;
    }

    public void setComment_praise_status(int comment_praise_status) {
        this.comment_praise_status = comment_praise_status;
    }

    public String getTopic_master_type() {
        return topic_master_type;
    }

    public void setTopic_master_type(String topic_master_type) {
        this.topic_master_type = topic_master_type;
    }

    public int getWater_status() {
        return water_status;
    }

    public void setWater_status(int water_status) {
        this.water_status = water_status;
    }

    /**
     * Declared after its accessors, which is legal in Java; like the other int fields it starts at
     * 0.
     */
    private int water_status;


    public int getAnonymity() {
        return anonymity;
    }

    public void setAnonymity(int anonymity) {
        this.anonymity = anonymity;
    }

    public String getIp_location() {
        return location;
    }

    public void setIp_location(String location) {
        this.location = location;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing replies through the result
     * changes this object's state directly.
     */
    public ArrayList<RespCommentReply> getComment() {
        return comment;
    }

    public void setComment(ArrayList<RespCommentReply> comment) {
        this.comment = comment;
    }

    public String getIs_next() {
        return is_next;
    }

    public void setIs_next(String is_next) {
        this.is_next = is_next;
    }

    public int getComments_num() {
        return comments_num;
    }

    /**
     * The parameter name differs from the field, so the assignment works without this.
     */
    public void setComments_num(int commentsNum) {
        comments_num = commentsNum;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public ArrayList<RespPicture> getPicture() {
        return picture;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getPicture.
     */
    public void setPicture(ArrayList<RespPicture> picture) {
        this.picture = picture;
    }

    public String getOriginal_cid() {
        return original_cid;
    }

    public void setOriginal_cid(String original_cid) {
        this.original_cid = original_cid;
    }

    public String getOrigin_name() {
        return origin_name;
    }

    public void setOrigin_name(String origin_name) {
        this.origin_name = origin_name;
    }

    public String getOrigin_cover() {
        return origin_cover;
    }

    public void setOrigin_cover(String origin_cover) {
        this.origin_cover = origin_cover;
    }

    public String getOrigin_title() {
        return origin_title;
    }

    public void setOrigin_title(String origin_title) {
        this.origin_title = origin_title;
    }

    public RespContentVote getVote_data() {
        return vote_data;
    }

    public void setVote_data(RespContentVote vote_data) {
        this.vote_data = vote_data;
    }

    public int getIs_author_support() {
        return is_author_support;
    }

    public void setIs_author_support(int is_author_support) {
        this.is_author_support = is_author_support;
    }

    public String getPublic_count() {
        return public_count;
    }

    public void setPublic_count(String public_count) {
        this.public_count = public_count;
    }

    public String getAit_nickname() {
        return ait_nickname;
    }

    public void setAit_nickname(String ait_nickname) {
        this.ait_nickname = ait_nickname;
    }

    public RespMedal getShow_medal() {
        return show_medal;
    }

    public void setShow_medal(RespMedal show_medal) {
        this.show_medal = show_medal;
    }

    public String getAmuse_icon() {
        return amuse_icon;
    }

    public void setAmuse_icon(String amuse_icon) {
        this.amuse_icon = amuse_icon;
    }

    public String getAmuse_id() {
        return amuse_id;
    }

    public void setAmuse_id(String amuse_id) {
        this.amuse_id = amuse_id;
    }

    public String getAmuse_name() {
        return amuse_name;
    }

    public void setAmuse_name(String amuse_name) {
        this.amuse_name = amuse_name;
    }

    @Override
    public String toString() {
        // Builds a debug string labelled CommentBean, quoting String fields in single quotes and
        // printing ints bare, so a null string prints as 'null' inside quotes. It stops at
        // user_level and leaves out uid and every field declared after user_level, such as the
        // replies, pictures, vote data and medal, so two objects with the same printout can still
        // differ.
        return "CommentBean{" +
                "id='" + id + '\'' +
                ", from_uid='" + from_uid + '\'' +
                ", user_avatar='" + user_avatar + '\'' +
                ", user_nickname='" + user_nickname + '\'' +
                ", user_type='" + user_type + '\'' +
                ", content='" + content + '\'' +
                ", to_id='" + to_id + '\'' +
                ", type='" + type + '\'' +
                ", ait_type='" + ait_type + '\'' +
                ", pid='" + pid + '\'' +
                ", praise_num='" + praise_num + '\'' +
                ", points='" + points + '\'' +
                ", dislike='" + dislike + '\'' +
                ", reply='" + reply + '\'' +
                ", status='" + status + '\'' +
                ", admin_id='" + admin_id + '\'' +
                ", admin_nickname='" + admin_nickname + '\'' +
                ", createtime='" + createtime + '\'' +
                ", updatetime='" + updatetime + '\'' +
                ", content_id='" + content_id + '\'' +
                ", comment_praise_status=" + comment_praise_status +
                ", is_hot_comment=" + is_hot_comment +
                ", is_author_comment=" + is_author_comment +
                ", score=" + score +
                ", level_icon=" + level_icon +
                ", user_level=" + user_level +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        //自反性
        if (this == obj) {
            return true;
        }
        // Also rejects null, because instanceof is false for null. It accepts subclasses, which
        // are then compared by id like any other instance.
        if (!(obj instanceof RespCommentInfo)) {
            return false;
        }
        RespCommentInfo data = (RespCommentInfo) obj;
        // Only the id decides equality, so edits to content, counts or replies never make two
        // comments unequal; Objects.equals treats two null ids as equal.
        return Objects.equals(id, data.id);
    }

    @Override
    public int hashCode() {
        // Hashes only id so that it stays consistent with equals. For id "5", Objects.hash gives
        // 31 * 1 + 53 = 84, and a null id gives 31. Changing id with setId while the object sits
        // in a HashSet or HashMap leaves it filed under the old hash, so lookups then miss it.
        return Objects.hash(id);
    }
}
