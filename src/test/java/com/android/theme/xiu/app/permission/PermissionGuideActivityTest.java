package com.android.theme.xiu.app.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PermissionGuideActivityTest {

    @Test
    public void startsFromTheAppContextInANewTask() {
        Application app = RuntimeEnvironment.getApplication();
        PermissionGuideActivity.start(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionGuideActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void settingsButtonOpensTheAppDetailsPageAndCloses() {
        PermissionGuideActivity activity = Robolectric.buildActivity(PermissionGuideActivity.class).setup().get();
        LinearLayout root = (LinearLayout) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ((Button) root.getChildAt(2)).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals("package:" + activity.getPackageName(), started.getData().toString());
        assertTrue(activity.isFinishing());
    }
}
