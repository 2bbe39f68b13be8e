/*
 * Bottom-anchored dialog that shows the topic rules. initUI sizes the window and finds the close
 * button and text view. Each show() then fetches the rule text from the server and puts it into
 * the text view when it arrives.
 */
package com.dorlenia.topic.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.norberex.basecore.util.DeviceUtils2;
import com.dorlenia.basebean.resp.RespTopicRuleBean;
import com.dorlenia.common.dialog.base.BaseDialog;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.topic.R;

import api.TopicService;

import app.http.HttpObserver;

import app.http2.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

/**
 * Description: 话题圈 用户规则
 */
public class TopicUserRuleDialog extends BaseDialog {

    public ImageView closeImg;
    public TextView ruleText;

    public TopicUserRuleDialog(Activity activity) {
        super(activity, R.style.OptionDialog);
    }

    @Override
    public void initListener(Context context) {
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void initUI(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.circle_dialog_topic_user_rule, null);
        setContentView(contentView);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is 70% of the screen (2400 px gives 1680 px), at full width on the bottom edge,
        // using the anim_bottom_to_top window animation.
        params.height = (int) (DeviceUtils2.getScreenHeight() * 0.7);
        params.windowAnimations = R.style.anim_bottom_to_top;
        window.setAttributes(params);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        closeImg = contentView.findViewById(R.id.topic_user_close_img);
        ruleText = contentView.findViewById(R.id.rule_content_tx);
    }

    @Override
    public void show() {
        // The dialog appears first with whatever text the view already holds, and the request
        // starts afterwards; every call to show issues a new request.
        super.show();
        loadRule();
    }

    public final void loadRule() {
        // Requires initUI to have run, because the callback writes into ruleText.
        RetrofitManager.getInstance().getService(TopicService.class).getTopicRule()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseResponse<RespTopicRuleBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<RespTopicRuleBean> response) {
                        // A null response or body leaves the previous text in place; because of
                        // observeOn, the update runs on the main thread.
                        if (response != null && response.getData() != null) {
                            ruleText.setText(response.getData().getRule());
                        }
                    }
                });
    }

}
