package com.android.theme.xiu.core.permission;

import android.accessibilityservice.AccessibilityService;
import android.graphics.Rect;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityWindowInfo;

import java.io.File;
import java.util.List;

import app.inputview.InputWindow;
import app.util2.FileUtils2;
import app.util2.StoragePaths;
import prefs.PrefsUtil;
import util.Logger;

/**
 * The app's accessibility service. The permission checks (PermissionChecker) look for it in the
 * enabled list: while it is on, the system keeps the app running so the call show can appear over
 * incoming calls. It reads no screen content, only which windows are up: while the keyboard's
 * window is on screen, the keyboard skin the user set (current_input_method_path) plays behind it
 * in InputWindow, as tall as the keyboard.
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
        Rect keyboard = keyboardBounds();
        String skin = FileUtils2.readString(new File(StoragePaths.getVideoDir(this), "current_input_method_path"));
        if (keyboard != null && PrefsUtil.getBoolean("sp_enable_input_skin", true) && FileUtils2.isValidFile(skin)) {
            if (InputWindow.getInstance().init(this, keyboard.height())) {
                InputWindow.getInstance().show(skin);
            }
        } else {
            InputWindow.getInstance().dismiss();
        }
    }

    /** Where the keyboard's window is, null while no keyboard is up. */
    private Rect keyboardBounds() {
        List<AccessibilityWindowInfo> windows = getWindows();
        for (AccessibilityWindowInfo window : windows) {
            if (window.getType() == AccessibilityWindowInfo.TYPE_INPUT_METHOD) {
                Rect bounds = new Rect();
                window.getBoundsInScreen(bounds);
                return bounds;
            }
        }
        return null;
    }

    @Override
    public void onInterrupt() {
    }
}
