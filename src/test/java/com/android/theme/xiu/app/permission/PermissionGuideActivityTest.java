package com.android.theme.xiu.app.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PermissionGuideActivityTest {

    private static LinearLayout content(PermissionGuideActivity activity) {
        return (LinearLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void startsFromTheAppContextInANewTask() {
        Application app = RuntimeEnvironment.getApplication();
        PermissionGuideActivity.start(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionGuideActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void showsTheCallersGuideAndOpensTheAppDetailsPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PermissionGuideActivity.class)
                .putExtra("guide_desc", "打开“存储”开关");
        PermissionGuideActivity activity = Robolectric.buildActivity(PermissionGuideActivity.class, intent).setup().get();
        assertEquals("打开“存储”开关", ((TextView) content(activity).getChildAt(1)).getText().toString());

        content(activity).getChildAt(2).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals("package:" + activity.getPackageName(), started.getData().toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRepairGoesToTheAccessibilitySettings() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PermissionGuideActivity.class)
                .putExtra("data_auto_repair", true);
        PermissionGuideActivity activity = Robolectric.buildActivity(PermissionGuideActivity.class, intent).setup().get();
        content(activity).getChildAt(2).performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
