package cn.talletia.home.content.contract;

import app.mvp.MvpView;

/**
 * MVP：LovedTa IView
 */
public interface LovedTaContracts$IView extends MvpView {

}
