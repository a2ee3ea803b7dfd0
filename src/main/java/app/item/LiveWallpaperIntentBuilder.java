package app.item;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.android.theme.xiu.app.GlobalApp;

/**
 * 悬浮窗 (draw over other apps): granted on the system's overlay page for this app. Besides the main
 * guide text the guide can carry a second and an alternate line for ROMs that need more steps.
 */
public class LiveWallpaperIntentBuilder extends PermissionEntity {

    private int secondaryDescResId;
    private int alternateDescResId;

    @Override
    public Intent getIntent() {
        Context context = GlobalApp.getContext();
        return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
    }

    @Override
    public boolean isOpened() {
        return Settings.canDrawOverlays(GlobalApp.getContext());
    }

    public void setSecondaryDescResId(int resId) {
        this.secondaryDescResId = resId;
    }

    public void setAlternateDescResId(int resId) {
        this.alternateDescResId = resId;
    }

    @Override
    public Intent getGuideIntent() {
        Intent intent = super.getGuideIntent();
        intent.putExtra("guide_desc_secondary_res", secondaryDescResId);
        intent.putExtra("guide_desc_alternate_res", alternateDescResId);
        return intent;
    }

    public Intent getPermissionIntent() {
        return createSettingsIntent();
    }

    public Intent buildIntent() {
        return createSettingsIntent();
    }

    public Intent buildIntentForActivity() {
        return getGuideIntent();
    }

    public Intent getTitle() {
        return getGuideIntent();
    }
}
