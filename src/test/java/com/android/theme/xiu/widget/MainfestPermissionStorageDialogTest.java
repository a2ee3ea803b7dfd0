package com.android.theme.xiu.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.TextView;

import com.elbelix.xiu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.callback.PermissionCallback;

@RunWith(RobolectricTestRunner.class)
public class MainfestPermissionStorageDialogTest {

    /**
     * ButterKnife's click guard is one static flag, re-armed by a message on the main looper; a
     * click in an earlier test whose looper was reset leaves it off. Re-arm it, and let our own
     * clicks re-arm it before the looper is reset.
     */
    @Before
    public void armClicks() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void runPendingClicks() {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    private final List<String> calls = new ArrayList<>();
    private final PermissionCallback listener = new PermissionCallback() {
        @Override
        public void onDeny(List<String> deniedPermissions, int grantResult) {
            calls.add("deny " + deniedPermissions + " " + grantResult);
        }

        @Override
        public void onDismiss() {
            calls.add("dismiss");
        }
    };

    private Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void grantedContactsRefreshTheCallerAndClose() {
        Activity activity = activity();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        MainfestPermissionStorageDialog dialog = new MainfestPermissionStorageDialog(272, activity, listener, () -> calls.add("refresh"));
        dialog.show();
        TextView tips = dialog.findViewById(R.id.tv_tips);
        assertEquals(activity.getString(R.string.permission_contracts_tip_format), tips.getText().toString());

        dialog.findViewById(R.id.btn_action).performClick();

        assertEquals(List.of("refresh"), calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void code274AsksOnlyToReadContactsAndReportsTheDenial() {
        MainfestPermissionStorageDialog dialog = new MainfestPermissionStorageDialog(274, activity(), listener, () -> calls.add("refresh"));
        dialog.show();
        dialog.findViewById(R.id.btn_action).performClick();
        assertEquals(List.of("deny [" + Manifest.permission.READ_CONTACTS + "] 274"), calls);
    }

    @Test
    public void closeReportsDismiss() {
        MainfestPermissionStorageDialog dialog = new MainfestPermissionStorageDialog(263, activity(), listener, () -> calls.add("refresh"));
        dialog.show();
        dialog.findViewById(R.id.iv_close).performClick();
        assertEquals(List.of("dismiss"), calls);
        assertFalse(dialog.isShowing());
    }
}
