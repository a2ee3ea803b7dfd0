package guide;

import com.android.theme.xiu.R;

/**
 * The tip texts of the permission guides shown over the system settings pages.
 */
public class GuideConfigs {

    public static int writeContacts() {
        return R.string.write_contacts_permission_enable;
    }
}
