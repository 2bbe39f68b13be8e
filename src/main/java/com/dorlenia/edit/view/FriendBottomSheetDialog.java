/*
 * Bottom sheet for picking a friend to mention, showing a pinyin-grouped list with a letter index
 * and a search box. initViews finds the views, creates the adapter and AddRemindPresenter, binds
 * it to this view, then calls onViewReady to attach the handlers. Typing, the search key and
 * clearing all ask the presenter to search, and the presenter answers through showFriends,
 * showEmptyView or showCharIndex. Picking a friend posts the position and person in a Holder on
 * EventBus and dismisses the sheet.
 */
package com.dorlenia.edit.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norberex.edit.R;
import com.norberex.reuse.share.bean.RespPerson;
import com.dorlenia.basebean.bean.BottomSheetStateBean;
import com.dorlenia.common.cn.CNPinyin;
import com.dorlenia.common.dialog.base.BaseBottomSheetDialogFragment;
import com.dorlenia.common.widget.CharIndexView;
import com.dorlenia.common.widget.searchview.OnSearchClearListener;
import com.dorlenia.common.widget.searchview.OnSearchFocusListener;
import com.dorlenia.common.widget.searchview.SearchView;
import com.dorlenia.edit.contract.AddRemindContract;
import com.dorlenia.edit.presenter.AddRemindPresenter;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import io.reactivex.functions.Consumer;

import app.http.HttpObserver;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.remind.RemindFriendAdapter;

import app.sticky.StickyHeaderDecoration;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import holder.Holder;

import org.greenrobot.eventbus.EventBus;

import resource.ResourceUtils;

