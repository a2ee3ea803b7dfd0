package com.android.theme.xiu.widget;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumTabType;

import java.util.ArrayList;
import java.util.List;

import app.callback.PermissionCallback;

/**
 * Asked before a video the user made himself (创作, 本地视频, 影集模板) is set as call show: it says
 * which permissions the call show needs. "去开启" hands the missing ones to the callback's onDeny
 * with start type 1, so the host opens its permission dialog; closing it reports onDismiss.
 */
public class PermissionDialog {

    /**
     * The host that asks for the permissions.
     */
    public interface Callback extends PermissionCallback {
    }

    /**
     * A screen that can show this dialog.
     */
    public interface Listener {
    }

    static final String[] CALL_SHOW_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS};

    private final Activity activity;
    private final int sourceTab;
    private final Video video;
    private final Callback callback;
    private CommonDialog dialog;

    public PermissionDialog(Activity activity, int sourceTab, Video video, Callback callback) {
        this.activity = activity;
        this.sourceTab = sourceTab;
        this.video = video;
        this.callback = callback;
    }

    public boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void showDialog() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String source = sourceTab == EnumTabType.影集模板.getType() ? "影集" : "视频";
        String name = video != null && video.getName() != null ? "「" + video.getName() + "」" : "";
        dialog = new CommonDialog(activity, "设置来电秀",
                "把你的" + source + name + "设为来电秀，需要存储、电话和通讯录权限，用于读取视频并在来电时播放。",
                "取消", "去开启", new CommonDialog.ResultCallback<String>() {
            @Override
            public void sure(String data) {
                callback.onDeny(missingPermissions(), 1);
            }

            @Override
            public void cancel() {
                callback.onDismiss();
            }
        });
        dialog.show();
    }

    List<String> missingPermissions() {
        List<String> missing = new ArrayList<>();
        for (String permission : CALL_SHOW_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }
}
