package com.android.theme.xiu.core.permission;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

import util.Logger;

/**
 * The app's accessibility service. The permission checks (PermissionChecker) look for it in the
 * enabled list: while it is on, the system keeps the app running so the call show can appear over
 * incoming calls. It reads no screen content.
 */
public class InCallShowAccessibilityService extends AccessibilityService {

    private static final String TAG = "InCallShowAccessibility";

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        Logger.d(TAG, "service connected");
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }
}
