/*
 * Boots the application declared in the manifest and checks three things: it is the home
 * application, it is registered as the BaseApplication instance, and AppTheme is its manifest
 * theme. It then resolves colorPrimary through that theme and inflates the common module's base
 * layout. This proves that resources from the linked modules resolve together in one app.
 */
package com.norberex.basecore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.norberex.basecore.constants.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.talletia.bbs.R;
import cn.talletia.home.HomeApplication;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void manifestApplicationStartsWithLinkedResourcesAndTheme() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof HomeApplication);
        assertSame(app, BaseApplication.getInstance());
        assertEquals(R.style.AppTheme, app.getApplicationInfo().theme);
        ContextThemeWrapper themed = new ContextThemeWrapper(app, R.style.AppTheme);
        // The attribute comes from the Material library, so a value here shows that AppTheme
        // descends from a theme that sets it.
        TypedArray attrs = themed.obtainStyledAttributes(new int[]{com.google.android.material.R.attr.colorPrimary});
        assertTrue(attrs.hasValue(0));
        // The TypedArray must be recycled once read, as the framework requires.
        attrs.recycle();
        // The layout and id come from the common module's R class but inflate through the app's
        // themed context.
        View layout = LayoutInflater.from(themed).inflate(com.dorlenia.common.R.layout.activity_base_ui, null);
        assertTrue(layout.findViewById(com.dorlenia.common.R.id.fl_base_ui_content) != null);
    }
}
