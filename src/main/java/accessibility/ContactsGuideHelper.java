package accessibility;

import android.app.Activity;

import com.android.theme.xiu.R;

import app.item.PermissionEntity;
import app.util2.ActivityUtils;

/**
 * Shows the tip guide over this app's settings page while the user switches contacts on. The
 * caller's handler polls: each call either shows the guide (once) or asks to be called again.
 */
public interface ContactsGuideHelper {

    String SETTINGS_PAGE = "com.android.settings.applications.InstalledAppDetails";

    interface Callback {
        void removeGuideMessage(int what);

        void sendGuideMessage(int what);
    }

    static void guideReadContacts(Activity activity, int what, Callback callback) {
        guide(activity, what, R.string.service_permission_enable, callback);
    }

    static void guideWriteContacts(Activity activity, int what, int tipRes, Callback callback) {
        guide(activity, what, tipRes, callback);
    }

    static void guide(Activity activity, int what, int tipRes, Callback callback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        PermissionEntity entity = AccessibilityHelper.getInstance().getContactsEntity();
        if (entity.isGuideShown()) {
            callback.removeGuideMessage(what);
            return;
        }
        if (ActivityUtils.isTopActivity(activity.getApplicationContext(), SETTINGS_PAGE)) {
            entity.setTipRes(tipRes);
            activity.startActivity(entity.getGuideIntent());
            entity.setGuideShown(true);
            callback.removeGuideMessage(what);
        } else {
            callback.sendGuideMessage(what);
        }
    }
}
