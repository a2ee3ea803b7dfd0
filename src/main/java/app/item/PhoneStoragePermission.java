package app.item;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;

/**
 * 存储权限 (storage): granted on this app's page of the system settings, with the guide telling the
 * user to switch storage on there. The callers set the guide text under several names, and ask for
 * the settings page and the guide under several names; each is listed below.
 */
public class PhoneStoragePermission extends AppDetailsPermission {

    public PhoneStoragePermission() {
        setPermissionName(getNameResId());
    }

    @Override
    public boolean isOpened() {
        Context context = GlobalApp.getContext();
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The text naming this permission in guides.
     */
    public int getNameResId() {
        return R.string.permission_storage_tip_format;
    }

    // The guide text, as the callers read it.

    public int getDescResId() {
        return getNameResId();
    }

    public int detectTarget() {
        return getNameResId();
    }

    public int getDefaultMode() {
        return getNameResId();
    }

    public int getPermissionType() {
        return getNameResId();
    }

    public int getDefaultConfig() {
        return getNameResId();
    }

    public int getDefaultType() {
        return getNameResId();
    }

    // ... and as they set it.

    public void setNameResId(int resId) {
        setGuideDescResId(resId);
    }

    public void setName(int resId) {
        setGuideDescResId(resId);
    }

    public void setTarget(int resId) {
        setGuideDescResId(resId);
    }

    public void setMode(int resId) {
        setGuideDescResId(resId);
    }

    public void setPermissionType(int resId) {
        setGuideDescResId(resId);
    }

    public void setConfig(int resId) {
        setGuideDescResId(resId);
    }

    public void applyConfig(int resId) {
        setGuideDescResId(resId);
    }

    public void setType(int resId) {
        setGuideDescResId(resId);
    }

    // The settings page.

    public Intent getPermissionIntent() {
        return getIntent();
    }

    public Intent getSettingIntent() {
        return getIntent();
    }

    public Intent getManageIntent() {
        return getIntent();
    }

    public Intent getAppSettingsIntent() {
        return getIntent();
    }

    // The guide shown over it.

    public Intent getDetailIntent() {
        return getGuideIntent();
    }

    public Intent getDefaultSettingIntent() {
        return getGuideIntent();
    }

    public Intent getManagerIntent() {
        return getGuideIntent();
    }

    public Intent getOverlaySettingsIntent() {
        return getGuideIntent();
    }
}
