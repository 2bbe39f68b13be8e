/*
 * Manages the user's collections over CommonApi: loading the list, creating, renaming and deleting
 * collections, and adding or removing content in one. Each method sends one request passed through
 * applySchedulers and bindToLifecycle. Results come back only through toasts and
 * FavoritesContracts.IView calls such as showFavoritesList, showCollection, onFavoriteAdded and
 * onFavoriteDeleted. Most failure paths pass the server message and code to showDialog. No state
 * is kept between calls, so the methods can be called in any order.
 */
package com.dorlenia.common.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.basebean.resp.RespCollection;
import com.dorlenia.basebean.resp.RespFavoritesList;
import com.dorlenia.common.R;
import com.dorlenia.common.presenter.contracts.FavoritesContracts;
import com.dorlenia.common.response.BaseResponse;

import app.api.CommonApi;
import app.presenter2.FavoritesLifecycleObserver;
import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;

import resource.ResourceUtils;

/**
 * Description: 收藏 Presenter
 */
public class FavoritesPresenter extends BasePresenter<FavoritesContracts.IView> implements FavoritesLifecycleObserver {

    /**
     * The list is shown only when data is present. On failure the server message and code go to
     * showDialog if the view is still attached.
     */
    public void loadFavorites() {
        // The list request takes no parameters, and its result arrives as RespFavoritesList.
        RetrofitManager.getInstance().getService(CommonApi.class).getCollectionList().compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle()).subscribe(new HttpObserver<BaseResponse<RespFavoritesList>>() {
            @Override
            public void onSuccess(BaseResponse<RespFavoritesList> data) {
                // A reply with null data does not reach the view at all.
                if (data.getData() != null) {
                    getView().showFavoritesList(data.getData());
                }
            }

            @Override
            public void onFail(BaseResponse errorData) {
                super.onFail(errorData);
                if (getView() != null) {
                    getView().showDialog(errorData.getMsg(), String.valueOf(errorData.getCode()));
                }
            }
        });
    }

    /**
     * Renames the collection with the given id. On success the updated RespCollection returned by
     * the server goes to showCollection when it is present.
     */
    public void editFavorite(String id, String name) {
        RetrofitManager.getInstance().getService(CommonApi.class).editCollection(id, name).compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle()).subscribe(new HttpObserver<BaseResponse<RespCollection>>() {
            @Override
            public void onSuccess(BaseResponse<RespCollection> data) {
                if (data.getData() != null) {
                    getView().showCollection(data.getData());
                }
            }

            @Override
            public void onFail(BaseResponse errorData) {
                super.onFail(errorData);
                // A failed rename shows the edit_failed toast and also passes the server message
                // and code to showDialog.
                ToastUtils.showShort(ResourceUtils.getString(R.string.edit_failed));
                getView().showDialog(errorData.getMsg(), String.valueOf(errorData.getCode()));
            }
        });
    }

    /**
     * Same request as CommonPresenter.addOrRemoveCollection, but on success it only calls
     * onFavoriteAddedOrRemoved and posts no CollectionEvent. An operator of 1 picks the add messages and
     * other values the delete ones.
     */
    public void addOrRemoveFavorite(String collectionId, String contentId, int operator) {
        RetrofitManager.getInstance().getService(CommonApi.class).addContentToCollection(collectionId, contentId, operator)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        // The toast text depends on operator. After it, the view is told only if
                        // it is still attached.
                        ToastUtils.showShort(ResourceUtils.getString(operator == 1 ? R.string.add_success : R.string.delete_success));
                        if (getView() != null) {
                            getView().onFavoriteAddedOrRemoved();
                        }
                    }

                    @Override
                    public void onFail(BaseResponse errorData) {
                        super.onFail(errorData);
                        if (getView() != null) {
                            getView().showDialog(errorData.getMsg(), String.valueOf(errorData.getCode()));
                        }
                        ToastUtils.showShort(ResourceUtils.getString(operator == 1 ? R.string.add_fail : R.string.delete_fail));
                    }
                });
    }

    /**
     * Creates a new collection with the given name. The reply body is not read, and the view
     * learns of the new collection through onFavoriteAdded after the success toast.
     */
    public void addFavorite(String name) {
        RetrofitManager.getInstance().getService(CommonApi.class).addCollection(name).compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle()).subscribe(new HttpObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                ToastUtils.showShort(ResourceUtils.getString(R.string.add_favorites_success));
                getView().onFavoriteAdded();
            }

            @Override
            public void onFail(BaseResponse errorData) {
                super.onFail(errorData);
                if (getView() != null) {
                    getView().showDialog(errorData.getMsg(), String.valueOf(errorData.getCode()));
                }
            }
        });
    }

    /**
     * On success it toasts and calls onFavoriteDeleted. On failure it only toasts and the view is
     * not notified.
     */
    public void deleteFavorite(String id) {
        // The id is passed to deleteCollection as given, and the reply body is not read.
        RetrofitManager.getInstance().getService(CommonApi.class).deleteCollection(id).compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle()).subscribe(new HttpObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                ToastUtils.showShort(ResourceUtils.getString(R.string.delete_success));
                getView().onFavoriteDeleted();
            }

            @Override
            public void onFail(BaseResponse errorData) {
                super.onFail(errorData);
                ToastUtils.showShort(ResourceUtils.getString(R.string.delete_fail));
            }
        });
    }

}
