/*
 * Shows a form of question rows for one topic and submits the answers. initData asks the presenter
 * for the forms of topicDetailId. showFormList appends the rows to the list behind the adapter and
 * sets the first commit-button state. Every change event from the adapter rechecks the button
 * through updateCommitButton. On commit, the type, title, content and question id of the rows are
 * joined into four "|"-separated strings for submitForm. onFormSent posts an EventBus event and
 * closes the screen, and onFormLoadFailed just closes it.
 */
package com.dorlenia.active.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.norberex.basecore.util.DeviceUtils2;
import com.dorlenia.active.R;
import com.dorlenia.active.adapter.CircleInfoFormAdapter;
import com.dorlenia.active.contract.CircleInfoFormContract;
import com.dorlenia.active.databinding.ActivityInfoFormBinding;
import com.dorlenia.active.presenter.CircleInfoFormPresenter;
import com.dorlenia.basebean.resp.RespCircleInfoForm;
import com.dorlenia.common.base.ui.BaseBindingActivity;

import app.decoration.ListDividerDecoration;
import holder.Holder;
import resource.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：创建圈子表单
 */
@Route(path = "/active/CircleInfoFormActivity")
public class CircleInfoFormActivity extends BaseBindingActivity<ActivityInfoFormBinding, CircleInfoFormContract.IView, CircleInfoFormPresenter> implements CircleInfoFormContract.IView {
    @Autowired(name = "topic_detail_id")
    public String topicDetailId;

    /**
     * The size of the latest list passed to showFormList. The commit and button-check loops read
     * only this many adapter rows.
     */
    public int itemCount = 0;
    /**
     * This is the list handed to the adapter in initView. showFormList appends to it and notifies
     * the adapter rather than creating a new list.
     */
    public final List<RespCircleInfoForm> items = new ArrayList<>();
    public CircleInfoFormAdapter adapter;

    @Override
    public boolean isInjectEnabled() {
        return true;
    }

    @Override
    public void initListener() {
        super.initListener();


        // The adapter field is only assigned in initView, so initView must already have run. All
        // four kinds of change lead to the same button recheck.
        adapter.setCheckListener(new CircleInfoFormAdapter.CheckListener() {
            @Override
            public void onCheckChanged() {
                updateCommitButton();
            }

            @Override
            public void onSelectChanged() {
                updateCommitButton();
            }

            @Override
            public void onInputChanged() {
                updateCommitButton();
            }

            @Override
            public void onContentChanged() {
                updateCommitButton();
            }
        });

        // The four builders stay parallel: the first row is written without a separator and each
        // later row is prefixed with "|". For example, types "1", "2", "1" give "1|2|1".
        binding.formCommit.setOnClickListener(v -> {
            StringBuilder typeSB = new StringBuilder();
            StringBuilder titleSB = new StringBuilder();
            StringBuilder contentSB = new StringBuilder();
            StringBuilder questionSb = new StringBuilder();
            for (int i = 0; i < itemCount; i++) {
                RespCircleInfoForm item = adapter.getItem(i);
                if (i == 0) {
                    // A missing question id on the first row becomes an empty part, not the text
                    // "null".
                    questionSb.append(TextUtils.isEmpty(item.getQuestion_id()) ? "" : item.getQuestion_id());
                    typeSB.append(item.getType());
                    titleSB.append(item.getTitle());
                    contentSB.append(item.getContent());
                } else {
                    // A row without a question id adds an empty part, so the ids keep their
                    // positions. For example, ids "", "7", "" give "|7|".
                    questionSb.append("|");
                    if (!TextUtils.isEmpty(item.getQuestion_id()) && item.getQuestion_id() != null) {
                        questionSb.append(item.getQuestion_id());
                    } else {
                        questionSb.append("");
                    }
                    typeSB.append("|").append(item.getType());
                    titleSB.append("|").append(item.getTitle());
                    contentSB.append("|").append(item.getContent());
                }

            }
            getPresenter().submitForm(topicDetailId, contentSB.toString(), titleSB.toString(), typeSB.toString(),
                    questionSb.toString(), 0);
        });
    }

    @Override
    public void initView() {
        super.initView();
        setTitleSubject(ResourceUtils.getString(R.string.fill_in_the_application_information));
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so lower rows and the commit
        // button can still be reached while typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // setSystemUiVisibility replaces the whole flag set, so in a light theme only the
        // light-status-bar flag stays set.
        if (DeviceUtils2.isLightTheme()) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        adapter = new CircleInfoFormAdapter(items, this);
        binding.formRv.setLayoutManager(new LinearLayoutManager(this));
        binding.formRv.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.form_rg);
        ListDividerDecoration listDividerDecoration = new ListDividerDecoration(activity);
        // Rows are separated by a 40dp divider spacing.
        listDividerDecoration.setSpacing(ResourceUtils.getDimensionPixelSize(R.dimen.dp_40));
        binding.formRv.addItemDecoration(listDividerDecoration);
    }

    /**
     * Enables commit only when every counted row has non-empty content. The first empty row
     * disables it and ends the scan. For example, contents "a", "", "b" disable it at the second
     * row. With itemCount 0 the loop does not run and the button keeps its state.
     */
    public final void updateCommitButton() {
        for (int i = 0; i < itemCount; i++) {
            RespCircleInfoForm item = adapter.getItem(i);
            if (TextUtils.isEmpty(item.getContent())) {
                binding.formCommit.setEnabled(false);
                return;
            } else {
                binding.formCommit.setEnabled(true);
            }
        }

    }

    @Override
    public CircleInfoFormPresenter createPresenter() {
        return new CircleInfoFormPresenter();
    }

    @Override
    public CircleInfoFormContract.IView getMvpView() {
        return this;
    }

    @Override
    public void showFormList(List<RespCircleInfoForm> data) {
        // An empty list returns early, leaving itemCount, the rows and the button unchanged.
        if (data.isEmpty()) {
            return;
        }
        itemCount = data.size();
        items.addAll(data);
        adapter.notifyDataSetChanged();

        // The first button state is taken from each row's android value, not its content. Any row
        // with an empty value disables commit and stops the loop.
        int size = data.size();
        for (int i = 0; i < size; i++) {
            RespCircleInfoForm item = data.get(i);
            String androidValue = item.getAndroidValue();
            if (TextUtils.isEmpty(androidValue) || androidValue == null) {
                binding.formCommit.setEnabled(false);
                return;
            } else {
                binding.formCommit.setEnabled(true);
            }
        }

    }

    @Override
    public void onFormSent() {
        // Both form callbacks close the screen. This one posts a Holder event before closing.
        org.greenrobot.eventbus.EventBus.getDefault().post(new Holder<>(85));
        finish();
    }

    @Override
    public void onFormLoadFailed() {
        finish();
    }

    @Override
    public ActivityInfoFormBinding createContentBinding() {
        return ActivityInfoFormBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        super.initData();
        // The form rows requested here are shown by showFormList, and a load failure closes the
        // screen through onFormLoadFailed.
        getPresenter().loadForms(topicDetailId);
    }

}
