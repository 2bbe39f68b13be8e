package com.app.hubert.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.Controller;

/*
 * Stand-in for the NewbieGuide library (not served): lets the caller fill in a guide page's
 * layout once it is inflated.
 */
public interface OnLayoutInflatedListener {

    void onLayoutInflated(View view, Controller controller);
}
