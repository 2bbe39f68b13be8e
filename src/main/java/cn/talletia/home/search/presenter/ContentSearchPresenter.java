/*
 * Pairs the content-search view with BasePresenter under ContentSearchPresenterApi; the body
 * declares nothing, so all behaviour is inherited.
 */
package cn.talletia.home.search.presenter;

import search.ContentSearchPresenterApi;

import cn.talletia.home.search.contract.ContentSearchContracts;

import com.norberex.basecore.base.BasePresenter;

public class ContentSearchPresenter extends BasePresenter<ContentSearchContracts.IView>
        implements ContentSearchPresenterApi {

}
