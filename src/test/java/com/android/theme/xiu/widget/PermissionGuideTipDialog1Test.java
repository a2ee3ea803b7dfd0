package com.android.theme.xiu.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.android.theme.xiu.app.permission.PermissionGuideActivity;
import com.elbelix.xiu.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import app.callback.PermissionCallback;
import support.ArmedClicks;

@RunWith(RobolectricTestRunner.class)
public class PermissionGuideTipDialog1Test {

    @Rule
    public final ArmedClicks clicks = new ArmedClicks();

    private final List<String> calls = new ArrayList<>();
    private final PermissionCallback listener = new PermissionCallback() {
        @Override
        public void onDeny(List<String> deniedPermissions, int grantResult) {
            calls.add("deny");
        }

        @Override
        public void onDismiss() {
            calls.add("dismiss");
        }
    };

    @Test
    public void repairButtonOpensThePermissionGuideForAResult() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionGuideTipDialog1 dialog = new PermissionGuideTipDialog1(activity, listener);
        dialog.show();

        dialog.findViewById(R.id.btn_permision_repair).performClick();

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PermissionGuideActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(998, started.requestCode);
        assertFalse(dialog.isShowing());
        assertEquals(List.of(), calls);
    }

    @Test
    public void backReportsDismissOnlyOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionGuideTipDialog1 dialog = new PermissionGuideTipDialog1(activity, listener);
        dialog.show();
        dialog.onBackPressed();
        dialog.onBackPressed();
        assertEquals(List.of("dismiss"), calls);
        assertFalse(dialog.isShowing());
    }
}
