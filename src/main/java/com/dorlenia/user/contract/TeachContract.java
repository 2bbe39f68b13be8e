package com.dorlenia.user.contract;

import com.dorlenia.basebean.resp.RespAuthorGuide;
import com.dorlenia.common.base.IBaseRefreshView;

import java.util.List;

/**
 * Contract of the author guides.
 */
public interface TeachContract {

    public interface IView extends IBaseRefreshView {
        /**
         * Shows a page of author guides.
         */
        void showAuthorGuides(List<RespAuthorGuide> authorGuideList);
    }
}
