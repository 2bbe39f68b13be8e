/*
 * Shows a comment list in a RecyclerView with three row kinds: an optional header row (a sort
 * label and an advertisement banner), one row per comment, and a footer row whose text depends on
 * endType. getItemCount and getItemViewType together map adapter positions to these kinds, and
 * onBindViewHolder subtracts one from the position when hasHeader is set, so comment rows index
 * the list from zero. Each comment row sends clicks, long clicks, reply taps and picture taps back
 * to the caller through the listener interfaces, passing the comment's list index. setHasHeader
 * and setEndType do not notify the RecyclerView, so their effect appears only at the next refresh,
 * such as the one setComments triggers.
 */
package app.comment.list;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.decoration.GridDividerDecoration;
import app.http.HttpObserver;
import app.picture.PictureAdapter;
import app.support.UserMentionParser;

import skin.support.content.res.SkinCompatResources;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.DateUtils;
import com.norberex.preview.ImagePreviewManager;
import com.norberex.preview.bean.ImageInfo;
import com.norberex.reuse.R;
import com.norberex.reuse.databinding.CommonCommentItemBinding;
import com.norberex.reuse.databinding.CommonItemCommentsEndBinding;
import com.norberex.reuse.databinding.CommonItemCommentsTopBinding;
import com.norberex.reuse.databinding.CommonLayoutCommentAdvBinding;
import com.norberex.reuse.databinding.CommonLayoutCommentVoteBinding;
import com.dorlenia.basebean.resp.RespAdvertiseBean;
import com.dorlenia.basebean.resp.RespCommentInfo;
import com.dorlenia.basebean.resp.RespCommentReply;
import com.dorlenia.basebean.resp.RespPicture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import resource.ResourceUtils;

