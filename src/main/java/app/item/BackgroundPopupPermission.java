package app.item;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.android.theme.xiu.app.GlobalApp;

import app.accessibility2.AccessibilityEventDispatcher;

/**
 * 后台弹出界面 (open windows from the background): a vendor ROM switch on this app's settings page.
 */
public class BackgroundPopupPermission extends PermissionEntity {

    @Override
    public Intent getIntent() {
        return appDetails();
    }

    @Override
    public boolean isOpened() {
        return AccessibilityEventDispatcher.getInstance().hasBackgroundPopupPermission();
    }

    private static Intent appDetails() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", GlobalApp.getContext().getPackageName(), null));
        return intent;
    }
}
