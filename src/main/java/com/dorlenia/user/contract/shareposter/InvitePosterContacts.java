package com.dorlenia.user.contract.shareposter;

import com.dorlenia.basebean.resp.RespUserShareInfo;
import com.dorlenia.user.activity.postershare.IBasePosterShareView;

/**
 * Contract of the invite poster.
 */
public interface InvitePosterContacts {

    public interface IView extends IBasePosterShareView {
        /**
         * Shows the invite poster data.
         */
        void showInvitePoster(RespUserShareInfo bean);
    }
}
