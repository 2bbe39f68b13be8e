package com.dorlenia.basebean.bean;

/**
 * Event telling a bottom sheet which BottomSheetBehavior state to take.
 */
public class BottomSheetStateBean {

    private int state;

    public BottomSheetStateBean(int state) {
        this.state = state;
    }
}
