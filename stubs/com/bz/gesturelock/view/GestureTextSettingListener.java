// Stand-in for the vendor's gesture-lock view library (com.bz.gesturelock.view), not served by any registry.
// In text-setting mode, gets the cell the user tapped (its id is its 1-based position).
package com.bz.gesturelock.view;

public interface GestureTextSettingListener {
    void onTextSetting(GestureLockView view);
}
