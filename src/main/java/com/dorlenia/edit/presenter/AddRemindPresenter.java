/*
 * Fetches chat friends matching a keyword, turns them into pinyin entries sorted for an
 * alphabetical list, and pushes them to the view along with an index of their first letters.
 * searchRemindPersons drives the flow: the request result passes through toPinyinObservable, and
 * the subscriber's onSuccess refills pinyinList and initials before calling the view. Those two
 * fields are shared state, and getPinyinList returns the live list, so callers see each later
 * refill. A new search disposes any search still running through searchDisposable, so only the
 * latest keyword's results reach the view.
 */
package com.dorlenia.edit.presenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;

import app.edit.presenter.AddRemindPresenter2;
import app.http.HttpObserver;
import app.http2.RetrofitManager;
import app.topic.TopicApi;

import com.norberex.basecore.base.BasePresenter;
import com.norberex.reuse.share.bean.RespPerson;
import com.dorlenia.common.cn.CNPinyin;
import com.dorlenia.common.cn.CNPinyinFactory;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.edit.contract.AddRemindContract;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AddRemindPresenter extends BasePresenter<AddRemindContract.IView> implements AddRemindPresenter2 {

    public List<CNPinyin<RespPerson>> pinyinList = new ArrayList<>();
    public StringBuilder initials = new StringBuilder();
    /**
     * Set in doOnSubscribe so that the next search can cancel this one.
     */
    public Disposable searchDisposable;

    @Override
    public void searchRemindPersons(String keyword) {
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
        // Requests page 1 with up to 200 friends. flatMap runs after observeOn, so showEmptyView
        // and the pinyin conversion both happen on the main thread.
        RetrofitManager.getInstance().getService(TopicApi.class)
                .getChatFriends(keyword, 1, 200)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap((Function<BaseResponse<List<RespPerson>>, ObservableSource<List<CNPinyin<RespPerson>>>>) listBaseResponse -> {
                    if (listBaseResponse != null && listBaseResponse.getData() != null && listBaseResponse.getData().size() != 0) {
                        return toPinyinObservable(listBaseResponse.getData());
                    } else {
                        // Null or empty data shows the empty state and emits nothing, so the
                        // subscriber gets no list for this keyword.
                        getView().showEmptyView(keyword);
                    }
                    return Observable.empty();
                })
                .doOnSubscribe(d -> searchDisposable = d)
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<List<CNPinyin<RespPerson>>>() {

                    @Override
                    public void onSuccess(@NotNull List<CNPinyin<RespPerson>> cnPinyins) {
                        pinyinList.clear();
                        if (!cnPinyins.isEmpty()) {
                            pinyinList.addAll(cnPinyins);

                            // Collect the distinct first letters for the index bar
                            initials.delete(0, initials.length());
                            for (CNPinyin pinyin : pinyinList) {
                                // The sorted input keeps the letters in list order, so first chars
                                // A, A, C give "AC".
                                if (initials.indexOf(pinyin.getFirstChar() + "") < 0) {
                                    initials.append(pinyin.getFirstChar());
                                }
                            }

                            getView().showCharIndex(initials.toString().toCharArray());
                        }
                        // The view gets the list even when it is empty, but the index bar is only
                        // updated when entries exist.
                        getView().showFriends(cnPinyins);
                    }
                });
    }

    public final ObservableSource<List<CNPinyin<RespPerson>>> toPinyinObservable(List<RespPerson> feedTerms) {
        return Observable.create(new io.reactivex.ObservableOnSubscribe<List<CNPinyin<RespPerson>>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CNPinyin<RespPerson>>> e) throws Exception {
                // Runs again on each subscription, then sorts by CNPinyin's natural order before
                // the single emission.
                ArrayList<CNPinyin<RespPerson>> cnPinyin = CNPinyinFactory.createCNPinyinList(feedTerms);
                Collections.sort(cnPinyin);

                e.onNext(cnPinyin);
                e.onComplete();
            }
        });
    }

    public List<CNPinyin<RespPerson>> getPinyinList() {
        return pinyinList;
    }
}
