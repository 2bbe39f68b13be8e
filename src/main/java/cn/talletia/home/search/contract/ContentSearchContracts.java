/*
 * Declares the content search view, which adds nothing to MvpView.
 */
package cn.talletia.home.search.contract;

import app.mvp.MvpView;

public interface ContentSearchContracts {

    interface IView extends MvpView {
    }
}
