/*
 * Declares the LovedTa view, which adds no methods to MvpView.
 */
package cn.talletia.home.content.contract;

import app.mvp.MvpView;

public interface LovedTaContracts {

    /**
     * MVP：LovedTa IView
     */
    public interface IView extends MvpView {

    }
}
