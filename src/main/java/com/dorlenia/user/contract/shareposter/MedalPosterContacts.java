package com.dorlenia.user.contract.shareposter;

import com.dorlenia.basebean.resp.RespMedalShare;
import com.dorlenia.user.activity.postershare.IBasePosterShareView;

/**
 * Contract of the medal wall poster.
 */
public interface MedalPosterContacts {

    public interface IView extends IBasePosterShareView {
        /**
         * Shows the medal wall poster data.
         */
        void showMedalPoster(RespMedalShare medalShare);
    }
}
