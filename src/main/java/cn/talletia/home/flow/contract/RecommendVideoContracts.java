package cn.talletia.home.flow.contract;

import com.dorlenia.basebean.resp.RespFeedRecommend;

import java.util.ArrayList;

import app.mvp.MvpView;

public interface RecommendVideoContracts {

    /**
     * Vertical video pager: pages of recommended items.
     */
    public interface IView extends MvpView {
        void showFeedRecommends(ArrayList<RespFeedRecommend> projectBeans);

        /**
         * The shown content was deleted with delete type 1.
         */
        void exit();
    }
}
