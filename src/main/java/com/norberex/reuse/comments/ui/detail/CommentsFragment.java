/*
 * Shows the paged comment list for one piece of content and posts new comments and replies.
 * initView builds the lists, the adapter and the presenters, and initListener wires the sort,
 * long-press, advert, end-click and load-more handlers. onLazyInit then requests page 1 from
 * CommentsPresenter; a "vote" type goes through loadCommentPage instead. Each page arrives in
 * showComments, which drops hot comments already shown, advances page, and either appends directly
 * or, for sort 0, goes through appendComments. appendComments holds surplus water comments in
 * waterComments until load-more or an end click releases them. EventBus Holder events bring
 * mentions, draft text and per-item refreshes back into the fragment.
 */
package com.norberex.reuse.comments.ui.detail;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norberex.reuse.R;
import com.norberex.reuse.comments.contracts.CommentsContracts;
import com.norberex.reuse.comments.contracts.CommentsUpContracts;
import com.norberex.reuse.comments.presenter.CommentsPresenter;
import com.norberex.reuse.comments.presenter.CommentsUpPresenter;
import com.norberex.reuse.comments.widget.keyboard.CustomKeyBoardDialog;
import com.norberex.reuse.comments.widget.popwindow.CommentsSetPopWindows;
import com.norberex.reuse.databinding.CommonEmptyCommentsBinding;
import com.norberex.reuse.databinding.CommonFragmentCommentsBinding;
import com.norberex.reuse.share.bean.RespPerson;
import com.norberex.reuse.share.ui.RemindDialog;
import com.dorlenia.basebean.entity.LocalMediaEntity;
import com.dorlenia.basebean.resp.RespAdvertiseBean;
import com.dorlenia.basebean.resp.RespAppInfo;
import com.dorlenia.basebean.resp.RespCommentBean;
import com.dorlenia.basebean.resp.RespCommentInfo;
import com.dorlenia.basebean.resp.RespPublishComment;
import com.dorlenia.common.base.BaseBindingFragment;
import com.dorlenia.common.event.PraiseEvent;
import com.dorlenia.common.presenter.AdvertisePresenter;
import com.dorlenia.common.presenter.contracts.AdvertiseContract;
import com.dorlenia.common.service.ILoginService;
import com.dorlenia.common.user.UserManager;

import app.comment.list.CommentAdapter2;
import app.presenter2.AdvertiseCallback;
import app.callback.ActionListener;
import app.callback.DismissCallback;
import holder.Holder;
import app.item.LabeledItem;
import resource.ResourceUtils;
import popup.SortPopWindow;
import app.support.CollectionUtils;

import refresh.RefreshLayout;
import org.greenrobot.eventbus.EventBus;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 评论fragment
 */