public class CommentAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shown by the header row; setAdvertise replaces it and redraws position 0.
     */
    public RespAdvertiseBean advertise;
    /**
     * Text for the header's sort control; when empty, bindHeader leaves whatever text the control
     * already shows.
     */
    public String sortType;
    public Context context;
    public LayoutInflater inflater;
    /**
     * Owned list, cleared and refilled in place by setComments; getData hands out this same
     * instance, so changes made through it appear only after a notify.
     */
    public final List<RespCommentInfo> comments = new ArrayList<>();
    public CommentActionListener listener;
    public CommentLongClickListener longClickListener;
    public GridDividerDecoration itemDecoration;
    /**
     * When true, position 0 is the header and every comment row sits one position lower.
     */
    public boolean hasHeader = false;
    /**
     * Chooses the footer text in bindEnd: 1 shows the folded-comments text, 3 shows the
     * bottom-reached text, and any other value hides it.
     */
    public int endType = 0;
    public EndClickListener endClickListener;
    public TopItemListener topItemListener;

    public CommentAdapter2(@NonNull Context context, @NonNull CommentActionListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public List<RespCommentInfo> getData() {
        return comments;
    }

    @Override
    public int getItemCount() {
        // 评论之外还有底部项，有头部时再加一项
        if (hasHeader) {
            return comments == null || comments.size() == 0 ? 1 : comments.size() + 2;
        } else {
            return comments == null || comments.size() == 0 ? 0 : comments.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 0=评论 1=底部 2=头部
        if (hasHeader) {
            if (position == 0) {
                return 2;
            } else if (comments.size() > 0 && comments.size() + 1 == position) {
                return 1;
            } else {
                return 0;
            }
        } else {
            return comments.size() > 0 && position == comments.size() ? 1 : 0;
        }
    }

    public int getEndType() {
        return endType;
    }

    /**
     * Redraws position 0, which is the header only when hasHeader is true; without a header it
     * rebinds the first comment row.
     */
    public void setAdvertise(RespAdvertiseBean advertise) {
        this.advertise = advertise;
        notifyItemChanged(0);
    }

    /**
     * Copies the entries into the owned list, so later changes to the argument do not reach the
     * adapter; a null or empty argument leaves the list empty. notifyDataSetChanged then rebinds
     * every row, which also applies any earlier setHasHeader or setEndType.
     */
    public void setComments(List<RespCommentInfo> comments) {
        this.comments.clear();
        if (comments != null && comments.size() > 0) {
            this.comments.addAll(comments);
        }
        itemDecoration = new GridDividerDecoration(context);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Dispatches on holder type. Comment rows turn the adapter position into a list index, for
        // example adapter position 3 with a header becomes index 2; the negative check covers
        // position 0 under a header.
        if (holder instanceof CommentHolder) {
            int pos = position;
            if (hasHeader) {
                pos -= 1;
            }
            if (pos < 0) {
                return;
            }
            final RespCommentInfo comment = getData().get(pos);
            if (comment == null) return;
            ((CommentHolder) holder).bind(pos, comment);
        } else if (holder instanceof EndHolder) {
            ((EndHolder) holder).bindEnd(position);
        } else if (holder instanceof TopHeaderHolder) {
            ((TopHeaderHolder) holder).bindHeader(position, advertise);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new EndHolder(CommonItemCommentsEndBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == 2) {
            return new TopHeaderHolder(CommonItemCommentsTopBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new CommentHolder(CommonCommentItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    public void setEndType(int endType) {
        this.endType = endType;
    }

    /**
     * Does not notify; item count and position mapping change only at the next refresh.
     */
    public void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    /**
     * Redraws position 0 so the header picks up the new label; like setAdvertise, this targets the
     * header only when hasHeader is true.
     */
    public void setSortType(String sortType) {
        this.sortType = sortType;
        notifyItemChanged(0);
    }

    public void setOnEndClickListener(EndClickListener endClickListener) {
        this.endClickListener = endClickListener;
    }

    public void setOnTopItemListener(TopItemListener topItemListener) {
        this.topItemListener = topItemListener;
    }

    public void setmOnTabLongClickListener(CommentLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    /**
     * Row for one comment. The picture-grid decoration is added once here rather than in bind, so
     * recycled rows do not pile up extra decorations.
     */
    public class CommentHolder extends RecyclerView.ViewHolder {

        public CommonCommentItemBinding binding;
        public CommonLayoutCommentVoteBinding voteBinding;

        public CommentHolder(CommonCommentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            voteBinding = binding.includeBaseVote;
            binding.nineGridRv.addItemDecoration(new GridDividerDecoration(context));
        }

        /**
         * position is the list index, not the adapter position; every handler set up below
         * captures it together with info, so callbacks report the values from the most recent bind
         * of this row.
         */
        public final void bind(final int position, final RespCommentInfo info) {
            if (info == null) return;
            ArrayList<RespCommentReply> replies = info.getComment();
            // Built fresh on every bind; a tap on any reply forwards to onReplyClick with this
            // comment.
            ReplyAdapter replyAdapter = new ReplyAdapter(context, new ReplyAdapter.OnReplyClickListener() {
                @Override
                public void onReplyClick() {
                    if (listener != null) {
                        listener.onReplyClick(position, info);
                    }
                }
            });
            // The grid appears only for a non-empty picture list and gets a new PictureAdapter on
            // each bind.
            if (info.getPicture() != null && info.getPicture().size() > 0) {
                binding.nineGridRv.setVisibility(View.VISIBLE);
                PictureAdapter pictureAdapter = new PictureAdapter(0);
                binding.nineGridRv.setAdapter(pictureAdapter);
                binding.nineGridRv.setPictures(9);
                pictureAdapter.setPictures(info.getPicture());
                // The inner position is the tapped picture's index, which shadows the outer list
                // index. Every picture is copied into the preview list in order, and entries
                // without a URL get empty strings, so the preview opens on the tapped index and
                // stays aligned with the grid.
                pictureAdapter.setItemClickListener(new PictureAdapter.OnItemClickListener2() {
                    @Override
                    public void onItemClick(int position, RespPicture picture) {
                        ArrayList<ImageInfo> infos = new ArrayList<>();
                        ArrayList<RespPicture> lists = info.getPicture();
                        int size = lists.size();
                        for (int i = 0; i < size; i++) {
                            ImageInfo imageInfo = new ImageInfo();
                            if (!TextUtils.isEmpty(lists.get(i).getPic_url())) {
                                imageInfo.setThumbnailUrl(ImageLoaderHelper.getThumbnailUrl(lists.get(i).getPic_url()));
                                imageInfo.setOriginUrl(ImageLoaderHelper.getOriginUrl(lists.get(i).getPic_url()));
                            } else {
                                imageInfo.setThumbnailUrl("");
                                imageInfo.setOriginUrl("");
                            }
                            infos.add(imageInfo);
                        }
                        ImagePreviewManager.getInstance().show(context, position, infos);
                    }
                });
            } else {
                binding.nineGridRv.setVisibility(View.GONE);
            }
            // A null or empty reply list hides the reply block. More than two replies also shows
            // the view-more label with the total, so 5 replies put 5 into the view_comments
            // string.
            if (replies != null) {
                binding.llComment.setVisibility(View.VISIBLE);
                if (replies.size() > 0) {
                    binding.llComment.setVisibility(View.VISIBLE);
                    if (replies.size() > 2) {
                        binding.tvLookMore.setText(ResourceUtils.getString(R.string.view_comments, replies.size()));
                        binding.tvLookMore.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvLookMore.setVisibility(View.GONE);
                    }
                    // Turning off vertical scrolling makes the nested list lay out every reply at
                    // full height and leaves scrolling to the outer list, together with the
                    // disabled nested scrolling below.
                    LinearLayoutManager replyLayout = new LinearLayoutManager(context) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    binding.replyCommentRec.setLayoutManager(replyLayout);
                    binding.replyCommentRec.setNestedScrollingEnabled(false);
                    binding.replyCommentRec.setAdapter(replyAdapter);
                    replyAdapter.setReplies(true, replies);
                } else {
                    binding.llComment.setVisibility(View.GONE);
                }
            } else {
                binding.llComment.setVisibility(View.GONE);
            }
            ImageLoaderHelper.loadAvatar(info.getUser_avatar(), binding.ivPhoto, null, true);
            binding.tvNickName.setText(info.getUser_nickname());
            if (TextUtils.isEmpty(info.getContent())) {
                binding.tvComment.setVisibility(View.GONE);
            } else {
                binding.tvComment.setVisibility(View.VISIBLE);
                SpannableStringBuilder sb = new SpannableStringBuilder();
                // Mention markup in the content becomes spans; the LinkMovementMethod set further
                // down is what makes those spans respond to taps.
                sb.append(UserMentionParser.toSpannableText(info.getContent(), 3));
                binding.tvComment.setText(sb);
            }

            // Author-support and author-comment flags show their badges only when equal to 1.
            binding.authorLike.setVisibility(info.getIs_author_support() == 1 ? View.VISIBLE : View.GONE);
            ImageLoaderHelper.loadIcon(info.getAmuse_icon(), binding.tagHot, false);
            // INVISIBLE instead of GONE keeps the hot tag's space, so the layout does not shift
            // between comments that have the icon and those that lack it.
            binding.tagHot.setVisibility(TextUtils.isEmpty(info.getAmuse_icon()) ? View.INVISIBLE : View.VISIBLE);
            binding.tagAuthor.setVisibility(info.getIs_author_comment() == 1 ? View.VISIBLE : View.GONE);

            // User type "2" shows the office badge and "4" the creation badge; any other value
            // hides both.
            binding.tagLabel.setVisibility(TextUtils.equals("2", info.getUser_type()) ?
                    View.VISIBLE : View.GONE);
            binding.tagLabel.setImageDrawable(SkinCompatResources.getDrawable(context, R.drawable.ic_office));
            if (TextUtils.equals("4", info.getUser_type())) {
                binding.tagVip.setVisibility(View.VISIBLE);
                binding.tagVip.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_creation));
            } else {
                binding.tagVip.setVisibility(View.GONE);
            }

            //徽章
            if (info.getShow_medal() != null) {
                if (!TextUtils.isEmpty(info.getShow_medal().getCover_1())) {
                    binding.ivMedal.setVisibility(View.VISIBLE);
                    ImageLoaderHelper.loadImage(info.getShow_medal().getCover_1(), binding.ivMedal);
                } else {
                    binding.ivMedal.setVisibility(View.GONE);
                }
            } else {
                binding.ivMedal.setVisibility(View.GONE);
            }

            //榜主
            if (TextUtils.equals("7", info.getTopic_master_type())) {
                binding.ivBanzhu.setVisibility(View.VISIBLE);
                binding.ivBanzhu.setImageDrawable(ResourceUtils.getDrawable(R.drawable.banzhu_lv3));

            } else if (TextUtils.equals("8", info.getTopic_master_type())) {
                binding.ivBanzhu.setVisibility(View.VISIBLE);
                binding.ivBanzhu.setImageDrawable(ResourceUtils.getDrawable(R.drawable.banzhu_lv2));

            } else if (TextUtils.equals("9", info.getTopic_master_type())) {
                binding.ivBanzhu.setVisibility(View.VISIBLE);
                binding.ivBanzhu.setImageDrawable(ResourceUtils.getDrawable(R.drawable.banzhu_lv1));
            } else {
                binding.ivBanzhu.setVisibility(View.GONE);
            }
            // A count of "0" is blanked, so the like number appears only once there is at least
            // one like.
            binding.ivLoveNum.setText(TextUtils.equals("0", info.getPraise_num())
                    ? "" : info.getPraise_num());
            // Builds the info line from the creation time plus whichever of location and terminal
            // are present: both give "time · from+location · terminal", only the terminal gives
            // "time · terminal", only the location gives "time · from+location", and neither gives
            // the time alone.
            if (!TextUtils.isEmpty(info.getIp_location()) && !TextUtils.isEmpty(info.getTerminal())) {
                binding.commentInfo.setText(String.format("%s · %s%s · %s", DateUtils.getRelativeTimeOrFormat(
                        info.getCreatetime(), "yyyy-MM-dd HH:mm"), ResourceUtils.getString(R.string.come_from_location), info.getIp_location(), info.getTerminal()));
            } else if (!TextUtils.isEmpty(info.getTerminal())) {
                binding.commentInfo.setText(String.format("%s · %s", DateUtils.getRelativeTimeOrFormat(
                        info.getCreatetime(), "yyyy-MM-dd HH:mm"), info.getTerminal()));
            } else if (!TextUtils.isEmpty(info.getIp_location())) {
                binding.commentInfo.setText(String.format("%s · %s%s", DateUtils.getRelativeTimeOrFormat(
                        info.getCreatetime(), "yyyy-MM-dd HH:mm"), ResourceUtils.getString(R.string.come_from_location), info.getIp_location()));
            } else {
                binding.commentInfo.setText(DateUtils.getRelativeTimeOrFormat(info.getCreatetime(), "yyyy-MM-dd HH:mm"));
            }

            // The vote strip shows only when the vote text is non-empty and puts that text into
            // the i_choose_vote string.
            if (TextUtils.isEmpty(info.getVote_num_str())) {
                binding.flVote.setVisibility(View.GONE);
            } else {
                binding.flVote.setVisibility(View.VISIBLE);
                voteBinding.tvCommentVote.setText(ResourceUtils.getString(R.string.i_choose_vote, info.getVote_num_str()));
            }

            // Status 1 shows the filled like icon; any other value shows the empty one.
            if (1 == info.getComment_praise_status()) {
                binding.ivLove.setImageDrawable(SkinCompatResources.getDrawable(context, R.drawable.ic_like));
            } else {
                binding.ivLove.setImageDrawable(SkinCompatResources.getDrawable(context, R.drawable.ic_unlike));
            }

            binding.tvComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tap counts only when both selection ends are -1, meaning no text is
                    // selected, so ending a text selection does not open the comment.
                    if (null != listener && binding.tvComment.getSelectionStart() == -1 && binding.tvComment.getSelectionEnd() == -1) {
                        listener.onTextClick(position, info);
                    }
                }
            });

            binding.tvComment.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (null != longClickListener) {
                        return longClickListener.onCommentLongClick(position, info);
                    }
                    return false;
                }
            });
            // Needed for the mention spans to take taps; it also routes touches on the text
            // through link handling.
            binding.tvComment.setMovementMethod(LinkMovementMethod.getInstance());

            // throttleFirst passes only the first tap in each one-second window, which blocks
            // double opens from fast repeated taps.
            com.jakewharton.rxbinding2.view.RxView.clicks(binding.tvLookMore)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(new HttpObserver<Object>() {
                        @Override
                        public void onSuccess(Object o) {
                            if (null != listener) {
                                listener.onItemClick(position, info);
                            }
                        }
                    });
            binding.ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Anonymous comments (anonymity 1) skip the profile jump, but onAvatarClick
                    // still fires for every avatar tap.
                    if (info.getAnonymity() != 1) {
                        jumpToUser(info.getFrom_uid());
                    }
                    if (null != listener) {
                        listener.onAvatarClick(position, info);
                    }
                }
            });
            binding.tvNickName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The nickname only opens the profile and sends no callback.
                    if (info.getAnonymity() != 1) {
                        jumpToUser(info.getFrom_uid());
                    }
                }
            });
            // Tapping the row background opens the comment with the same one-second throttle as
            // the view-more label.
            com.jakewharton.rxbinding2.view.RxView.clicks(binding.rl)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(new HttpObserver<Object>() {
                        @Override
                        public void onSuccess(Object o) {
                            if (null != listener) {
                                listener.onItemClick(position, info);
                            }
                        }
                    });

            // A long press returns the listener's result; with no listener it returns false, so
            // the press is not consumed.
            binding.rl.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (null != longClickListener) {
                        return longClickListener.onCommentLongClick(position, info);
                    }
                    return false;
                }
            });

            com.jakewharton.rxbinding2.view.RxView.clicks(binding.contentL)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(new HttpObserver<Object>() {
                        @Override
                        public void onSuccess(Object o) {
                            if (null != listener) {
                                listener.onItemClick(position, info);
                            }
                        }
                    });

            binding.contentL.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (null != longClickListener) {
                        return longClickListener.onCommentLongClick(position, info);
                    }
                    return false;
                }
            });
            binding.ivLove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onLoveClick(position, info);
                    }
                }
            });
            binding.nineGridRv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // Reports a row click on ACTION_UP but returns false, so the grid still
                    // handles the touch; a picture tap can therefore open the preview and fire
                    // onItemClick together.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (null != listener) listener.onItemClick(position, info);
                    }
                    return false;
                }
            });
        }
    }


    /**
     * Footer row; it reads endType and endClickListener from the adapter at bind time.
     */
    public class EndHolder extends RecyclerView.ViewHolder {

        public CommonItemCommentsEndBinding binding;

        public EndHolder(@NonNull CommonItemCommentsEndBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


        public void bindEnd(final int position) {
            // 1=下方还有折叠评论 3=已到底
            switch (endType) {
                case 1:
                    binding.theEnd.setVisibility(View.VISIBLE);
                    binding.theEnd.setText(ResourceUtils.getString(R.string.below_are_more_folded_comments));
                    break;
                case 3:
                    binding.theEnd.setVisibility(View.VISIBLE);
                    binding.theEnd.setText(ResourceUtils.getString(R.string.i_also_have_a_bottom_line));
                    break;
                default:
                    binding.theEnd.setVisibility(View.GONE);
                    break;
            }
            binding.theEnd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Acts only while endType is 1 and the shown text is still the folded-comments
                    // string, and passes the adapter position of the footer, not a list index.
                    if (endType == 1 &&
                            TextUtils.equals(ResourceUtils.getString(R.string.below_are_more_folded_comments),
                                    binding.theEnd.getText().toString()) &&
                            null != endClickListener) {
                        endClickListener.onEndClick(position);
                    }
                }
            });
        }
    }

    /**
     * Header row with the sort control and the advertisement banner.
     */
    public class TopHeaderHolder extends RecyclerView.ViewHolder {

        public CommonItemCommentsTopBinding binding;
        public CommonLayoutCommentAdvBinding advBinding;

        public TopHeaderHolder(@NonNull CommonItemCommentsTopBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            advBinding = binding.includeBaseAdv;
        }

        public void bindHeader(int position, RespAdvertiseBean advertise) {
            if (!TextUtils.isEmpty(sortType)) {
                binding.tvSortType.setText(sortType);
            }
            // The banner shows only when an advertisement with a non-empty title exists. Closing
            // it reports type 0 and tapping it reports type 1; both hide the banner, and neither
            // does anything when topItemListener is unset.
            if (null != advertise && !TextUtils.isEmpty(advertise.getTitle())) {
                advBinding.llCommentAdv.setVisibility(View.VISIBLE);
                advBinding.tvCommentAdv.setText(advertise.getTitle());
                //点击关闭按钮
                com.jakewharton.rxbinding2.view.RxView.clicks(advBinding.ivAdvClose)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(new io.reactivex.functions.Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                if (null != topItemListener) {
                                    advBinding.llCommentAdv.setVisibility(View.GONE);
                                    topItemListener.onItemClick(0, advBinding.llCommentAdv, advertise);
                                }
                            }
                        });
                //点击广告内容
                com.jakewharton.rxbinding2.view.RxView.clicks(advBinding.llCommentAdv)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(new io.reactivex.functions.Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                if (null != topItemListener) {
                                    advBinding.llCommentAdv.setVisibility(View.GONE);
                                    topItemListener.onItemClick(1, advBinding.llCommentAdv, advertise);
                                }
                            }
                        });
            } else {
                advBinding.llCommentAdv.setVisibility(View.GONE);
            }
            // Passes the sort TextView itself so the caller can update its text after a choice.
            com.jakewharton.rxbinding2.view.RxView.clicks(binding.tvSortType)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(new io.reactivex.functions.Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (null != topItemListener) {
                                topItemListener.onSortClick(binding.tvSortType);
                            }
                        }
                    });
        }
    }

    /**
     * Opens the user home screen through ARouter, passing the uid and a fixed follow source of 1.
     */
    public final void jumpToUser(String uid) {
        ARouter.getInstance()
                .build("/user/UserHomeActivity")
                .withString("key_person_uid", uid)
                .withInt("key_follow_source", 1)
                .navigation();
    }

    /**
     * Every method receives the comment's list index as position.
     */
    public interface CommentActionListener {
        //点击整个item
        void onItemClick(int position, RespCommentInfo info);

        //点击点赞
        void onLoveClick(int position, RespCommentInfo info);

        //点击回复
        void onReplyClick(int position, RespCommentInfo info);

        //点击头像
        void onAvatarClick(int position, RespCommentInfo info);

        //点击评论内容
        void onTextClick(int position, RespCommentInfo info);
    }

    /**
     * Returning true consumes the long press; false lets the view's default handling go on.
     */
    public interface CommentLongClickListener {
        //长按事件
        boolean onCommentLongClick(int position, RespCommentInfo info);
    }

    public interface EndClickListener {
        //点击the end
        void onEndClick(int position);
    }

    /**
     * type is 0 for the close button and 1 for a tap on the advertisement content.
     */
    public interface TopItemListener {
        //0=关闭隐藏 1=广告内容
        void onItemClick(int type, View view, RespAdvertiseBean advertise);

        //排序选项
        void onSortClick(TextView tvSortType);
    }
}
