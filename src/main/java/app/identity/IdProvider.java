package app.identity;

import android.content.Context;

/**
 * Reads a device identifier (such as a vendor's advertising id); null when there is none.
 */
public interface IdProvider {
    String getId(Context context);
}
