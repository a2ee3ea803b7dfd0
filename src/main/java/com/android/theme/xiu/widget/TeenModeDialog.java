package com.android.theme.xiu.widget;

import android.app.Activity;
import android.app.AlertDialog;

import app.callback.SimpleCallback;

/**
 * One-time notice about teen mode on the main page. "去设置" hands over to the caller (which
 * opens the settings page where teen mode is switched on); "我知道了" only closes the notice.
 */
public class TeenModeDialog {

    private final Activity activity;
    private final SimpleCallback onSettings;

    public TeenModeDialog(Activity activity, SimpleCallback onSettings) {
        this.activity = activity;
        this.onSettings = onSettings;
    }

    public void show() {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("青少年模式")
                .setMessage("为呵护未成年人健康成长，本应用提供青少年模式。开启后将限制部分功能和使用时长，可在设置中开启。")
                .setPositiveButton("去设置", (dialog, which) -> {
                    dialog.dismiss();
                    if (onSettings != null) {
                        onSettings.callback();
                    }
                })
                .setNegativeButton("我知道了", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
