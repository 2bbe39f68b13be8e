/*
 * Shows a bottom sheet of the user's chat friends, fetched from ChatShareApi and sorted by pinyin,
 * so one can be picked for a reminder. onCreateView binds the views in initViews, then wires
 * listeners in initListeners, which needs those views and the adapter to exist already. Each text
 * change, search-key press or clear calls search. search drops any pending request, fetches
 * friends for the input, and sorts them into pinyin entries off the main thread. It then either
 * fills pinyinList, the initials index and the adapter, or shows an empty message. Row taps and
 * search focus are posted on the EventBus, and dismiss reports to the callback.
 */
package com.norberex.reuse.share.ui;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norberex.reuse.R;
import com.norberex.reuse.share.bean.RespPerson;
import com.dorlenia.basebean.bean.BottomSheetStateBean;
import com.dorlenia.common.cn.CNPinyin;
import com.dorlenia.common.cn.CNPinyinFactory;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.common.widget.CharIndexView;
import com.dorlenia.common.widget.searchview.OnSearchClearListener;
import com.dorlenia.common.widget.searchview.OnSearchFocusListener;
import com.dorlenia.common.widget.searchview.SearchView;

import io.reactivex.disposables.Disposable;

import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.remind.RemindFriendAdapter;

import holder.Holder;

import app.callback.ActionListener;

import app.api2.ChatShareApi;

import app.http.HttpObserver;

import app.sticky.StickyHeaderDecoration;

import app.http2.RetrofitManager;

import org.jetbrains.annotations.NotNull;

import org.greenrobot.eventbus.EventBus;

import app.http2.ResponseTransformers;

import resource.ResourceUtils;

/**
 * 提醒列表
 */
public class RemindDialog extends BottomSheetDialogFragment {

    /**
     * Set in onStart from the sheet container; the close button hides the sheet through it.
     */
    public BottomSheetBehavior<FrameLayout> behavior;
    public ImageView closeButton;
    public ActionListener callback;
    public SearchView searchView;
    public RecyclerView friendList;
    public CharIndexView charIndexView;
    public RemindFriendAdapter adapter;
    /**
     * Subscription to the search input's text changes, disposed in onDestroyView.
     */
    public Disposable disposable;
    public TextView emptyDesc;
    /**
     * Rows currently shown, in sorted order; the char index scroll searches it by first char, so
     * it must hold the same data as the adapter.
     */
    public List<CNPinyin<RespPerson>> pinyinList = new ArrayList<>();
    /**
     * Distinct first chars of pinyinList in sorted order, rebuilt on each non-empty result and
     * handed to charIndexView.
     */
    public StringBuilder initials = new StringBuilder();
    /**
     * Passed to RemindFriendAdapter in initViews and kept across recreation under the "limit" key
     * of the saved state.
     */
    public int limit;
    /**
     * The request in flight; each new search disposes it so a stale response cannot overwrite
     * newer results.
     */
    private Disposable searchDisposable;

    /**
     * The no-arg constructor leaves limit at 0 and callback null. When the system recreates the
     * dialog with it, onCreateView takes the limit back from the saved state; dismiss reports to no
     * one.
     */
    public RemindDialog() {
    }

    /**
     * Uses 40 as the limit.
     */
    public RemindDialog(ActionListener callback) {
        this(40, callback);
    }

    public RemindDialog(int max, ActionListener callback) {
        this.limit = max;
        this.callback = callback;
    }
    /**
     * Leaves callback null, so dismiss notifies no one.
     */
    public RemindDialog(int max) {
        this.limit = max;
    }

