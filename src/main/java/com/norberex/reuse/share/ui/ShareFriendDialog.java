/*
 * Shows a centered dialog that previews a piece of content and sends it to one friend over chat.
 * bindData must run after initUI has bound the views; it fills the friend and content views and
 * stores friendId and contentId. Send first calls sendChatMessage with 3 and a JSON body holding
 * the content id. Only when that succeeds does sendMessage send any typed note with 1. The dialog
 * closes once the note is sent, or at once if no note was typed. Failures show the server message
 * and leave the dialog open.
 */
package com.norberex.reuse.share.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.reuse.R;
import com.norberex.reuse.share.bean.RespPerson;
import com.dorlenia.basebean.bean.ShareFriendBean;
import com.dorlenia.common.dialog.base.BaseDialog;
import com.dorlenia.common.response.BaseResponse;

import app.http.HttpObserver;

import org.json.JSONException;
import org.json.JSONObject;

import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;

import app.api2.ChatShareApi;

import resource.ResourceUtils;

/**
 * 分享朋友
 */
public class ShareFriendDialog extends BaseDialog {

    public ImageView friendAvatar;
    public TextView friendNickname;
    public ImageView shareCover;
    public TextView shareTitle;
    public ImageView shareAvatar;
    public TextView shareNickname;
    public EditText hintInput;
    public TextView cancelButton;
    public TextView sendButton;
    /**
     * Set by bindData only when shareFriendBean is non-null; both sends use it as the recipient.
     */
    public String friendId;
    public String contentId;
    /**
     * sendMessage reads hintInput again, so the value stored by bindData is replaced before use.
     */
    public String message;

    public ShareFriendDialog(Activity mContext) {
        super(mContext, R.style.OptionDialog);
    }

    /**
     * Returns this so the call can be chained with bindData.
     */
    public ShareFriendDialog setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        setOnDismissListener(dismissListener);
        return this;
    }

    /**
     * 分享到朋友
     */
    public final void shareToFriend() {
        // The JSON body holds only the content id under "cid". If put throws, the stack trace is
        // printed and no request is sent.
        try {
            JSONObject jsonMessage = new JSONObject();
            jsonMessage.put("cid", contentId);
            RetrofitManager.getInstance().getService(ChatShareApi.class)
                    .sendChatMessage(friendId, 3, jsonMessage.toString())
                    .compose(ResponseTransformers.applySchedulers())
                    .subscribe(new HttpObserver<BaseResponse>() {
                        @Override
                        public void onFail(BaseResponse errorBean) {
                            super.onFail(errorBean);
                            ToastUtils.showShort(errorBean.getMsg());
                        }

                        @Override
                        public void onSuccess(BaseResponse baseResponse) {
                            // The note is sent only after the content succeeds, so the friend
                            // receives the content first.
                            sendMessage();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 发消息
     */
    public final void sendMessage() {
        // Trimmed, so a note made only of spaces counts as empty.
        message = hintInput.getText().toString().trim();
        if (!TextUtils.isEmpty(message)) {
            RetrofitManager.getInstance().getService(ChatShareApi.class)
                    .sendChatMessage(friendId, 1, message)
                    .compose(ResponseTransformers.applySchedulers())
                    .subscribe(new HttpObserver<BaseResponse>() {
                        @Override
                        public void onFail(BaseResponse errorBean) {
                            super.onFail(errorBean);
                            ToastUtils.showShort(errorBean.getMsg());
                        }

                        @Override
                        public void onSuccess(BaseResponse baseResponse) {
                            ToastUtils.showShort(ResourceUtils.getString(R.string.successfully_share_private_messages));
                            ShareFriendDialog.this.dismiss();
                        }
                    });
        } else {
            // With no note, the content is already sent, so the same success toast shows and the
            // dialog closes without a second request.
            ToastUtils.showShort(ResourceUtils.getString(R.string.successfully_share_private_messages));
            dismiss();
        }
    }

    public ShareFriendDialog bindData(RespPerson RespPerson, ShareFriendBean shareFriendBean) {
        // The friend's avatar and nickname are set even when shareFriendBean is null. The early
        // return then leaves the content views, friendId and contentId unchanged.
        ImageLoaderHelper.loadAvatar(RespPerson.getProfile_image(), friendAvatar, null, true);
        friendNickname.setText(RespPerson.getNickname());
        if (shareFriendBean == null) return this;
        ImageLoaderHelper.loadImage(shareFriendBean.cover, shareCover);
        shareTitle.setText(shareFriendBean.title);
        ImageLoaderHelper.loadAvatar(shareFriendBean.profile_image, shareAvatar, null, true);
        shareNickname.setText(shareFriendBean.nick_name);
        friendId = RespPerson.getFriend_id();
        contentId = shareFriendBean.content_id;
        message = hintInput.getText().toString().trim();
        return this;
    }

    @Override
    public void initListener(Context context) {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareToFriend();
            }
        });
    }

    @Override
    public void initUI(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.common_dialog_share_friend, null);
        setContentView(view);
        friendAvatar = view.findViewById(R.id.iv_friend_avatar);
        friendNickname = view.findViewById(R.id.tv_friend_nickname);
        shareCover = view.findViewById(R.id.iv_share_content_cover);
        shareTitle = view.findViewById(R.id.tv_share_content_title);
        shareAvatar = view.findViewById(R.id.iv_share_content_avatar);
        shareNickname = view.findViewById(R.id.tv_share_content_nickname);
        hintInput = view.findViewById(R.id.et_share_content_hint);
        cancelButton = view.findViewById(R.id.tv_share_cancel);
        sendButton = view.findViewById(R.id.tv_share_send);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        // Neither the back key nor a touch outside closes the dialog; only cancel or a completed
        // send does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
