/*
 * Base for permission guides. It holds the PermissionEntity list, starting with an accessibility
 * entry built in the constructor, and then lets the subclass add its own entries through
 * buildItems. The constructor then asks overridable factories for single items and a manual-open
 * list, all null by default, and caches the results. Because buildItems and these factories run
 * inside the constructor, subclass overrides execute before any subclass field initialisers.
 * refreshItems clears the list and rebuilds only the subclass entries, so the accessibility entry
 * is not added again.
 */
package app.permission2;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.android.theme.xiu.core.permission.entity.ManualOpenEntity;

import app.item.AccessibilityPermission;
import app.item.PermissionEntity;
import app.item.PhoneStoragePermission;

import app.util2.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class PermissionGuideBase {
    /**
     * Protected so subclasses append in buildItems. The field initialiser runs before the
     * constructor body, so the list exists when buildItems is called.
     */
    protected List<PermissionEntity> items = new ArrayList<>();
    /**
     * Built eagerly so the constructor can configure it. getAccessibilityItem returns it even when
     * it was not added to items.
     */
    private PermissionEntity accessibilityItem = new AccessibilityPermission();
    private PermissionEntity overlayItem;
    private PermissionEntity notificationItem;
    private PermissionEntity batteryItem;
    private PermissionEntity autoStartItem;
    private PermissionEntity lockScreenItem;
    private PermissionEntity bootItem;
    private List<ManualOpenEntity> manualOpenEntities;

    public PermissionGuideBase() {
        accessibilityItem.setChecked(false);
        accessibilityItem.setNormalDrawable(2131558711);
        accessibilityItem.setCheckDrawable(2131558711);

        // The first guide text is one of three: no resolvable accessibility settings screen, Oppo
        // on API 26 and above or Smartisan on API 28 and above, or the default.
        if (!ActivityUtils.isIntentAvailable(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))) {
            accessibilityItem.setGuideDescResId(2131755043);
        } else if ((DeviceUtils2.isOppo() && Build.VERSION.SDK_INT >= 26) || (DeviceUtils2.isSmartisan() && Build.VERSION.SDK_INT >= 28)) {
            accessibilityItem.setGuideDescResId(2131755042);
        } else {
            accessibilityItem.setGuideDescResId(2131755041);
        }

        accessibilityItem.setDescResId(2131755875);
        // On Oppo or ColorOS, this replaces the guide text chosen above with the helper's dialog
        // title and adds a gif chosen by API level.
        if (DeviceUtils2.isOppo() || DeviceUtils2.isColorOs()) {
            accessibilityItem.setGuideDescResId(PermissionGuideHelper.getDialogTitleRes());
            if (Build.VERSION.SDK_INT >= 26) {
                accessibilityItem.setGuideGif(2131165570);
            } else {
                accessibilityItem.setGuideGif(2131165571);
            }
        }


        // Applied last, so on Huawei-family devices these branches override anything set earlier.
        // A Huawei-family device matching none of the three keeps the earlier text.
        if (DeviceUtils2.isHuaweiFamily()) {
            if (DeviceUtils2.isHarmonyOs()) {
                accessibilityItem.setGuideDescResId(2131755045);
                accessibilityItem.setGuideGif(2131165572);
            } else if (DeviceUtils2.isEmui10()) {
                accessibilityItem.setGuideDescResId(2131755044);
            } else if (DeviceUtils2.isMagicOs()) {
                accessibilityItem.setGuideDescResId(2131755046);
            }
        }
        accessibilityItem.setRequestCode(1);
        accessibilityItem.setAutoRepaired(false);
        // Added only when needsColorOsGuide returns true, and it is placed ahead of every subclass
        // entry.
        if (PermissionGuideHelper.needsColorOsGuide()) {
            this.items.add(accessibilityItem);
        }

        // 子类实现具体权限项的构建
        buildItems();

        // 初始化各个特定权限项
        overlayItem = createOverlayItem();
        // These factories run after buildItems. Their items are kept in separate fields, and this
        // class does not add them to the items list.
        notificationItem = createNotificationItem();
        batteryItem = createBatteryItem();
        autoStartItem = createAutoStartItem();
        lockScreenItem = createLockScreenItem();
        bootItem = createBootItem();
        manualOpenEntities = createManualOpenEntities();
    }


    public boolean isEnabled() {
        return true;
    }

    public boolean isActivityCompatible(Activity activity) {
        return true;
    }

    /**
     * 清空并重新构建权限项列表
     */
    public void refreshItems() {
        // Handles a null list because subclasses can reassign the protected field. Reusing the
        // existing list means references obtained from getItems see the rebuilt contents.
        if (this.items != null) {
            this.items.clear();
        } else {
            this.items = new ArrayList<>();
        }
        // Only subclass entries come back; after this call the accessibility entry from the
        // constructor is no longer in the list.
        buildItems();
    }

    /**
     * 取消勾选各权限项，并按机型重新启用部分项
     */
    public void resetItemVisibility() {
        // Every item is unchecked, and then two device rules may re-enable items but never disable
        // any. For example, on Oppo an item with code 5 is enabled, while one with code 7 keeps
        // its current state.
        for (PermissionEntity item : this.items) {
            item.setChecked(false);
            if (DeviceUtils2.enablesLockScreenItem() && item.getRequestCode() == 5) {
                item.setEnabled(true);
            }
            if (DeviceUtils2.isOppo() && item.getRequestCode() != 7) {
                item.setEnabled(true);
            }
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * 判断指定的请求码是否有效
     */
    public abstract boolean isRequestCodeValid(int requestCode);

    /**
     * 由子类构建权限项列表
     */
    protected abstract void buildItems();

    /**
     * Default switches that subclasses feed into auto-repair flags; each returns true unless
     * overridden.
     */
    public boolean isBackgroundItemEnabled() {
        return true;
    }

    public boolean isLockItemEnabled() {
        return true;
    }

    public boolean isPhoneItemEnabled() {
        return true;
    }

    public boolean isPrimaryItemEnabled() {
        return true;
    }

    public boolean isSpecialItemEnabled() {
        return true;
    }

    public boolean isSecondaryItemEnabled() {
        return true;
    }

    /**
     * Returns a new entity on each call with its guide hidden. The constructor does not call it.
     */
    public PermissionEntity createSpecialItem() {
        PermissionEntity item = new PhoneStoragePermission();
        item.setGuideHidden(true);
        return item;
    }

    /**
     * Factory hooks for the single items exposed by the getters below. They return null here, so
     * those getters return null unless a subclass overrides them.
     */
    protected PermissionEntity createBootItem() {
        return null;
    }

    protected PermissionEntity createBatteryItem() {
        return null;
    }

    protected PermissionEntity createAutoStartItem() {
        return null;
    }

    protected PermissionEntity createLockScreenItem() {
        return null;
    }

    protected PermissionEntity createOverlayItem() {
        return null;
    }

    protected PermissionEntity createNotificationItem() {
        return null;
    }

    // ====================== getter 方法 ======================

    public PermissionEntity getBatteryItem() {
        return batteryItem;
    }

    public PermissionEntity getBootItem() {
        return bootItem;
    }

    public PermissionEntity getAutoStartItem() {
        return autoStartItem;
    }

    public PermissionEntity getLockScreenItem() {
        return lockScreenItem;
    }

    /**
     * Returns the live list, not a copy, so callers see changes made by refreshItems and
     * resetItemVisibility.
     */
    public List<PermissionEntity> getItems() {
        return items;
    }

    public PermissionEntity getAccessibilityItem() {
        return accessibilityItem;
    }

    public PermissionEntity getOverlayItem() {
        return overlayItem;
    }

    public PermissionEntity getNotificationItem() {
        return notificationItem;
    }

    /**
     * Returns the list cached at construction. createManualOpenEntities is not called again later.
     */
    public List<ManualOpenEntity> getManualOpenEntities() {
        return manualOpenEntities;
    }

    /**
     * 手动开启列表，默认为空，由子类覆盖
     */
    public List<ManualOpenEntity> createManualOpenEntities() {
        return null;
    }
}
