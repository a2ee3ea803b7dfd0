package com.android.theme.xiu.app.inputskin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import com.android.theme.xiu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import prefs.PrefsUtil;
import support.Ui;

/** The keyboard-skin settings page: its on/off switch and the auto-start shortcut. */
@RunWith(RobolectricTestRunner.class)
public class InputSkinSettingActivityTest {

    private static InputSkinSettingActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InputSkinSettingActivity.class);
        return Robolectric.buildActivity(InputSkinSettingActivity.class, intent).setup().get();
    }

    @Test
    public void theSwitchTurnsTheSkinOffAndOnAgain() throws Exception {
        InputSkinSettingActivity page = start();
        assertTrue(PrefsUtil.getBoolean("sp_enable_input_skin", true));

        Ui.tap(page.findViewById(R.id.ll_switch_input_skin));
        assertFalse(PrefsUtil.getBoolean("sp_enable_input_skin", true));

        Ui.tap(page.findViewById(R.id.ll_switch_input_skin));
        assertTrue(PrefsUtil.getBoolean("sp_enable_input_skin", true));
    }

    @Test
    public void autoStartOpensThisAppsSettingsThenTheGuide() throws Exception {
        InputSkinSettingActivity page = start();
        Ui.tap(page.findViewById(R.id.ll_auto_start));

        // most recent first: the guide is shown over the settings page opened just before it
        ShadowActivity shadow = shadowOf(page);
        Intent guide = shadow.getNextStartedActivity();
        assertEquals("com.android.theme.xiu.app.permission.PermissionGuideActivity", guide.getComponent().getClassName());
        Intent settings = shadow.getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(page.getPackageName(), settings.getData().getSchemeSpecificPart());
    }
}
