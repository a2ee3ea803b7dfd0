// Stand-in for AndPermission (com.yanzhenjie.permission.runtime.Permission), not served by any registry.
// Android's dangerous permissions, and the groups the app requests together.
package com.yanzhenjie.permission.runtime;

public final class Permission {
    public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    public static final String READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";
    public static final String CALL_PHONE = "android.permission.CALL_PHONE";
    public static final String READ_CALL_LOG = "android.permission.READ_CALL_LOG";
    public static final String READ_CONTACTS = "android.permission.READ_CONTACTS";
    public static final String WRITE_CONTACTS = "android.permission.WRITE_CONTACTS";
    public static final String CAMERA = "android.permission.CAMERA";
    public static final String RECORD_AUDIO = "android.permission.RECORD_AUDIO";

    private Permission() {
    }

    public static final class Group {
        public static final String[] STORAGE = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
        public static final String[] PHONE = {READ_PHONE_STATE, CALL_PHONE, READ_CALL_LOG};
        public static final String[] CONTACTS = {READ_CONTACTS, WRITE_CONTACTS};
        public static final String[] CAMERA = {Permission.CAMERA};
        public static final String[] MICROPHONE = {RECORD_AUDIO};

        private Group() {
        }
    }
}
