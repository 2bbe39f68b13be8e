/*
 * Shows the comments on one piece of content in a bottom sheet and lets the user post, reply,
 * like, sort and page through them. initViews creates the views and the adapter, then starts the
 * first load. onViewReady attaches listeners to those views. Each page from the list presenter
 * goes through commentListener into updateCommentList, which adds it to the shared comments list.
 * In heat sort, water comments beyond the allowed count are parked in waterComments until
 * load-more or an end-row tap releases them. The submit presenter holds the draft, and EventBus
 * events bring back drafts, mentions and publish results.
 */
package com.norberex.reuse.comments.ui.detail;

import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import refresh.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.norberex.basecore.util.StatusBarUtils;
import com.norberex.reuse.R;
import com.norberex.reuse.comments.contracts.CommentListContracts;
import com.norberex.reuse.comments.contracts.CommentsUpContracts;
import com.norberex.reuse.comments.presenter.CommentListPresenter;
import com.norberex.reuse.comments.presenter.CommentsUpPresenter;
import com.norberex.reuse.comments.widget.keyboard.CustomKeyBoardDialog;
import com.norberex.reuse.comments.widget.popwindow.CommentsSetPopWindows;
import com.norberex.reuse.share.bean.RespPerson;
import com.norberex.reuse.share.ui.RemindDialog;
import com.dorlenia.basebean.entity.LocalMediaEntity;
import com.dorlenia.basebean.resp.RespAppInfo;
import com.dorlenia.basebean.resp.RespCommentBean;
import com.dorlenia.basebean.resp.RespCommentInfo;
import com.dorlenia.basebean.resp.RespContentVote;
import com.dorlenia.basebean.resp.RespPublishComment;
import com.dorlenia.common.dialog.base.BaseBottomSheetDialogFragment;
import com.dorlenia.common.event.PraiseEvent;
import com.dorlenia.common.user.UserManager;

import contract.CommentCallback;
import contract.PraiseCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import resource.ResourceUtils;

import app.callback.ActionListener;
import app.callback.DismissCallback;
import app.comment.list.CommentAdapter2;
import app.item.LabeledItem;
import app.item.TitledItem;
import app.support.CollectionUtils;
import holder.Holder;
import popup.SortPopWindow;

public class CommentsListDialog extends BaseBottomSheetDialogFragment implements View.OnClickListener, CommentsUpContracts.IView, CommentListContracts.IView {
    private RecyclerView recyclerView;
    private CommentAdapter2 commentAdapter;
    private ImageView closeView;
    private TextView titleView, sortView;
    private TextView emptyTextView;
    private ViewStub emptyViewStub;

    private NestedScrollView nestedScrollView;


    private LinearLayout commentLayout;
    private SmartRefreshLayout refreshLayout;
    private CommentsUpPresenter upPresenter;
    private CommentListPresenter listPresenter;
    private CommentsChildDialog childDialog;
    /**
     * Every comment loaded so far, in display order. togglePraise indexes it by adapter position,
     * so it must stay aligned with the adapter rows.
     */
    private List<RespCommentInfo> comments;

    private RemindDialog remindDialog;
    private CustomKeyBoardDialog keyboardDialog;
    /**
     * Water comments held back in sort type 0 once a page's allowance is used up. They are
     * released in one batch by loadMoreComments or an end-row tap.
     */
    private ArrayList<RespCommentInfo> waterComments;
    /**
     * Sort chosen in the sort popup. Only 0 runs pages through parseComments, with water filtering
     * and end-type rules; other values append pages as they arrive.
     */
    private int sortType = 0;
    /**
     * Labels handed to SortPopWindow in this order. They are resolved once, when the dialog object
     * is built.
     */
    private String sortTitles[] = {ResourceUtils.getString(R.string.by_heat), ResourceUtils.getString(R.string.by_time), ResourceUtils.getString(R.string.just_look_at_the_author)};
    private SortPopWindow sortPopWindow;
    /**
     * Count text shown in the title. initViews parses it with Integer.parseInt, so any non-empty
     * value must be numeric.
     */
    private String commentsNum;
    private RespAppInfo appInfo;
    /**
     * Passed to both presenters, the keyboard and the child dialogs. Mode 3 also gives a
     * full-height sheet, opens a keyboard on start and accepts publish events for any content.
     */
    private int dialogMode = 0;

