/*
 * Shows a dialog that cannot be cancelled, centred on screen, with a vertical list of interest
 * topics fetched from the user API. initUI inflates the layout, sizes the window, and builds the
 * adapter over the shared topics list before it calls loadTopics, so the list and adapter exist
 * before the response arrives. The network result is appended to that same list on the main
 * thread. The start button only hides the dialog.
 */
package com.dorlenia.login.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norberex.basecore.util.DeviceUtils2;
import com.dorlenia.basebean.resp.RespTopicInterest;
import com.dorlenia.common.dialog.base.BaseDialog;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.login.R;
import com.dorlenia.login.adapter.InterestTopicAdapter;

import java.util.ArrayList;
import java.util.List;

import api.UserApi;

import app.http.HttpObserver;

import app.http2.RetrofitManager;

import resource.ResourceUtils;

/**
 * 兴趣弹窗
 */
public class InterestedDialog extends BaseDialog {
    /**
     * Backing list shared with topicAdapter: loadTopics appends to it and then notifies the
     * adapter, so both must refer to the same instance.
     */
    public List<RespTopicInterest> topics;
    public InterestTopicAdapter topicAdapter;
    public RecyclerView topicRecyclerView;
    public Button startButton;

    public void setListener(InterestListener listener) {
    }

    public interface InterestListener {
    }

    protected InterestedDialog() {
        super((Activity) null, 0);
    }

    /**
     * The request runs on the IO scheduler and its result is delivered on the main thread, so the
     * adapter update in onSuccess runs on the UI thread.
     */
    public final void loadTopics() {
        RetrofitManager.getInstance().getService(UserApi.class)
                .getInterestTopics()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseResponse<List<RespTopicInterest>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<RespTopicInterest>> response) {
                        // Skips the update when the response is null or when initUI has not yet
                        // created the list and adapter.
                        if (response != null && topicAdapter != null && topics != null) {
                            topics.addAll(response.getData());
                            topicAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void initListener(Context context) {
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the only way to close the dialog, because back presses and outside
                // touches are turned off in initUI.
                hide();
            }
        });
    }

    @Override
    public void initUI(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.login_dialog_interested, null);
        setContentView(contentView);
        topicRecyclerView = contentView.findViewById(R.id.topic_rv);
        startButton = contentView.findViewById(R.id.start_btn);
        Window window = getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.gravity = Gravity.CENTER;
        // Leaves a dp_40 margin on each side: for example, a 1080 px screen with dp_40 = 120 px
        // gives a width of 1080 − 240 = 840 px.
        attrs.width = DeviceUtils2.getScreenWidth() - ResourceUtils.getDimension(R.dimen.dp_40) * 2;
        window.setAttributes(attrs);

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        topics = new ArrayList<>();
        topicAdapter = new InterestTopicAdapter(topics);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        topicRecyclerView.setLayoutManager(linearLayoutManager);
        topicRecyclerView.setAdapter(topicAdapter);

        // Called last, so the results land in an adapter that is already attached to the
        // RecyclerView.
        loadTopics();
    }
}
