package app.dispatch.starter;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import permission2.PermissionHost;

/**
 * Opens the app's page in the system settings, where the user grants what was refused, and reports
 * back to the host under the request code.
 */
public class ActionExecutor {

    private final PermissionHost host;

    public ActionExecutor(PermissionHost host) {
        this.host = host;
    }

    public void execute(int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", host.getContext().getPackageName(), null));
        try {
            host.startIntentForResult(intent, requestCode);
        } catch (Exception e) {
            // Some systems have no such page: fall back to the settings home.
            host.startIntentForResult(new Intent(Settings.ACTION_SETTINGS), requestCode);
        }
    }
}
