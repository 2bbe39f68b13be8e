/*
 * Binds a presenter to AddGoodsContract.IView without adding any members beyond its supertypes.
 */
package com.dorlenia.edit.presenter;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.edit.contract.AddGoodsContract;


public class AddGoodsPresenter extends BasePresenter<AddGoodsContract.IView> implements app.edit.presenter.AddGoodsPresenter {
}
