/*
 * Shows one comment and its replies in a bottom sheet, where the user can like the comment or a
 * reply, sort the replies, and reply through a keyboard dialog. The constructors create two
 * presenters bound to this view: upPresenter submits new replies and listPresenter loads replies
 * and toggles likes. initViews starts the first reply load and fills in the root comment.
 * onViewReady then wires the clicks, the scroll-driven sort header and the sort popup. Results
 * come back through listCallback (the reply list), praiseCallback (like toggles, applied to local
 * state), and EventBus Holder events, which add a picked mention or refresh the list after a
 * publish.
 */
package com.norberex.reuse.comments.ui.detail;

import android.content.DialogInterface;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import skin.support.content.res.SkinCompatResources;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.DateUtils;
import com.norberex.basecore.util.StatusBarUtils;
import com.norberex.preview.ImagePreviewManager;
import com.norberex.preview.bean.ImageInfo;
import com.norberex.reuse.R;
import com.norberex.reuse.comments.contracts.CommentListContracts;
import com.norberex.reuse.comments.contracts.CommentsUpContracts;
import com.norberex.reuse.comments.presenter.CommentListPresenter;
import com.norberex.reuse.comments.presenter.CommentsUpPresenter;
import com.norberex.reuse.comments.widget.keyboard.CustomKeyBoardDialog;
import com.norberex.reuse.comments.widget.popwindow.CommentsSetPopWindows;
import com.norberex.reuse.share.bean.RespPerson;
import com.norberex.reuse.share.ui.RemindDialog;
import com.norberex.reuse.view.adapter.gridpicture.GridPictureRecyclerView;
import com.dorlenia.basebean.entity.LocalMediaEntity;
import com.dorlenia.basebean.resp.RespCommentInfo;
import com.dorlenia.basebean.resp.RespCommentReply;
import com.dorlenia.basebean.resp.RespContentVote;
import com.dorlenia.basebean.resp.RespContentVoteOption;
import com.dorlenia.basebean.resp.RespPicture;
import com.dorlenia.basebean.resp.RespPublishComment;
import com.dorlenia.common.dialog.base.BaseBottomSheetDialogFragment;
import com.dorlenia.common.event.PraiseEvent;
import com.dorlenia.common.user.UserManager;
import com.dorlenia.common.widget.VoteView;

import app.comment.list.CommentAdapter3;

import contract.ReplyCallback;
import contract.PraiseCallback;

import app.decoration.GridDividerDecoration;

import app.item.LabeledItem;

import popup.SortPopWindow;

import holder.Holder;

import app.callback.ActionListener;
import app.callback.DismissCallback;

import org.greenrobot.eventbus.Subscribe;

import resource.ResourceUtils;

import app.picture.PictureAdapter;

import app.support.UserMentionParser;

import org.greenrobot.eventbus.EventBus;

import log.Logger2;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both presenter view contracts so each presenter can report back to this fragment. The
 * sheet height it asks the base class for comes from computeSheetHeight.
 */
public class CommentsChildDialog extends BaseBottomSheetDialogFragment implements View.OnClickListener, CommentsUpContracts.IView, CommentListContracts.IView {
    public ImageView avatarView, banzhuIcon;
    public ImageView hotTagView, vipTagView, labelTagView, loveIcon, backView, medalView;
    public TextView nickNameView, authorTagView, authorLikeView, infoView, praiseNumView, commentTextView, sortTypeView, sortView;
    public LinearLayout commentLayout, commentListLayout;
    public RecyclerView childRecyclerView;
    public NestedScrollView scrollView;
    /**
     * Index of the chosen entry in sortOptions, passed to refreshReplies on every load. It starts
     * at 0, the first entry.
     */
    public int sortIndex = 0;
    public RespCommentInfo commentInfo;
    public GridPictureRecyclerView pictureGrid;
    public VoteView voteView;
    public TextView countView;
    public boolean fullScreen;

