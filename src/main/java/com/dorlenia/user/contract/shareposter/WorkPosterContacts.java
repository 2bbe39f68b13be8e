package com.dorlenia.user.contract.shareposter;

import com.dorlenia.user.activity.postershare.IBasePosterShareView;

/**
 * Contract of the work share poster.
 */
public interface WorkPosterContacts {

    public interface IView extends IBasePosterShareView {
        /**
         * Shows the QR code of the share link.
         */
        void showQrCode(String qrUrl);
    }
}