    //用于发动态评论标记对应的动态ID
    private String contentId;
    /**
     * When set, onStart opens the vote keyboard instead of the plain one.
     */
    private RespContentVote contentVote;

    /**
     * Leaves the presenters, both lists and appInfo unset.
     */
    public CommentsListDialog() {
    }

    public CommentsListDialog(String contentId, String commentsNum) {
        this(0, contentId, commentsNum);
    }

    /**
     * Both presenters are bound to this view here. appInfo is read once and supplies the
     * water-comment limit that parseComments applies.
     */
    public CommentsListDialog(int dialogMode, String contentId, String commentsNum) {
        this.contentId = contentId;
        this.commentsNum = commentsNum;
        this.dialogMode = dialogMode;
        upPresenter = new CommentsUpPresenter(contentId);
        upPresenter.setType(dialogMode);
        bindPresenter(upPresenter, this);

        listPresenter = new CommentListPresenter(dialogMode, contentId);
        bindPresenter(listPresenter, this);

        comments = new ArrayList<>();
        waterComments = new ArrayList<>();
        appInfo = UserManager.getInstance().getAppInfo();
    }

    public CommentsListDialog(String contentId, String commentsNum, RespContentVote contentVote) {
        this(contentId, commentsNum);
        this.contentVote = contentVote;
    }

    /**
     * Builds a vote record from its parts, so onStart opens the vote keyboard with this title,
     * comment id and anonymous type.
     */
    public CommentsListDialog(String contentId, String commentsNum, String title, String commentId, int anonymous_type) {
        this(contentId, commentsNum);
        contentVote = new RespContentVote();
        contentVote.setVote_title(title);
        contentVote.setComment_id(commentId);
        contentVote.setAnonymous_type(anonymous_type);
    }

