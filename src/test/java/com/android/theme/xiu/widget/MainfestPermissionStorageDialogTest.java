package com.android.theme.xiu.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.TextView;

import com.elbelix.xiu.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.callback.PermissionCallback;
import support.ArmedClicks;

@RunWith(RobolectricTestRunner.class)
public class MainfestPermissionStorageDialogTest {

    @Rule
    public final ArmedClicks clicks = new ArmedClicks();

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