    public String contentId = "";
    public int dialogType = 0;
    public CommentsUpPresenter upPresenter;
    public CommentListPresenter listPresenter;
    public CustomKeyBoardDialog keyBoardDialog;
    public RemindDialog remindDialog;
    /**
     * Parsed from commentInfo's id in the main constructor, so an id that is not a number throws
     * at construction time. It is later passed to the list presenter and used as the reply target
     * for the root comment.
     */
    public int commentId = 0;
    public CommentAdapter3 adapter;
    /**
     * Null until the first successful load. It is replaced wholesale by listCallback, and
     * togglePraise and the delete listener index into it by adapter position.
     */
    public List<RespCommentReply> replies;
    public SortPopWindow sortPopupWindow;
    /**
     * The order here is the order the popup shows. The index the user picks is sent to the
     * presenter unchanged. The strings are resolved when the instance is constructed.
     */
    public String[] sortOptions = {ResourceUtils.getString(R.string.by_heat), ResourceUtils.getString(R.string.by_time)};
    /**
     * A position of -1 comes from the root comment's like icon, and any other value is a reply row
     * index. Only commentType 0 also broadcasts a PraiseEvent.
     */
    public PraiseCallback praiseCallback = new PraiseCallback() {
        @Override
        public void onToggled(int position, int commentType) {
            togglePraise(position);
            if (commentType == 0) {
                sendPraiseEvent(commentType);
            }
        }
    };
    /**
     * Set through setReplyId. When it is non-empty, it is parsed as an int and used as the
     * response user id when the comment bar is tapped.
     */
    public String replyId;
    /**
     * Only the constructor that takes a productId sets this. initViews hands it to
     * listPresenter.setGid before the first load, and in every other case it stays null.
     */
    public String topicId;
    /**
     * Both outcomes hide the loading indicator. Success swaps in the new list and redraws it,
     * while failure keeps whatever list was already shown.
     */
    public ReplyCallback listCallback = new ReplyCallback() {
        @Override
        public void showReplies(ArrayList<RespCommentReply> replies) {
            hideLoading();
            CommentsChildDialog.this.replies = replies;
            updateReplyList();
        }

        @Override
        public void onFailure(String tr) {
            hideLoading();
        }
    };

    /**
     * The fragment framework needs a public no-argument constructor to recreate the fragment. Here
     * commentInfo and both presenters stay null, which is why so much of the code checks for null
     * presenters.
     */
    public CommentsChildDialog() {
    }

    /**
     * The delegated constructor has already built listPresenter with a dialogType of 0. The real
     * type is therefore pushed into it afterwards through setSourceType.
     */
    public CommentsChildDialog(RespCommentInfo commentInfo, String contentId, int type, boolean fullScreen, DismissCallback callback) {
        this(contentId, commentInfo, fullScreen, callback);
        dialogType = type;
        if (listPresenter != null) {
            listPresenter.setSourceType(type);
        }
    }

    /**
     * Uses the comment's own content id as the content id.
     */
    public CommentsChildDialog(RespCommentInfo commentInfo, int type, boolean fullScreen, DismissCallback callback) {
        this(commentInfo, commentInfo.getContent_id(), type, fullScreen, callback);
    }

    /**
     * Forces dialogType to 0 and keeps topicId for the first load. It also points upPresenter at
     * the content id and gives it the product id.
     */
    public CommentsChildDialog(RespCommentInfo commentInfo, String productId, boolean fullScreen, DismissCallback callback, String topicId) {
        this(commentInfo.getContent_id(), commentInfo, fullScreen, callback);
        dialogType = 0;
        this.topicId = topicId;
        if (upPresenter != null) {
            upPresenter.setTargetId(contentId);
            upPresenter.setProductId(productId);
        }
    }

    /**
     * The field order matters: contentId is assigned before both presenters are created from it.
     * listPresenter receives dialogType while it is still 0, because the other constructors only
     * set it after this one returns.
     */
    public CommentsChildDialog(String contentId, RespCommentInfo commentInfo, boolean fullScreen, DismissCallback callback) {
        this.commentId = Integer.parseInt(commentInfo.getId());
        this.fullScreen = fullScreen;
        this.commentInfo = commentInfo;
        this.contentId = contentId;
        this.dismissCallback = callback;
        upPresenter = new CommentsUpPresenter(contentId);
        bindPresenter(upPresenter, this);
        listPresenter = new CommentListPresenter(dialogType, this.contentId);
        bindPresenter(listPresenter, this);
        listPresenter.setCommentId(this.commentId);
    }

