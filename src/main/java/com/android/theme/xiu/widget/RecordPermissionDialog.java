package com.android.theme.xiu.widget;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.callback.PermissionCallback;
import app.callback.RefreshHandler;

/**
 * Explains the storage permission needed to pick a video or picture to upload, and asks for it.
 * A grant reaches the refresh handler; a denial reaches the permission callback.
 */
public class RecordPermissionDialog extends MainfestPermissionStorageDialog {

    /** The storage request code of MainfestPermissionStorageDialog. */
    private static final int REQUEST_STORAGE = 263;

    public RecordPermissionDialog(@NonNull Activity activity, PermissionCallback listener, RefreshHandler callback) {
        super(REQUEST_STORAGE, activity, listener, callback);
    }
}
