package app.item;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.android.theme.xiu.app.GlobalApp;

/**
 * A permission granted on this app's page of the system settings (its app details page).
 */
public abstract class AppDetailsPermission extends PermissionEntity {

    @Override
    public Intent getIntent() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", GlobalApp.getContext().getPackageName(), null));
        return intent;
    }
}
