package com.dorlenia.user.contract.shareposter;

import com.dorlenia.user.activity.postershare.IBasePosterShareView;

/**
 * Contract of the equipment share poster.
 */
public interface EquipPosterContacts {

    public interface IView extends IBasePosterShareView {
    }
}
