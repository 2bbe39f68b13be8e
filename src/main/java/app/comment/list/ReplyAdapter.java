/*
 * Shows a short preview of replies under a comment, at most two rows. Each row is one text built
 * from the author nickname, an optional author tag, an optional reply-to name, the mention-parsed
 * content and an image marker. setReplies fills or replaces the list and notifies the view. Taps
 * on the text or on the content layout go to OnReplyClickListener without arguments, while the
 * nickname span opens that user's home through ARouter. After layout, a row whose text exceeds two
 * lines has the last character of its second line replaced by "...".
 */
package app.comment.list;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norberex.reuse.R;
import com.norberex.reuse.databinding.CommonCommentReplyItemBinding;
import com.dorlenia.basebean.resp.RespCommentReply;

import java.util.ArrayList;

import skin.support.content.res.SkinCompatResources;
import resource.ResourceUtils;
import tagspan.RoundedTagSpan;
import app.support.UserMentionParser;

public class ReplyAdapter extends RecyclerView.Adapter<ReplyAdapter.ReplyViewHolder> {

    public LayoutInflater inflater;
    /**
     * Either the list passed to setReplies with refresh true, held by reference, or this adapter's
     * own list refilled with the given entries.
     */
    public ArrayList<RespCommentReply> replies;

    public Context context;

    public OnReplyClickListener listener;

    public ReplyAdapter(Context context, OnReplyClickListener listener) {
        replies = new ArrayList<>();
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @NonNull
    @Override
    public ReplyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ReplyViewHolder(CommonCommentReplyItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public int getItemCount() {
        // Caps the rows at two: 0, 1 or 2 replies show as they are, and 3 or more show only the
        // first two.
        return replies.size() < 3 ? replies.size() : 2;
    }

    @Override
    public void onBindViewHolder(@NonNull  final ReplyViewHolder holder, int position) {
        RespCommentReply resp = replies.get(position);

        // reply and name use the same test, ait type "1" and a non-empty ait nickname, so they are
        // both set or both empty, and the offsets below rely on that.
        String reply = "1".equals(resp.getAit_type()) && !TextUtils.isEmpty(resp.getAit_nickname()) ?
                ResourceUtils.getString(R.string.replay) : "";
        String name = "1".equals(resp.getAit_type()) && !TextUtils.isEmpty(resp.getAit_nickname()) ?
                resp.getAit_nickname() : "";

        String hasImage = resp.getPicture() != null && resp.getPicture().size() > 0 ? ResourceUtils.getString(R.string.comment_image) : "";
        String tag_name = resp.getIs_author_comment() == 1 ? ResourceUtils.getString(R.string.comment_author) : "";
        // Header layout: nickname, one space, tag, reply word, replied-to name, full-width colon.
        // This local shadows the replies field inside the method.
        String replies = resp.getUser_nickname() + " " + tag_name + reply + name + "：";
        //PS:tag占位
        String holderTag =  tag_name;

        SpannableString spannableString = new SpannableString(replies);

        UserMentionSpan userMentionSpan = new UserMentionSpan(resp.getFrom_uid()
                ,resp.getAnonymity());
        // The nickname's clickable span covers index 0 up to the nickname length, stopping before
        // the space.
        spannableString.setSpan(userMentionSpan, 0, resp.getUser_nickname().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The rounded tag background covers the tag text, which starts one past the nickname to
        // skip the space; with no tag, the range is empty.
        spannableString.setSpan(new RoundedTagSpan(SkinCompatResources.getColor(context, R.color.c101)
                , ResourceUtils.getColor(R.color.c10),4,0)
                , resp.getUser_nickname().length()+1
                , resp.getUser_nickname().length()+holderTag.length() + 1
                , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Colors everything after the nickname, from the space through the colon, in c3.
        spannableString.setSpan(new ForegroundColorSpan(SkinCompatResources.getColor(context, R.color.c3))
                , resp.getUser_nickname().length()
                , replies.length()
                , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if ("1".equals(resp.getAit_type()) && !TextUtils.isEmpty(resp.getAit_nickname())) {
            // 回复的人名称设置成其它颜色
            spannableString.setSpan(new ForegroundColorSpan(SkinCompatResources.getColor(context, R.color.c4))
                    , (resp.getUser_nickname() + holderTag + reply + "1").length()
                    , (resp.getUser_nickname() + holderTag + reply + resp.getAit_nickname()+"1").length()
                    , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        final SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(spannableString);
        builder.append(UserMentionParser.toSpannableText(resp.getContent(), 3));
        // The image marker text is appended after the content, so it comes last.
        builder.append(hasImage);

        holder.binding.replyTv.setText(builder);
        holder.binding.replyTv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first so it runs once per bind; the setText inside it
                // would otherwise trigger another layout pass into it.
                holder.binding.replyTv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                if (holder.binding.replyTv.getLineCount() > 2) {
                    // 将第二行最后一个字符替换成"..."
                    int index = holder.binding.replyTv.getLayout().getLineEnd(1);
                    builder.replace(index - 1, index, "...");
                    holder.binding.replyTv.setText(builder);
                }
            }
        });

        holder.binding.replyTv.setText(builder);
        holder.binding.replyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) return;
                //有文字被选中
                if (holder.binding.replyTv.getSelectionStart() != -1 || holder.binding.replyTv.getSelectionEnd() != -1) {
                    return;
                }
                listener.onReplyClick();
            }
        });


        holder.binding.contentL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) return;
                //有文字被选中
                if (holder.binding.replyTv.getSelectionStart() != -1 || holder.binding.replyTv.getSelectionEnd() != -1) {
                    return;
                }
                listener.onReplyClick();
            }
        });

        // Lets UserMentionSpan and the mention-parser spans receive taps on the text.
        holder.binding.replyTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setReplies(boolean isRefrese, ArrayList<RespCommentReply> list) {
        // A null list is ignored, and the current rows stay.
        if (list == null) return;
        // Refresh true adopts the caller's list; false clears the held list and adds the given
        // entries into it.
        if (isRefrese) {
            replies = list;
        } else {
            replies.clear();
            replies.addAll(list);
        }
        notifyDataSetChanged();
    }


    public class ReplyViewHolder extends RecyclerView.ViewHolder {

        public CommonCommentReplyItemBinding binding;

        public ReplyViewHolder(CommonCommentReplyItemBinding commonCommentReplyItemBinding) {
            super(commonCommentReplyItemBinding.getRoot());
            binding = commonCommentReplyItemBinding;
        }
    }

    public interface OnReplyClickListener {
        void onReplyClick();
    }


    /**
     * 点击@用户，如果用户不是匿名身份，跳转到该用户的个人主页
     */
    public class UserMentionSpan extends ClickableSpan {

        public String uid;
        public int anonymity;

        public UserMentionSpan(String ui, int anonymity) {
            this.uid = ui;
            this.anonymity = anonymity;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // The nickname is drawn in c110_fixed with no underline.
            ds.setColor(SkinCompatResources.getColor(context, R.color.c110_fixed));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View widget) {
            // A user with anonymity 1 is not navigable.
            if (anonymity == 1) {
                return;
            }
            ARouter.getInstance()
                    .build("/user/UserHomeActivity")
                    .withString("key_person_uid", uid)
                    .withInt("key_follow_source", 1)
                    .navigation();
        }
    }

}
