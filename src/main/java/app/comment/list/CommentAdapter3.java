/*
 * Binds a list of comment replies into RecyclerView rows. Each row shows the avatar, nickname,
 * badges, an optional reply prefix, the mention-parsed content, a picture grid, the like state and
 * a time/location/terminal line. Callers supply the list through setComments. Taps go to
 * CommentActionListener, and long presses go to the listener set with setmOnTabLongClickListener.
 * onBindViewHolder sets the row's views and click handlers afresh from the comment at that
 * position. Profile opens go through ARouter to the user home route, from the avatar, the nickname
 * or the clickable replied-to name, and are skipped when the target's anonymity flag is 1.
 */
package app.comment.list;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.DateUtils;
import com.norberex.preview.ImagePreviewManager;
import com.norberex.preview.bean.ImageInfo;
import com.norberex.reuse.R;
import com.norberex.reuse.databinding.CommonCommentItemBinding;
import com.dorlenia.basebean.resp.RespCommentReply;
import com.dorlenia.basebean.resp.RespPicture;

import skin.support.content.res.SkinCompatResources;
import app.decoration.GridDividerDecoration;
import app.picture.PictureAdapter;
import resource.ResourceUtils;
import app.support.UserMentionParser;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter3 extends RecyclerView.Adapter<CommentAdapter3.CommentViewHolder> {
    public LayoutInflater inflater;
    /**
     * Holds the list given to setComments by reference; it starts empty, so getItemCount returns 0
     * before any data arrives.
     */
    public List<RespCommentReply> comments;
    public Context context;
    /**
     * May be null; the comment-text, container, like and avatar handlers each return early then,
     * so those taps do nothing.
     */
    public CommentActionListener actionListener;
    /**
     * Set only through setmOnTabLongClickListener; while it is null, long presses return false and
     * are not consumed.
     */
    public OnCommentLongClickListener longClickListener;

    public CommentAdapter3(Context context, CommentActionListener actionListener) {
        this.comments = new ArrayList<>();
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.actionListener = actionListener;
    }


    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new CommentViewHolder(CommonCommentItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final CommentViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // A null entry returns before any view of the row is set.
        final RespCommentReply comment = comments.get(position);
        if (comment == null) {
            return;
        }
        // A new picture adapter is made on every bind and attached to the nine-grid list,
        // replacing the one from the row's previous comment.
        PictureAdapter mImageAdapter = new PictureAdapter(0);
        holder.binding.nineGridRv.setAdapter(mImageAdapter);
        holder.binding.nineGridRv.setPictures(9);
        mImageAdapter.setPictures(comment.getPicture());
        mImageAdapter.setItemClickListener(new PictureAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(int position, RespPicture resp) {
                // Builds one preview entry per picture in the same order, so the tapped index
                // passed to the preview manager points at the matching entry.
                List<ImageInfo> imageInfoList = new ArrayList<>();
                ArrayList<RespPicture> list = comment.getPicture();
                for (int i = 0, listSize = list.size(); i < listSize; i++) {
                    ImageInfo imageInfo = new ImageInfo();
                    // A picture without a URL still gets an entry with empty URLs; dropping it
                    // would shift every later index and open the wrong picture.
                    if (!TextUtils.isEmpty(list.get(i).getPic_url())) {

                        imageInfo.setThumbnailUrl(ImageLoaderHelper.getThumbnailUrl(list.get(i).getPic_url()));
                        imageInfo.setOriginUrl(ImageLoaderHelper.getOriginUrl(list.get(i).getPic_url()));
                    } else {
                        imageInfo.setThumbnailUrl("");
                        imageInfo.setOriginUrl("");
                    }

                    imageInfoList.add(imageInfo);
                }
                ImagePreviewManager.getInstance().show(context, position, imageInfoList);
            }
        });

        holder.binding.llComment.setVisibility(View.GONE);
        ImageLoaderHelper.loadAvatar(comment.getUser_avatar(), holder.binding.ivPhoto, null, true);

        holder.binding.tvNickName.setText(comment.getUser_nickname());
        // The prefix is the localized reply word, a space, the replied-to nickname and ": ". It
        // stays empty unless ait type is "1" and that nickname is non-empty.
        String reply = "";
        if ("1".equals(comment.getAit_type()) && !TextUtils.isEmpty(comment.getAit_nickname())) {
            reply = ResourceUtils.getString(R.string.replay) + " " + comment.getAit_nickname() + ": ";
        }
        SpannableString spannableString = new SpannableString(reply);
        spannableString.setSpan(new ForegroundColorSpan(SkinCompatResources.getColor(context, R.color.c3))
                , 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if ("1".equals(comment.getAit_type()) && !TextUtils.isEmpty(comment.getAit_nickname())) {
            //被回复人的昵称可点击跳转主页
            spannableString.setSpan(new ReplyMentionSpan(comment.getTo_id(), comment.getPid_anonymity()), reply.indexOf(" ") + 1, reply.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The prefix goes in first, so the span offsets set on it stay valid at the start of the
        // builder.
        builder.append(spannableString);
        builder.append(UserMentionParser.toSpannableText(comment.getContent(), 3));

        holder.binding.tvComment.setText(builder);
        // Badges: author-like when the support flag is 1, the author tag when the author-comment
        // flag is 1, and the office label when the user type is "2".
        holder.binding.authorLike.setVisibility(comment.getIs_author_support() == 1 ? View.VISIBLE : View.GONE);
        holder.binding.tagAuthor.setVisibility(comment.getIs_author_comment() == 1 ? View.VISIBLE : View.GONE);
        holder.binding.tagLabel.setVisibility(TextUtils.equals("2", comment.getUser_type()) ? View.VISIBLE : View.GONE);
        holder.binding.tagLabel.setImageDrawable(SkinCompatResources.getDrawable(context, R.drawable.ic_office));
        // User type "4" shows the creation icon in the VIP slot; any other type hides it, so a
        // recycled row loses an earlier icon.
        if (TextUtils.equals("4", comment.getUser_type())) {
            holder.binding.tagVip.setVisibility(View.VISIBLE);
            holder.binding.tagVip.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_creation));
        } else {
            holder.binding.tagVip.setVisibility(View.GONE);
        }
        // The medal shows only when the medal object exists and has a non-empty first cover; both
        // other cases hide it.
        if (comment.getShow_medal() != null) {
            if (!TextUtils.isEmpty(comment.getShow_medal().getCover_1())) {
                holder.binding.ivMedal.setVisibility(View.VISIBLE);
                ImageLoaderHelper.loadImage(comment.getShow_medal().getCover_1(), holder.binding.ivMedal);
            } else {
                holder.binding.ivMedal.setVisibility(View.GONE);
            }
        } else {
            holder.binding.ivMedal.setVisibility(View.GONE);
        }
        // Topic master types 7, 8 and 9 map to the lv3, lv2 and lv1 badges, in that reverse order;
        // any other value hides the badge.
        if (TextUtils.equals("7", comment.getTopic_master_type())) {
            holder.binding.ivBanzhu.setVisibility(View.VISIBLE);
            holder.binding.ivBanzhu.setImageDrawable(ResourceUtils.getDrawable(R.drawable.banzhu_lv3));
        } else if (TextUtils.equals("8", comment.getTopic_master_type())) {
            holder.binding.ivBanzhu.setVisibility(View.VISIBLE);
            holder.binding.ivBanzhu.setImageDrawable(ResourceUtils.getDrawable(R.drawable.banzhu_lv2));
        } else if (TextUtils.equals("9", comment.getTopic_master_type())) {
            holder.binding.ivBanzhu.setVisibility(View.VISIBLE);
            holder.binding.ivBanzhu.setImageDrawable(ResourceUtils.getDrawable(R.drawable.banzhu_lv1));
        } else {
            holder.binding.ivBanzhu.setVisibility(View.GONE);
        }


        // A praise count of "0" is shown as blank instead of the digit.
        holder.binding.ivLoveNum.setText(!TextUtils.equals("0", comment.getPraise_num())
                        ? comment.getPraise_num() :
                "");

        //来自**
        if (!TextUtils.isEmpty(comment.getLocation()) && !TextUtils.isEmpty(comment.getTerminal())) {
            // There are four cases, chosen by which of location and terminal are non-empty. With
            // both, the line reads: time, " · ", the come-from text joined directly to the
            // location, " · ", terminal. The time comes first in every case and is passed the
            // yyyy-MM-dd HH:mm pattern.
            holder.binding.commentInfo.setText(String.format("%s · %s%s · %s"

                    , DateUtils.getRelativeTimeOrFormat(comment.getCreatetime(), "yyyy-MM-dd HH:mm")
                    , ResourceUtils.getString(R.string.come_from_location)
                    , comment.getLocation()
                    , comment.getTerminal()));
        } else if (!TextUtils.isEmpty(comment.getTerminal())) {
            holder.binding.commentInfo.setText(String.format("%s · %s"
                    , DateUtils.getRelativeTimeOrFormat(comment.getCreatetime(), "yyyy-MM-dd HH:mm")
                    , comment.getTerminal()));
        } else if (!TextUtils.isEmpty(comment.getLocation())) {
            holder.binding.commentInfo.setText(String.format("%s · %s%s", DateUtils.getRelativeTimeOrFormat(comment.getCreatetime(), "yyyy-MM-dd HH:mm")
                    , ResourceUtils.getString(R.string.come_from_location)
                    , comment.getLocation()));
        } else {
            holder.binding.commentInfo.setText(DateUtils.getRelativeTimeOrFormat(comment.getCreatetime(), "yyyy-MM-dd HH:mm"));
        }

        // Only status 1 shows the liked icon; any other value shows the unliked one.
        if (1 == comment.getComment_praise_status()) {
            holder.binding.ivLove.setImageDrawable(SkinCompatResources.getDrawable(context, R.drawable.ic_like));
        } else {
            holder.binding.ivLove.setImageDrawable(SkinCompatResources.getDrawable(context, R.drawable.ic_unlike));
        }


        //评论点击
        holder.binding.tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (actionListener == null) {
                    return;
                }
                //有文字被选中
                if (holder.binding.tvComment.getSelectionStart() != -1 || holder.binding.tvComment.getSelectionEnd() != -1) {
                    return;
                }
                actionListener.onCommentClick(position, comment);
            }
        });


        //长按评论
        holder.binding.tvComment.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener == null) return false;
                // The listener's return value decides whether the long press is consumed.
                return longClickListener.onCommentLongClick(position, comment);
            }
        });

        // LinkMovementMethod routes taps on the text to ReplyMentionSpan and to any clickable
        // spans from the mention parser.
        holder.binding.tvComment.setMovementMethod(LinkMovementMethod.getInstance());


        holder.binding.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener == null) return;
                // When anonymity is 1, nothing happens. Otherwise the user home opens and
                // onAvatarClick is reported, but only when actionListener is set, because the null
                // check comes first.
                if (comment.getAnonymity() == 1) {
                } else {
                    openUserHome(comment.getFrom_uid());
                    actionListener.onAvatarClick(position, comment);
                }
            }
        });
        holder.binding.tvNickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the avatar, the nickname opens the user home without checking or
                // notifying actionListener.
                if (comment.getAnonymity() == 1) {

                } else {

                    openUserHome(comment.getFrom_uid());
                }
            }
        });
        holder.binding.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (actionListener == null) return;
                // The row container and contentL both report a container click. Their long presses
                // share the comment text's long-click path.
                actionListener.onContainerClick(position, comment);
            }
        });
        holder.binding.rl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener == null) return false;
                return longClickListener.onCommentLongClick(position, comment);
            }
        });

        holder.binding.ivLove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener == null) return;
                // Only reports the tap; this adapter does not change the like icon or count
                // itself.
                actionListener.onLikeClick(position, comment);
            }
        });


        holder.binding.contentL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener == null) return;
                actionListener.onContainerClick(position, comment);

            }
        });

        holder.binding.contentL.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener == null) return false;
                return longClickListener.onCommentLongClick(position, comment);
            }
        });

    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    public void setComments(List<RespCommentReply> reviews) {
        // Keeps the caller's list itself, not a copy; notifyDataSetChanged then rebinds all rows.
        this.comments = reviews;
        notifyDataSetChanged();
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {

        public CommonCommentItemBinding binding;

        public CommentViewHolder(CommonCommentItemBinding commonCommentItemBinding) {
            super(commonCommentItemBinding.getRoot());
            binding = commonCommentItemBinding;
            // The grid divider is added once, when the holder is created, so rebinding the row
            // does not stack more dividers.
            binding.nineGridRv.addItemDecoration(new GridDividerDecoration(context));
        }


    }


    /**
     * Builds the user home route with the uid and follow source 1, then navigates;
     * ReplyMentionSpan builds the same route inline.
     */
    public final void openUserHome(String uid) {
        ARouter.getInstance()
                .build("/user/UserHomeActivity")
                .withString("key_person_uid", uid)
                .withInt("key_follow_source", 1)
                .navigation();
    }


    public void setmOnTabLongClickListener(OnCommentLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public interface OnCommentLongClickListener {
        boolean onCommentLongClick(int position, RespCommentReply model);
    }


    public interface CommentActionListener {
        void onCommentClick(int position, RespCommentReply comment);

        void onLikeClick(int position, RespCommentReply comment);

        void onContainerClick(int position, RespCommentReply comment);

        void onAvatarClick(int position, RespCommentReply comment);
    }


    /**
     * Clickable span over the replied-to nickname, holding the target uid and anonymity flag
     * captured at bind time.
     */
    public class ReplyMentionSpan extends ClickableSpan {

        public String uid;
        public int anonymity;

        public ReplyMentionSpan(String uid, int anonymity) {
            this.uid = uid;
            this.anonymity = anonymity;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Draws the span text in c7_fixed with no underline.
            ds.setColor(SkinCompatResources.getColor(context, R.color.c7_fixed));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View widget) {
            // A target with anonymity 1 is not navigable.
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
