/*
 * Shows a bottom sheet listing topics in a vertical RecyclerView and reports the one the user
 * taps. Callers fill the shared topics list through setTopics, either before or after the views
 * exist. onViewCreated hands that list to the adapter. A tapped item is posted on the default
 * EventBus and the sheet closes. The close button also closes it.
 */
package com.dorlenia.edit.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.norberex.edit.R;
import com.dorlenia.basebean.entity.ChooseTopicBean;
import com.dorlenia.common.dialog.base.BaseBottomSheetDialogFragment;
import com.dorlenia.common.dialog.normal.LoadingDialog;
import com.dorlenia.edit.adapter.PublishCommentsSelTopicAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import holder.Holder;

import io.reactivex.subjects.BehaviorSubject;

import org.greenrobot.eventbus.EventBus;

public class SelTopicDialogFragment extends BaseBottomSheetDialogFragment {
    public RecyclerView recyclerView;
    public ImageButton closeButton;
    public PublishCommentsSelTopicAdapter adapter;
    public List<ChooseTopicBean> topics = new ArrayList<>();
    public LoadingDialog loadingDialog4;
    public final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    public void initViews(View contentView) {
        closeButton = contentView.findViewById(R.id.m_close_btn);
        recyclerView = contentView.findViewById(R.id.m_recycler_view);
        adapter = new PublishCommentsSelTopicAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes the same topics list object that setTopics fills, so topics given before the view
        // existed are shown now.
        adapter.setList(topics);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // throttleFirst passes the first click and drops any others for one second, so a double
        // tap closes the sheet only once.
        com.jakewharton.rxbinding2.view.RxView.clicks(closeButton).throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle())
                .subscribe(us -> onCloseClicked(us));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // post the chosen topic on the event bus, then close the sheet
                Holder holder = new Holder<>(adapter.getData().get(position));
                EventBus.getDefault().post(holder);
                hideBottomSheet();
            }
        });
    }

    private void onCloseClicked(Object us) throws Exception {
        hideBottomSheet();
    }

    @Override
    public int getLayoutId() {
        return R.layout.edit_dialog_select_topic;
    }

    @Override
    public void showLoadingDialog(String tips) {
        // The loading dialog is created on first use and reused after that, so repeated calls only
        // change its message.
        if (loadingDialog4 == null) {
            loadingDialog4 = new LoadingDialog(getContext());
        }
        loadingDialog4.setMessage(tips).show();
    }

    @Override
    public void hideLoading() {
        // Dismisses only a dialog that exists and is showing, so calling this before any
        // showLoadingDialog does nothing.
        if (loadingDialog4 != null && loadingDialog4.isShowing()) {
            loadingDialog4.dismiss();
        }
    }

    public void setTopics(List<ChooseTopicBean> items) {
        // Clearing first replaces old topics rather than appending; a null or empty argument
        // leaves the list empty.
        topics.clear();
        if (items != null && !items.isEmpty()) {
            topics.addAll(items);
        }
        // The adapter is null until initViews runs; in that case onViewCreated later shows the
        // stored list.
        if (null != adapter) {
            adapter.setList(topics);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    public void setOnDismissListener(OnDismissListener listener) {
    }

    public static interface OnDismissListener {
    }
}