@Route(path = "/reuse/commentsFragment")
public class CommentsFragment extends BaseBindingFragment<CommonFragmentCommentsBinding, CommentsContracts.IView, CommentsPresenter>
        implements CommentsContracts.IView, CommentsUpContracts.IView, AdvertiseContract.IView {

    @Autowired(name = "key_comments_num")
    public String commentsNum;

    /**
     * Content whose comments are listed. It is passed to every load call, to CommentsUpPresenter
     * and to praise events.
     */
    @Autowired(name = "key_content_id")
    public String contentId;

    /**
     * The value "vote" switches loading to loadCommentPage and blocks replies. The injector can
     * overwrite the "" default with null, so callers check for null before comparing.
     */
    @Autowired(name = "key_type")
    public String type = "";

    @Autowired(name = "key_product_id")
    public String productId = "";

    /**
     * Given to the presenter through setGid and to every child dialog.
     */
    @Autowired(name = "key_topic_from_content_id")
    public String topicFromContentId; //话题id

    /**
     * Next page to request, 1-based. showComments increments it only when a page returns items,
     * and refreshComments resets it to 1.
     */
    public int page = 1;
    public RespAppInfo appInfo;
    /**
     * Rows shown by the adapter. Index i here is adapter position i + 1, because the adapter has a
     * header row.
     */
    public List<RespCommentInfo> comments;
    /**
     * Water-status comments held back by appendComments once a call has shown appInfo's water word
     * limit. loadMoreComments and the end click move them into comments.
     */
    public List<RespCommentInfo> waterComments;
    public CommentAdapter2 commentsAdapter;
    public CustomKeyBoardDialog commentKeyboardDialog;
    public CommentsUpPresenter upPresenter;
    public RemindDialog remindDialog;

    /**
     * Index chosen in the sort popup, in tabTitles order. Only 0 routes pages through
     * appendComments; other values append pages whole.
     */
    public int sortType = 0;

    public SortPopWindow tabAdapter;
    /**
     * 二级评论Dialog
     */
    public CommentsChildDialog childDialog;
    public CommonEmptyCommentsBinding emptyCommentsBinding;
    public AdvertisePresenter advertisePresenter;
    /**
     * 热门评论ID集合
     */
    public List<String> specialCommentIds;

    @Override
    public CommentsPresenter createPresenter() {
        return new CommentsPresenter();
    }

    @Override
    public CommonFragmentCommentsBinding createBinding(LayoutInflater inflater) {
        return CommonFragmentCommentsBinding.inflate(inflater);
    }

    /**
     * The popup's selected index becomes sortType, so this order decides that "by heat" at index 0
     * is the sort that filters water comments.
     */
    public String[] tabTitles = {
            ResourceUtils.getString(R.string.by_heat),
            ResourceUtils.getString(R.string.by_time),
            ResourceUtils.getString(R.string.just_look_at_the_author),
    };

    @Override
    public void showComments(RespCommentBean resp) {
        hideLoading();
        // The IDs are kept from whichever response carries them, so later pages without IDs are
        // still filtered against the earlier set.
        if (CollectionUtils.isNotEmpty(resp.getSpecial_comment_ids())) {
            specialCommentIds = resp.getSpecial_comment_ids();
        }
        /*去除热门评论*/
        if (page > 1 && CollectionUtils.isNotEmpty(specialCommentIds) && resp.getList() != null) {
            // Pages after the first drop comments whose IDs are in the hot set, filtering resp's
            // list in place. The iterator's remove avoids a ConcurrentModificationException during
            // the loop.
            Iterator<RespCommentInfo> iterator = resp.getList().iterator();
            while (iterator.hasNext()) {
                RespCommentInfo respCommentInfo = iterator.next();
                if (specialCommentIds.contains(respCommentInfo.getId())) {
                    iterator.remove();
                }
            }
        }
        // There are three outcomes. An empty first page shows the empty view and disables
        // load-more. A non-empty page is appended and advances page. An empty later page sets end
        // type 3 and disables load-more.
        if (page == 1 && (resp.getList() == null || resp.getList().size() == 0)) {
            commentsAdapter.setComments(comments);
            showEmptyView(resp.getIntroducer());
            if (binding != null) {
                binding.srl.setEnableLoadMore(false);
            }
        } else if (resp.getList() != null && resp.getList().size() > 0) {
            // Advancing before appending makes the next load ask for the following page; for
            // example, page 1 returning 20 items leaves page at 2.
            page++;
            if (sortType == 0) {
                appendComments(resp.getList());
            } else {
                comments.addAll(resp.getList());
            }
            hideEmptyCommentsView();
            commentsAdapter.setComments(comments);
        } else {
            hideEmptyCommentsView();
            commentsAdapter.setEndType(3);
            commentsAdapter.setComments(comments);
            if (binding != null) {
                binding.srl.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void showDialog(String title, String message) {
        super.showDialog(title, message);
        hideLoading();
        // On a failed first page the empty view appears. The empty tip keeps whatever text the
        // view already has.
        if (page == 1) {
            showEmptyView("");
        }

    }


    /**
     * Flips the praise state of comments[position] locally and redraws that row. position indexes
     * comments, and the adapter row is one further down.
     */
    @Override
    public void onDeleteSuccess(int position) {
        // 刷新赞
        if (commentsAdapter != null) {
            // Status 0 means not yet praised: a praise event is posted and the count rises by one
            // ("4" becomes "5"). Otherwise the count falls by one. Integer.parseInt throws if
            // praise_num is not numeric.
            if (comments.get(position).getComment_praise_status() == 0) {
                // 发送赞+1
                postPraiseEvent(0);
                // When the comment's author_content_id equals the current user's UID,
                // is_author_support follows the new praise state.
                if (TextUtils.equals(comments.get(position).getAuthor_content_id(), UserManager.getInstance().getUserUID())) {
                    comments.get(position).setIs_author_support(1);
                }
                comments.get(position).setPraise_num("" + String.valueOf(Integer.parseInt(comments.get(position).getPraise_num()) + 1));
            } else {
                if (TextUtils.equals(comments.get(position).getAuthor_content_id(), UserManager.getInstance().getUserUID())) {
                    comments.get(position).setIs_author_support(0);
                }
                comments.get(position).setPraise_num("" + String.valueOf(Integer.parseInt(comments.get(position).getPraise_num()) - 1));
            }
            comments.get(position).setComment_praise_status(comments.get(position).getComment_praise_status() == 0 ? 1 : 0);
            // Adds 1 because adapter position 0 is the header.
            commentsAdapter.notifyItemChanged(position + 1);
        }
    }


    /**
     * Appends a loaded page; water comments beyond the app's limit are held back
     *
     * @param t the comments
     */
    public final void appendComments(List<RespCommentInfo> t) {
        // End types as set in this class: 1 while water comments are held, 3 when the last item's
        // is_next is "0" or a page comes back empty. 2 is set when a non-zero end type receives a
        // page that is not final, or when loadMoreComments releases more than 10 held items.
        int endType = commentsAdapter.getEndType();
        boolean isFinish = false;
        // Water filtering happens only at end type 0. In any other end state the page is appended
        // whole.
        if (endType == 0) {
            int commentCount = 0;
            int length = t.size();
            for (int i = 0; i < length; i++) {
                RespCommentInfo l = t.get(i);
                // Overwritten on every item, so only the last item of the page decides isFinish.
                isFinish = TextUtils.equals("0", l.getIs_next());
                if (l.getWater_status() == 1) {
                    // At most getWater_word_num() water comments per call go into comments. For
                    // example, with a limit of 2 and water items a, b and c, a and b are shown and
                    // c waits. With appInfo null, every water comment is held.
                    if (appInfo != null && commentCount < appInfo.getWater_word_num()) {
                        commentCount++;
                        comments.add(l);
                    } else {
                        waterComments.add(l);
                    }
                } else {
                    comments.add(l);
                }
            }

            // Held comments take priority over the finish flag, so end type 1 is shown even on the
            // last page.
            if (waterComments.size() > 0) {
                commentsAdapter.setEndType(1);
            } else if (isFinish) {
                commentsAdapter.setEndType(3);
            } else {
                commentsAdapter.setEndType(0);
            }

        } else if (t.size() > 0) {
            for (RespCommentInfo respCommentInfo : t) {
                // As above, only the last item's is_next counts.
                isFinish = TextUtils.equals("0", respCommentInfo.getIs_next());
            }
            commentsAdapter.setEndType(isFinish ? 3 : 2);
            comments.addAll(t);
        } else {
            // Reached only with an empty list. showComments never takes this path, since it calls
            // this method only with a non-empty list.
            commentsAdapter.setEndType(0);
        }
    }

    public final void hideEmptyCommentsView() {
        // The binding stays null until showEmptyView has inflated the stub.
        if (emptyCommentsBinding == null) return;
        emptyCommentsBinding.getRoot().setVisibility(View.GONE);
    }

    public final void showEmptyView(String tip) {
        // A ViewStub has a parent only until it is inflated, so the binding is created on the
        // first call and reused afterwards.
        if (binding.vsEmptyView.getParent() != null) {
            emptyCommentsBinding = CommonEmptyCommentsBinding.bind(binding.vsEmptyView.inflate());
        }
        if (emptyCommentsBinding == null) return;
        emptyCommentsBinding.getRoot().setVisibility(View.VISIBLE);
        // An empty tip leaves the view's previous text in place.
        if (!TextUtils.isEmpty(tip)) {
            emptyCommentsBinding.emptyTv.setText(tip);
        }
        emptyCommentsBinding.emptyTv.setOnClickListener(view -> {
            // A tap opens a new-comment keyboard unless the text equals the share-with-friends
            // string. The comment is submitted with 0 and 0 as the target uid and comment id.
            if (!TextUtils.equals(ResourceUtils.getString(R.string.hurry_up_to_share_with_friends), emptyCommentsBinding.emptyTv.getText().toString())) {
                commentKeyboardDialog = new CustomKeyBoardDialog(activity, new CustomKeyBoardDialog.InputCallback() {
                    @Override
                    public void onSend(String inputText, boolean isAnonymous, List<LocalMediaEntity> imgUrls, List<RespPerson> mentions) {
                        CommentsFragment.this.showLoading(ResourceUtils.getString(R.string.comment_is_being_published));
                        upPresenter.setAnonymous(isAnonymous);
                        upPresenter.submit(inputText, 0, 0, imgUrls, mentions);
                    }

                    @Override
                    public void onAtClicked() {
                        showRemindDialog();
                    }

                    @Override
                    public void onDraftSaved(String text) {
                        // Event 35 carries the draft text. onEvent stores it in upPresenter, so
                        // the next keyboard restores it through getContent.
                        EventBus.getDefault().post(new Holder<>(35, text));
                    }
                });
                commentKeyboardDialog.setInputText(upPresenter.getContent());
                commentKeyboardDialog.show();
            }
        });
    }

    /*滑动到底部回调*/
    public void loadMoreComments() {
        // The load-more indicator is finished before any request is made, instead of in
        // showComments.
        if (getPresenter() == null) return;
        if (binding != null) {
            binding.srl.finishLoadMore(1000);
        }
        /**
         * 判断是否是投票话题
         */
        if (type != null && TextUtils.equals("vote", type)) {
            getPresenter().loadCommentPage(contentId, page);
            return;
        }
        if (sortType == 0) {
            // While water comments are held (end type 1), load-more does nothing; the end click
            // releases them instead.
            if (commentsAdapter.getEndType() == 1) {
                return;
            }
            // All held comments are released first. If more than 10 come out (say 12), they are
            // shown with end type 2 and no request is sent, so page stays the same. With 10 or
            // fewer, the next page is also requested.
            int heldCount = waterComments.size();
            comments.addAll(waterComments);
            waterComments.clear();
            if (heldCount > 10) {
                commentsAdapter.setEndType(2);
                commentsAdapter.setComments(comments);
                return;
            }
            getPresenter().loadComments(contentId, sortType, page);
        } else {
            getPresenter().loadComments(contentId, sortType, page);
        }
    }

    /**
     * Resets page, both lists, load-more and end type 0, then requests page 1 the same way
     * onLazyInit does.
     */
    public void refreshComments() {
        if (getPresenter() == null) return;
        page = 1;
        comments.clear();
        waterComments.clear();
        if (binding != null) {
            binding.srl.setEnableLoadMore(true);
        }
        commentsAdapter.setEndType(0);
        if (type != null && TextUtils.equals("vote", type)) {
            getPresenter().loadCommentPage(contentId, page);
        } else {
            getPresenter().loadComments(contentId, sortType, page);
        }
    }

    /**
     * 回复评论
     */
    public final void showReplyKeyboard(RespCommentInfo info) {
        // Vote content takes no replies.
        if (type != null && TextUtils.equals("vote", type)) return;
        commentKeyboardDialog = new CustomKeyBoardDialog(new LabeledItem() {
            @Override
            public String getLabel() {
                return info.getUser_nickname();
            }

            @Override
            public boolean isEnabled() {
                // True only when the target comment was written by the current user and is
                // anonymous.
                return TextUtils.equals(info.getFrom_uid(), UserManager.getInstance().getUserUID()) && info.getAnonymity() == 1;
            }

            @Override
            public int getItemType() {
                return 0;
            }
        }, getActivity(), new CustomKeyBoardDialog.InputCallback() {
            @Override
            public void onSend(String inputText, boolean isAnonymous, List<LocalMediaEntity> imgUrls, List<RespPerson> mentions) {
                showLoading(ResourceUtils.getString(R.string.comment_is_being_published));
                upPresenter.setPidAnonymity(info.getAnonymity());
                upPresenter.setAnonymous(isAnonymous);
                // from_uid and id are parsed as ints; a non-numeric value throws
                // NumberFormatException.
                upPresenter.submit(inputText, Integer.parseInt(info.getFrom_uid()), Integer.parseInt(info.getId()), imgUrls, mentions);
            }

            @Override
            public void onAtClicked() {
                showRemindDialog();
            }

            @Override
            public void onDraftSaved(String text) {
                EventBus.getDefault().post(new Holder<>(35, text));
            }
        });
        commentKeyboardDialog.setInputText(upPresenter.getContent());
        commentKeyboardDialog.show();
    }

    /**
     * The parameter type hides the field of the same name. This class calls it only with 0, when a
     * comment gets praised.
     */
    public final void postPraiseEvent(int type) {
        PraiseEvent praiseEvent = new PraiseEvent();
        praiseEvent.praiseType = 37;
        praiseEvent.contentId = String.valueOf(contentId);
        praiseEvent.actionType = type;
        EventBus.getDefault().post(praiseEvent);
    }

    /**
     * 初始化弹窗
     *
     * @param item     评论Item
     * @param position 评论位置
     */
    public final void showCommentPopup(RespCommentInfo item, int position) {
        final CommentsSetPopWindows popupWindow = new CommentsSetPopWindows(activity, item.getFrom_uid(), Integer.parseInt(item.getId()), item.getContent(), position);
        popupWindow.setDeleteListener(new CommentsSetPopWindows.DeleteListener() {
            @Override
            public void onDeleted(int pos) {
                // The row is removed from the adapter data and redrawn. comments is trimmed only
                // when pos lies inside its range.
                commentsAdapter.getData().remove(pos);
                commentsAdapter.notifyDataSetChanged();
                if (comments != null && comments.size() > pos) {
                    comments.remove(pos);
                }
            }
        });
        popupWindow.show();
    }


    /** Opens the friend list that @ picks from, for both keyboards. */
    public final void showRemindDialog() {
        // getChildFragmentManager throws if the fragment is not attached, so a detached fragment
        // returns early.
        if (!isAdded()) return;
        remindDialog = new RemindDialog(new ActionListener() {
            @Override
            public void onAction() {
                // Clearing the reference lets later code see that no remind dialog is open.
                remindDialog = null;
            }
        });
        if (!remindDialog.isAdded()) {
            remindDialog.show(getChildFragmentManager(), "RemindDialog");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the lists and bindings. Child and remind dialogs still showing are dismissed.
        emptyCommentsBinding = null;
        appInfo = null;
        comments = null;
        waterComments = null;
        specialCommentIds = null;
        tabAdapter = null;
        if (remindDialog != null && remindDialog.isAdded()) {
            remindDialog.dismiss();
            remindDialog = null;
        }
        if (childDialog != null && childDialog.isAdded()) {
            childDialog.dismiss();
            childDialog = null;
        }
    }

    @Override
    public boolean isArouterEnabled() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe
    public void onEvent(Holder rxMsgHolder) {
        if (rxMsgHolder.getPayload() instanceof RespPerson) {
            // Assumes both the keyboard and RemindDialog are still referenced, which holds when
            // the mention comes from a dialog opened by showRemindDialog.
            commentKeyboardDialog.addMention((RespPerson) rxMsgHolder.getPayload());
            remindDialog.dismiss();
        } else if (rxMsgHolder.getEventId() == 36) {
            hideLoading();
            RespPublishComment resp = (RespPublishComment) rxMsgHolder.getPayload();
            if (resp == null) return;
            TextUtils.equals(String.valueOf(contentId), resp.getContent_id());
        } else if (rxMsgHolder.getEventId() == 35) {
            upPresenter.setContent((String) rxMsgHolder.getPayload());
        } else if (rxMsgHolder.getEventId() == 37) {
            List<RespCommentInfo> data = commentsAdapter.getData();
            int i = 0;
            // Every row whose id matches is redrawn at i + 1 to skip the header.
            for (RespCommentInfo datum : data) {
                if (TextUtils.equals(datum.getId(), (String) rxMsgHolder.getPayload())) {
                    commentsAdapter.notifyItemChanged(i + 1);
                }
                i++;
            }
        }
    }

    @Override
    public void onLazyInit() {
        // The gid is set before the first request so that request already carries the topic.
        getPresenter().setGid(topicFromContentId);
        if (type != null && type.equals("vote")) {
            getPresenter().loadCommentPage(contentId, page);
        } else {
            getPresenter().loadComments(contentId, sortType, page);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Choosing a sort updates the adapter's label, stores the index in sortType and reloads
        // from page 1.
        tabAdapter.setListener(new SortPopWindow.OnSortSelectedListener() {
            @Override
            public void onSortSelected(int index, String type) {
                commentsAdapter.setSortType(type);
                sortType = index;
                refreshComments();
            }
        });
        commentsAdapter.setmOnTabLongClickListener(new CommentAdapter2.CommentLongClickListener() {
            @Override
            public boolean onCommentLongClick(int position, RespCommentInfo info) {
                showCommentPopup(info, position);
                return false;
            }
        });
        commentsAdapter.setOnTopItemListener(new CommentAdapter2.TopItemListener() {
            @Override
            public void onItemClick(int position, View view, RespAdvertiseBean advertise) {
                if (advertisePresenter != null) {
                    // The click position is reported as a string. On status 1, position 1 also
                    // opens the advert's target through the login service route, and the advert is
                    // cleared at any position.
                    advertisePresenter.reportAdvertise(String.valueOf(position), advertise.getId(), 1, new AdvertiseCallback() {
                        @Override
                        public void onReported(int status) {
                            if (status == 1) {
                                if (position == 1) {
                                    ((ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation()).goDetailNavigation(activity, advertise.getAction_type(), advertise.getType(), advertise.getAction_data());
                                }
                                commentsAdapter.setAdvertise(null);
                            }
                        }
                    });
                }
            }

            @Override
            public void onSortClick(TextView view) {
                tabAdapter.showAt(view, 0, 0);
            }
        });
        commentsAdapter.setOnEndClickListener(new CommentAdapter2.EndClickListener() {
            @Override
            public void onEndClick(int position) {
                // Releases every held water comment and requests the next page. The adapter shows
                // them when that page reaches showComments.
                comments.addAll(waterComments);
                waterComments.clear();
                getPresenter().loadComments(contentId, sortType, page);
            }
        });
        binding.srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreComments();
            }
        });

    }

    @Override
    public void initView(View view) {
        // The lists are created here, before onLazyInit or any listener can fill them.
        comments = new ArrayList<>();
        waterComments = new ArrayList<>();
        appInfo = UserManager.getInstance().getAppInfo();
        tabAdapter = new SortPopWindow(activity, binding.commentsRv, tabTitles);
        advertisePresenter = new AdvertisePresenter();
        initPresenter(advertisePresenter, this);
        // Built with contentId, so injection must already have run.
        upPresenter = new CommentsUpPresenter(contentId);
        initPresenter(upPresenter, this);
        upPresenter.setProductId(productId);
        binding.commentsRv.setLayoutManager(new LinearLayoutManager(getContext()));
        commentsAdapter = new CommentAdapter2(getContext(),
                new CommentAdapter2.CommentActionListener() {
                    @Override
                    public void onAvatarClick(int position, RespCommentInfo comment) {
                    }

                    @Override
                    public void onTextClick(int position, RespCommentInfo comment) {
                        showReplyKeyboard(comment);
                    }

                    @Override
                    public void onReplyClick(int position, RespCommentInfo comment) {
                        // Vote content gets no reply dialog, although onItemClick below still
                        // opens one.
                        if ("vote".equals(type)) {
                            return;
                        }
                        childDialog = new CommentsChildDialog(comment, productId, true, new DismissCallback() {
                            @Override
                            public void onDismiss() {
                                childDialog = null;
                            }
                        }, topicFromContentId);
                        if (!childDialog.isAdded()) {
                            childDialog.setReplyId(comment.getFrom_uid());
                            childDialog.show(getChildFragmentManager(), "CommentsChildDialog");
                        }
                    }

                    @Override
                    public void onLoveClick(int position, RespCommentInfo comment) {
                        // Sends the id, the current praise status and the position to the
                        // presenter. onDeleteSuccess flips the state of comments[position].
                        getPresenter().deleteComment(comment.getId(), comment.getComment_praise_status(), position);
                    }

                    @Override
                    public void onItemClick(int position, RespCommentInfo comment) {
                        childDialog = new CommentsChildDialog(comment, productId, true, new DismissCallback() {
                            @Override
                            public void onDismiss() {
                                childDialog = null;
                            }
                        }, topicFromContentId);
                        if (!childDialog.isAdded()) {
                            childDialog.setReplyId(comment.getFrom_uid());
                            childDialog.show(getChildFragmentManager(), "CommentsChildDialog");
                        }
                    }

                }
        );
        // The header shifts every comment by one adapter position, which is why row updates use
        // position + 1.
        commentsAdapter.setHasHeader(true);
        binding.commentsRv.setAdapter(commentsAdapter);
    }

}
