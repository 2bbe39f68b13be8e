package cn.talletia.home.content.contract;

import app.mvp.MvpView;

/**
 * MVP：WorkDetailPoster IView
 */
public interface WorkDetailPosterContracts$IView extends MvpView {

}
