/*
 * Shows the friend list for the @ picker and keeps it in step with a search box. Each text change,
 * an IME search action or a clear calls the presenter's searchRemindPersons, which answers through
 * showCharIndex, showFriends or showEmptyView. The letter bar jumps by scanning the presenter's
 * pinyin list, so that list must be in the same order as the adapter's rows. A tapped friend is
 * posted on the default EventBus as a Holder of its position and person.
 */
package com.dorlenia.edit.fragment;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorlenia.common.base.BaseBindingFragment;
import com.dorlenia.common.cn.CNPinyin;
import com.dorlenia.edit.contract.AddRemindContract;
import com.dorlenia.edit.presenter.AddRemindPresenter;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.norberex.edit.R;
import com.norberex.edit.databinding.EditFragmentAddRemindBinding;
import com.norberex.reuse.share.bean.RespPerson;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import app.remind.RemindFriendAdapter;
import app.sticky.StickyHeaderDecoration;
import holder.Holder;
import resource.ResourceUtils;

/**
 * The friends to pick from, as a page: search by name, jump by initial letter, and an empty state.
 * The picked person is posted as a Holder event for the hosting screen (FriendBottomSheetDialog is
 * the same picker as a bottom sheet).
 */
@Route(path = "/edit/AddRemindFragment")
public class AddRemindFragment extends BaseBindingFragment<EditFragmentAddRemindBinding, AddRemindContract.IView, AddRemindPresenter>
        implements AddRemindContract.IView {
    public RemindFriendAdapter adapter;
    /**
     * Null until the empty stub is first inflated; showFriends checks it before hiding it.
     */
    public TextView emptyDescView;

    @Override
    public AddRemindPresenter createPresenter() {
        return new AddRemindPresenter();
    }

    @Override
    public EditFragmentAddRemindBinding createBinding(LayoutInflater inflater) {
        return EditFragmentAddRemindBinding.inflate(inflater);
    }

    @Override
    public void initView(View rootView) {
        binding.rvAddRemindFriendList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new RemindFriendAdapter();
        binding.rvAddRemindFriendList.setAdapter(adapter);
        binding.rvAddRemindFriendList.addItemDecoration(new StickyHeaderDecoration(adapter));
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.civRemindChar.setOnCharIndexChangedListener(new com.dorlenia.common.widget.CharIndexView.OnCharIndexChangedListener() {
            @Override
            public void onCharIndexSelected(String s) {
            }

            // Scrolls to the first friend whose pinyin starts with the touched letter. For [Ann,
            // Amy, Bob] in that order, touching B scrolls to position 2. A letter that matches no
            // friend leaves the list where it is.
            @Override
            public void onCharIndexChanged(char c) {
                List<CNPinyin<RespPerson>> pinyinList = getPresenter().getPinyinList();
                for (int i = 0; i < pinyinList.size(); i++) {
                    if (pinyinList.get(i).getFirstChar() == c) {
                        binding.rvAddRemindFriendList.scrollToPosition(i);
                        return;
                    }
                }
            }
        });
        // The keyboard's search key, or a hardware Enter, searches the trimmed text and consumes
        // the event; other actions fall through to the default handling.
        binding.svAddRemindInput.getInputView().setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                getPresenter().searchRemindPersons(readSearchText());
                return true;
            }
            return false;
        });
        // Every change of the text searches again; the first emission loads all friends.
        RxTextView.textChanges(binding.svAddRemindInput.getInputView())
                .as(bindLifecycle())
                .subscribe(text -> getPresenter().searchRemindPersons(text.toString()));
        // Clearing the box searches with an empty keyword, which the empty view reads as "follows
        // nobody" rather than "no match".
        binding.svAddRemindInput.setOnSearchClearListener(v -> getPresenter().searchRemindPersons(""));
        // The click is not handled here; the host screen must subscribe to Holder events to
        // receive the picked person.
        adapter.setItemViewClickListener((position, person) -> EventBus.getDefault().post(new Holder<>(position, person)));
    }

    /**
     * The keyboard search uses this trimmed text, while the text-change stream passes the raw
     * text.
     */
    public final String readSearchText() {
        return binding.svAddRemindInput.getInputView().getText().toString().trim();
    }

    @Override
    public void showCharIndex(char[] pinyins) {
        binding.civRemindChar.setCHARS(pinyins);
    }

    @Override
    public void showFriends(List<CNPinyin<RespPerson>> friends) {
        binding.rvAddRemindFriendList.setVisibility(View.VISIBLE);
        binding.civRemindChar.setVisibility(View.VISIBLE);
        adapter.setNewData(friends);
        binding.vsFriendEmptyStub.setVisibility(View.GONE);
        // The description view exists only after showEmptyView has inflated the stub.
        if (emptyDescView != null) {
            emptyDescView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmptyView(String keyWord) {
        binding.rvAddRemindFriendList.setVisibility(View.GONE);
        binding.civRemindChar.setVisibility(View.GONE);
        // The stub inflates once; later calls only show it again.
        if (binding.vsFriendEmptyStub.getParent() != null) {
            binding.vsFriendEmptyStub.inflate();
        } else {
            binding.vsFriendEmptyStub.setVisibility(View.VISIBLE);
        }
        // The view is looked up again on each call, because it only exists once the stub has
        // inflated. Its text depends on the keyword: an empty keyword means the user follows
        // nobody, and any other keyword means the search found nothing.
        emptyDescView = binding.getRoot().findViewById(R.id.tv_list_empty_desc);
        emptyDescView.setVisibility(View.VISIBLE);
        emptyDescView.setText(ResourceUtils.getString(TextUtils.isEmpty(keyWord)
                ? R.string.you_haven_not_followed_anyone_yet : R.string.no_related_results_found));
    }
}
