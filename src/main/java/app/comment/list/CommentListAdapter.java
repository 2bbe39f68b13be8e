/*
 * RecyclerView adapter that shows comments followed by one footer row whose text depends on
 * footerState. Callers append pages with addComments, set the footer state with setFooterState and
 * register item and user listeners. onCreateViewHolder picks the row layout from getItemViewType,
 * and onBindViewHolder fills a comment row from its RespCommentInfo or sets the footer text.
 * bindClicks sends taps on a row or its text to the item listener, and taps on the avatar,
 * nickname or time to the user listener.
 */
package app.comment.list;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.DateUtils;
import com.norberex.reuse.R;
import com.norberex.reuse.databinding.CommonItemCommentsEndBinding;
import com.norberex.reuse.databinding.CommonItemForwardListBinding;
import com.dorlenia.basebean.resp.RespCommentInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.support.UserMentionParser;
import io.reactivex.functions.Consumer;
import skin.support.content.res.SkinCompatResources;
import resource.ResourceUtils;
import com.jakewharton.rxbinding2.view.RxView;

/**
 * <pre>
 * 描    述：评论ListAdapter
 * </pre>
 */
public class CommentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Created lazily by the first addComments call and returned as is by getData, so it stays null
     * until then.
     */
    public List<RespCommentInfo> comments;
    /**
     * Taken from the parent in onCreateViewHolder. RecyclerView creates a holder before binding
     * it, so onBindViewHolder can use this for skin drawables.
     */
    public Context context;
    // item click callback
    public OnItemClickListener2 itemClickListener;

    public OnUserClickListener userClickListener;

    /**
     * Read by onBindViewHolder for the footer: 1 and 3 show a message, and any other value,
     * including the initial 0, hides it.
     */
    public int footerState = 0;

    /**
     * Appends rather than replaces, so each loaded page extends the list, and the argument must be
     * non-null for addAll. notifyDataSetChanged then rebinds every row, footer included.
     */
    public void addComments(List<RespCommentInfo> comments) {
        if (this.comments == null) {
            this.comments = new ArrayList<>();
        }
        this.comments.addAll(comments);
        notifyDataSetChanged();
    }

    /**
     * Only stores the value, so the footer shows it the next time that row is bound, for example
     * after addComments notifies.
     */
    public void setFooterState(int footerState) {
        this.footerState = footerState;
    }

    public List<RespCommentInfo> getData() {
        return comments;
    }

    /**
     * A null or empty list gives zero rows, so no footer appears either. With 3 comments the count
     * is 4: positions 0 to 2 are comments and position 3 is the footer.
     */
    @Override
    public int getItemCount() {
        // 有数据时末尾多出一项作为底部提示
        return comments == null || comments.size() == 0 ? 0 : comments.size() + 1;
    }

    /**
     * Reached only when getItemCount is above zero, so comments is non-null here. The position one
     * past the last comment gets type 1, for example position 3 of 3 comments, and every other
     * position gets 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == comments.size()) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommentViewHolder) {
            RespCommentInfo respComment = comments.get(position);
            ImageLoaderHelper.loadImage(respComment.getUser_avatar(), ((CommentViewHolder) holder).binding.ivPhoto,true);
            ((CommentViewHolder) holder).binding.tvNickName.setText(respComment.getUser_nickname());
            // Visibility is set in both branches because holders are recycled, and a reused row
            // from a comment with text must hide the view again.
            if (TextUtils.isEmpty(respComment.getContent())) {
                ((CommentViewHolder) holder).binding.tvContent.setVisibility(View.GONE);
            } else {
                ((CommentViewHolder) holder).binding.tvContent.setVisibility(View.VISIBLE);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                // The content becomes spannable text through UserMentionParser, and bindClicks
                // gives tvContent a LinkMovementMethod so spans in that text can take taps.
                spannableStringBuilder.append(UserMentionParser.toSpannableText(respComment.getContent(), 3));
                ((CommentViewHolder) holder).binding.tvContent.setText(spannableStringBuilder);
            }
            //用户类型标识
            ((CommentViewHolder) holder).binding.tagLabel.setVisibility(TextUtils.equals(respComment.getUser_type(), "2") ? View.VISIBLE : View.GONE);
            ((CommentViewHolder) holder).binding.tagLabel.setImageDrawable(SkinCompatResources.getDrawable(context, R.drawable.ic_office));
            ((CommentViewHolder) holder).binding.tagVip.setVisibility(TextUtils.equals(respComment.getUser_type(), "4") ? View.VISIBLE : View.GONE);
            ((CommentViewHolder) holder).binding.tagVip.setImageDrawable(SkinCompatResources.getDrawable(context, R.drawable.ic_creation));
            // An empty time clears the text, so a recycled row does not keep the time of an
            // earlier comment.
            if (!TextUtils.isEmpty(respComment.getCreatetime())) {
                ((CommentViewHolder) holder).binding.commentInfo.setText(DateUtils.getRelativeTime(respComment.getCreatetime()));
            } else {
                ((CommentViewHolder) holder).binding.commentInfo.setText("");
            }
            ((CommentViewHolder) holder).bindClicks(position, respComment);
        } else if (holder instanceof EndViewHolder) {
            // 1：下方有更多折叠评论，3：已到底部，其余隐藏
            switch (footerState) {
                case 1:
                    ((EndViewHolder) holder).binding.theEnd.setVisibility(View.VISIBLE);
                    ((EndViewHolder) holder).binding.theEnd.setText(ResourceUtils.getString(R.string.below_are_more_folded_comments));
                    break;
                case 3:
                    ((EndViewHolder) holder).binding.theEnd.setVisibility(View.VISIBLE);
                    ((EndViewHolder) holder).binding.theEnd.setText(ResourceUtils.getString(R.string.i_also_have_a_bottom_line));
                    break;
                default:
                    ((EndViewHolder) holder).binding.theEnd.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Type 1 is the footer from getItemViewType, and any other type inflates a comment row.
        if (viewType == 1) {
            return new EndViewHolder(
                    CommonItemCommentsEndBinding.inflate(layoutInflater, parent, false));
        } else {
            return new CommentViewHolder(
                    CommonItemForwardListBinding.inflate(layoutInflater, parent, false));
        }
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {

        public CommonItemForwardListBinding binding;

        public CommentViewHolder(@NonNull CommonItemForwardListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * position and info are captured at bind time and handed to the listeners on a tap. Each
         * stream uses throttleFirst, so only the first tap in a one-second window gets through.
         * For example, taps at 0.0 s and 0.4 s give one callback. The listener fields are read at
         * tap time, so a listener set after binding still receives events.
         */
        public void bindClicks(final int position, final RespCommentInfo info) {
            binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            RxView.clicks(itemView)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (itemClickListener != null) {
                                itemClickListener.onItemClick(position, info);
                            }
                        }
                    });
            RxView.clicks(binding.tvContent)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // LinkMovementMethod selects a link span when it handles a tap on it.
                            // The item listener therefore fires only when both selection ends are
                            // -1, which means the tap did not land on a link.
                            if (itemClickListener != null && binding.tvContent.getSelectionStart() == -1
                                    && binding.tvContent.getSelectionEnd() == -1) {
                                itemClickListener.onItemClick(position, info);
                            }
                        }
                    });
            // The avatar, nickname and time line all report to the user listener with the same
            // position and comment.
            RxView.clicks(binding.ivPhoto)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (userClickListener != null) {
                                userClickListener.onUserClick(position, info);
                            }
                        }
                    });
            RxView.clicks(binding.tvNickName)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (userClickListener != null) {
                                userClickListener.onUserClick(position, info);
                            }
                        }
                    });
            RxView.clicks(binding.commentInfo)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (userClickListener != null) {
                                userClickListener.onUserClick(position, info);
                            }
                        }
                    });

        }
    }

    /**
     * Holds the footer row, whose text is set only by the footerState switch in onBindViewHolder.
     */
    public class EndViewHolder extends RecyclerView.ViewHolder {

        public CommonItemCommentsEndBinding binding;

        public EndViewHolder(@NonNull CommonItemCommentsEndBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setItemClickListener(OnItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setUserClickListener(OnUserClickListener userClickListener) {
        this.userClickListener = userClickListener;
    }

    public interface OnItemClickListener2 {
        void onItemClick(int position, RespCommentInfo info);
    }

    public interface OnUserClickListener {
        void onUserClick(int position, RespCommentInfo info);
    }
}
