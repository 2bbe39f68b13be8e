package cn.talletia.home.flow.contract;

import com.dorlenia.basebean.resp.RespChattingSum;
import com.dorlenia.basebean.resp.RespSearchDefault;
import com.dorlenia.basebean.resp.RespTabsBean;

import java.util.List;

import app.mvp.MvpView;

public interface HomeContracts {

    /**
     * Home tab: its server tabs, default search words, app info, chat summary and points link.
     */
    public interface IView extends MvpView {
        void showTabs(List<RespTabsBean> tabs);

        void showSearchDefaults(List<RespSearchDefault> defaultList);

        void setDefaultTabIndex(int index);

        /**
         * The cached app info was found.
         */
        void onAppInfoLoaded();

        void showChatSummary(RespChattingSum chatSummary);

        void openPointsPage(String url);
    }
}