    @Override
    public int computeSheetHeight() {
        if (fullScreen) {
            Point point = new Point();
            getActivity().getWindowManager().getDefaultDisplay().getRealSize(point);
            return point.y - StatusBarUtils.getStatusBarHeight(getContext()) - StatusBarUtils.getNavigationBarHeight(getContext());
        }
        return (int) (getResources().getDisplayMetrics().heightPixels * .75f);
    }

    @Override
    public void showDialog(String title, String message) {
        hideLoading();
    }

    /**
     * Notified from dismiss, dismissAllowingStateLoss and onCancel, so the caller hears about
     * every way the sheet closes.
     */
    public DismissCallback dismissCallback;

    @Override
    public void dismiss() {
        super.dismissAllowingStateLoss();
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
    }

    @Override
    public void initViews(View view) {
        // setGid runs before the request so that the topic id is part of the first load. The
        // results arrive in listCallback.
        if (listPresenter != null) {
            listPresenter.setGid(topicId);
            listPresenter.refreshReplies(sortIndex, listCallback);
        }
        avatarView = view.findViewById(R.id.iv_photo);
        nickNameView = view.findViewById(R.id.tv_nick_name);
        authorTagView = view.findViewById(R.id.tag_author);
        infoView = view.findViewById(R.id.comment_info);
        praiseNumView = view.findViewById(R.id.iv_love_num);
        commentTextView = view.findViewById(R.id.tv_comment);
        authorLikeView = view.findViewById(R.id.author_like);
        commentLayout = view.findViewById(R.id.ll_comment);
        hotTagView = view.findViewById(R.id.tag_hot);
        vipTagView = view.findViewById(R.id.tag_vip);
        labelTagView = view.findViewById(R.id.tag_label);
        loveIcon = view.findViewById(R.id.iv_love);
        pictureGrid = view.findViewById(R.id.nine_grid_rv);
        voteView = view.findViewById(R.id.vv_vote);
        medalView = view.findViewById(R.id.iv_medal);
        banzhuIcon = view.findViewById(R.id.iv_banzhu);

        // The root comment block starts hidden.
        commentLayout.setVisibility(View.GONE);
        sortView = view.findViewById(R.id.sort_tv);
        sortTypeView = view.findViewById(R.id.tv_sort_type);
        countView = view.findViewById(R.id.count);
        backView = view.findViewById(R.id.back);
        childRecyclerView = view.findViewById(R.id.child_rv);
        commentListLayout = view.findViewById(R.id.comment_l);
        scrollView = view.findViewById(R.id.scroll_view);

        // The popup is built here, while its listener and the click handlers that open it are
        // attached later in onViewReady.
        sortPopupWindow = new SortPopWindow(getActivity(), sortTypeView, sortOptions);

        // commentInfo is only null when the fragment was made through the no-argument constructor.
        if (commentInfo != null) {
            bindCommentInfo();
        }

        childRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Tapping a reply or its row opens the keyboard aimed at that reply. Avatar taps are
        // ignored.
        adapter = new CommentAdapter3(getContext(), new CommentAdapter3.CommentActionListener() {
            @Override
            public void onCommentClick(int pos, RespCommentReply comment) {
                // The reply's anonymity becomes pidAnonymity, its author uid and id are parsed to
                // ints, and the nickname becomes the label. A non-numeric uid or id throws here.
                showKeyboardDialog(comment.getAnonymity(), Integer.parseInt(comment.getFrom_uid()), comment.getUser_nickname(), Integer.parseInt(comment.getId()));
            }

            @Override
            public void onLikeClick(int pos, RespCommentReply comment) {
                if (listPresenter != null) {
                    // The current praise status is sent so the presenter knows which way to
                    // toggle. pos comes back through praiseCallback into togglePraise, which uses
                    // it to index replies.
                    listPresenter.toggleCommentLike(comment.getId(), comment.getComment_praise_status(), pos, praiseCallback);
                }
            }

            @Override
            public void onContainerClick(int pos, RespCommentReply comment) {
                showKeyboardDialog(comment.getAnonymity(), Integer.parseInt(comment.getFrom_uid()), comment.getUser_nickname(), Integer.parseInt(comment.getId()));
            }

            @Override
            public void onAvatarClick(int pos, RespCommentReply comment) {
            }
        });

        childRecyclerView.setAdapter(adapter);

    }

