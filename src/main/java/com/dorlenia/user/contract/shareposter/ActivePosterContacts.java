package com.dorlenia.user.contract.shareposter;

import com.dorlenia.basebean.resp.RespAllActShare;
import com.dorlenia.user.activity.postershare.IBasePosterShareView;

/**
 * Contract of the activity share poster.
 */
public interface ActivePosterContacts {

    public interface IView extends IBasePosterShareView {
        /**
         * Shows the poster data of the activity.
         */
        void showActivePoster(RespAllActShare activeBean);
    }
}
