package app.account;

import android.Manifest;

/**
 * Permission groups the app asks for, the intent/bundle keys shared between screens, and the
 * default ad app ids used when the server config gives none (this build has no ad account: empty).
 */
public final class Permission {

    public static final String[] PHONE = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.ANSWER_PHONE_CALLS
    };

    public static final String[] PHONE_GROUP = PHONE;

    public static final String[] PHONE_PERMISSIONS = PHONE;

    public static final String[] CONTACTS = {
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS
    };

    public static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /** Storage with media access (asked on ColorOS instead of the plain storage group). */
    public static final String[] ALL_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO
    };

    /** Asked together with phone permissions when the function allows it (contacts ring). */
    public static final String[] OPTIONAL_GROUP = CONTACTS;

    /** Phone and storage: what a call show needs before it can be set. */
    public static final String[] REQUIRED_PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /** Feedback: attach pictures. */
    public static final String[] TYPE1_PERMISSIONS = STORAGE;

    /** Feedback: read the device state sent with the report. */
    public static final String[] TYPE3_PERMISSIONS = {Manifest.permission.READ_PHONE_STATE};

    public static final String KEY_WITHOUT_VIEW_PAGER = "key_without_view_pager";
    public static final String KEY_IS_GRAVITY = "key_is_gravity";
    public static final String KEY_RETURN_EDIT = "key_return_edit";
    public static final String KEY_VIDEO_LIST = "key_video_list";
    public static final String EXTRA_RESULT = "extra_result";

    public static final String DEFAULT_TT_APP_ID = "";
    public static final String DEFAULT_KS_APP_ID = "";
    public static final String DEFAULT_GDT_APP_ID = "";
    public static final String TT_APP_ID = DEFAULT_TT_APP_ID;
    public static final String KS_APP_ID = DEFAULT_KS_APP_ID;
    public static final String GDT_APP_ID = DEFAULT_GDT_APP_ID;
    public static final String ttAdKey = DEFAULT_TT_APP_ID;
    public static final String ksAdKey = DEFAULT_KS_APP_ID;
    public static final String gdtAdKey = DEFAULT_GDT_APP_ID;

    private Permission() {
    }
}
