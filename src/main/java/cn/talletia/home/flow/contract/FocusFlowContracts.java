package cn.talletia.home.flow.contract;

import com.dorlenia.basebean.resp.RespDetailInfo;
import com.dorlenia.basebean.resp.RespFocusFlow;

import java.util.ArrayList;

import app.mvp.MvpView;

public interface FocusFlowContracts {

    /**
     * Paged feed: pages of items, the empty and failed states, and the detail of mode 3.
     */
    public interface IView extends MvpView {
        void showFocusFlows(ArrayList<RespFocusFlow> flows);

        /**
         * A request failed with status 503.
         */
        void showEmpty();

        /**
         * A page came back empty or the request failed.
         */
        void showLoadingError();

        void showDetail(RespDetailInfo info);
    }
}
