/*
 * Concrete permission guide that fills the inherited items list with permission entries. Each
 * entry gets icon, title and name resources, a request code, an auto-repair flag and a guide text
 * chosen by ROM-version or device checks. Most entries are configured in full and then added only
 * when a PermissionGuideHelper gate holds; the background popup entry is added on every device.
 * buildItems runs from the base constructor and from refreshItems, so it relies only on static
 * helpers and overridable base methods. The class also turns off the phone switch on HarmonyOS and
 * accepts request codes 1 to 25.
 */
package app.permission2;

import android.os.Build;

import com.android.theme.xiu.model.enums.EnumPermissionType;

import app.util2.StringUtils;

import app.item.BackgroundPopupPermission;
import app.item.BatteryOptimizationItem;
import app.item.LiveWallpaperIntentBuilder;
import app.item.LockScreenDisplayItem;
import app.item.LockScreenIntentBuilder;
import app.item.NotificationPermission;
import app.item.PermissionEntity;
import app.item.SettingsGuideDialog;
import app.item.SpecialAccessItem;

public class AndroidPermissionGuide extends PermissionGuideBase {

    @Override
    protected void buildItems() {

        // Request code 2 entry. Its auto-repair flag follows isPrimaryItemEnabled, which a
        // subclass may override.
        PermissionEntity overlay = new LiveWallpaperIntentBuilder();
        overlay.setChecked(false);
        overlay.setNormalDrawable(2131558716);
        overlay.setCheckDrawable(2131558716);
        overlay.setDescResId(PermissionGuideHelper.getOverlayTitleRes());
        overlay.setPermissionName(2131755917);
        overlay.setRequestCode(2);
        overlay.setAutoRepaired(isPrimaryItemEnabled());
        overlay.setEnabled(true);
        // The first matching branch wins: V140, then HarmonyOS, then V11 with the overlay variant,
        // then the fallback. On a device where both isHarmonyOs and the V11 check hold, the
        // HarmonyOS text is used and setGuideHidden is not called. The V140 and fallback branches
        // hide the guide.
        if (StringUtils.isRomVersion("V140")) {
            overlay.setGuideDescResId(2131755863);
            overlay.setGuideHidden(true);
        } else if (DeviceUtils2.isHarmonyOs()) {
            overlay.setGuideDescResId(2131755862);
        } else if (StringUtils.isRomVersion("V11") && DeviceUtils2.usesOverlayGuideVariant()) {
            overlay.setGuideDescResId(2131755861);
        } else {
            overlay.setGuideDescResId(2131755860);
            overlay.setGuideHidden(true);
        }
        // Added only when needsStorageGuideForRom returns true; otherwise the configured entity is
        // dropped.
        if (PermissionGuideHelper.needsStorageGuideForRom()) {
            this.items.add(overlay);
        }

        // 仅 Android 6.0 及以上
        if (Build.VERSION.SDK_INT >= 23) {
            // Below API 23 this entry is neither built nor added. At API 23 and above it is still
            // added only when isRomF holds.
            PermissionEntity battery = new BatteryOptimizationItem();
            battery.setChecked(false);
            battery.setNormalDrawable(2131558717);
            battery.setCheckDrawable(2131558717);
            battery.setDescResId(2131755919);
            battery.setPermissionName(2131755920);
            battery.setRequestCode(6);
            // V11 gets its own guide text. Every other ROM gets the fallback text with the guide
            // hidden.
            if (StringUtils.isRomVersion("V11")) {
                battery.setGuideDescResId(2131755961);
            } else {
                battery.setGuideDescResId(2131756417);
                battery.setGuideHidden(true);
            }

            battery.setGuideGif(2131167103);
            // The auto-repair flag follows the overridable isSecondaryItemEnabled switch.
            battery.setAutoRepaired(isSecondaryItemEnabled());
            battery.setEnabled(true);
            if (PermissionGuideHelper.isRomF()) {
                this.items.add(battery);
            }
        }

        // Request code 4 entry. Its auto-repair flag comes straight from a V9 ROM check rather
        // than an overridable method, and it uses one guide text on all ROMs.
        PermissionEntity lockScreen = new LockScreenIntentBuilder();
        lockScreen.setChecked(false);
        lockScreen.setNormalDrawable(2131558713);
        lockScreen.setCheckDrawable(2131558713);
        lockScreen.setDescResId(PermissionGuideHelper.getAutoStartTitleRes());
        lockScreen.setPermissionName(2131755889);
        lockScreen.setRequestCode(4);
        lockScreen.setAutoRepaired(StringUtils.isRomVersion("V9"));
        lockScreen.setEnabled(true);
        lockScreen.setGuideDescResId(2131756152);
        // Added only when needsFullGuide returns true.
        if (PermissionGuideHelper.needsFullGuide()) {
            this.items.add(lockScreen);
        }

        // Request code 5 entry with its guide always hidden. resetItemVisibility in the base class
        // re-enables items with this code when enablesLockScreenItem holds.
        PermissionEntity extraItem = new LockScreenDisplayItem();
        extraItem.setChecked(false);
        extraItem.setNormalDrawable(2131558714);
        extraItem.setCheckDrawable(2131558714);
        extraItem.setDescResId(2131755899);
        extraItem.setPermissionName(2131755900);
        extraItem.setGuideHidden(true);
        extraItem.setRequestCode(5);
        // V140 is tested before V12, so if both checks hold the V140 text is used.
        if (StringUtils.isRomVersion("V140")) {
            extraItem.setGuideDescResId(2131756123);
        } else if (StringUtils.isRomVersion("V12")) {
            extraItem.setGuideDescResId(2131756122);
        } else {
            extraItem.setGuideDescResId(2131756121);
        }
        extraItem.setAutoRepaired(isLockItemEnabled());
        extraItem.setEnabled(true);
        if (PermissionGuideHelper.isEmuiLike()) {
            this.items.add(extraItem);
        }

        // Request code 7 entry, the only one here added without a gate. On Oppo,
        // resetItemVisibility skips code 7 when re-enabling items.
        PermissionEntity popup = new BackgroundPopupPermission();
        popup.setChecked(false);
        popup.setNormalDrawable(2131558712);
        popup.setCheckDrawable(2131558712);
        popup.setDescResId(2131755926);
        popup.setPermissionName(2131755927);
        popup.setGuideHidden(true);
        popup.setRequestCode(7);
        if (StringUtils.isRomVersion("V140")) {
            popup.setGuideDescResId(2131756126);
        } else if (StringUtils.isRomVersion("V12")) {
            popup.setGuideDescResId(2131756125);
        } else {
            popup.setGuideDescResId(2131756124);
        }
        popup.setAutoRepaired(isBackgroundItemEnabled());
        popup.setEnabled(true);
        this.items.add(popup);

        // Request code 24 entry. It shares isPhoneItemEnabled with the code 3 entry below, so the
        // HarmonyOS override turns off auto-repair for both.
        PermissionEntity special = new SpecialAccessItem();
        special.setChecked(false);
        special.setNormalDrawable(2131558719);
        special.setCheckDrawable(2131558719);
        special.setDescResId(PermissionGuideHelper.getDesktopTitleRes());

        special.setPermissionName(2131755981);
        special.setRequestCode(24);
        special.setAutoRepaired(isPhoneItemEnabled());
        special.setEnabled(true);
        special.setGuideDescResId(2131755041);

        // Added only when isOnlineRom returns true.
        if (PermissionGuideHelper.isOnlineRom()) {
            this.items.add(special);
        }


        // Request code 3 entry, added only when needsOverlayGuideForRom holds.
        PermissionEntity notification = new NotificationPermission();
        notification.setChecked(false);
        notification.setNormalDrawable(2131558715);
        notification.setCheckDrawable(2131558715);
        notification.setDescResId(PermissionGuideHelper.getSecurityTitleRes());
        notification.setPermissionName(2131755904);
        notification.setRequestCode(3);
        notification.setAutoRepaired(isPhoneItemEnabled());
        notification.setEnabled(true);
        // V13 is checked first, then V12 combined with HarmonyOS, and every other case falls back
        // to the default text.
        if (StringUtils.isRomVersion("V13")) {
            notification.setGuideDescResId(2131755832);
        } else if (StringUtils.isRomVersion("V12") && DeviceUtils2.isHarmonyOs()) {
            notification.setGuideDescResId(2131755831);
        } else {
            notification.setGuideDescResId(2131755830);
        }
        if (PermissionGuideHelper.needsOverlayGuideForRom()) {
            this.items.add(notification);
        }



        // Its request code comes from the enum value rather than a literal, so isRequestCodeValid
        // accepts it only if that value lies between 1 and 25. It reuses the battery entry's icon
        // and permission-name resource IDs.
        PermissionEntity  settings = new SettingsGuideDialog();


        settings.setRequestCode(EnumPermissionType.快捷方式权限.getValue());
        settings.setChecked(false);
        settings.setNormalDrawable(2131558717);
        settings.setCheckDrawable(2131558717);
        settings.setDescResId(2131755921);
        settings.setPermissionName(2131755920);
        // Smartisan is checked before Oppo, so a device matching both gets the Smartisan text.
        if (DeviceUtils2.isSmartisan()) {
            settings.setGuideDescResId(2131755946);
        } else if (DeviceUtils2.isOppo()) {
            settings.setGuideDescResId(2131755947);
        } else {
            settings.setGuideDescResId(2131755945);
        }

        // Auto-repair is fixed off here, regardless of the overridable item switches.
        settings.setAutoRepaired(false);
        settings.setEnabled(true);
        settings.setGuideGif(2131166945);
        // Added only when isSpecialRomS returns true.
        if (PermissionGuideHelper.isSpecialRomS()) {
            this.items.add(settings);
        }
    }

    /**
     * Returns false on HarmonyOS before consulting the base. buildItems calls this during base
     * construction, and Java dispatches that call to this override.
     */
    @Override
    public boolean isPhoneItemEnabled() {
        if (DeviceUtils2.isHarmonyOs()) {
            return false;
        }
        return super.isPhoneItemEnabled();
    }


    /**
     * Range check, inclusive at both ends: for example, 1 and 24 pass, while 0 and 26 fail. Every
     * literal code used here and in the base (1 to 7 and 24) falls inside the range.
     */
    @Override
    public boolean isRequestCodeValid(int requestCode) {
        return requestCode >= 1 && requestCode <= 25;
    }


}
