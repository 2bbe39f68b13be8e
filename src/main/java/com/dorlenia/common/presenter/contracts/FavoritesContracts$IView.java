package com.dorlenia.common.presenter.contracts;

import com.dorlenia.basebean.resp.RespCollection;
import com.dorlenia.basebean.resp.RespFavoritesList;

import app.mvp.MvpView;

/**
 * View side of the favorites screen: data callbacks plus separate error and empty states.
 */
public interface FavoritesContracts$IView  extends MvpView {
    void showCollection(RespCollection data);

    void showFavoritesList(RespFavoritesList data);

    void hideLoading2();

    void onLoadError();

    void showEmpty();
}
