package oaid;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.lang.reflect.Method;

/**
 * Reads the advertising id (OAID) that vivo's system publishes through its id provider
 * (content://com.vivo.vms.IdProvider/IdentifierId/OAID, column "value"). The system says whether
 * it offers ids in the property persist.sys.identifierid.supported ("1").
 */
public class VendorSettingsLauncher {

    private static final String URI_PREFIX = "content://com.vivo.vms.IdProvider/IdentifierId/";

    public final String oaidType = "OAID";

    private static final VendorSettingsLauncher INSTANCE = new VendorSettingsLauncher();

    public static VendorSettingsLauncher getInstance() {
        return INSTANCE;
    }

    /**
     * Whether the system offers ids; with log set, the answer is also written to the log.
     */
    public boolean checkSupported(Context context, boolean log) {
        boolean supported = "1".equals(getSystemProperty("persist.sys.identifierid.supported", "0"));
        if (log) {
            android.util.Log.d("OpenIdHelper", "supported: " + supported);
        }
        return supported;
    }

    /**
     * The id of the given type, or null when the provider has none.
     */
    public String getId(Context context, String type) {
        Uri uri = Uri.parse(URI_PREFIX + type);
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToNext()) {
                int index = cursor.getColumnIndex("value");
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (Exception e) {
            android.util.Log.e("OpenIdHelper", "getId --> " + e);
        }
        return null;
    }

    private static String getSystemProperty(String key, String defaultValue) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
