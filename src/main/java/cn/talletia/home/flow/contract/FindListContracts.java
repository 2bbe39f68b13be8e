package cn.talletia.home.flow.contract;

import com.dorlenia.basebean.resp.RespTabContent;

import java.util.List;

import app.mvp.MvpView;
import app.mvp.NoNetView;

public interface FindListContracts {

    /**
     * Discover content list: one page of cards, or the no-net view with a retry.
     */
    public interface IView extends MvpView, NoNetView {
        void showTabContents(List<RespTabContent> respTabContents);
    }
}