public class FriendBottomSheetDialog extends BaseBottomSheetDialogFragment implements AddRemindContract.IView {
    public ImageView closeView;
    public SearchView searchView;
    public RecyclerView friendList;
    public RemindFriendAdapter adapter;
    public AddRemindPresenter presenter;
    public CharIndexView charIndexView;
    public ViewStub emptyStub;
    public TextView emptyDescView;

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onViewReady() {
        // Repeated taps within one second are dropped, and the subscription ends with the
        // fragment's lifecycle.
        RxView.clicks(closeView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle())
                .subscribe(new HttpObserver<Object>() {
                    @Override
                    public void onSuccess(@NotNull Object o) {
                        if (KeyboardUtils.isSoftInputVisible(getActivity())) {
                            KeyboardUtils.hideSoftInput(closeView);
                        }
                        hideDelayed();
                    }
                });
        charIndexView.setOnCharIndexChangedListener(new CharIndexView.OnCharIndexChangedListener() {
            @Override
            public void onCharIndexSelected(String s) {

            }

            @Override
            public void onCharIndexChanged(char c) {
                // Scans the presenter's pinyin list in order and scrolls to the first entry whose
                // first character matches; if none matches, the list stays where it is.
                int size = presenter.getPinyinList().size();
                for (int i = 0; i < size; i++) {
                    CNPinyin<RespPerson> pinyin = presenter.getPinyinList().get(i);
                    if (pinyin.getFirstChar() == c) {
                        friendList.scrollToPosition(i);
                        return;
                    }
                }
            }
        });
        searchView.setOnSearchFocusListener(new OnSearchFocusListener() {
            @Override
            public void searchFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Posts a collapsed-state request on EventBus when the search box gains focus.
                    EventBus.getDefault().post(new BottomSheetStateBean(BottomSheetBehavior.STATE_COLLAPSED));
                }
            }
        });

        searchView.getInputView().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key or an Enter key event runs a search with trimmed text and
                // consumes the action; any other action is left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    presenter.searchRemindPersons(readSearchText());
                    return true;
                }
                return false;
            }
        });

        RxTextView
                .textChangeEvents(searchView.getInputView())
                .as(bindLifecycle())
                .subscribe(new Consumer<TextViewTextChangeEvent>() {
                    @Override
                    public void accept(TextViewTextChangeEvent textViewEvent) throws Exception {
                        // Runs a search on every text change, using the text without trimming, so
                        // a typed search usually reaches the presenter both here and through the
                        // search key.
                        presenter.searchRemindPersons(searchView.getInputView().getText().toString());
                    }
                });
        searchView.setOnSearchClearListener(new OnSearchClearListener() {
            @Override
            public void onClearListener(View v) {
                presenter.searchRemindPersons("");
            }
        });
        adapter.setItemViewClickListener(new RemindFriendAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position, RespPerson person) {
                // Clears a non-empty search before posting, which also starts a search with empty
                // text through the text-change and clear handlers.
                if (!TextUtils.isEmpty(readSearchText())) {
                    searchView.clearSearch();
                }
                EventBus.getDefault().post(new Holder<>(position, person));
                dismiss();
            }
        });
    }

    public final String readSearchText() {
        return searchView.getInputView().getText().toString().trim();
    }

    @Override
    public void showCharIndex(char[] pinyins) {
        charIndexView.setCHARS(pinyins);
    }

    @Override
    public void initViews(View contentView) {
        closeView = contentView.findViewById(R.id.iv_friend_close);
        searchView = contentView.findViewById(R.id.sv_add_remind_input);
        friendList = contentView.findViewById(R.id.rv_add_remind_friend_list);
        charIndexView = contentView.findViewById(R.id.civ_remind_char);
        emptyStub = contentView.findViewById(R.id.vs_friend_empty_stub);
        // The presenter is created and bound after the adapter, and onViewReady is called last,
        // because its handlers use the adapter, presenter and views set here.
        friendList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new RemindFriendAdapter();
        friendList.setAdapter(adapter);
        friendList.addItemDecoration(new StickyHeaderDecoration(adapter));
        presenter = new AddRemindPresenter();
        bindPresenter(presenter, this);
        onViewReady();
    }

    @Override
    public void showFriends(List<CNPinyin<RespPerson>> friends) {
        friendList.setVisibility(View.VISIBLE);
        charIndexView.setVisibility(View.VISIBLE);
        adapter.setNewData(friends);
        // If the stub was never inflated, GONE leaves it uninflated; after inflation ViewStub
        // forwards the visibility to the inflated view.
        emptyStub.setVisibility(View.GONE);
        // emptyDescView is found only when showEmptyView first inflates the stub, so it can still
        // be null here.
        if (emptyDescView != null) {
            emptyDescView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.edit_dialog_bottom_sheet_friend;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            // Detaching and clearing the presenter stops it from calling back into views that no
            // longer exist.
            presenter.detachView();
            presenter = null;
        }
    }

    /**
     * Receives Holder events on the main thread, including the one this sheet posts when a friend
     * is picked, and hides the keyboard only when the payload is a RespPerson.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Holder event) {
        if (event.getPayload() instanceof RespPerson &&
                KeyboardUtils.isSoftInputVisible(getActivity())) {
            KeyboardUtils.hideSoftInput(closeView);
        }
    }

    @Override
    public void showEmptyView(String keyWord) {
        friendList.setVisibility(View.GONE);
        charIndexView.setVisibility(View.GONE);
        // A ViewStub leaves its parent once inflated, so a null parent shows it was already
        // inflated and must not be inflated again.
        if (emptyStub.getParent() != null) {
            emptyStub.inflate();
        }
        emptyStub.setVisibility(View.VISIBLE);
        emptyDescView = contentView.findViewById(R.id.tv_list_empty_desc);
        emptyDescView.setVisibility(View.VISIBLE);
        // An empty keyword means the full list itself was empty, so the no-follows text is shown;
        // otherwise the no-results text is shown.
        if (TextUtils.isEmpty(keyWord)) {
            emptyDescView.setText(ResourceUtils.getString(R.string.you_haven_not_followed_anyone_yet));
        } else {
            emptyDescView.setText(ResourceUtils.getString(R.string.no_related_results_found));
        }
    }
}
