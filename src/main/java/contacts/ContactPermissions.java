package contacts;

import android.Manifest;

/**
 * Permission groups asked for before contacts are read or written.
 */
public final class ContactPermissions {

    public static final String[] CONTACTS = {
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS
    };

    public static final String[] STORAGE_AND_CONTACTS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS
    };

    private ContactPermissions() {
    }
}
