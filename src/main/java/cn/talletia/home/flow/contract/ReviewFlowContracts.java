/*
 * Declares the review page view, which gets the list of review tabs to show.
 */
package cn.talletia.home.flow.contract;

import com.dorlenia.basebean.resp.RespReviewTab;

import java.util.List;

import app.mvp.MvpView;

public interface ReviewFlowContracts {

    /**
     * Review page: its tabs.
     */
    public interface IView extends MvpView {
        void showReviewTabs(List<RespReviewTab> tabs);
    }
}