    @Override
    public int getLayoutId() {
        return R.layout.common_dialog_comment_child;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
    }

    @Override
    public void onViewReady() {
        backView.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        nickNameView.setOnClickListener(this);
        commentListLayout.setOnClickListener(this);
        sortView.setOnClickListener(this);
        sortTypeView.setOnClickListener(this);

        // A long press opens the settings popup for that reply. If the reply is deleted there, the
        // same position is used to drop it from replies and to animate its row out.
        adapter.setmOnTabLongClickListener(new CommentAdapter3.OnCommentLongClickListener() {
            @Override
            public boolean onCommentLongClick(int pos, RespCommentReply comment) {
                CommentsSetPopWindows commentsSetPopWindows = new CommentsSetPopWindows(getActivity(), comment.getFrom_uid(), Integer.parseInt(comment.getId()), comment.getContent(), pos);
                commentsSetPopWindows.setDeleteListener(new CommentsSetPopWindows.DeleteListener() {
                    @Override
                    public void onDeleted(int position) {
                        replies.remove(position);
                        adapter.notifyItemRemoved(position);
                    }
                });
                commentsSetPopWindows.show();
                return false;
            }
        });

        // The sort header switches with scroll position. Above the top of the reply list,
        // sortTypeView is shown; once scrolled past it, sortView takes over. For example, with the
        // list top at 600, scrollY 400 shows sortTypeView and scrollY 650 shows sortView. The
        // visibility checks skip redundant updates on every scroll tick.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Logger2.d("scrollY:" + scrollY + "    child_rv.getTop:" + childRecyclerView.getTop());
                if (scrollY < childRecyclerView.getTop()) {
                    if (sortView.getVisibility() == View.VISIBLE) {
                        sortView.setVisibility(View.GONE);
                        sortTypeView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (sortView.getVisibility() == View.GONE) {
                        sortView.setVisibility(View.VISIBLE);
                        sortTypeView.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Both labels are updated so whichever one is visible shows the choice. The index is then
        // stored and the list is reloaded in the new order.
        sortPopupWindow.setListener(new SortPopWindow.OnSortSelectedListener() {
            @Override
            public void onSortSelected(int index, String item) {
                sortView.setText(item);
                sortTypeView.setText(item);
                sortIndex = index;
                if (listPresenter != null) {
                    listPresenter.refreshReplies(sortIndex, listCallback);
                }
            }
        });

    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onClick(View v) {
        if (backView == v) {
            dismiss();
        } else if (avatarView == v || nickNameView == v) {
            // An anonymity of 1 suppresses the navigation. Otherwise the user home route opens
            // with the author uid and a follow source of 1.
            if (commentInfo != null && commentInfo.getAnonymity() != 1) {
                ARouter.getInstance().build("/user/UserHomeActivity").
                        withString("key_person_uid", commentInfo.getFrom_uid()).
                        withInt("key_follow_source", 1).navigation();

            }
        } else if (commentListLayout == v) {
            // A non-empty replyId is parsed as the response user id, and an empty or null one
            // gives 0. The root commentId is the target.
            showCommentKeyboard(!TextUtils.isEmpty(replyId) ? Integer.parseInt(replyId) : 0, "", commentId);
        } else if (sortView == v) {
            // The popup is shifted left by dp_16 and up by the status bar height relative to the
            // anchor.
            int dp16 = ResourceUtils.getDimensionPixelSize(R.dimen.dp_16);
            sortPopupWindow.showAt(sortView, -dp16, -StatusBarUtils.getStatusBarHeight(getActivity()));
        } else if (sortTypeView == v) {
            int dp16 = ResourceUtils.getDimensionPixelSize(R.dimen.dp_16);
            sortPopupWindow.showAt(sortTypeView, -dp16, -StatusBarUtils.getStatusBarHeight(getActivity()));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (upPresenter != null) {
            upPresenter.detachView();
        }
        if (keyBoardDialog != null) {
            if (keyBoardDialog.isShowing()) {
                keyBoardDialog.dismiss();
            }
            keyBoardDialog = null;
        }
        if (sortPopupWindow != null) {
            sortPopupWindow.dismiss();
            sortPopupWindow = null;
        }
        if (remindDialog != null && remindDialog.isAdded()) {
            remindDialog.dismiss();
            remindDialog = null;
        }
    }

    @Subscribe
    public void onEvent(Holder holder) {
        if (holder.getPayload() instanceof RespPerson) {
            keyBoardDialog.addMention((RespPerson) holder.getPayload());
            remindDialog.dismiss();
        } else if (holder.getEventId() == 36) {
            hideLoading();
            RespPublishComment respPublishComment = (RespPublishComment) holder.getPayload();
            // A null payload is ignored. Type 3 always refreshes, and any other type refreshes
            // only when the published content id matches this dialog's contentId.
            if (respPublishComment != null && (dialogType == 3 || TextUtils.equals(String.valueOf(contentId), respPublishComment.getContent_id()))) {
                if (listPresenter != null) {
                    listPresenter.refreshReplies(sortIndex, listCallback);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialogType == 3) {
            if (keyBoardDialog == null) {
                showCommentKeyboard(0, "", commentId);
            }
        }
    }

    /**
     * Posts a PraiseEvent with praiseType 37 and this content id. It is only reached from
     * praiseCallback when commentType is 0.
     */
    public final void sendPraiseEvent(int actionType) {
        PraiseEvent event = new PraiseEvent();
        event.praiseType = 37;
        event.contentId = String.valueOf(contentId);
        event.actionType = actionType;
        EventBus.getDefault().post(event);
    }

    /**
     * Must be set before the comment bar is tapped, and a non-numeric value throws at that tap.
     */
    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    /**
     * The vote is shown only when there is at least one option. Each option is copied into a
     * RadioVo, with its id parsed to an int and marked clicked when vote_flag is 1.
     */
    public final void bindVote(RespContentVote vote) {
        if (vote != null && vote.getVote_options() != null && vote.getVote_options().size() > 0) {
            voteView.setVisibility(View.VISIBLE);
            List<VoteView.RadioVo> radioVos = new ArrayList<>();
            for (RespContentVoteOption voteOption : vote.getVote_options()) {
                VoteView.RadioVo voteVo = new VoteView.RadioVo();
                voteVo.id = Integer.parseInt(voteOption.getId());
                voteVo.value = voteOption.getName();
                voteVo.progress = voteOption.getSingle_total_num();
                voteVo.clicked = voteOption.getVote_flag() == 1;
                radioVos.add(voteVo);
            }
            // The expiry checks come first, so an expired vote picks type 4 or 8 whatever the user
            // has voted. For example, is_expire 0, is_have_vote 1 and is_single "2" gives type 7.
            // Any other combination leaves the view's type untouched.
            if (vote.getIs_expire() == 1 && TextUtils.equals(vote.getIs_single(), "1")) {
                // 已过期单选
                voteView.setType(4);
            } else if (vote.getIs_expire() == 1 && TextUtils.equals(vote.getIs_single(), "2")) {
                // 已过期多选
                voteView.setType(8);
            } else if (vote.getIs_have_vote() == 1 && TextUtils.equals(vote.getIs_single(), "1")) {
                // 已投票单选
                voteView.setType(3);
            } else if (vote.getIs_have_vote() == 0 && TextUtils.equals(vote.getIs_single(), "1")) {
                // 未投票单选
                voteView.setType(2);
            } else if (vote.getIs_have_vote() == 1 && TextUtils.equals(vote.getIs_single(), "2")) {
                // 已投票多选
                voteView.setType(7);
            } else if (vote.getIs_have_vote() == 0 && TextUtils.equals(vote.getIs_single(), "2")) {
                // 未投票多选
                voteView.setType(6);
            }
            voteView.setRadioList(radioVos);
            voteView.setVote_id(vote.getVote_id());
            voteView.setQuestionTxt(vote.getVote_title());
            voteView.setDescriptionTxt(vote.getVote_desc());
            voteView.setVoteDesc(vote.getUser_vote_desc_item());
            voteView.setVoteNum(vote.getVote_num());
        } else {
            voteView.setVisibility(View.GONE);
        }
    }

    /**
     * Each call builds a new keyboard dialog and replaces the field, first telling upPresenter the
     * dialog type. The dialog is pre-filled with any draft upPresenter holds.
     */
    public final void showKeyboardDialog(int pidAnonymity, int responseUserId, String label, int commentIdReply) {
        if (upPresenter != null) {
            upPresenter.setType(dialogType);
        }
        keyBoardDialog = new CustomKeyBoardDialog(new LabeledItem() {
            @Override
            public String getLabel() {
                return label;
            }

            @Override
            public boolean isEnabled() {
                // True only for a signed-in user who wrote the root comment when that comment is
                // anonymous.
                return commentInfo != null && !TextUtils.isEmpty(UserManager.getInstance().getUserUID()) && TextUtils.equals(commentInfo.getFrom_uid(), UserManager.getInstance().getUserUID()) && commentInfo.getAnonymity() == 1;
            }

            @Override
            public int getItemType() {
                return dialogType;
            }
        }, getActivity(), new CustomKeyBoardDialog.InputCallback() {
            @Override
            public void onSend(String content, boolean isAnonymous, List<LocalMediaEntity> pictures, List<RespPerson> personList) {
                // The loading indicator shown here is cleared by showDialog on error or by the
                // Holder 36 handler.
                showLoading();
                if (upPresenter != null) {
                    upPresenter.setPidAnonymity(pidAnonymity);
                    upPresenter.setAnonymous(isAnonymous);
                    upPresenter.submit(content, responseUserId, commentIdReply, pictures, personList);
                }
            }

            @Override
            public void onAtClicked() {
                // The action callback only drops the field. The dialog is shown on this fragment's
                // child manager unless it is already added.
                remindDialog = new RemindDialog(40, new ActionListener() {
                    @Override
                    public void onAction() {
                        if (remindDialog != null) {
                            remindDialog = null;
                        }
                    }
                });

                if (!remindDialog.isAdded()) {
                    remindDialog.show(getChildFragmentManager(), "RemindDialog");
                }

            }

            @Override
            public void onDraftSaved(String content) {
                // The draft is broadcast as Holder 35 and also kept in upPresenter, so the next
                // keyboard opens with it.
                EventBus.getDefault().post(new Holder<>(35, content));
                if (upPresenter != null) {
                    upPresenter.setContent(content);
                }
            }
        });
        if (upPresenter != null) {
            keyBoardDialog.setInputText(upPresenter.getContent());
        }
        keyBoardDialog.show();
    }

    /**
     * Replies to the root comment always pass a pidAnonymity of 0.
     */
    public final void showCommentKeyboard(int responseUserId, String label, int commentId) {
        showKeyboardDialog(0, responseUserId, label, commentId);
    }

    /**
     * Requires commentInfo to be non-null and the views from initViews to be found.
     */
    public final void bindCommentInfo() {
        ImageLoaderHelper.loadAvatar(commentInfo.getUser_avatar(), avatarView, null, true);
        nickNameView.setText(commentInfo.getUser_nickname());
        commentTextView.setText(UserMentionParser.toSpannableText(commentInfo.getContent(), 3));
        authorLikeView.setVisibility(commentInfo.getIs_author_support() == 1 ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the tag's space in the layout when there is no icon.
        hotTagView.setVisibility(TextUtils.isEmpty(commentInfo.getAmuse_icon()) ? View.INVISIBLE : View.VISIBLE);
        ImageLoaderHelper.loadImage(commentInfo.getAmuse_icon(), hotTagView);
        authorTagView.setVisibility(commentInfo.getIs_author_comment() == 1 ? View.VISIBLE : View.GONE);
        ImageLoaderHelper.loadIcon(commentInfo.getAmuse_icon(), hotTagView, false);
        praiseNumView.setText(commentInfo.getPraise_num());
        // With time text T, location L and terminal D, the line reads "T · <come_from_location>L ·
        // D". Any part that is empty is dropped along with its separator.
        if (!TextUtils.isEmpty(commentInfo.getIp_location()) && !TextUtils.isEmpty(commentInfo.getTerminal())) {
            infoView.setText(String.format("%s · %s%s · %s", DateUtils.getRelativeTimeOrFormat(commentInfo.getCreatetime(), "yyyy-MM-dd HH:mm"), ResourceUtils.getString(R.string.come_from_location), commentInfo.getIp_location(), commentInfo.getTerminal()));
        } else if (!TextUtils.isEmpty(commentInfo.getTerminal())) {
            infoView.setText(String.format("%s · %s", DateUtils.getRelativeTimeOrFormat(commentInfo.getCreatetime(), "yyyy-MM-dd HH:mm"), commentInfo.getTerminal()));
        } else if (!TextUtils.isEmpty(commentInfo.getIp_location())) {
            infoView.setText(String.format("%s · %s%s", DateUtils.getRelativeTimeOrFormat(commentInfo.getCreatetime(), "yyyy-MM-dd HH:mm"), ResourceUtils.getString(R.string.come_from_location), commentInfo.getIp_location()));
        } else {
            infoView.setText(DateUtils.getRelativeTimeOrFormat(commentInfo.getCreatetime(), "yyyy-MM-dd HH:mm"));
        }


        // Topic master types "7", "8" and "9" map to the lv3, lv2 and lv1 drawables respectively.
        // Any other value hides the icon.
        if (TextUtils.equals("7", commentInfo.getTopic_master_type())) {
            banzhuIcon.setVisibility(View.VISIBLE);
            banzhuIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.banzhu_lv3));
        } else if (TextUtils.equals("8", commentInfo.getTopic_master_type())) {
            banzhuIcon.setVisibility(View.VISIBLE);
            banzhuIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.banzhu_lv2));
        } else if (TextUtils.equals("9", commentInfo.getTopic_master_type())) {
            banzhuIcon.setVisibility(View.VISIBLE);
            banzhuIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.banzhu_lv1));
        } else {
            banzhuIcon.setVisibility(View.GONE);
        }

        // Only user type "2" shows labelTagView, although its drawable is set either way. User
        // type "4" shows vipTagView.
        labelTagView.setVisibility(TextUtils.equals("2", commentInfo.getUser_type()) ? View.VISIBLE : View.GONE);
        labelTagView.setImageDrawable(SkinCompatResources.getDrawable(getContext(), R.drawable.ic_office));
        if (TextUtils.equals("4", commentInfo.getUser_type())) {
            vipTagView.setVisibility(View.VISIBLE);
            vipTagView.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_creation));
        } else {
            vipTagView.setVisibility(View.GONE);
        }

        //勋章显示
        if (commentInfo.getShow_medal() != null) {
            if (!TextUtils.isEmpty(commentInfo.getShow_medal().getCover_1())) {
                medalView.setVisibility(View.VISIBLE);
                ImageLoaderHelper.loadImage(commentInfo.getShow_medal().getCover_1(), medalView);
            } else {
                medalView.setVisibility(View.GONE);
            }
        } else {
            medalView.setVisibility(View.GONE);
        }

        if (1 == commentInfo.getComment_praise_status()) {
            loveIcon.setImageDrawable(SkinCompatResources.getDrawable(getContext(), R.drawable.ic_like));
        } else {
            loveIcon.setImageDrawable(SkinCompatResources.getDrawable(getContext(), R.drawable.ic_unlike));
        }

        // Passing -1 makes togglePraise update the root comment rather than a reply row.
        loveIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listPresenter != null) {
                    listPresenter.toggleCommentLike(commentInfo.getId(), commentInfo.getComment_praise_status(), -1, praiseCallback);
                }
            }
        });

        bindVote(commentInfo.getVote_data());

        PictureAdapter pictureAdapter = new PictureAdapter(0);
        pictureGrid.addItemDecoration(new GridDividerDecoration(getActivity()));
        pictureGrid.setAdapter(pictureAdapter);
        pictureGrid.setPictures(9);
        pictureAdapter.setPictures(commentInfo.getPicture());

        // The preview list is built from all of the comment's pictures, so the clicked position
        // indexes the same order. A picture with an empty URL still gets an entry with empty
        // strings, which keeps the positions aligned.
        pictureAdapter.setItemClickListener(new PictureAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(int position, RespPicture picture) {
                ArrayList<ImageInfo> imagePreviewBeans = new ArrayList<>();
                ArrayList<RespPicture> pictures = commentInfo.getPicture();
                for (int i = 0, n = pictures.size(); i < n; i++) {
                    ImageInfo info = new ImageInfo();
                    if (!TextUtils.isEmpty(pictures.get(i).getPic_url())) {
                        info.setThumbnailUrl(ImageLoaderHelper.getThumbnailUrl(pictures.get(i).getPic_url()));
                        info.setOriginUrl(ImageLoaderHelper.getOriginUrl(pictures.get(i).getPic_url()));
                    } else {
                        info.setThumbnailUrl("");
                        info.setOriginUrl("");
                    }
                    imagePreviewBeans.add(info);
                }
                ImagePreviewManager.getInstance().show(attachedContext, position, (List) imagePreviewBeans);
            }
        });
    }

    @Override
    public void onNightModeChanged(boolean dayMode) {
        // Only the liked icon is re-set when day mode turns on. Other icons are left as they
        // are.
        if (dayMode) {
            if (commentInfo != null && 1 == commentInfo.getComment_praise_status()) {
                loveIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_like));
            }
        }
    }

    public final void updateReplyList() {
        // The count is the size of the current list, so 12 replies show "12". replies must be
        // non-null here.
        hideLoading();
        adapter.setComments(replies);
        countView.setText(String.valueOf(replies.size()));
    }

    /**
     * Applies the toggle locally once the presenter reports it. isAuthor compares the comment's
     * author_content_id with the signed-in uid. A like by the author sets is_author_support to 1
     * and an unlike sets it to 0, while other users leave it unchanged.
     */
    public void togglePraise(int position) {
        boolean isAuthor = TextUtils.equals(commentInfo.getAuthor_content_id(), UserManager.getInstance().getUserUID());
        if (position < 0) {
            // The count is parsed from its string and stepped by one. For example, "5" with status
            // 0 becomes "6", the status becomes 1, and the icon switches to liked.
            if (commentInfo.getComment_praise_status() == 0) {
                commentInfo.setPraise_num(Integer.parseInt(commentInfo.getPraise_num()) + 1 + "");
                commentInfo.setIs_author_support(isAuthor ? 1 : commentInfo.getIs_author_support());
                commentInfo.setComment_praise_status(1);
                loveIcon.setImageDrawable(SkinCompatResources.getDrawable(getContext(), R.drawable.ic_like));
            } else {
                commentInfo.setPraise_num(Integer.parseInt(commentInfo.getPraise_num()) - 1 + "");
                commentInfo.setIs_author_support(isAuthor ? 0 : commentInfo.getIs_author_support());
                commentInfo.setComment_praise_status(0);
                loveIcon.setImageDrawable(SkinCompatResources.getDrawable(getContext(), R.drawable.ic_unlike));
            }
            authorLikeView.setVisibility(commentInfo.getIs_author_support() == 1 ? View.VISIBLE : View.GONE);
            praiseNumView.setText(commentInfo.getPraise_num());
            // Only the root comment's toggle posts a Holder 37 with its id; reply toggles
            // just refresh their row.
            EventBus.getDefault().post(new Holder<>(37, commentInfo.getId()));
        } else if (adapter != null) {
            // position indexes replies, so it must match the list that listCallback stored.
            RespCommentReply respCommentsReply = replies.get(position);
            if (respCommentsReply.getComment_praise_status() == 0) {
                respCommentsReply.setIs_author_support(isAuthor ? 1 : respCommentsReply.getIs_author_support());
                respCommentsReply.setPraise_num(Integer.parseInt(respCommentsReply.getPraise_num()) + 1 + "");
            } else {
                respCommentsReply.setIs_author_support(isAuthor ? 0 : respCommentsReply.getIs_author_support());
                respCommentsReply.setPraise_num(Integer.parseInt(respCommentsReply.getPraise_num()) - 1 + "");
            }
            // The status is flipped only after the count branch above, which reads the old status
            // to decide the direction.
            respCommentsReply.setComment_praise_status(respCommentsReply.getComment_praise_status() == 0 ? 1 : 0);
            adapter.notifyItemChanged(position);
        }
    }
}
