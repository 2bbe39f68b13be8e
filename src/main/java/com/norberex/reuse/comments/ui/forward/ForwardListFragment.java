/*
 * Shows a paged list of forwards for one content item and lets the user reply to any of them.
 * onLazyInit and the load-more listener ask ForwardListPresenter for data, which comes back
 * through showForwardList and is either appended to CommentListAdapter or replaced by an empty
 * stub. Tapping an item opens ForwardListWindow, whose forward action opens CustomKeyBoardDialog
 * backed by a CommentsUpPresenter that submits the reply. contentId is read in initView, so it has
 * to be set by then for either presenter to get a target. onDestroy dismisses the window and
 * dialogs that are still open and drops them.
 */
package com.norberex.reuse.comments.ui.forward;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norberex.reuse.R;
import com.norberex.reuse.comments.contracts.CommentsUpContracts;
import com.norberex.reuse.comments.contracts.FrowardListContracts;
import com.norberex.reuse.comments.presenter.CommentsUpPresenter;
import com.norberex.reuse.comments.presenter.ForwardListPresenter;
import com.norberex.reuse.comments.widget.keyboard.CustomKeyBoardDialog;
import com.norberex.reuse.comments.widget.popwindow.ForwardListWindow;
import com.norberex.reuse.databinding.CommonEmptyCommentsBinding;
import com.norberex.reuse.databinding.CommonFragmentForwardListBinding;
import com.norberex.reuse.share.bean.RespPerson;
import com.norberex.reuse.share.ui.RemindDialog;
import com.dorlenia.basebean.entity.LocalMediaEntity;
import com.dorlenia.basebean.resp.RespCommentInfo;
import com.dorlenia.common.base.BaseBindingFragment;

import app.comment.list.CommentListAdapter;
import app.callback.ActionListener;
import app.support.CollectionUtils;
import holder.Holder;

import resource.ResourceUtils;

import refresh.RefreshLayout;

import org.greenrobot.eventbus.EventBus;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