    /**
     * Uses views and the adapter created in initViews, so that must have run first.
     */
    @Override
    public void onViewReady() {
        closeView.setOnClickListener(this);
        sortView.setOnClickListener(this);
        commentLayout.setOnClickListener(this);


        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // The footer spinner stops straight away; new rows arrive later through
                // commentListener.
                refreshLayout.finishLoadMore();
                loadMoreComments();
            }
        });

        // Long press opens the comment menu. The comment id must be a numeric string, or parseInt
        // throws.
        commentAdapter.setmOnTabLongClickListener((position, commentInfo) -> {
            CommentsSetPopWindows pop = new CommentsSetPopWindows(getActivity(), commentInfo.getFrom_uid(), Integer.parseInt(commentInfo.getId()), commentInfo.getContent(), position);
            pop.setDeleteListener((pos) -> {
                // Removes the row from the adapter's data first. It removes the same index from
                // comments only when that index exists there.
                commentAdapter.getData().remove(pos);
                commentAdapter.notifyDataSetChanged();
                if (comments != null && comments.size() > pos) {
                    comments.remove(pos);
                }
            });
            pop.show();
            return false;

        });
        // A new sort updates the label and type, then discards all loaded rows and reloads from
        // the first page.
        sortPopWindow.setListener(new SortPopWindow.OnSortSelectedListener() {
            @Override
            public void onSortSelected(int type, String title) {
                sortView.setText(title);
                sortType = type;
                reloadComments();
            }
        });

        // Releases the held water comments. Example: 12 held are all appended and the end type
        // becomes 2 with no request. 4 held are appended and the next page is fetched.
        commentAdapter.setOnEndClickListener(new CommentAdapter2.EndClickListener() {
            @Override
            public void onEndClick(int position) {
                if (waterComments != null) {
                    int heldCount = waterComments.size();
                    comments.addAll(waterComments);
                    waterComments.clear();
                    if (heldCount > 10) {
                        commentAdapter.setEndType(2);
                        commentAdapter.setComments(comments);
                    } else {
                        listPresenter.fetchComments(commentListener);
                    }
                }


            }
        });


        emptyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the empty text opens a blank comment keyboard, unless the text is the
                // share prompt.
                if (!TextUtils.equals(ResourceUtils.getString(R.string.hurry_up_to_share_with_friends), emptyTextView.getText().toString())) {
                    upPresenter.resetDraft();
                    showCommentKeyboard("", 0, 0, false);
                }

            }
        });

    }

    /**
     * The adapter's current end type picks the rule. At 0 (fresh list), water-status-1 comments
     * are kept up to appInfo's water_word_num and the rest are held. Example: limit 2 and five
     * water comments keeps 2 and holds 3, giving end type 1. With nothing held, the end type is 0
     * if the last comment's is_next is not "0", else 3. At any other end type the whole page is
     * appended. The end type is 2 if the last item's is_next is not "0", else 3, and 0 for an
     * empty page.
     */
    private void parseComments(List<RespCommentInfo> data) {
        if (waterComments == null) {
            waterComments = new ArrayList<>();
        }
        int endType = commentAdapter.getEndType();
        int newEndType = 3;
        boolean hasNext = false;
        if (endType == 0) {
            boolean lastHasNext = false;
            int count = 0;
            for (int i = 0; i < data.size(); i++) {
                RespCommentInfo comment = data.get(i);
                lastHasNext = TextUtils.equals("0", comment.getIs_next());
                if (comment.getWater_status() == 1) {
                    if (count < appInfo.getWater_word_num()) {
                        count++;
                        comments.add(comment);
                    } else {
                        waterComments.add(comment);
                    }
                } else {
                    comments.add(comment);
                }
            }
            // Counts everything still held, including comments held from earlier pages.
            if (waterComments.size() > 0) {
                newEndType = 1;
            } else if (!lastHasNext) {
                newEndType = 0;
            }

        } else {
            if (data.size() > 0) {

                for (RespCommentInfo comment : data) {
                    hasNext = TextUtils.equals("0", comment.getIs_next());
                }

                if (!hasNext) {
                    newEndType = 2;
                }
                comments.addAll(data);
            } else newEndType = 0;

        }

        commentAdapter.setEndType(newEndType);
    }

    /**
     * Also makes the first request from initViews, when nothing is held yet, so heldCount is 0 and
     * a fetch runs. In sort 0 with end type 1 this does nothing, because held comments wait for
     * the end-row tap.
     */
    public void loadMoreComments() {
        if (sortType == 0) {
            if (commentAdapter.getEndType() != 1) {
                int heldCount = waterComments.size();
                comments.addAll(waterComments);
                waterComments.clear();
                if (heldCount > 10) {
                    commentAdapter.setEndType(2);
                    commentAdapter.setComments(comments);
                } else
                    listPresenter.fetchComments(commentListener);
            }
        } else {

            listPresenter.fetchComments(commentListener);
        }
    }

    /**
     * Sends every loaded page to updateCommentList, and closes the loading dialog when a load
     * fails. Input events are ignored.
     */
    private CommentCallback commentListener = new CommentCallback() {
        @Override
        public void onFailure(String content) {
            hideLoading();
        }

        @Override
        public void showComments(RespCommentBean respCommentBean) {
            updateCommentList(respCommentBean);
        }
    };

    /**
     * Both lists are cleared and the end type is reset to 0 before the refresh. parseComments then
     * applies the water limit again from the first page. The loading state ends in
     * updateCommentList or onFailure.
     */
    public void reloadComments() {
        showLoading();
        comments.clear();
        waterComments.clear();
        commentAdapter.setEndType(0);
        listPresenter.refreshComments(sortType, commentListener);
    }

    /**
     * Keyboard callback used by the vote keyboard. It submits with reply uid and comment id both
     * 0, the same values the comment bar uses.
     */
    private CustomKeyBoardDialog.InputCallback keyBoardListener = new CustomKeyBoardDialog.InputCallback() {
        @Override
        public void onAtClicked() {
            showRemindDialog();
        }

        @Override
        public void onDraftSaved(String content) {
            // Event 35 comes back through onEvent into upPresenter.setContent, which keeps the
            // draft for the next keyboard.
            EventBus.getDefault().post(new Holder<>(35, content));
        }

        @Override
        public void onSend(String content, boolean authorOnly, List<LocalMediaEntity> data, List<RespPerson> persons) {
            showLoading();
            // The keyboard's author-only flag is forwarded as the presenter's anonymous setting.
            upPresenter.setAnonymous(authorOnly);
            upPresenter.submit(content, 0, 0, data, persons);
        }

    };

    /** Opens the friend list that @ picks from, for both keyboards. */
    private void showRemindDialog() {
        remindDialog = new RemindDialog(new ActionListener() {
            @Override
            public void onAction() {
                // Clears the reference once the friend list reports its action.
                if (remindDialog != null) {
                    remindDialog = null;
                }
            }
        });
        remindDialog.show(getChildFragmentManager(), "RemindDialog");
    }

    /**
     * Zero ids open a new comment. onTextClick passes a parsed comment id and user id to open a
     * reply, with the nickname as hint.
     */
    private void showCommentKeyboard(String hint, int commentId, int replyUid, boolean anonymous) {
        // The draft is reset before the keyboard is built, so setInputText gets whatever content
        // the presenter holds after that reset.
        upPresenter.resetDraft();
        keyboardDialog = new CustomKeyBoardDialog(new LabeledItem() {
            @Override
            public String getLabel() {
                return hint;
            }

            @Override
            public boolean isEnabled() {
                return anonymous;
            }

            @Override
            public int getItemType() {
                return dialogMode;
            }
        }, getActivity(), new CustomKeyBoardDialog.InputCallback() {
            @Override
            public void onAtClicked() {
                showRemindDialog();
            }

            @Override
            public void onDraftSaved(String content) {
                EventBus.getDefault().post(new Holder<>(35, content));
            }

            @Override
            public void onSend(String content, boolean authorOnly, List<LocalMediaEntity> data, List<RespPerson> persons) {
                showLoading();
                upPresenter.setAnonymous(authorOnly);
                upPresenter.submit(content, replyUid, commentId, data, persons);
            }
        });


        keyboardDialog.setInputText(upPresenter.getContent());
        keyboardDialog.show();
    }

    /**
     * Handles three cases. No rows yet and an empty page shows the empty view with the server's
     * introducer text and a title without a count. A non-empty page is merged and shown with the
     * count. An empty page after earlier rows sets end type 3 and keeps the list.
     */
    private void updateCommentList(RespCommentBean commentBean) {
        hideLoading();
        // True when both the adapter data and the page are null or empty.
        if (!CollectionUtils.isNotEmpty(commentAdapter.getData()) && !CollectionUtils.isNotEmpty(commentBean.getList())) {
            emptyTextView.setText(commentBean.getIntroducer());
            commentAdapter.setComments(commentBean.getList());
            nestedScrollView.setVisibility(View.GONE);
            emptyViewStub.setVisibility(View.VISIBLE);
            titleView.setText(ResourceUtils.getString(R.string.common_comment));
        } else if (CollectionUtils.isNotEmpty(commentBean.getList())) {
            // Only sort 0 updates the end type here. Other sorts append the page and leave the end
            // type as it was.
            if (sortType == 0) {
                parseComments(commentBean.getList());
            } else {
                comments.addAll(commentBean.getList());
            }
            commentAdapter.setComments(comments);
            emptyViewStub.setVisibility(View.GONE);
            nestedScrollView.setVisibility(View.VISIBLE);
            titleView.setText(ResourceUtils.getString(R.string.comments_num, commentsNum));
        } else {
            commentAdapter.setEndType(3);
            commentAdapter.setComments(comments);
            titleView.setText(ResourceUtils.getString(R.string.comments_num, commentsNum));
        }
    }

    /**
     * 切换评论的点赞状态并更新点赞数
     */
    public void togglePraise(int position) {
        if (commentAdapter != null) {
            if (comments.get(position).getComment_praise_status() == 0) {
                if (TextUtils.equals(comments.get(position).getAuthor_content_id(), UserManager.getInstance().getUserUID()))
                    comments.get(position).setIs_author_support(1);
                comments.get(position).setPraise_num(Integer.parseInt(comments.get(position).getPraise_num()) + 1 + "");
            } else {
                if (TextUtils.equals(comments.get(position).getAuthor_content_id(), UserManager.getInstance().getUserUID()))
                    comments.get(position).setIs_author_support(0);
                comments.get(position).setPraise_num(Integer.parseInt(comments.get(position).getPraise_num()) - 1 + "");
            }
            comments.get(position).setComment_praise_status(comments.get(position).getComment_praise_status() == 0 ? 1 : 0);
            commentAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Mode 3 uses the full real display height minus the status and navigation bars. Other modes
     * use 75 percent of heightPixels, so 2000 px gives 1500.
     */
    @Override
    public int computeSheetHeight() {
        if (dialogMode == 3) {
            Point size = new Point();
            getActivity().getWindowManager().getDefaultDisplay().getRealSize(size);
            return size.y - StatusBarUtils.getStatusBarHeight(getContext()) - StatusBarUtils.getNavigationBarHeight(getContext());
        } else {
            return (int) (getResources().getDisplayMetrics().heightPixels * 0.75);
        }
    }


    /**
     * Dismissing with state loss allowed avoids the exception a plain dismiss throws after the
     * host has saved its state.
     */
    @Override
    public void dismiss() {
        super.dismissAllowingStateLoss();
    }

    /**
     * Does nothing without a vote record and presenter. The presenter gets attitude 1 and the
     * vote's comment id before the keyboard opens. Sending goes through keyBoardListener.
     */
    private void showVoteDialog(String title, String commentId, int anonymous) {
        if (contentVote != null && upPresenter != null) {
            upPresenter.setAttitude(1);
            upPresenter.setVoteCommentId(commentId);
            if (getActivity() != null) {
                keyboardDialog = new CustomKeyBoardDialog(new TitledItem() {
                    @Override
                    public int getItemType() {
                        return 1;
                    }

                    @Override
                    public String getTitle() {
                        return title;
                    }

                    @Override
                    public int getCount() {
                        return anonymous;
                    }
                }, getActivity(), keyBoardListener);

                keyboardDialog.setInputText(upPresenter.getContent());
                keyboardDialog.show();
            }

        }

    }

    /**
     * Collects the 1-based positions of options whose vote_flag is 1, joined with full-width
     * commas. It also remembers the name of the last flagged option. Single choice ("1") returns
     * that name. For multiple choice, flags on options 2 and 4 give "2，4" formatted through
     * item_number. One flag gives its name, and no flags give an empty title.
     */
    private String buildVoteText(RespContentVote contentVote) {
        String ids = "";
        String title = "";
        for (int i = 0; i < contentVote.getVote_options().size(); i++) {
            if (contentVote.getVote_options().get(i).getVote_flag() == 1) {
                ids += "，" + (i + 1);
                title = contentVote.getVote_options().get(i).getName();
            }

        }
        if (TextUtils.equals("1", contentVote.getIs_single()))
            ids = title;
        else {
            ids = ids.replaceFirst("，", "");
            String[] split = ids.split("，");
            if (split.length > 1)
                ids = ResourceUtils.getString(R.string.item_number, ids);
            else ids = title;
        }

        return ids;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_dialog_comment_list;
    }

    /**
     * Also disables pull-to-refresh, so the list only grows through load-more, and ends by
     * requesting the first page.
     */
    @Override
    public void initViews(View view) {
        closeView = view.findViewById(R.id.close);
        titleView = view.findViewById(R.id.title);
        sortView = view.findViewById(R.id.sort_tv);
        commentLayout = view.findViewById(R.id.comment_l);
        recyclerView = view.findViewById(R.id.rv_base_list);
        refreshLayout = view.findViewById(R.id.smartRefreshLayout);
        emptyViewStub = view.findViewById(R.id.empty_view);
        nestedScrollView = view.findViewById(R.id.list_l);
        sortPopWindow = new SortPopWindow(getActivity(), sortView, sortTitles);
        // The stub is inflated at once so emptyTextView can be reached. Later visibility calls on
        // the stub are forwarded by ViewStub to the inflated view.
        View emptyView = emptyViewStub.inflate();
        emptyTextView = emptyView.findViewById(R.id.empty_tv);
        refreshLayout.setEnableRefresh(false);
        if (!TextUtils.isEmpty(commentsNum)) {
            // Throws NumberFormatException if commentsNum is not numeric. A count of 0 leaves the
            // title text from the layout.
            if (Integer.parseInt(commentsNum) > 0) {
                titleView.setText(ResourceUtils.getString(R.string.comments_num, commentsNum));
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        commentAdapter = new CommentAdapter2(getContext(), new CommentAdapter2.CommentActionListener() {
            @Override
            public void onItemClick(int position, RespCommentInfo comment) {
                // Mode 3 builds the child dialog with the content id and true, other modes without
                // it and with false. The dismiss callback clears the field.
                if (3 == dialogMode) {
                    childDialog = new CommentsChildDialog(comment, String.valueOf(contentId), dialogMode, true, new DismissCallback() {
                        @Override
                        public void onDismiss() {
                            childDialog = null;
                        }
                    });
                } else {
                    childDialog = new CommentsChildDialog(comment, dialogMode, false, new DismissCallback() {
                        @Override
                        public void onDismiss() {
                            childDialog = null;
                        }
                    });
                }
                if (!childDialog.isAdded()) {
                    childDialog.setReplyId(comment.getFrom_uid());
                    childDialog.show(getChildFragmentManager(), "CommentsChildDialog");
                }

            }

            @Override
            public void onAvatarClick(int position, RespCommentInfo comment) {

            }

            @Override
            public void onLoveClick(int position, RespCommentInfo comment) {
                // The presenter does the like request. On its callback the row is updated locally,
                // and a praise event is posted only when praised is 0.
                listPresenter.toggleCommentLike(comment.getId(), comment.getComment_praise_status(), position, new PraiseCallback() {
                    @Override
                    public void onToggled(int position, int praised) {
                        togglePraise(position);
                        if (praised == 0) {
                            sendPraiseEvent(praised);
                        }
                    }
                });
            }

            @Override
            public void onReplyClick(int position, RespCommentInfo comment) {
                if (3 == dialogMode) {
                    childDialog = new CommentsChildDialog(comment, String.valueOf(contentId), dialogMode, true, new DismissCallback() {
                        @Override
                        public void onDismiss() {
                            childDialog = null;
                        }
                    });
                } else {
                    childDialog = new CommentsChildDialog(comment, dialogMode, false, new DismissCallback() {
                        @Override
                        public void onDismiss() {
                            childDialog = null;
                        }
                    });
                }
                if (!childDialog.isAdded()) {
                    childDialog.setReplyId(comment.getFrom_uid());
                    // Unlike the item tap, this shows the child dialog on the fragment manager
                    // this sheet belongs to, not on its child manager.
                    childDialog.show(getFragmentManager(), "CommentsChildDialog");
                }

            }

            @Override
            public void onTextClick(int position, RespCommentInfo comment) {
                // Anonymity carries over only when replying to one's own comment that has
                // anonymity 1. Ids must be numeric strings.
                boolean anonymous = false;
                if (TextUtils.equals(comment.getFrom_uid(), UserManager.getInstance().getUserUID())) {
                    anonymous = comment.getAnonymity() == 1;
                }
                showCommentKeyboard(comment.getUser_nickname(), Integer.parseInt(comment.getId()), Integer.parseInt(comment.getFrom_uid()), anonymous);
            }
        });
        commentAdapter.setHasHeader(false);
        recyclerView.setAdapter(commentAdapter);
        loadMoreComments();

    }


    /**
     * Views are matched by identity. The sort popup is shown shifted upward by the status bar
     * height.
     */
    @Override
    public void onClick(View v) {

        if (v == closeView) {
            dismiss();
        } else if (v == commentLayout) {
            showCommentKeyboard("", 0, 0, false);
        } else if (v == sortView) {
            sortPopWindow.showAt(sortView, 0, -StatusBarUtils.getStatusBarHeight(getActivity()));
        }

    }

    /**
     * Detaches the submit presenter and dismisses any open child, friend-list or keyboard dialog.
     * Clearing keyboardDialog lets onStart open a keyboard again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (upPresenter != null)
            upPresenter.detachView();
        if (childDialog != null && childDialog.isAdded()) {
            childDialog.dismiss();
            childDialog = null;
        }
        if (remindDialog != null && remindDialog.isAdded()) {
            remindDialog.dismiss();
            remindDialog = null;
        }

        if (keyboardDialog != null) {
            keyboardDialog.dismiss();
            keyboardDialog = null;
        }
    }

    /**
     * Dispatches on payload type, then on the event id. A RespPerson becomes a mention. 36
     * carries a published comment and triggers a reload in mode 3 or for a matching content id. 35
     * carries draft text. 37 carries a comment id whose rows are refreshed.
     */
    @Subscribe
    public void onEvent(Holder holder) {
        if (holder.getPayload() instanceof RespPerson) {
            // The picked friend is added as a mention to the open keyboard, then the friend list
            // closes.
            keyboardDialog.addMention((RespPerson) holder.getPayload());
            remindDialog.dismiss();
        } else if (holder.getEventId() == 36) {
            // Ends the loading state that onSend started, whether or not the result belongs to
            // this content.
            hideLoading();
            RespPublishComment bean = (RespPublishComment) holder.getPayload();
            if (bean != null && (dialogMode == 3 || TextUtils.equals(String.valueOf(contentId), bean.getContent_id()))) {
                commentsNum = bean.getComments_num();
                reloadComments();
                titleView.setText(ResourceUtils.getString(R.string.comments_num, commentsNum));
            }

        } else if (holder.getEventId() == 35) {
            upPresenter.setContent((String) holder.getPayload());
        } else if (holder.getEventId() == 37) {
            // The index follows adapter data order, and every row whose id matches is redrawn.
            int position = 0;
            for (RespCommentInfo comment : commentAdapter.getData()) {
                if (TextUtils.equals(comment.getId(), (String) holder.getPayload())) {
                    commentAdapter.notifyItemChanged(position);
                }
                position++;
            }
        }
    }

    /**
     * Opting in lets onEvent receive posts from the default EventBus.
     */
    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * A vote record takes precedence. A vote without an id shows its title as given; otherwise
     * buildVoteText supplies the text. Without a vote, only mode 3 opens a blank keyboard. The
     * null check stops a new keyboard on each start while one is still referenced.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (contentVote != null && keyboardDialog == null) {
            if (TextUtils.isEmpty(contentVote.getVote_id()))
                showVoteDialog(contentVote.getVote_title(), contentVote.getComment_id(), contentVote.getAnonymous_type());
            else
                showVoteDialog(buildVoteText(contentVote), contentVote.getComment_id(), contentVote.getAnonymous_type());
        } else if (dialogMode == 3 && keyboardDialog == null) {
            showCommentKeyboard("", 0, 0, false);
        }

    }

    /**
     * Only ends the loading state.
     */
    @Override
    public void showDialog(String title, String message) {
        hideLoading();
    }

    /**
     * Posts praise type 37 with this dialog's content id and the given action type.
     */
    private void sendPraiseEvent(int actionType) {
        PraiseEvent praiseEvent = new PraiseEvent();
        praiseEvent.praiseType = 37;
        praiseEvent.contentId = String.valueOf(contentId);
        praiseEvent.actionType = actionType;
        EventBus.getDefault().post(praiseEvent);
    }
}
