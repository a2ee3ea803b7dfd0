package com.android.theme.xiu.app.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.theme.xiu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

import app.util2.SpHelper;
import prefs.PrefsUtil;
import support.Fresh;

/**
 * The settings page (from the main page's drawer) and the function switches (from the mine
 * tab) store what their switches are turned to.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingActivityTest {

    @Before
    public void freshState() throws Exception {
        Fresh.prefs();
        Fresh.clicks();
    }

    @Test
    public void theSettingsSwitchesAreStored() throws Exception {
        SettingActivity page = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // 来电唤醒 and 消息推送 start on, 个性化推荐 too
        page.findViewById(2131233574).performClick();
        idle();
        page.findViewById(2131233361).performClick();
        idle();
        page.findViewById(2131233666).performClick();
        idle();

        assertFalse(SpHelper.getInstance().getBoolean("sp_incall_wake_open_new", true));
        assertFalse(SpHelper.getInstance().getBoolean("sp_accept_push", true));
        assertFalse(SpHelper.getInstance().getBoolean("sp_enable_personalized", true));

        // 青少年模式 turns on and closes the page
        page.findViewById(2131233808).performClick();
        assertTrue(SpHelper.getInstance().getBoolean("sp_is_teen_mode", false));
        assertTrue(page.isFinishing());
    }

    @Test
    public void inReviewModeTheHiddenRowsTakeTheirWordsAndSwitches() {
        SpHelper.getInstance().putBoolean("key_verified", true);
        SettingActivity page = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(page.findViewById(2131233361).isShown() || page.findViewById(R.id.iv_switch_push).isShown());
        assertTrue(page.findViewById(R.id.iv_switch_personalized).isShown());
    }

    @Test
    public void theFunctionSwitchesAreStored() throws Exception {
        FunctionSwitchActivity page = Robolectric.buildActivity(FunctionSwitchActivity.class).setup().get();
        page.findViewById(R.id.rl_move_wechat).performClick();
        idle();
        page.findViewById(R.id.rl_move_qq).performClick();
        idle();

        assertFalse(PrefsUtil.getBoolean("sp_enable_wechat_skin", true));
        assertFalse(PrefsUtil.getBoolean("sp_enable_qq_skin", true));
        assertTrue(PrefsUtil.getBoolean("sp_enable_input_skin", true));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