    /**
     * Cancels the previous request, then fetches friends for input. A null response or null data
     * turns into the empty state without emitting. Other data goes through createPinyinSource on
     * the io scheduler and comes back to the main thread for onSuccess. Since typing calls this
     * once per character, disposing first keeps only the latest query's result.
     */
    @SuppressLint("AutoDispose")
    public final void search(String input) {
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
        RetrofitManager.getInstance().getService(ChatShareApi.class).getChatFriends(input, 1, 200)
                .compose(ResponseTransformers.applySchedulers())
                .flatMap(new Function<BaseResponse<List<RespPerson>>, ObservableSource<List<CNPinyin<RespPerson>>>>() {
                    @Override
                    public ObservableSource<List<CNPinyin<RespPerson>>> apply(@NotNull BaseResponse<List<RespPerson>> response) throws Exception {
                        // Returning empty completes without calling onSuccess, so the empty state
                        // set here is the only change to the view.
                        if (response == null || response.getData() == null) {
                            showEmptyState(input);
                            return Observable.empty();
                        }
                        return createPinyinSource(response.getData()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                    }
                }).doOnSubscribe(d -> searchDisposable = d)
                .subscribe(new HttpObserver<List<CNPinyin<RespPerson>>>() {
            @Override
            public void onSuccess(@NotNull List<CNPinyin<RespPerson>> list) {

                // The list is cleared before refilling so the index scroll in initListeners looks
                // up the same rows the adapter shows. On an empty result the empty state hides the
                // list and the index.
                getPinyinList().clear();
                if (list != null && !list.isEmpty()) {
                    getPinyinList().addAll(list);
                    // Example: sorted first chars A, A, B, D give initials "ABD", because the
                    // indexOf check on the built string adds each letter only once.
                    initials.delete(0, initials.length());
                    for (CNPinyin<RespPerson> cnPinyin : getPinyinList()) {
                        if (initials.indexOf("" + cnPinyin.getFirstChar()) < 0) {
                            initials.append(cnPinyin.getFirstChar());
                        }
                    }
                    setCharIndexChars(initials.toString().toCharArray());
                    showList(list);
                } else {
                    // Empty results switch to the empty state.
                    showEmptyState(input);
                }
            }
        });
    }

    /**
     * sourceObservable --- original source data
     * onNext --  transform to list,and sort by pinyin
     * <--
     * observer --- view data updater
     */
    public final Observable<List<CNPinyin<RespPerson>>> createPinyinSource(List<RespPerson> resp) {
        // The sorting runs only when subscribed, so the scheduler the caller picks decides which
        // thread does the pinyin work.
        return Observable.create(emitter -> createSortedPinyin(resp, emitter));
    }

    /**
     * Builds one pinyin entry per person, sorts them by CNPinyin's natural order, then emits the
     * single list and completes; an exception thrown here reaches the subscriber as an error,
     * because Observable.create catches it.
     */
    public static void createSortedPinyin(List<RespPerson> resp, ObservableEmitter<List<CNPinyin<RespPerson>>> emitter) throws Exception {
        List<CNPinyin<RespPerson>> cnPinyinList = CNPinyinFactory.createCNPinyinList(resp);
        Collections.sort(cnPinyinList);
        emitter.onNext(cnPinyinList);
        emitter.onComplete();
    }

    public final List<CNPinyin<RespPerson>> getPinyinList() {
        return pinyinList;
    }

    public final void setCharIndexChars(char[] chars) {
        charIndexView.setCHARS(chars);
    }

    /**
     * Shows the list and the index and hides the empty message; the reverse of showEmptyState.
     */
    public final void showList(List<CNPinyin<RespPerson>> list) {
        friendList.setVisibility(View.VISIBLE);
        charIndexView.setVisibility(View.VISIBLE);
        adapter.setNewData(list);
        emptyDesc.setVisibility(View.GONE);
    }


    /**
     * An empty input means no search text, so the message says no one is followed yet; any other
     * text gives the no-results message.
     */
    public final void showEmptyState(String input) {
        friendList.setVisibility(View.GONE);
        charIndexView.setVisibility(View.GONE);
        if (TextUtils.isEmpty(input)) {
            emptyDesc.setText(ResourceUtils.getString(R.string.you_havent_followed_anyone_yet));
        } else {
            emptyDesc.setText(ResourceUtils.getString(R.string.no_related_results_found));
        }
        emptyDesc.setVisibility(View.VISIBLE);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without an activity, falls back to the default dialog instead of the styled bottom
        // sheet.
        if (null == getActivity()) {
            return super.onCreateDialog(savedInstanceState);
        }
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), R.style.style_dialog_bottom);
        return dialog;
    }

    @Override
    public void dismiss() {
        super.dismissAllowingStateLoss();
        if(callback != null){
            callback.onAction();
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Takes back the limit saved in onSaveInstanceState, keeping the current value when the
        // key is absent.
        if (savedInstanceState != null) {
            limit = savedInstanceState.getInt("limit", limit);
        }
        View root = inflater.inflate(R.layout.common_dialog_add_remind, container, false);
        setCancelable(true);
        // initViews must run first, because initListeners uses the views and the adapter it
        // creates.
        initViews(root);
        initListeners();
        return root;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("limit", limit);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the text watcher and any pending search, so neither updates the destroyed views.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        if (dialog != null) {
            // Makes the sheet container's background transparent, so only the layout's own
            // background shows.
            Objects.requireNonNull(dialog.getWindow()).findViewById(R.id.design_bottom_sheet).setBackgroundDrawable(new ColorDrawable(0));
        }
        Objects.requireNonNull(dialog);
        FrameLayout bottomSheet = dialog.getDelegate()
                .findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            // Both the sheet height and the peek height are 90% of the screen, and the state is
            // set to expanded, so the sheet opens fully at that height; a 2000 px screen gives
            // 1800 px.
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            int windowHeight = getSheetHeight();
            layoutParams.height = windowHeight;
            bottomSheet.setLayoutParams(layoutParams);
            behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setPeekHeight(getSheetHeight());
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    public int getSheetHeight() {
        // The cast truncates: 1999 px times 0.9 is 1799.1, which gives 1799.
        int screenHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.9);
        return screenHeight;
    }

    @SuppressLint("AutoDispose")
    public void initListeners() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });

        charIndexView.setOnCharIndexChangedListener(new CharIndexView.OnCharIndexChangedListener() {
            @Override
            public void onCharIndexChanged(char charIndex) {
                // Scrolls to the first row whose first char matches; because pinyinList is sorted,
                // that row starts the letter's group. A letter with no rows leaves the scroll
                // where it is.
                int size = getPinyinList().size();
                for (int i = 0; i < size; i++) {
                    if ((getPinyinList().get(i).getFirstChar()) == (charIndex)) {
                        friendList.scrollToPosition(i);
                        return;
                    }
                }
            }

            @Override
            public void onCharIndexSelected(String charIndex) {

            }
        });

        searchView.setOnSearchFocusListener(new OnSearchFocusListener() {
            @Override
            public void searchFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Gaining focus posts a collapsed-state bean on the EventBus; losing focus does
                    // nothing.
                    EventBus.getDefault().post(new BottomSheetStateBean(BottomSheetBehavior.STATE_COLLAPSED));
                }
            }
        });

        searchView.getInputView().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key or Enter runs search with trimmed text and consumes the event;
                // other actions are passed on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    search(getSearchText());
                    return true;
                }
                return false;
            }


        });
        // textChangeEvents emits the current text as soon as it is subscribed, so an initial
        // search with the empty input runs right away. Unlike the search key, this path does not
        // trim the text.
        disposable = com.jakewharton.rxbinding2.widget.RxTextView.textChangeEvents(searchView.getInputView())
                .subscribe(new Consumer<TextViewTextChangeEvent>() {
                    @Override
                    public void accept(TextViewTextChangeEvent textChangeEvent) throws Exception {
                        search(searchView.getInputView().getText().toString());
                    }
                });

        searchView.setOnSearchClearListener(new OnSearchClearListener() {
            @Override
            public void onClearListener(View view) {
                // Clearing searches with an empty string, the same as typing nothing.
                search("");
            }
        });
        adapter.setItemViewClickListener(new RemindFriendAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position, RespPerson respPerson) {
                // The row position and person are posted together in a Holder on the EventBus.
                EventBus.getDefault().post(new Holder<>(position, respPerson));
            }

        });
    }


    /**
     * The adapter is created here with limit, so limit must be set before onCreateView; the sticky
     * header decoration reads its headers from the same adapter.
     */
    public void initViews(View root) {
        closeButton = root.findViewById(R.id.iv_add_remind_close);
        searchView = root.findViewById(R.id.sv_add_remind_input);
        friendList = root.findViewById(R.id.rv_add_remind_friend_list);
        charIndexView = root.findViewById(R.id.civ_remind_char);
        emptyDesc = root.findViewById(R.id.tv_list_empty_desc);
        friendList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        adapter = new RemindFriendAdapter(limit);
        friendList.setAdapter(adapter);
        friendList.addItemDecoration(new StickyHeaderDecoration(adapter));
    }


    /**
     * Trims the text, so "  ab " searches for "ab".
     */
    public final String getSearchText() {
        return searchView.getInputView().getText().toString().trim();
    }
}