@Route(path = "/reuse/ForwardListFragment")
public class ForwardListFragment extends BaseBindingFragment<CommonFragmentForwardListBinding, FrowardListContracts.IView,
        ForwardListPresenter> implements FrowardListContracts.IView, CommentsUpContracts.IView {
    /**
     * Filled from the "key_content_id" argument; it may be null or empty, in which case initView
     * gives neither presenter a target.
     */
    @Autowired(name = "key_content_id")
    public String contentId;
    public CommentListAdapter commentAdapter;
    /**
     * A new dialog is assigned on each showKeyboardDialog call; onDestroy dismisses only the one
     * held here.
     */
    public CustomKeyBoardDialog keyBoardDialog;
    /**
     * Set when the @ button is tapped in the keyboard dialog and cleared by its own action
     * callback, so onDestroy only sees one that has not reported back.
     */
    public RemindDialog remindDialog;
    /**
     * Built lazily on the first item tap and reused afterwards, with its comment and listener
     * replaced on every tap.
     */
    public ForwardListWindow forwardListWindow;
    /**
     * Null until initView sees a non-empty contentId or the first forward reaches
     * showKeyboardDialog.
     */
    public CommentsUpPresenter commentsUpPresenter;
    /**
     * Stays null until showEmptyView first inflates the empty-state stub.
     */
    public CommonEmptyCommentsBinding emptyBinding;

    @Override
    public ForwardListPresenter createPresenter() {
        return new ForwardListPresenter();
    }

    @Override
    public CommonFragmentForwardListBinding createBinding(LayoutInflater layoutInflater) {
        return CommonFragmentForwardListBinding.inflate(layoutInflater);
    }

    @Override
    public boolean isArouterEnabled() {
        return true;
    }

    /**
     * 跳转用户主页
     *
     * @param uId 用户ID
     */
    public final void navigateToUserHome(String uId) {
        // Every call passes key_follow_source as 1 along with the given uid.
        ARouter.getInstance()
                .build("/user/UserHomeActivity")
                .withString("key_person_uid", uId).withInt("key_follow_source", 1).navigation();
    }

    @Override
    public void initView(View rootView) {
        // Both presenters get a target only when contentId is non-empty. Otherwise
        // commentsUpPresenter is created on the first forward.
        if (!TextUtils.isEmpty(contentId)) {
            getPresenter().setTargetId(contentId);
            commentsUpPresenter = new CommentsUpPresenter(contentId);
            initPresenter(commentsUpPresenter, this);
        }
        //评论列表
        binding.smartRefreshLayout.setEnableRefresh(false);
        binding.smartRefreshLayout.setEnableLoadMore(true);
        // initListener registers click listeners on this adapter, so it has to exist before that
        // runs.
        commentAdapter = new CommentListAdapter();
        binding.rvBaseList.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvBaseList.setAdapter(commentAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The load-more indicator is stopped at once rather than when data arrives; the
                // presenter's answer is handled in showForwardList.
                refreshLayout.finishLoadMore();
                if (getPresenter() != null) {
                    getPresenter().loadMore();
                }
            }
        });
        // item 点击
        commentAdapter.setItemClickListener(new CommentListAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(int position, RespCommentInfo commentInfo) {
                if (forwardListWindow == null) {
                    forwardListWindow = new ForwardListWindow(activity);
                }
                forwardListWindow.setCommentInfo(commentInfo);
                // A fresh listener is set on every tap, and onForward receives the comment the
                // window hands back.
                forwardListWindow.setListener(new ForwardListWindow.ForwardListener() {
                    @Override
                    public void onForward(RespCommentInfo commentInfo) {
                        showKeyboardDialog(commentInfo);
                    }
                });
                forwardListWindow.show();
            }
        });
        // 用户点击
        commentAdapter.setUserClickListener(new CommentListAdapter.OnUserClickListener() {
            @Override
            public void onUserClick(int position, RespCommentInfo commentInfo) {
                // Navigation is skipped for a null comment, so no route is built without a uid.
                if (commentInfo != null) {
                    navigateToUserHome(commentInfo.getFrom_uid());
                }
            }
        });
    }

    @Override
    public void onLazyInit() {
        // Starts the presenter's first load when the fragment's lazy init runs; results arrive in
        // showForwardList.
        getPresenter().refresh();
    }

    /**
     * 空评论页面
     */
    public final void showEmptyView() {
        // A ViewStub is detached from its parent once inflated, so inflation happens only on the
        // first call and later calls reuse emptyBinding.
        if (binding.emptyView.getParent() != null)
            emptyBinding = CommonEmptyCommentsBinding.bind(binding.emptyView.inflate());
        if (emptyBinding == null) return;
        emptyBinding.getRoot().setVisibility(View.VISIBLE);
        emptyBinding.emptyTv.setText(ResourceUtils.getString(R.string.go_forward_and_share_it_with_your_friends));
    }

    /**
     * 评论键盘弹框
     */
    public final void showKeyboardDialog(RespCommentInfo commentInfo) {
        // Creates commentsUpPresenter here if contentId was not set. Its target moves
        // to the clicked comment's content, so the reply goes there rather than to contentId.
        if (commentsUpPresenter == null) {
            commentsUpPresenter = new CommentsUpPresenter(commentInfo.getContent_id());
            initPresenter(commentsUpPresenter, this);
        }
        commentsUpPresenter.setTargetId(commentInfo.getContent_id());
        // Each call builds a new dialog with its own callbacks bound to the current
        // commentsUpPresenter.
        keyBoardDialog = new CustomKeyBoardDialog(activity, new CustomKeyBoardDialog.InputCallback() {
            @Override
            public void onSend(String content, boolean isAnonymous, List<LocalMediaEntity> mediaList, List<RespPerson> respPersonList) {
                // Anonymity is set on the presenter right before submit, so each send uses the
                // choice made in that dialog.
                commentsUpPresenter.setAnonymous(isAnonymous);
                commentsUpPresenter.submit(content, 0, 0, mediaList, respPersonList);
            }

            @Override
            public void onAtClicked() {
                remindDialog = new RemindDialog(new ActionListener() {
                    @Override
                    public void onAction() {
                        // Clearing the field here means onDestroy will not try to dismiss this
                        // dialog again.
                        if (remindDialog != null) {
                            remindDialog = null;
                        }
                    }
                });
                remindDialog.show(getChildFragmentManager(), "RemindDialog");
            }

            @Override
            public void onDraftSaved(String content) {
                // The draft text is posted on the default EventBus in a Holder tagged 35, for
                // subscribers outside this fragment.
                EventBus.getDefault().post(new Holder<>(35, content));
            }
        });
        // Prefills the input with the presenter's current content.
        keyBoardDialog.setInputText(commentsUpPresenter.getContent());
        keyBoardDialog.show();
    }

    @Override
    public void showForwardList(List<RespCommentInfo> data) {
        // Three cases: new data non-empty appends it, sets footer state 0 and hides the empty
        // view; new data empty while the adapter already has items sets footer state 3 and stops
        // load-more; both empty stops load-more and shows the empty view. For example, a second
        // page with no items after a first page of 10 takes the middle branch.
        if (CollectionUtils.isNotEmpty(data) || CollectionUtils.isNotEmpty(commentAdapter.getData())) {
            if (CollectionUtils.isNotEmpty(data)) {
                commentAdapter.setFooterState(0);
                commentAdapter.addComments(data);
                if (emptyBinding != null) {
                    emptyBinding.getRoot().setVisibility(View.GONE);
                }
            } else {
                commentAdapter.setFooterState(3);
                binding.smartRefreshLayout.setEnableLoadMore(false);
            }
        } else {
            binding.smartRefreshLayout.setEnableLoadMore(false);
            showEmptyView();
        }
    }

    @Override
    public void onDestroy() {
        // Any of the three UI holders may still be null here, so each is checked before it is
        // dismissed and cleared.
        super.onDestroy();
        if (forwardListWindow != null) {
            if (forwardListWindow.isShowing()) forwardListWindow.dismiss();
            forwardListWindow = null;
        }
        if (keyBoardDialog != null) {
            if (keyBoardDialog.isShowing()) keyBoardDialog.dismiss();
            keyBoardDialog = null;
        }
        if (remindDialog != null) {
            if (remindDialog.isVisible()) remindDialog.dismiss();
            remindDialog = null;
        }
    }
}
