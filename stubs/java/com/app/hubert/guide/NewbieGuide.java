package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Builder;

/*
 * Stand-in for the NewbieGuide library (not served): entry point of the guide builder.
 */
public class NewbieGuide {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}
