/*
 * Declares the poster detail view, which adds no methods to MvpView.
 */
package cn.talletia.home.content.contract;

import app.mvp.MvpView;

public interface WorkDetailPosterContracts {

    /**
     * MVP：WorkDetailPoster IView
     */
    public interface IView extends MvpView {

    }
}
