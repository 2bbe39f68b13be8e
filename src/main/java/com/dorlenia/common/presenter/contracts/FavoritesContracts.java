package com.dorlenia.common.presenter.contracts;

import com.dorlenia.basebean.resp.RespCollection;
import com.dorlenia.basebean.resp.RespFavoritesList;

import app.mvp.MvpView;

public interface FavoritesContracts {

    /**
     * View side of the favorites screen: data callbacks plus one per successful add, delete or add/remove.
     */
    public interface IView  extends MvpView {
        void showCollection(RespCollection data);

        void showFavoritesList(RespFavoritesList data);

        void onFavoriteAddedOrRemoved();

        void onFavoriteAdded();

        void onFavoriteDeleted();
    }
}
