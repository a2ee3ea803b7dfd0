package app.item;

import android.content.Intent;

import com.android.theme.xiu.app.GlobalApp;

import java.io.Serializable;

/**
 * One permission on the permission guide: how it is shown (icons, name, descriptions, guide gif),
 * its request code, and the system page that grants it. Each kind of permission says which page
 * that is (getIntent) and whether it is granted (isOpened).
 */
public abstract class PermissionEntity implements Serializable {

    /**
     * The guide screen shown above the system settings page.
     */
    public static final String GUIDE_ACTIVITY = "com.android.theme.xiu.app.permission.PermissionGuideActivity";

    private boolean checked;
    private int normalDrawable;
    private int checkDrawable;
    private int descResId;
    private int permissionName;
    private int requestCode;
    private boolean autoRepaired;
    private boolean enabled;
    private int guideDescResId;
    private String guideDesc;
    private boolean guideHidden;
    private int guideGif;
    private boolean guideShown;
    private int tipRes;
    private String tip;
    private boolean opening;

    /**
     * The system page where this permission is granted.
     */
    public abstract Intent getIntent();

    /**
     * Whether the permission is granted now.
     */
    public abstract boolean isOpened();

    public Intent getSettingsIntent() {
        return getIntent();
    }

    public Intent createSettingsIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * The guide screen explaining what to switch on, with this item's text and animation.
     */
    public Intent getGuideIntent() {
        Intent intent = new Intent();
        intent.setClassName(GlobalApp.getContext().getPackageName(), GUIDE_ACTIVITY);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("guide_desc_res", guideDescResId);
        intent.putExtra("guide_desc", guideDesc);
        intent.putExtra("guide_gif", guideGif);
        return intent;
    }

    public boolean isVisible() {
        return enabled && !guideHidden;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setNormalDrawable(int normalDrawable) {
        this.normalDrawable = normalDrawable;
    }

    public void setCheckDrawable(int checkDrawable) {
        this.checkDrawable = checkDrawable;
    }

    public int getDescResId() {
        return descResId;
    }

    public void setDescResId(int descResId) {
        this.descResId = descResId;
    }

    public void setPermissionName(int permissionName) {
        this.permissionName = permissionName;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setAutoRepaired(boolean autoRepaired) {
        this.autoRepaired = autoRepaired;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setGuideDescResId(int guideDescResId) {
        this.guideDescResId = guideDescResId;
    }

    public void setGuideDesc(String guideDesc) {
        this.guideDesc = guideDesc;
    }

    public void setGuideHidden(boolean guideHidden) {
        this.guideHidden = guideHidden;
    }

    public void setGuideGif(int guideGif) {
        this.guideGif = guideGif;
    }

    public boolean isGuideShown() {
        return guideShown;
    }

    public void setGuideShown(boolean guideShown) {
        this.guideShown = guideShown;
    }

    public void setTipRes(int tipRes) {
        this.tipRes = tipRes;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setOpening(boolean opening) {
        this.opening = opening;
    }
}
