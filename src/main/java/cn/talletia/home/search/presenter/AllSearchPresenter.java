/*
 * Pairs the all-search view with BasePresenter under AllSearchPresenterApi, declaring no members
 * of its own.
 */
package cn.talletia.home.search.presenter;

import search.AllSearchPresenterApi;

import cn.talletia.home.search.contract.AllSearchContracts;

import com.norberex.basecore.base.BasePresenter;

public class AllSearchPresenter extends BasePresenter<AllSearchContracts.IView> implements AllSearchPresenterApi {

}
