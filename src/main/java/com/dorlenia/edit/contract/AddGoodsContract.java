/*
 * Declares the product-adding view contract; its view adds no methods.
 */
package com.dorlenia.edit.contract;

import app.mvp.MvpView;

/**
 * 添加商品
 */
public interface AddGoodsContract {

    interface IView extends MvpView {
    }
}
