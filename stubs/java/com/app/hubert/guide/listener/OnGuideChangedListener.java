package com.app.hubert.guide.listener;

import com.app.hubert.guide.core.Controller;

/*
 * Stand-in for the NewbieGuide library (not served): told when a guide is shown and removed.
 */
public interface OnGuideChangedListener {

    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
