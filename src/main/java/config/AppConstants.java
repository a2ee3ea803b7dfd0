package config;

import android.Manifest;

/**
 * Permission sets and extra keys of the set flows.
 */
public class AppConstants {
    /** Phone permissions the call show needs to notice and answer incoming calls. */
    public static final String[] PHONE_PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CALL_LOG
    };
    /** Asked together with the phone set: answering calls from the call-show screen. */
    public static final String[] EXTRA_PERMISSIONS = {
            Manifest.permission.ANSWER_PHONE_CALLS
    };
    public static final String[] CONTACTS_PERMISSIONS = {
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS
    };
    /** Storage as asked on vivo: read and write of shared media. */
    public static final String[] MEDIA_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /** Result extra: the user comes back from editing the video. */
    public static final String KEY_FROM_EDIT = "key_from_edit";
}
