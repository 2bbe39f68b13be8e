package com.dorlenia.user.contract.shareposter;

import com.dorlenia.user.activity.postershare.IBasePosterShareView;

/**
 * Contract of the personal home poster.
 */
public interface PersonCenterContacts {

    public interface IView extends IBasePosterShareView {
        /**
         * Shows the QR code of the share link.
         */
        void showQrCode(String qrCode);
    }
}
