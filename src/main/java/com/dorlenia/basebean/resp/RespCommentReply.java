/*
 * A plain data holder for one second-level reply, the element type of the comment list inside
 * RespCommentInfo. It carries most of the same comment fields plus reply-specific ones such as
 * is_del, master_type, is_reply, dorlenia_id and pid_anonymity, and it has no uid, score, level or
 * vote fields. Every method is a getter or setter over a private field, so nothing is validated or
 * derived. It overrides none of equals, hashCode or toString, so two replies with the same id are
 * still different objects to collections, unlike RespCommentInfo, which compares by id.
 */
package com.dorlenia.basebean.resp;

import java.util.ArrayList;

/**
 * Describe: 评论回复
 */
public class RespCommentReply {
    /**
     * No equality is defined on this id, so deduplicating replies by id has to compare getId()
     * results explicitly.
     */
    private String id;//评论id(评论编号)
    private String from_uid;//评论者uid
    private String user_avatar;//评论者头像
    private String user_nickname;//评论者name
    private String user_type;//评论者类型：1普通用户 2管理员
    private String content;//评论的内容
    private String to_id;//为普通id或管理员id,如果type为1是为用户id，type为2时为管理员id,如果type为3，to_id表示被回复的评论id
    private String type;//评论类型：0我的文章评论 1作者自己评论 2管理员评论 3评论回复( 前端判断：on === 0||1的时候允许回复 on === 2/3的时候不允许回复，并且禁掉推送)
    private String ait_type;//1:普通用户，2：圈主，3：管理员，0：无用户
    private String ait_nickname;//被@的用户昵称
    /**
     * Links a reply back to its main comment by that comment's id string. Because the value is a
     * String, the documented 0-versus-greater-than-0 test needs a parse or a string compare
     * against "0".
     */
    private String pid;//主评论id，如果为0，表示改评论为主评论，如果大于0表示此评论为子回复
    private String praise_num;//点赞条数
    private String points;//积分
    private String dislike;//踩
    private String reply;//此评论回复人   为普通id时type = 3显示此评论，若为管理员id时 隐藏此评论
    private String status;//状态：1删除 2正常 3屏蔽
    private String admin_id;//操作管理员(管理员id,如果为0，表示管理员没有做操作)
    private String admin_nickname;//管理员name
    private String createtime;//本条评论创建时间
    private String updatetime;//本条评论更新时间
    private String content_id;//评论的文章id
    /**
     * Starts at 0 when unset, which the existing note reads as not praised, so a missing value and
     * an explicit not-praised cannot be told apart.
     */
    private int comment_praise_status;//评论点赞状态，0为未点赞，1已点赞
    /**
     * Deletion is tracked both here and in status, as separate strings, and nothing here keeps
     * them in agreement.
     */
    private String is_del;//0为未删除，1已删除

    private int is_hot_comment;//评论类型  当为1是,是合辑热内容       当为2是,是作者评论内容     当为0,没有合辑时的类型,不做处理

    private int is_author_comment; //是否为作者评论 1是 2否

    /**
     * This is the reply's own anonymity flag. pid_anonymity separately records the main comment's
     * flag, and the two are set independently.
     */
    private int anonymity;//是否匿名

    private int is_author_support;//是否圈主点赞 0否  1是

    private String author_content_id;//评论者主体内容id
    private ArrayList<RespPicture> picture;              //新图片上传 回复图片列表


    /**
     * A third role code beside user_type and ait_type; each is set on its own, with no cross-check
     * here.
     */
    private String master_type;    // 管理员或圈主的类型(1管理员 2圈主 0普通用户)

    /**
     * Like pid, stored as a String even though its meaning depends on a comparison with 0.
     */
    private String is_reply; //盖楼回复 回复谁： 0 回复拥有者 大于0回复的pid


    private String terminal;//删除的终端1 Android,2 ios,3 Web,4Wap

    private String topic_master_type; // 线索的评论导致的通过String 值 判断：0:用户评论 1:发布线索的用户评论 2:参与线索的用户评论

    /**
     * Exposed through getLocation and setLocation under its own name, unlike RespCommentInfo,
     * whose accessors for its location field are getIp_location and setIp_location.
     */
    private String location;                // ip 归属地
    private String dorlenia_id;
    /**
     * An int that defaults to 0, which the note maps to non-anonymous, so a reply built without
     * this value reads as having a non-anonymous main comment.
     */
    private int pid_anonymity;//主评论是否是匿名，0:非匿名 ,1:匿名


    ///勋章字段
    private RespMedal show_medal;   //展示在外面的勋章


    public String getAuthor_content_id() {
        return author_content_id;
    }

    public void setAuthor_content_id(String author_content_id) {
        this.author_content_id = author_content_id;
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

    public String getIs_del() {
        return is_del;
    }

    public void setIs_del(String is_del) {
        this.is_del = is_del;
    }


    public int getAnonymity() {
        return anonymity;
    }

    public void setAnonymity(int anonymity) {
        this.anonymity = anonymity;
    }

    public String getDorlenia_id() {
        return dorlenia_id;
    }

    public void setDorlenia_id(String dorlenia_id) {
        this.dorlenia_id = dorlenia_id;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }


    public int getIs_hot_comment() {
        return is_hot_comment;
    }

    public void setIs_hot_comment(int is_hot_comment) {
        this.is_hot_comment = is_hot_comment;
    }

    public int getIs_author_comment() {
        return is_author_comment;
    }

    public void setIs_author_comment(int is_author_comment) {
        this.is_author_comment = is_author_comment;
    }

    /**
     * Returns the stored list, not a copy; it is null until setPicture runs.
     */
    public ArrayList<RespPicture> getPicture() {
        return picture;
    }

    public void setPicture(ArrayList<RespPicture> picture) {
        this.picture = picture;
    }

    public int getIs_author_support() {
        return is_author_support;
    }

    public void setIs_author_support(int is_author_support) {
        this.is_author_support = is_author_support;
    }

    public String getMaster_type() {
        return master_type;
    }

    public void setMaster_type(String master_type) {
        this.master_type = master_type;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public String getTopic_master_type() {
        return topic_master_type;
    }

    public void setTopic_master_type(String topic_master_type) {
        this.topic_master_type = topic_master_type;
    }

    public int getPid_anonymity() {
        return pid_anonymity;
    }

    public void setPid_anonymity(int pid_anonymity) {
        this.pid_anonymity = pid_anonymity;
    }

    public String getIs_reply() {
        return is_reply;
    }

    /**
     * The parameter name differs from the field, so this. is not needed for the assignment.
     */
    public void setIs_reply(String isReply) {
        is_reply = isReply;
    }

    public String getAit_nickname() {
        return ait_nickname;
    }

    public void setAit_nickname(String ait_nickname) {
        this.ait_nickname = ait_nickname;
    }

    /**
     * Returns the stored medal object by reference; it is null until set.
     */
    public RespMedal getShow_medal() {
        return show_medal;
    }

    public void setShow_medal(RespMedal show_medal) {
        this.show_medal = show_medal;
    }


}
