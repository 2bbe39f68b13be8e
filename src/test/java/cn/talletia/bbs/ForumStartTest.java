package cn.talletia.bbs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.talletia.bbs.ui.activity.GuideActivity;
import cn.talletia.bbs.ui.activity.NavActivity;
import cn.talletia.bbs.ui.activity.WelcomeActivity;

public class ForumStartTest extends ForumTestBase {

    @Test
    public void firstStartAcceptsPolicyThenGuideThenMainScreenWithHome() throws Exception {
        WelcomeActivity welcome = open(WelcomeActivity.class);
        host.run(500);
        ShadowDialog.getLatestDialog().findViewById(R.id.pop_tv_ok).performClick();
        GuideActivity guide = host.waitFor(GuideActivity.class, 5000);
        assertNotNull(guide);
        guide.findViewById(R.id.guide_btn_start).performClick();
        NavActivity nav = host.waitFor(NavActivity.class, 5000);
        assertNotNull(nav);
        assertTrue(shows("X1 系统更新说明", 8000));
        host.capture("legacy_start");
    }
}
