/*
 * Bottom-sheet dialog of actions on one comment: forward it, reply through a callback, open its
 * dynamic detail page, report it, or close the sheet. initUI inflates the layout and stores the
 * five row views, and initListener subscribes to clicks on those same views, so initUI has to run
 * first. The data is supplied later through setCommentInfo and is read only when a row is tapped.
 * Every row except close does nothing while commentInfo is null. Every row is throttled so that
 * repeated taps within one second fire only once.
 */
package com.norberex.reuse.comments.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norberex.reuse.R;
import com.norberex.reuse.share.bean.ForwardInfoEntity;
import com.dorlenia.basebean.resp.RespCommentInfo;
import com.dorlenia.common.dialog.base.BaseDialog;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ForwardListWindow extends BaseDialog {
    public TextView forwardTv;
    public TextView commentTv;
    public TextView dynamicTv;
    public TextView reportTv;
    public TextView closeTv;

    public ForwardListener listener;
    /**
     * Read at click time rather than copied in, so the most recent value passed to setCommentInfo
     * is what each action uses.
     */
    public RespCommentInfo commentInfo;

    public void setCommentInfo(RespCommentInfo commentInfo) {
        this.commentInfo = commentInfo;
    }


    public void setListener(ForwardListener listener) {
        this.listener = listener;
    }

    public ForwardListWindow(@NonNull Activity context) {
        super(context, R.style.OptionDialog);
    }


    @Override
    public void initListener(Context context) {
        // throttleFirst lets the first tap through and drops the rest of that one-second window.
        // For example, taps at 0 ms and 400 ms give one action, and a tap at 1200 ms gives a
        // second one.
        RxView.clicks(forwardTv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (commentInfo!=null) {
                    dismiss();
                    // Copies the comment's own id, author and text together with its origin id,
                    // name, cover and title into a new entity, then passes it to the forward
                    // screen under key_common_forward_info.
                    ForwardInfoEntity forwardInfoEntity = new ForwardInfoEntity();
                    forwardInfoEntity.cid=String.valueOf(commentInfo.getContent_id());
                    forwardInfoEntity.user_name=commentInfo.getUser_nickname();
                    forwardInfoEntity.user_uid=commentInfo.getUid();
                    forwardInfoEntity.origin_id=commentInfo.getOriginal_cid();
                    forwardInfoEntity.origin_name=commentInfo.getOrigin_name();
                    forwardInfoEntity.origin_cover=commentInfo.getOrigin_cover();
                    forwardInfoEntity.origin_title=commentInfo.getOrigin_title();
                    forwardInfoEntity.forwardContent=commentInfo.getContent();
                    //是转发
                    forwardInfoEntity.isForward=true;
                    ARouter.getInstance().build("/home/ForwardActivity").withObject("key_common_forward_info", forwardInfoEntity).navigation();
                }
            }
        });
        RxView.clicks(commentTv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Both commentInfo and listener are required; if no listener is set, the tap
                // neither closes the sheet nor does anything else.
                if (commentInfo!=null) {
                    if (listener!=null) {
                        dismiss();
                        // Dismissing before the callback means the listener runs with the sheet
                        // already closed.
                        listener.onForward(commentInfo);
                    }
                }
            }
        });
        RxView.clicks(dynamicTv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (commentInfo!=null){
                    dismiss();
                    // The content id is passed as a string here, whereas the report action below
                    // converts it to an int.
                    ARouter.getInstance().build("/home/DynamicDetailActivity").withString("key_content_id", commentInfo.getContent_id()).navigation();
                }
            }
        });
        RxView.clicks(reportTv).throttleFirst(1,TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (commentInfo!=null){
                    // The sheet closes even when the id is empty and no report screen opens.
                    dismiss();
                    if (!TextUtils.isEmpty(commentInfo.getContent_id())){
                        // parseInt requires a purely numeric id; this dialog files reports with
                        // type 4.
                        ARouter.getInstance()
                                .build("/home/WorksReportActivity")
                                .withInt("key_content_id",Integer.parseInt(commentInfo.getContent_id()))
                                .withInt("key_report_type", 4)
                                .navigation();
                    }
                }
            }
        });
        // Close is the only row that does not depend on commentInfo.
        RxView.clicks(closeTv).throttleFirst(1,TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
            }
        });
    }

    @Override
    public void initUI(Context context) {
        // Same bottom-anchored, full-width, content-height sheet setup as the other comment
        // options dialog, with the row views stored in fields for initListener.
        View contentView = LayoutInflater.from(context).inflate(R.layout.common_layout_forward_window, null);
        setContentView(contentView);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        dialogWindow.setAttributes(layoutParams);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.anim_bottom_to_top);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        forwardTv=contentView.findViewById(R.id.tv_forward);
        commentTv=contentView.findViewById(R.id.tv_comment);
        dynamicTv=contentView.findViewById(R.id.tv_dynamic);
        reportTv=contentView.findViewById(R.id.tv_report);
        closeTv=contentView.findViewById(R.id.tv_close);
    }

    /**
     * Receives the comment that the comment row was tapped for, after the sheet has closed.
     */
    public interface ForwardListener {
        void onForward(RespCommentInfo respCommentInfo);
    }
}
