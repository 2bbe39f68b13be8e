/*
 * Opens the level-up and energy notice activities through ARouter postcards carrying the extras
 * the app passes. The tests check the text and icon each notice shows, and that the level notice
 * finishes when its button is tapped.
 */
package com.norberex.reuse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlenia.basebean.resp.RespAirEnergy;
import com.norberex.reuse.activity.EnergyAirActivity;
import com.norberex.reuse.activity.LevelDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The level-up and energy notices, opened by their routes with the extras the app passes.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest extends ReuseTestBase {

    @Test
    public void levelUpNoticeShowsTheNewLevelAndCloses() {
        LevelDialogActivity notice = host.open(LevelDialogActivity.class,
                ARouter.getInstance().build("/reuse/levelDialogActivity").withInt("/common/userLevel", 9));
        // The expected text is the common_level_info string formatted with the level, 9.
        assertEquals(notice.getString(R.string.common_level_info, 9), notice.binding.levelInfo.getText().toString());
        // Level 9 must show bg_user_logo3; the shadow reports which resource id created the
        // drawable.
        assertEquals(R.drawable.bg_user_logo3, shadowOf(notice.binding.levelIcon.getDrawable()).getCreatedFromResId());
        notice.binding.levelKnow.performClick();
        assertTrue(notice.isFinishing());
    }

    @Test
    public void energyNoticeShowsTheEnergyGained() {
        RespAirEnergy energy = new RespAirEnergy();
        energy.energy_desc = "Daily share";
        energy.energy = "5";
        energy.btn_desc = "Got it";
        EnergyAirActivity notice = host.open(EnergyAirActivity.class,
                ARouter.getInstance().build("/reuse/EnergyAirActivity").withObject("key_common_air_energy", energy));
        // The content line joins the description, a space, "+" and the energy, for example "Daily
        // share +5".
        assertEquals("Daily share +5", notice.binding.tvEnergyAirContent.getText().toString());
        assertEquals("Got it", notice.binding.tvEnergyAirBtn.getText().toString());
    }
}
