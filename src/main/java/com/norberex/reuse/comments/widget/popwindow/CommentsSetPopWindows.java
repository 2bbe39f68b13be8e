/*
 * Bottom-sheet dialog that lets the user copy, delete or report one comment, or just close the
 * sheet. The constructor decides whether the comment belongs to the signed-in user. It then builds
 * the view and shows either the delete row or the report row, and attaches the row handlers.
 * Delete sends a network request and reports back through DeleteListener with the list position
 * given at construction. That listener can be set at any time before the request finishes.
 */
package com.norberex.reuse.comments.widget.popwindow;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.util.DataSaveUtils;
import com.norberex.reuse.R;
import com.dorlenia.common.response.BaseResponse;

import api.CommentApi;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.http2.RetrofitManager;

import app.http.HttpObserver;

import io.reactivex.schedulers.Schedulers;

import resource.ResourceUtils;

public class CommentsSetPopWindows extends Dialog {

    public TextView copyTv;
    public TextView deleteTv;
    public TextView shieldTv;
    public TextView dismissTv;
    public Activity activity;
    public String content;
    public int contentId;
    /**
     * Not read by the dialog itself; it is only handed back to DeleteListener.onDeleted after a
     * successful delete.
     */
    public int position;//删除的位置
    public boolean isSelf;//此评论是否是自己的
    public DeleteListener deleteListener;//删除回调

    /**
     * userId is the comment author's id; contentId is used both for the delete request and for the
     * report screen.
     */
    public CommentsSetPopWindows(Activity context, String userId, int contentId, String content,int position) {
        super(context, R.style.OptionDialog);
        this.contentId = contentId;
        this.content = content;
        this.activity = context;
        this.position = position;
        // Ownership has to be known before initView runs, because initView reads isSelf to pick
        // which action row to show.
        isSelf = TextUtils.equals(DataSaveUtils.getInstance().getStringOrDefault("user_uid", ""), userId);
        // initView must come before bindClickListeners, since the listeners are set on the
        // TextViews that initView looks up.
        initView(context);
        bindClickListeners();

    }

    public void initView(Activity context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.common_layout_comment_pop, null);
        setContentView(contentView);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        dialogWindow.setAttributes(layoutParams);
        // Anchors the sheet to the bottom edge, full screen width and as tall as its content,
        // sliding in with the bottom-to-top animation.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.anim_bottom_to_top);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        copyTv = contentView.findViewById(R.id.copy_tv);
        deleteTv = contentView.findViewById(R.id.delete_tv);
        shieldTv = contentView.findViewById(R.id.shield_tv);
        dismissTv = contentView.findViewById(R.id.dismiss_tv);
        // Exactly one of the two rows is switched to VISIBLE here; the other keeps whatever
        // visibility the layout declares.
        if (isSelf){
            deleteTv.setVisibility(View.VISIBLE);
        }else {
            shieldTv.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 删除接口
     */
    public final void requestDelete(){
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // the toast and dismiss in onSuccess touch the UI safely.
        RetrofitManager.getInstance().getService(CommentApi.class)
                .deleteComment(contentId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse entity) {
                        // A response with no data counts as nothing done: no callback, no toast,
                        // and the dialog stays open so the user can try again.
                        if (entity!=null&&entity.getData()!=null) {
                            if (deleteListener!=null){
                                deleteListener.onDeleted(position);
                            }
                            ToastUtils.showShort(entity.getMsg());
                            // The qualified this is needed because plain dismiss() here would be
                            // looked up on the anonymous observer first.
                            CommentsSetPopWindows.this.dismiss();
                        }
                    }
                });
    }

    public void bindClickListeners() {
        copyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the full comment text as plain text through the clipboard service of the
                // hosting activity, then closes the sheet.
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(content);
                ToastUtils.showShort(ResourceUtils.getString(R.string.copy_successfully));
                dismiss();
            }
        });
        // The sheet stays open while the delete is in flight; it closes only from onSuccess.
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestDelete();
            }
        });
        shieldTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the report screen with report type 3 for this comment id; unlike copy,
                // this path does not dismiss the dialog.
                ARouter.getInstance()
                        .build("/home/WorksReportActivity")
                        .withInt("key_content_id",contentId)
                        .withInt("key_report_type", 3)
                        .navigation();
            }
        });
        dismissTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setDeleteListener(DeleteListener listener){
        deleteListener = listener;
    }

    /**
     * Implemented by the list owner so it can remove the item at the returned position.
     */
    public interface DeleteListener{
        //删除后的回调
        void onDeleted(int position);
    }
}
