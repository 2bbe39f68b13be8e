/*
 * Builds a purchase request map from string ids and sends it to getMyBuyList through CommonApi.
 * requestProduct calls buildAndPostProductRequest with an empty energy. That method turns each id
 * string into an Integer entry and hands the map to postProductRequest, which sends it. On failure
 * the server message is shown as a toast.
 */
package com.dorlenia.common.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.common.presenter.contracts.ProductContracts;
import com.dorlenia.common.response.BaseResponse;

import java.util.HashMap;
import java.util.Map;

import app.api.CommonApi;
import app.presenter2.ProductLifecycleObserver;
import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;

import org.jetbrains.annotations.NotNull;

public class ProductsPresenter extends BasePresenter<ProductContracts.IView> implements ProductLifecycleObserver {


    public  void postProductRequest(Map<String, Object> map) {
        RetrofitManager.getInstance().getService(CommonApi.class).getMyBuyList(map)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(@NotNull BaseResponse<String> data) {
                        if (!TextUtils.isEmpty(data.getData())) {
                        }
                    }

                    @Override
                    public void onFail(BaseResponse errorData) {
                        super.onFail(errorData);
                        if (errorData != null) {
                            ToastUtils.showShort(errorData.getMsg());
                        }
                    }
                });
    }

    public  void requestProduct(int source, String productId, String cId, String publisherId, String postId) {
        // Energy is passed as an empty string, so this path always sends energy 0.
        buildAndPostProductRequest(source, productId, cId, publisherId, postId, "");
    }

    public  void buildAndPostProductRequest(int source, String productId, String cId, String publisherId, String postId, String energy) {
        // source, cid, shareUid, publishId and energy are always put, with empty or null strings
        // mapped to 0. productId is added only when non-empty. Example: productId "12", cId "" and
        // energy "" give productId 12, cid 0 and energy 0. A non-numeric id makes Integer.parseInt
        // throw NumberFormatException before any request is made.
        HashMap<String, Object> map = new HashMap<>();
        map.put("source", source);
        if (!TextUtils.isEmpty(productId)) {
            map.put("productId", Integer.parseInt(productId));
        }
        if (!TextUtils.isEmpty(cId)) {
            map.put("cid", Integer.parseInt(cId));
        } else {
            map.put("cid", 0);
        }
        if (!TextUtils.isEmpty(publisherId)) {
            map.put("shareUid", Integer.parseInt(publisherId));
        } else {
            map.put("shareUid", 0);
        }
        if (!TextUtils.isEmpty(postId)) {
            map.put("publishId", Integer.parseInt(postId));
        } else {
            map.put("publishId", 0);
        }
        if (!TextUtils.isEmpty(energy)) {
            map.put("energy", Integer.parseInt(energy));
        } else {
            map.put("energy", 0);
        }
        postProductRequest(map);
    }

}
