package cn.talletia.home.flow.contract;

import com.dorlenia.basebean.resp.RespGroupDiscovery;

import app.mvp.MvpView;

public interface HomeTopicContracts {

    /**
     * Circle page: banner, circle strip and title.
     */
    public interface IView extends MvpView {
        void showGroupDiscovery(RespGroupDiscovery data);
    }
}
