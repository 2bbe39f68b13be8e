/*
 * Declares the all-results search view, which adds nothing to MvpView.
 */
package cn.talletia.home.search.contract;

import app.mvp.MvpView;

public interface AllSearchContracts {

    interface IView extends MvpView {
    }
}
