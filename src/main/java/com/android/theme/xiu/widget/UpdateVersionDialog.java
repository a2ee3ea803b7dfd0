package com.android.theme.xiu.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.android.theme.xiu.model.entity.VersionInfo;

/**
 * Tells the user that a newer version (from the server config) is out. "立即更新" opens the
 * version's download address; "以后再说" closes the notice.
 */
public class UpdateVersionDialog {

    private final Activity activity;
    private final VersionInfo info;
    private AlertDialog dialog;

    public UpdateVersionDialog(Activity activity, VersionInfo info) {
        this.activity = activity;
        this.info = info;
    }

    public void show() {
        if (activity == null || activity.isFinishing() || activity.isDestroyed() || info == null) {
            return;
        }
        String title = TextUtils.isEmpty(info.getNversion()) ? "发现新版本" : "发现新版本 " + info.getNversion();
        dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(info.getDesc_info())
                .setPositiveButton("立即更新", (d, which) -> {
                    d.dismiss();
                    openDownload();
                })
                .setNegativeButton("以后再说", (d, which) -> d.dismiss())
                .show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void openDownload() {
        if (TextUtils.isEmpty(info.getUrl())) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(info.getUrl()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
