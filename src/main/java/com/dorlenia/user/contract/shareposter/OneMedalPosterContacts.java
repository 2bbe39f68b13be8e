package com.dorlenia.user.contract.shareposter;

import com.dorlenia.basebean.resp.RespSingleMedal;
import com.dorlenia.user.activity.postershare.IBasePosterShareView;

/**
 * Contract of the single medal poster.
 */
public interface OneMedalPosterContacts {

    public interface IView extends IBasePosterShareView {
        /**
         * Shows the poster data of one medal.
         */
        void showSingleMedalPoster(RespSingleMedal respSingleMedal);
    }
}
