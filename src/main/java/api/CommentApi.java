package api;

import com.dorlenia.basebean.resp.RespCommentBean;
import com.dorlenia.basebean.resp.RespCommentReply;
import com.dorlenia.basebean.resp.RespPublishComment;
import com.dorlenia.common.response.BaseResponse;

import java.util.ArrayList;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Retrofit service for comments of a content item ("id") or of a piece of equipment ("equip_uid"),
 * and for the forward list of a content item. Paths are relative to the client's base URL.
 */
public interface CommentApi {

    /**
     * params id, type (sort: 0 by heat, 1 by time, 2 author only), pageNum, pageSize, optional gid
     */
    @GET("comment/list")
    Observable<BaseResponse<RespCommentBean>> getComments(@QueryMap Map<String, Object> params);

    /**
     * Comments of a vote content; params id, pageNum, pageSize.
     */
    @GET("comment/page")
    Observable<BaseResponse<RespCommentBean>> getCommentPage(@QueryMap Map<String, Object> params);

    /**
     * Replies of one comment; params comment_id, id, type, pageNum, pageSize.
     */
    @GET("comment/replies")
    Observable<BaseResponse<ArrayList<RespCommentReply>>> getReplies(@QueryMap Map<String, Object> params);

    /**
     * Toggles the current user's like of a comment; status is the like state before the tap
     * (0 not liked, 1 liked).
     */
    @FormUrlEncoded
    @POST("comment/praise")
    Observable<BaseResponse> praiseComment(@Field("comment_id") String commentId, @Field("status") int status);

    /**
     * Deletes one of the current user's own comments.
     */
    @FormUrlEncoded
    @POST("comment/delete")
    Observable<BaseResponse> deleteComment(@Field("comment_id") int commentId);

    /**
     * Form: id, attitude, vote_comment_id, product_id, anonymity, content, to_id, comment_id,
     * pid_anonymity, picture (JSON array), remind_list.
     */
    @POST("comment/publish")
    Observable<BaseResponse<RespPublishComment>> publishComment(@Body RequestBody body);

    @GET("equip/comment/list")
    Observable<BaseResponse<RespCommentBean>> getEquipComments(@QueryMap Map<String, Object> params);

    @GET("equip/comment/replies")
    Observable<BaseResponse<ArrayList<RespCommentReply>>> getEquipReplies(@QueryMap Map<String, Object> params);

    /**
     * Like toggle of an equipment comment, as {@link #praiseComment}.
     */
    @FormUrlEncoded
    @POST("equip/comment/praise")
    Observable<BaseResponse> praiseEquipComment(@Field("comment_id") String commentId, @Field("status") int status);

    /**
     * Form as {@link #publishComment} with equip_uid in place of id.
     */
    @POST("equip/comment/publish")
    Observable<BaseResponse<RespPublishComment>> publishEquipComment(@Body RequestBody body);

    /**
     * Forwards of a content item; params id, pageNum, pageSize.
     */
    @GET("forward/list")
    Observable<BaseResponse<RespCommentBean>> getForwardList(@QueryMap Map<String, Object> params);
}
