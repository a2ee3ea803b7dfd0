package app.permission2;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.jess.arms.base.BaseActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.account.Permission;
import app.accessibility2.AccessibilityEventDispatcher;
import app.item.AccessibilityPermission;
import app.item.LiveWallpaperIntentBuilder;
import app.item.LockScreenIntentBuilder;
import app.item.PermissionEntity;
import app.item.SettingsGuideDialog;
import app.util2.ActivityUtils;
import app.util2.StringUtils;
import runtime.PermissionFormatter;
import com.yanzhenjie.permission.AndPermission;

/**
 * Permission and settings-guide helper.
 */
public class PermissionGuideHelper {

    // 请求免电池优化白名单
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void requestIgnoreBatteryOptimization(Activity activity, int requestCode) {
        // Any exception from building or starting the intent is caught and only printed, for
        // example an ActivityNotFoundException when nothing handles the action, so the caller gets
        // no signal that the screen did not open.
        try {
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            // The settings action acts on one package, named in a "package:" URI built from this
            // activity's own package name, so the dialog asks about this app.
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 启动权限引导页
    public static void startPermissionGuide(Activity activity, int requestCode) {
        try {
            // The whole guide is skipped when isHelperPerformedE() returns true; in that case
            // nothing is launched and the request code is never used.
            if (!AccessibilityEventDispatcher.getInstance().isHelperPerformedE()) {
                // SettingsGuideDialog is handled through the PermissionEntity type: getIntent()
                // supplies the settings screen that is started for a result, and getGuideIntent()
                // supplies a second screen started on top of it.
                PermissionEntity permissionEntity = new SettingsGuideDialog();
                // The settings screen is started first and the guide second, so the guide ends up
                // above it. The description and animation are set before getGuideIntent() is
                // called, so any values that method reads from the entity are the ones chosen
                // below.
                activity.startActivityForResult(permissionEntity.getIntent(), requestCode);
                // One description is picked from the device checks: isHuawei() is tested before
                // isOppo(), and any other device gets the plain text in the final else.
                if (DeviceUtils2.isHuawei()) {
                    permissionEntity.setGuideDescResId(R.string.tip_vivo_activate_permission_instructions_y7);
                } else if (DeviceUtils2.isOppo()) {
                    permissionEntity.setGuideDescResId(R.string.tip_vivo_activate_permission_instructions_f);
                } else {
                    permissionEntity.setGuideDescResId(R.string.tip_vivo_activate_permission_instructions);
                }
                // Only this Activity variant sets an animation; the Fragment variant below leaves
                // whatever the entity already holds.
                permissionEntity.setGuideGif(R.drawable.bg_setvivopermission_v9);
                activity.startActivity(permissionEntity.getGuideIntent());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Fragment 版本
    public static void startPermissionGuideFragment(Fragment fragment, int requestCode) {
        // Same flow as startPermissionGuide, but both screens are launched from the fragment, so
        // the result is delivered to the fragment's onActivityResult under requestCode.
        try {
            if (!AccessibilityEventDispatcher.getInstance().isHelperPerformedE()) {
                PermissionEntity permissionEntity = new SettingsGuideDialog();
                fragment.startActivityForResult(permissionEntity.getIntent(), requestCode);
                if (DeviceUtils2.isHuawei()) {
                    permissionEntity.setGuideDescResId(R.string.tip_vivo_activate_permission_instructions_y7);
                } else if (DeviceUtils2.isOppo()) {
                    permissionEntity.setGuideDescResId(R.string.tip_vivo_activate_permission_instructions_f);
                } else {
                    permissionEntity.setGuideDescResId(R.string.tip_vivo_activate_permission_instructions);
                }
                fragment.startActivity(permissionEntity.getGuideIntent());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 无障碍权限引导
    public static void setupAccessibilityGuide(AccessibilityPermission accessibilityPermission) {
        // This intent is only used to test whether an accessibility settings screen exists; it is
        // never launched here.
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        // 设置默认跳转页面、引导文字、引导提示语
        if (ActivityUtils.isIntentAvailable(intent)) {
            if ((DeviceUtils2.isOppo() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                || (DeviceUtils2.isHuawei() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)) {
                accessibilityPermission.setGuideDescResId(R.string.tip_accessibility_upstaller_instructions);
            } else {
                accessibilityPermission.setGuideDescResId(R.string.tip_none_instructions);
            }
        } else {
            accessibilityPermission.setGuideDescResId(R.string.tip_accessibility_none_instructions);
        }
        // The title is set on every path, before any of the device-specific overrides below.
        accessibilityPermission.setGuideTitleResId(R.string.tip_setting_for_desktop);
        // For isOppo() or isVivo() this replaces the description chosen above with
        // getDialogTitleRes(), so the availability check has no effect on these devices. The
        // animation still depends on whether the API level is 26 or later.
        if (DeviceUtils2.isOppo() || DeviceUtils2.isVivo()) {
            accessibilityPermission.setGuideDescResId(getDialogTitleRes());
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                accessibilityPermission.setGuideGif(R.drawable.bg_setaccessibility_v9);
            } else {
                accessibilityPermission.setGuideGif(R.drawable.bg_setaccessibility_v9_o);
            }
        }
        // This block runs after the previous one and can overwrite its description, so later
        // checks win. When isXiaomi() holds but none of the three sub-checks match, the
        // description chosen earlier stays in place.
        if (DeviceUtils2.isXiaomi()) {
            if (DeviceUtils2.isRedmi()) {
                accessibilityPermission.setGuideDescResId(R.string.tip_accessibility_instructions_hw);
                accessibilityPermission.setGuideGif(R.drawable.bg_setaccessibility_honor_v9);
            } else if (DeviceUtils2.isXiaomiMain()) {
                accessibilityPermission.setGuideDescResId(R.string.tip_accessibility_instructions_h);
            } else if (DeviceUtils2.isXiaomiOther()) {
                accessibilityPermission.setGuideDescResId(R.string.tip_accessibility_instructions_c);
            }
        }
    }

    // 悬浮窗引导
    public static void setupOverlayGuide(LiveWallpaperIntentBuilder wallpaperIntentBuilder) {
        // Each device family goes down its own nested chain, and each path reached sets a guide
        // description. setGuideHidden(true) is called only on some paths; the others leave the
        // hidden flag as the builder already had it. When no family check matches, the builder is
        // not touched at all.
        if (DeviceUtils2.isHuawei()) {
            // Inside isHarmonyOs(), isHarmonyOsNext() only swaps the text; both paths hide the
            // guide.
            if (DeviceUtils2.isHarmonyOs()) {
                if (DeviceUtils2.isHarmonyOsNext()) {
                    wallpaperIntentBuilder.setGuideDescResId(R.string.tip_overlays_instructions_miuin);
                } else {
                    wallpaperIntentBuilder.setGuideDescResId(R.string.tip_overlays_instructions_miui);
                }
                wallpaperIntentBuilder.setGuideHidden(true);
            } else if (DeviceUtils2.isHonor()) {
                wallpaperIntentBuilder.setGuideDescResId(R.string.tip_overlays_instructions_miui);
            } else {
                // For the remaining devices in this family, the text depends on
                // StringUtils.isVersionAtLeast("4.0.0"); below that they get the plain fallback
                // text.
                if (StringUtils.isVersionAtLeast("4.0.0")) {
                    wallpaperIntentBuilder.setGuideDescResId(R.string.tip_overlays_instructions_instructions_m_pro);
                } else {
                    wallpaperIntentBuilder.setGuideDescResId(R.string.tip_none_instructions);
                }
            }
        } else if (DeviceUtils2.isXiaomi()) {
            // The "V140" test comes first, so such devices always get the first text and a hidden
            // guide, whatever isRedmi() or isXiaomiPad() would return.
            if (StringUtils.isVersionAtLeast("V140")) {
                wallpaperIntentBuilder.setGuideDescResId(R.string.tip_overlays_instructions_h_hyperos);
                wallpaperIntentBuilder.setGuideHidden(true);
            } else {
                if (DeviceUtils2.isRedmi()) {
                    wallpaperIntentBuilder.setGuideDescResId(R.string.tip_overlays_instructions_hw);
                } else if (StringUtils.isVersionAtLeast("V11") && DeviceUtils2.isXiaomiPad()) {
                    wallpaperIntentBuilder.setGuideDescResId(R.string.tip_overlays_instructions_ultrahw);
                } else {
                    wallpaperIntentBuilder.setGuideDescResId(R.string.tip_overlays_instructions_h);
                    wallpaperIntentBuilder.setGuideHidden(true);
                }
            }
        } else if (DeviceUtils2.isOppo()) {
            // "V12.1" is tested before "V12" because any version that passes the first test also
            // passes the second. For example, V12.1 takes the first text, V12.0 takes the second,
            // and swapping the two tests would make the first text unreachable.
            if (StringUtils.isVersionAtLeast("V12.1")) {
                wallpaperIntentBuilder.setGuideDescResId(R.string.tip_overlays_instructions_v_y76s);
            } else {
                if (StringUtils.isVersionAtLeast("V12")) {
                    wallpaperIntentBuilder.setGuideDescResId(R.string.tip_overlays_instructions_v_y31sa);
                } else {
                    // These exact matches on getColorOsVersion() come before the "V5.0" test. A
                    // device reporting "V5.2.1" would pass isVersionAtLeast("V5.0"), but it gets
                    // the fallback text because its equality check is reached first.
                    if (TextUtils.equals(DeviceUtils2.getColorOsVersion(), "V2.1")) {
                        wallpaperIntentBuilder.setGuideDescResId(R.string.tip_overlays_instructions_v_nex_s);
                    } else if (TextUtils.equals(DeviceUtils2.getColorOsVersion(), "V5.2.1")) {
                        wallpaperIntentBuilder.setGuideDescResId(R.string.tip_none_instructions);
                    } else if (DeviceUtils2.isColorOsExcludedModel()) {
                        wallpaperIntentBuilder.setGuideDescResId(R.string.tip_none_instructions);
                    } else if (StringUtils.isVersionAtLeast("V5.0")) {
                        wallpaperIntentBuilder.setGuideDescResId(R.string.tip_overlays_instructions_v5_y17s);
                    } else {
                        wallpaperIntentBuilder.setGuideDescResId(R.string.tip_none_instructions);
                    }
                }
            }
        } else if (DeviceUtils2.isVivo()) {
            // Any one of isOriginOs(), isOriginOsPad() or isIqoo() selects the default text, so
            // the isIqoo() checks nested further down only matter when all three of these are
            // false.
            if (DeviceUtils2.isOriginOs() || DeviceUtils2.isOriginOsPad()
                    || DeviceUtils2.isIqoo()) {
                wallpaperIntentBuilder.setGuideDescResId(R.string.tip_overlays_instructions_default);
            } else {
                if (DeviceUtils2.isFuntouchOs()) {
                    wallpaperIntentBuilder.setGuideDescResId(R.string.tip_overlays_instructions_flyme);
                } else {
                    // On the isFuntouchOsNine() path only the guide text is set, plus an alternate
                    // text in one case. The else path below sets a guide, an alternate and a
                    // secondary description, where the secondary text depends on the model checks.
                    if (DeviceUtils2.isFuntouchOsNine()) {
                        // Both isIqoo() and isIqooNeo() must hold. Otherwise the model checks run
                        // in order: isVivoY(), then isVivoX(), then everything else.
                        if (DeviceUtils2.isIqoo() && DeviceUtils2.isIqooNeo()) {
                            wallpaperIntentBuilder.setGuideDescResId(R.string.tip_overlays_instructions_default);
                            wallpaperIntentBuilder.setAlternateDescResId(R.string.tip_overlays_instructions_default);
                        } else {
                            if (DeviceUtils2.isVivoY()) {
                                wallpaperIntentBuilder.setGuideDescResId(R.string.tip_none_instructions);
                            } else if (DeviceUtils2.isVivoX()) {
                                wallpaperIntentBuilder.setGuideDescResId(R.string.tip_overlays_instructions_autostart_330);
                            } else {
                                wallpaperIntentBuilder.setGuideDescResId(R.string.tip_overlays_instructions_autostart_330e);
                            }
                        }
                    } else {
                        // This path always sets the same guide and alternate text. Only the
                        // secondary description varies with the model, following the same order as
                        // the branch above.
                        wallpaperIntentBuilder.setGuideDescResId(R.string.tip_overlays_instructions_flyme_f);
                        wallpaperIntentBuilder.setAlternateDescResId(R.string.tip_overlays_instructions_default);
                        if (DeviceUtils2.isIqoo() && DeviceUtils2.isIqooNeo()) {
                            wallpaperIntentBuilder.setSecondaryDescResId(R.string.tip_overlays_instructions_default);
                        } else {
                            if (DeviceUtils2.isVivoY()) {
                                wallpaperIntentBuilder.setSecondaryDescResId(R.string.tip_none_instructions);
                            } else if (DeviceUtils2.isVivoX()) {
                                wallpaperIntentBuilder.setSecondaryDescResId(R.string.tip_overlays_instructions_autostart_330);
                            } else {
                                wallpaperIntentBuilder.setSecondaryDescResId(R.string.tip_overlays_instructions_autostart_330e);
                            }
                        }
                    }
                }
            }
        }
    }

    // 锁屏
    public static void setupSecurityGuide(LockScreenIntentBuilder lockScreenIntentBuilder) {
        // In this family the guide stays visible only when isHarmonyOs() is false and the version
        // is below "12.0.0". In that case the "8.0.0" test picks an instruction text with an
        // animation or the plain fallback. Otherwise, meaning HarmonyOs or version 12.0.0 and up,
        // another text is shown and the guide is hidden.
        if (DeviceUtils2.isHuawei()) {
            if (!DeviceUtils2.isHarmonyOs() && !StringUtils.isVersionAtLeast("12.0.0")) {
                if (StringUtils.isVersionAtLeast("8.0.0")) {
                    lockScreenIntentBuilder.setGuideDescResId(R.string.tip_lockscreen_instructions_oppo);
                    lockScreenIntentBuilder.setGuideGif(R.drawable.bg_setlockscreen_oppo_v90);
                } else {
                    lockScreenIntentBuilder.setGuideDescResId(R.string.tip_none_instructions);
                }
            } else {
                lockScreenIntentBuilder.setGuideDescResId(R.string.tip_lockscreen_instructions_miui);
                lockScreenIntentBuilder.setGuideHidden(true);
            }
        } else if (DeviceUtils2.isXiaomi()) {
            lockScreenIntentBuilder.setGuideDescResId(R.string.tip_lockscreen_instructions_h);
        } else if (DeviceUtils2.isOppo()) {
            // "V12" and later are handled first, so every test below runs only for versions that
            // failed isVersionAtLeast("V12").
            if (StringUtils.isVersionAtLeast("V12")) {
                lockScreenIntentBuilder.setGuideDescResId(R.string.tip_lockscreen_instructions_v_y31);
            } else {
                // Two cases share one text: a version inside the "V3.1" to "V3.2" range, or
                // getColorOsVersion() equal to "V5.2.1" on API 24 or 25 (N inclusive, O
                // exclusive). For example, "V5.2.1" on API 25 takes this text, while the same
                // version on API 26 falls through to the checks below.
                if (StringUtils.isVersionIn("V3.1", "V3.2") || (TextUtils.equals(DeviceUtils2.getColorOsVersion(),
                        "V5.2.1") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT < Build.VERSION_CODES.O)) {
                    lockScreenIntentBuilder.setGuideDescResId(R.string.tip_lockscreen_instructions_v_x23);
                } else {
                    // This test is reached only after the V12 test failed, so it covers versions
                    // from V11 up to that limit.
                    if (StringUtils.isVersionAtLeast("V11")) {
                        lockScreenIntentBuilder.setGuideDescResId(R.string.tip_locksreen_instructions_autostart_vivo_v9);
                    } else {
                        // Legacy devices are split by isColorOsLegacyModel(). Neither of these
                        // paths sets a secondary description.
                        if (DeviceUtils2.isColorOsLegacy()) {
                            if (DeviceUtils2.isColorOsLegacyModel()) {
                                lockScreenIntentBuilder.setGuideDescResId(R.string.tip_lockscreen_instructions_v_x23);
                            } else {
                                lockScreenIntentBuilder.setGuideDescResId(R.string.tip_lockscreen_instructions_autostart_vivo);
                            }
                        } else {
                            if (StringUtils.isVersionAtLeast("V5.0")) {
                                lockScreenIntentBuilder.setGuideDescResId(R.string.tip_lockscreen_instructions_v_y17s);
                                // The secondary auto-start text is added only when
                                // needsAutoStartHint() is true. Otherwise the builder keeps
                                // whatever secondary value it had.
                                if (DeviceUtils2.needsAutoStartHint()) {
                                    lockScreenIntentBuilder.setSecondaryDescResId(R.string.tip_lockscreen_instructions_autostart_vivo);
                                }
                            } else {
                                lockScreenIntentBuilder.setGuideDescResId(R.string.tip_none_instructions);
                            }
                        }
                    }
                }
            }
        } else if (DeviceUtils2.isVivo()) {
            // This family reuses the overlay-named strings for its lock-screen texts.
            // isFuntouchOs() is tested first and ends the chain with a single text.
            if (DeviceUtils2.isFuntouchOs()) {
                lockScreenIntentBuilder.setGuideDescResId(R.string.tip_overlays_instructions_flyme);
            } else {
                // On the isFuntouchOsTen() path the model decides the guide text. On the else path
                // a fixed guide text is set and the model decides the secondary text. Both use the
                // order isVivoS(), then isVivoX(), then everything else.
                if (DeviceUtils2.isFuntouchOsTen()) {
                    if (DeviceUtils2.isVivoS()) {
                        lockScreenIntentBuilder.setGuideDescResId(R.string.tip_none_instructions);
                    } else {
                        if (DeviceUtils2.isVivoX()) {
                            lockScreenIntentBuilder.setGuideDescResId(R.string.tip_overlays_instructions_autostart_320);
                        } else {
                            lockScreenIntentBuilder.setGuideDescResId(R.string.tip_overlays_instructions_autostart_320g);
                        }
                    }
                } else {
                    lockScreenIntentBuilder.setGuideDescResId(R.string.tip_overlays_instructions_flyme_f_lockscreen);
                    if (DeviceUtils2.isVivoS()) {
                        lockScreenIntentBuilder.setSecondaryDescResId(R.string.tip_none_instructions);
                    } else {
                        if (DeviceUtils2.isVivoX()) {
                            lockScreenIntentBuilder.setSecondaryDescResId(R.string.tip_overlays_instructions_autostart_320);
                        } else {
                            lockScreenIntentBuilder.setSecondaryDescResId(R.string.tip_overlays_instructions_autostart_320g);
                        }
                    }
                }
            }
        }
    }

    /**
     * Ternary chain read in priority order: the first click type that reports true picks the
     * string, and the final resource is used when none match. For example, if both
     * isWeChatCallClickType() and isChargingClickType() were true, the wallpaper title wins. Each
     * call reads the dispatcher state as it is at that moment.
     */
    public static int getDialogTitleRes() {
        return AccessibilityEventDispatcher.getInstance().isWeChatCallClickType() ? R.string.title_disallowance_wallpaper :
            AccessibilityEventDispatcher.getInstance().isWeChatSkinClickType() || AccessibilityEventDispatcher.getInstance().isQqSkinClickType() ? R.string.title_disallowance_skin :
            AccessibilityEventDispatcher.getInstance().isChargingClickType() ? R.string.title_disallowance_video :
            AccessibilityEventDispatcher.getInstance().isKeyboardSkinClickType() ? R.string.title_disallowance_voice :
            AccessibilityEventDispatcher.getInstance().isDesktopPetClickType() ? R.string.tip_common_instructions : R.string.title_disallowance_ringtong;
    }

    /**
     * Same priority style as getDialogTitleRes, but with a different order and set of types.
     * Lock-screen and theme click types share one title, and the last resource is the fallback
     * when no type matches.
     */
    public static int getSettingsTitleRes() {
        return AccessibilityEventDispatcher.getInstance().isWeChatCallClickType() ? R.string.tip_wechat_dianhui_bar : AccessibilityEventDispatcher.getInstance().isWeChatSkinClickType() ? R.string.tip_wechat_dianhui_skin_bar
                : AccessibilityEventDispatcher.getInstance().isQqSkinClickType() ? R.string.tip_qq_dianhui_skin_bar
                : AccessibilityEventDispatcher.getInstance().isChargingClickType() ? R.string.tip_setting_for_charging : AccessibilityEventDispatcher.getInstance().isLockScreenClickType() || AccessibilityEventDispatcher.getInstance().isThemeClickType() ? R.string.tip_setting_for_security_lockscreen :
                AccessibilityEventDispatcher.getInstance().isKeyboardSkinClickType() ? R.string.tip_keyboard_skin_go : R.string.tip_setting_for_ringtong_bar;
    }

    /**
     * Returns a literal display name rather than a resource id. The lock-screen and theme types
     * are tested first, so they win over every other type, and the last literal is returned when
     * no type matches.
     */
    public static String getFeatureName() {
        return AccessibilityEventDispatcher.getInstance().isLockScreenClickType() || AccessibilityEventDispatcher.getInstance().isThemeClickType() ? "锁屏"
                : AccessibilityEventDispatcher.getInstance().isWeChatCallClickType() ? "微信来电"
                : AccessibilityEventDispatcher.getInstance().isWeChatSkinClickType() ? "微信皮肤"
                : AccessibilityEventDispatcher.getInstance().isQqSkinClickType() ? "QQ皮肤"
                : AccessibilityEventDispatcher.getInstance().isChargingClickType() ? "充电视频"
                : AccessibilityEventDispatcher.getInstance().isKeyboardSkinClickType() ? "键盘皮肤"
                : AccessibilityEventDispatcher.getInstance().isMarqueeClickType() ? "跑马灯"
                : AccessibilityEventDispatcher.getInstance().isDesktopPetClickType() ? "设桌面宠物" : "来电秀";
    }

    /**
     * Only four results are possible. The two skin types share one, charging and marquee share
     * one, and every other click type, or none, gets the last resource.
     */
    public static int getSecurityTitleRes() {
        return AccessibilityEventDispatcher.getInstance().isWeChatCallClickType() ? R.string.tip_setting_for_security_wallpaper
                : AccessibilityEventDispatcher.getInstance().isWeChatSkinClickType() || AccessibilityEventDispatcher.getInstance().isQqSkinClickType() ? R.string.tip_setting_for_security_skin
                : AccessibilityEventDispatcher.getInstance().isChargingClickType() || AccessibilityEventDispatcher.getInstance().isMarqueeClickType() ? R.string.tip_setting_for_security_video : R.string.tip_setting_for_security_ringtong;
    }


    /**
     * Longest chain of the title getters: each click type has its own overlay title, lock-screen
     * and theme share the first one, and the last resource is the fallback.
     */
    public static int getOverlayTitleRes() {
        return AccessibilityEventDispatcher.getInstance().isLockScreenClickType()
                || AccessibilityEventDispatcher.getInstance().isThemeClickType()
                ? R.string.tip_setting_for_overlays_lockscreen
                : AccessibilityEventDispatcher.getInstance().isWeChatCallClickType()
                ? R.string.tip_setting_for_overlays_wallpaper_new
                : AccessibilityEventDispatcher.getInstance().isWeChatSkinClickType()
                ? R.string.tip_setting_for_overlays_skin_new
                : AccessibilityEventDispatcher.getInstance().isQqSkinClickType()
                ? R.string.tip_setting_for_overlays_skin_new_qq
                : AccessibilityEventDispatcher.getInstance().isChargingClickType()
                ? R.string.tip_setting_for_overlays_video_new
                : AccessibilityEventDispatcher.getInstance().isKeyboardSkinClickType()
                ? R.string.tip_setting_for_overlays_skin_new_go
                : AccessibilityEventDispatcher.getInstance().isMarqueeClickType()
                ? R.string.tip_setting_for_overlays_video_new_go
                : AccessibilityEventDispatcher.getInstance().isRedPacketClickType()
                ? R.string.tip_setting_for_overlays_wallpaper_new_hb
                : AccessibilityEventDispatcher.getInstance().isDesktopPetClickType()
                ? R.string.tip_setting_for_overlays_new_pet : R.string.tip_setting_for_overlays_new;
    }

    /**
     * Auto-start title chosen with the same first-true-wins rule. Note that lock-screen and theme
     * sit fifth here, not first as in getOverlayTitleRes.
     */
    public static int getAutoStartTitleRes() {
        return AccessibilityEventDispatcher.getInstance().isWeChatCallClickType() ? R.string.tip_setting_for_autostart_wallpaper
                : AccessibilityEventDispatcher.getInstance().isWeChatSkinClickType() ? R.string.tip_setting_for_autostart_skin
                : AccessibilityEventDispatcher.getInstance().isQqSkinClickType() ? R.string.tip_setting_for_autostart_qq_skin_new
                : AccessibilityEventDispatcher.getInstance().isChargingClickType() ? R.string.tip_setting_for_autostart_video
                : AccessibilityEventDispatcher.getInstance().isLockScreenClickType() || AccessibilityEventDispatcher.getInstance().isThemeClickType() ? R.string.tip_setting_for_autostart_lockscreen
                : AccessibilityEventDispatcher.getInstance().isKeyboardSkinClickType() ? R.string.tip_setting_for_autostart_go_skin_new
                : AccessibilityEventDispatcher.getInstance().isMarqueeClickType() ? R.string.tip_setting_for_autostart_go_video_new
                : AccessibilityEventDispatcher.getInstance().isRedPacketClickType() ? R.string.tip_setting_for_autostart_wallpaper_new_hb
                : AccessibilityEventDispatcher.getInstance().isDesktopPetClickType() ? R.string.tip_setting_for_autostart_new_pet : R.string.tip_setting_for_autostart_new;
    }

    /**
     * Only the desktop-pet click type changes this title; every other state gets the general
     * desktop title.
     */
    public static int getDesktopTitleRes() {
        return AccessibilityEventDispatcher.getInstance().isDesktopPetClickType() ? R.string.tip_setting_for_desktop_new_pet : R.string.tip_setting_for_desktop;
    }

    /**
     * Routing order matters: isOppo(), isVivo(), isHuawei() and isSamsungDevice() all go to
     * openVendorSettingsFragment before isXiaomi() is tested. Only devices matching none of these
     * get the standard overlay-permission screen.
     */
    public static void requestOverlayPermissionFragment(Fragment fragment, int requestCode) {
        if (DeviceUtils2.isOppo() || DeviceUtils2.isVivo() || DeviceUtils2.isHuawei() || isSamsungDevice()) {
            openVendorSettingsFragment(fragment, requestCode);
        } else if (DeviceUtils2.isXiaomi()) {
            VendorSettingsLauncher.openPermissionSettingsFragment(fragment, requestCode);
        } else {
            openOverlaySettingsFragment(fragment, requestCode);
        }
    }

    /**
     * Activity counterpart of requestOverlayPermissionFragment, with the same routing order. The
     * result returns to the BaseActivity under requestCode.
     */
    public static void requestOverlayPermissionActivity(BaseActivity activity, int requestCode) {
        if (DeviceUtils2.isOppo() || DeviceUtils2.isVivo() || DeviceUtils2.isHuawei() || isSamsungDevice()) {
            openVendorSettingsActivity(activity, requestCode);
        } else if (DeviceUtils2.isXiaomi()) {
            VendorSettingsLauncher.openPermissionSettingsActivity(activity, requestCode);
        } else {
            openOverlaySettingsActivity(activity, requestCode);
        }
    }

    /**
     * Maps one permission name to a user-facing label, using the platform constants as switch
     * cases. Unknown permissions return an empty string, which showPermissionDialog skips with
     * TextUtils.isEmpty. A null permission makes the String switch throw NullPointerException.
     */
    public static String getPermissionDescription(Context context, String permission) {
        // Both defaults are local and rebuilt on each call. contactsDescription is returned
        // unchanged for the contacts cases when neither of their conditions applies.
        String phoneRetryDescription = "电话（请再次点击允许）";
        String contactsDescription = "联系人";
        switch (permission) {
            // 短信
            case Manifest.permission.READ_SMS:
            // All SMS and MMS permissions collapse to one resource string.
            // getPermissionDescriptions has no case for them, so they show up only through this
            // single-permission method.
            case Manifest.permission.RECEIVE_WAP_PUSH:
            case Manifest.permission.RECEIVE_MMS:
            case Manifest.permission.RECEIVE_SMS:
            case Manifest.permission.SEND_SMS:
                return context.getString(R.string.dialog_permission_content_message);
            // 日历
            case Manifest.permission.READ_CALENDAR:
            case Manifest.permission.WRITE_CALENDAR:
                return context.getString(R.string.dialog_permission_content_calendar);
            // 通话记录
            case Manifest.permission.READ_CALL_LOG:
            case Manifest.permission.WRITE_CALL_LOG:
                // isLegacyPlatform() swaps in longer wording, here "read call log" instead of
                // "call log". The same switch appears in the storage, phone-state and contacts
                // cases below.
                return isLegacyPlatform() ? "读取通话记录" : "通话记录";
            // 电话
            case Manifest.permission.ANSWER_PHONE_CALLS:
            case Manifest.permission.READ_PHONE_NUMBERS:
            case Manifest.permission.CALL_PHONE:
            case Manifest.permission.USE_SIP:
            case Manifest.permission.PROCESS_OUTGOING_CALLS:
            case "com.android.voicemail.permission.ADD_VOICEMAIL":
                // The special labels apply only when isHuawei() holds and the dispatcher says the
                // phone permission was already requested. For example, on API 29 without
                // isHarmonyOsFour() the retry label ("phone, please tap allow again") is returned,
                // while on API 28 the code falls through to the plain label.
                if (DeviceUtils2.isHuawei() && AccessibilityEventDispatcher.getInstance().hasRequestedPhonePermission()) {
                    if (DeviceUtils2.isHarmonyOsFour()) {
                        return "其他电话权限";
                    }
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        return phoneRetryDescription;
                    }
                }
                return "电话";
            // 传感器
            case Manifest.permission.BODY_SENSORS:
                return context.getString(R.string.dialog_permission_content_sensors);
            // 存储/媒体/文件空间
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                // Three outcomes: legacy wording, a shorter label for isOppo(), and a combined
                // storage and media label for every other device.
                return isLegacyPlatform() ? "读取、写入或删除存储空间" : (DeviceUtils2.isOppo() ? "存储空间" : "存储或媒体与文件或照片与视频");
            case Manifest.permission.READ_PHONE_STATE:
                // The READ_PHONE_STATE label depends on whether CALL_PHONE is already granted.
                // That grant is checked against GlobalApp.getContext(), not the context argument.
                // The isLegacyPlatform() label is used only when the first condition fails.
                if (DeviceUtils2.isHuawei()
                        && ContextCompat.checkSelfPermission(GlobalApp.getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    if (DeviceUtils2.isHarmonyOsFour()) {
                        return "设备信息";
                    }
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        return phoneRetryDescription;
                    }
                } else if (isLegacyPlatform()) {
                    return "获取手机识别码";
                }
                return "电话";
            // 联系人
            case Manifest.permission.WRITE_CONTACTS:
                // WRITE_CONTACTS does not consult isLegacyPlatform(). Only isVivo() keeps the
                // default label.
                return !DeviceUtils2.isVivo() ? "通讯录" : contactsDescription;
            // 相机
            case Manifest.permission.CAMERA:
                // && binds tighter than ||, so the longer label applies to (isVivo() and version
                // below "4.0") or (isOppo() and version at most "V3.2"). Every other device gets
                // the plain camera label.
                return DeviceUtils2.isVivo() && StringUtils.isVersionBelow("4.0")
                        || DeviceUtils2.isOppo() && StringUtils.isVersionAtMost("V3.2") ? "使用摄像头" : "相机";
            // 帐号/通讯录
            case Manifest.permission.GET_ACCOUNTS:
                // Legacy wording takes precedence. The default label survives only when isVivo()
                // is true and the device is not legacy.
                if (isLegacyPlatform()) {
                    contactsDescription = "访问帐号列表";
                } else if (!DeviceUtils2.isVivo()) {
                    contactsDescription = "通讯录";
                }
                return contactsDescription;
            // 麦克风
            case Manifest.permission.RECORD_AUDIO:
                // Same device and version split as CAMERA, but each device family gets its own
                // audio label instead of a shared one.
                return DeviceUtils2.isVivo() && StringUtils.isVersionBelow("4.0") ? "录音"
                        : DeviceUtils2.isOppo() && StringUtils.isVersionAtMost("V3.2") ? "录音或通话录音" : "麦克风";
            case Manifest.permission.READ_CONTACTS:
                if (isLegacyPlatform()) {
                    contactsDescription = "读取联系人信息";
                } else if (!DeviceUtils2.isVivo()) {
                    contactsDescription = "通讯录";
                }
                return contactsDescription;
            // Permissions not listed above produce an empty string rather than null.
            default:
                return "";
        }
    }

    /**
     * Builds a list of labels for many permissions. Each label is added only when it is not yet
     * present, so labels keep first-seen order with no duplicates; for example, READ_CALL_LOG and
     * WRITE_CALL_LOG together give one entry. Permissions without a case, SMS included, add
     * nothing, and an empty input returns an empty list.
     */
    public static List<String> getPermissionDescriptions(Context context, List<String> ungrantedPermissions) {
        List<String> permissionDescriptions = new ArrayList<>();

        for (String permission : ungrantedPermissions) {
            // Both defaults are reset on every iteration, so the choice made for one permission
            // never carries over to the next.
            String phoneDescription = "电话（请再次点击允许）";
            String contactsDescription = "联系人";
            switch (permission) {
                // 日历
                case Manifest.permission.READ_CALENDAR:
                case Manifest.permission.WRITE_CALENDAR:
                    String calendarDescription = context.getString(R.string.dialog_permission_content_calendar);
                    if (!permissionDescriptions.contains(calendarDescription)) {
                        permissionDescriptions.add(calendarDescription);
                    }
                    break;

                // 通话记录
                case Manifest.permission.READ_CALL_LOG:
                case Manifest.permission.WRITE_CALL_LOG:
                    String callLogDescription = isLegacyPlatform() ? "读取通话记录" : "通话记录";
                    if (!permissionDescriptions.contains(callLogDescription)) {
                        permissionDescriptions.add(callLogDescription);
                    }
                    break;

                // 电话
                case Manifest.permission.ANSWER_PHONE_CALLS:
                case Manifest.permission.READ_PHONE_NUMBERS:
                case Manifest.permission.CALL_PHONE:
                case Manifest.permission.USE_SIP:
                case Manifest.permission.PROCESS_OUTGOING_CALLS:
                case "com.android.voicemail.permission.ADD_VOICEMAIL":
                    // Gives the same result as getPermissionDescription through assignment. The
                    // retry label set on the previous line stays only when isHuawei(), the phone
                    // request flag and API above 28 all hold without isHarmonyOsFour(). Every
                    // other combination assigns a different label.
                    if (DeviceUtils2.isHuawei() && AccessibilityEventDispatcher.getInstance().hasRequestedPhonePermission()) {
                        if (DeviceUtils2.isHarmonyOsFour()) {
                            phoneDescription = "其他电话权限";
                        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                            phoneDescription = "电话";
                        }
                    } else {
                        phoneDescription = "电话";
                    }
                    if (!permissionDescriptions.contains(phoneDescription)) {
                        permissionDescriptions.add(phoneDescription);
                    }
                    break;

                // 传感器
                case Manifest.permission.BODY_SENSORS:
                    String sensorsDescription = context.getString(R.string.dialog_permission_content_sensors);
                    if (!permissionDescriptions.contains(sensorsDescription)) {
                        permissionDescriptions.add(sensorsDescription);
                    }
                    break;

                // 存储/媒体/文件空间
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    String storageDescription = isLegacyPlatform() ? "读取、写入或删除存储空间" :
                            (DeviceUtils2.isOppo() ? "存储空间" : "存储或媒体与文件或照片与视频");
                    if (!permissionDescriptions.contains(storageDescription)) {
                        permissionDescriptions.add(storageDescription);
                    }
                    break;

                case Manifest.permission.READ_PHONE_STATE:
                    // As in the single-permission method, the Huawei branch depends on CALL_PHONE
                    // already being granted. On API above 28 without isHarmonyOsFour() the retry
                    // label stays in place.
                    if (DeviceUtils2.isHuawei()
                            && (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(GlobalApp.getContext(), Manifest.permission.CALL_PHONE))) {
                        if (DeviceUtils2.isHarmonyOsFour()) {
                            phoneDescription = "设备信息";
                        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                            phoneDescription = "电话";
                        }
                    } else if (isLegacyPlatform()) {
                        phoneDescription = "获取手机识别码";
                    } else {
                        phoneDescription = "电话";
                    }
                    if (!permissionDescriptions.contains(phoneDescription)) {
                        permissionDescriptions.add(phoneDescription);
                    }
                    break;

                // 联系人
                case Manifest.permission.WRITE_CONTACTS:
                    if (!DeviceUtils2.isVivo()) {
                        contactsDescription = "通讯录";
                    }
                    if (!permissionDescriptions.contains(contactsDescription)) {
                        permissionDescriptions.add(contactsDescription);
                    }
                    break;

                // 相机
                case Manifest.permission.CAMERA:
                    String cameraDescription = (DeviceUtils2.isVivo() && StringUtils.isVersionBelow("4.0"))
                            || (DeviceUtils2.isOppo() && StringUtils.isVersionAtMost("V3.2")) ? "使用摄像头" : "相机";
                    if (!permissionDescriptions.contains(cameraDescription)) {
                        permissionDescriptions.add(cameraDescription);
                    }
                    break;

                // 帐号/通讯录
                case Manifest.permission.GET_ACCOUNTS:
                    if (isLegacyPlatform()) {
                        contactsDescription = "访问帐号列表";
                    } else if (!DeviceUtils2.isVivo()) {
                        contactsDescription = "通讯录";
                    }
                    if (!permissionDescriptions.contains(contactsDescription)) {
                        permissionDescriptions.add(contactsDescription);
                    }
                    break;

                // 麦克风
                case Manifest.permission.RECORD_AUDIO:
                    String audioDescription = (DeviceUtils2.isVivo() && StringUtils.isVersionBelow("4.0")) ? "录音"
                            : (DeviceUtils2.isOppo() && StringUtils.isVersionAtMost("V3.2")) ? "录音或通话录音" : "麦克风";
                    if (!permissionDescriptions.contains(audioDescription)) {
                        permissionDescriptions.add(audioDescription);
                    }
                    break;

                case Manifest.permission.READ_CONTACTS:
                    if (isLegacyPlatform()) {
                        contactsDescription = "读取联系人信息";
                    } else if (!DeviceUtils2.isVivo()) {
                        contactsDescription = "通讯录";
                    }
                    if (!permissionDescriptions.contains(contactsDescription)) {
                        permissionDescriptions.add(contactsDescription);
                    }
                    break;
            }
        }

        // Returns a newly built list, not a view of the input.
        return permissionDescriptions;
    }

    /**
     * 检查悬浮窗权限，android 6.0 以下通过反射检查
     */
    public static boolean isOverlayPermissionGranted(Context context) {
        // Below API 23 the check goes through reflection. It reads the name of
        // Context.APP_OPS_SERVICE, fetches that service, calls checkOp with op code 24, the
        // calling uid and this package, and compares the result with AppOpsManager.MODE_ALLOWED,
        // which is also read by reflection. Any failure along the way returns false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                Class clazz = Class.forName("android.content.Context");
                Field field = clazz.getDeclaredField("APP_OPS_SERVICE");
                field.setAccessible(true);
                // APP_OPS_SERVICE is a static field, so the argument passed to get() is ignored.
                Object object = field.get(clazz);
                if (!(object instanceof String)) {
                    return false;
                }
                String str1 = (String) object;
                Method localMethod = clazz.getMethod("getSystemService", new Class[]{String.class});
                Object mAppOpsService = localMethod.invoke(context, new Object[]{str1});
                Class appOpsManagerClass = Class.forName("android.app.AppOpsManager");
                field = appOpsManagerClass.getDeclaredField("MODE_ALLOWED");
                field.setAccessible(true);
                int value24;
                // The invoke result is unboxed to int, so a null return would throw
                // NullPointerException, which the catch below turns into false.
                value24 = (Integer) appOpsManagerClass.getMethod("checkOp", new Class[]{int.class, int.class, String.class})
                            .invoke(mAppOpsService, new Object[]{24,
                                        Binder.getCallingUid(), context.getPackageName()});

                if (value24 == field.getInt(appOpsManagerClass)) {
                    return true;
                } else {
                    return false;
                }
            } catch (Exception e) {
                return false;
            }
        }
        // On API 26 and later, either Settings.canDrawOverlays or an allowed
        // "android:system_alert_window" app-op for this uid counts as granted. A null
        // AppOpsManager returns false before any check runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            if (manager == null) {
                return false;
            }

            int mode = manager.checkOpNoThrow("android:system_alert_window", android.os.Process.myUid(), context.getPackageName());
            if (Settings.canDrawOverlays(context) || mode == AppOpsManager.MODE_ALLOWED) {
                return true;
            } else {
                return false;
            }
        }
        // API 23 to 25 rely on Settings.canDrawOverlays alone.
        boolean result = Settings.canDrawOverlays(context);
        return result;
    }

    public static boolean isSamsungDevice() {
        // contains() is case-sensitive, so only a manufacturer string holding the lowercase
        // substring matches.
        return Build.MANUFACTURER.contains("samsung");
    }

    /**
     * 存储权限
     */
    public static boolean canAccessExternalStorage(Context context) {
        try {
            // When shouldCheckStorageByDirectory() is true, access is tested by creating a temp
            // directory under external storage and checking that it exists. This leaves the
            // directory behind as a side effect. Other devices check READ_EXTERNAL_STORAGE through
            // hasPermission, and any exception returns false.
            if (shouldCheckStorageByDirectory()) {
                String DIR = Environment.getExternalStorageDirectory().toString() + "/temp/";
                File file = new File(DIR);
                if (!file.exists()) {
                    file.mkdirs();
                }
                return file.exists();
            } else {
                return hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void openOverlaySettingsFragment(Fragment fragment, int request_code) {
        try {
            // The action name is read from the Settings field by reflection. If the field is
            // missing, or starting the activity fails, the exception is swallowed and nothing is
            // launched.
            Field field = Settings.class.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");
            Intent intent = new Intent(field.get(null).toString());
            // The package URI is built from GlobalApp.getContext(), not from the fragment's host,
            // so it always names this app.
            intent.setData(Uri.parse("package:" + GlobalApp.getContext().getPackageName()));
            fragment.startActivityForResult(intent, request_code);
        } catch (Exception e) {
        }
    }

    public static void openOverlaySettingsActivity(BaseActivity activity, int request_code) {
        try {
            Field field = Settings.class.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");
            Intent intent = new Intent(field.get(null).toString());
            intent.setData(Uri.parse("package:" + GlobalApp.getContext().getPackageName()));
            activity.startActivityForResult(intent, request_code);
        } catch (Exception e) {
        }
    }

    public static void openVendorSettingsFragment(Fragment fragment, int request_code) {
        // Tries two security-app launch intents in order and starts the first one found;
        // getLaunchIntentForPackage returns null when a package is not installed. If neither is
        // found, it falls back to this app's details page. No exception handling is done here.
        Intent vivoIntent = GlobalApp.getContext().getPackageManager().getLaunchIntentForPackage("com.iqoo.secure");
        if (vivoIntent != null) {
            fragment.startActivityForResult(vivoIntent, request_code);
            return;
        }
        Intent colorIntent = GlobalApp.getContext().getPackageManager().getLaunchIntentForPackage("com.oppo.safe");
        if (colorIntent != null) {
            fragment.startActivityForResult(colorIntent, request_code);
            return;
        }
        Intent appInfo = new Intent();
        appInfo.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        appInfo.setData(Uri.fromParts("package", GlobalApp.getContext().getPackageName(), null));
        fragment.startActivityForResult(appInfo, request_code);
    }

    public static void openVendorSettingsActivity(BaseActivity activity, int request_code) {
        // Same fallback order as openVendorSettingsFragment, with each intent started from the
        // activity instead.
        Intent vivoIntent = GlobalApp.getContext().getPackageManager().getLaunchIntentForPackage("com.iqoo.secure");
        if (vivoIntent != null) {
            activity.startActivityForResult(vivoIntent, request_code);
            return;
        }
        Intent colorIntent = GlobalApp.getContext().getPackageManager().getLaunchIntentForPackage("com.oppo.safe");
        if (colorIntent != null) {
            activity.startActivityForResult(colorIntent, request_code);
            return;
        }
        Intent appInfo = new Intent();
        appInfo.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        appInfo.setData(Uri.fromParts("package", GlobalApp.getContext().getPackageName(), null));
        activity.startActivityForResult(appInfo, request_code);
    }

    /**
     * Starts with a header string chosen by device and version, then appends one numbered line per
     * label from getPermissionDescriptions. Numbering starts at 2, so two labels produce header,
     * "2." with the formatted first label, "<br/>", and "3." with the formatted second label. With
     * no labels only the header is returned.
     */
    public static String buildPermissionMessage(List<String> permissions) {
        Context context = GlobalApp.getContext();
        List<String> permissionsList = getPermissionDescriptions(context, permissions);
        StringBuilder builder = new StringBuilder();
        // The header is chosen in this order: isOppo() with a version test on "V12", then
        // isVivo(), then a default for every other device.
        builder.append(context.getString(DeviceUtils2.isOppo() ? (StringUtils.isVersionAtLeast("V12") ? R.string.dialog_permission_hint_vivo_new : R.string.dialog_permission_hint_vivo) : (DeviceUtils2.isVivo() ? R.string.dialog_permission_hint_flyme_new : R.string.dialog_permission_hint_miui)));
        if (permissionsList.size() > 0) {
            for (int i = 0; i < permissionsList.size(); i++) {
                builder.append(i + 2);
                builder.append(".");
                builder.append(String
                        .format(context.getString(R.string.dialog_permission_hint_style_new), permissionsList.get(i)));
                // The separator goes only between entries, never after the last one.
                if (i < permissionsList.size() - 1) {
                    builder.append("<br/>");
                }
            }
        }
        return builder.toString();
    }

    /**
     * Collects labels for every permission in the chosen set that is not granted yet. The set is
     * PermissionFormatter.StoragePermissions.PERMISSIONS when usesBackgroundRestriction() holds,
     * and Permission.REQUIRED_PERMISSIONS otherwise. The numbered text is then written into the
     * entity, using the same format as buildPermissionMessage but with no isVivo() header branch.
     */
    public static void showPermissionDialog(Context context, PermissionEntity permissionEntity) {
        try {
            List<String> permissionsList = new ArrayList<>();
            String[] permissions = usesBackgroundRestriction() ? PermissionFormatter.StoragePermissions.PERMISSIONS : Permission.REQUIRED_PERMISSIONS;
            for (String permission : permissions) {
                if (PackageManager.PERMISSION_GRANTED != ContextCompat
                        .checkSelfPermission(context, permission)) {
                    String permissionDesc = getPermissionDescription(context, permission);
                    // Empty labels from unknown permissions are dropped, and duplicate labels are
                    // skipped. For example, READ_CONTACTS and WRITE_CONTACTS on a non-legacy
                    // device add one entry.
                    if (!TextUtils.isEmpty(permissionDesc) && !permissionsList.contains(permissionDesc)) {
                        permissionsList.add(permissionDesc);
                    }
                }
            }
            StringBuilder builder = new StringBuilder();
            if (DeviceUtils2.isOppo()) {
                if (StringUtils.isVersionAtLeast("V12")) {
                    builder.append(context.getString(R.string.dialog_permission_hint_vivo_new));
                } else {
                    builder.append(context.getString(R.string.dialog_permission_hint_vivo));
                }
            } else {
                builder.append(context.getString(R.string.dialog_permission_hint_miui));
            }
            if (permissionsList.size() > 0) {
                for (int i = 0; i < permissionsList.size(); i++) {
                    builder.append(i + 2);
                    builder.append(".");
                    builder.append(String.format(context.getString(R.string.dialog_permission_hint_style_new),
                            permissionsList.get(i)));
                    if (i < permissionsList.size() - 1) {
                        builder.append("<br/>");
                    }
                }
                // The entity is changed only when at least one label was collected. When
                // everything is granted, its description and hidden flag keep their earlier
                // values.
                permissionEntity.setGuideDesc(builder.toString());
                permissionEntity.setGuideHidden(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops at the first permission not granted. An empty array returns true.
     */
    public static boolean hasAllPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat
                    .checkSelfPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same as hasAllPermissions; the play screens call it by this name.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        return hasAllPermissions(context, permissions);
    }

    /**
     * Vivo lists the caller-show right as a permission of its own, so its guide starts with the
     * overlay (caller show) step.
     */
    public static boolean isOverlayGuideRom() {
        return DeviceUtils2.isVivo();
    }

    /**
     * MIUI needs the "open windows while in the background" right, granted on its settings page.
     */
    public static boolean isSettingsGuideRom() {
        return DeviceUtils2.isXiaomi();
    }

    /**
     * ROMs on which drawing over other apps has to be checked on its own (Settings.canDrawOverlays).
     */
    public static boolean requiresOverlayCheck() {
        return DeviceUtils2.isOppo() || DeviceUtils2.isVivo();
    }

    /**
     * ROMs that stop the app in the background unless battery optimisation is off for it.
     */
    public static boolean requiresBatteryCheck() {
        return DeviceUtils2.isHuawei() || isSamsungDevice();
    }

    /**
     * Opens the system accessibility settings; the result comes back to the fragment under
     * requestCode.
     */
    public static void openAccessibilitySettings(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS), requestCode);
    }

    public static boolean shouldShowPermissionGuide(Context context, List<String> permissions) {
        // Shows the guide when any permission in the list is missing according to AndPermission.
        // On isHuawei() with isHarmonyOsFour() it also shows the guide when any of
        // Permission.PHONE_PERMISSIONS is missing, even if the list itself is fully granted.
        return !AndPermission.hasPermissions(context, permissions.toArray(new String[0])) ||
                (DeviceUtils2.isHuawei() && DeviceUtils2.isHarmonyOsFour()
                        && !PermissionGuideHelper.hasAllPermissions(context, Permission.PHONE_PERMISSIONS));
    }

    public static boolean hasPermission(Context context, String permission) {
        // Catches Throwable, so any error from the permission check is printed and reported as not
        // granted.
        try {
            if (PackageManager.PERMISSION_GRANTED == ContextCompat
                    .checkSelfPermission(context, permission)) {
                return true;
            } else {
                return false;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    // 通过反射调用 checkOpNoThrow 检查操作码 10017
    public static boolean isAppOpsAllowed(Context context) {
        // Calls checkOpNoThrow by reflection with op code 10017, this app's uid and its package.
        // Only a result whose text is "0", the value of AppOpsManager.MODE_ALLOWED, returns true.
        // A null result, any other mode, or any exception, such as a missing method or a null
        // service, returns false.
        try {
            AppOpsManager appops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            String pkg = context.getApplicationContext().getPackageName();
            int uid = context.getApplicationInfo().uid;
            Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getDeclaredMethod("checkOpNoThrow", new Class[]{int.class, int.class, String.class});
            Object ret = checkOpNoThrowMethod.invoke(appops, 10017, uid, pkg);
            if (ret == null) {
                return false;
            }
            if ("0".equals(ret.toString())){
                return true;
            }
        } catch (Exception ignored) {

        }
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public static boolean isIgnoringBatteryOptimizations(Activity activity) {//判断当前App是否已经被加入白名单
        // Starts as false and stays false when no PowerManager is available.
        boolean isIgnoring = false;
        PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(activity.getPackageName());
        }
        return isIgnoring;
    }

    /**
     * True only for the keyboard-skin or custom click type.
     */
    public static boolean needsColorOsGuide() {
        return AccessibilityEventDispatcher.getInstance().isKeyboardSkinClickType()
                || AccessibilityEventDispatcher.getInstance().isCustomClickType();
    }

    /**
     * True for ten click types: contact ring, WeChat call, WeChat skin, QQ skin, charging, lock
     * screen, keyboard skin, theme, marquee and custom.
     */
    public static boolean needsOverlayGuideForRom() {
        return AccessibilityEventDispatcher.getInstance().isContactRingClickType() || AccessibilityEventDispatcher.getInstance().isWeChatCallClickType() || AccessibilityEventDispatcher.getInstance().isWeChatSkinClickType()
                || AccessibilityEventDispatcher.getInstance().isQqSkinClickType() || AccessibilityEventDispatcher.getInstance().isChargingClickType()
                || AccessibilityEventDispatcher.getInstance().isLockScreenClickType() || AccessibilityEventDispatcher.getInstance().isKeyboardSkinClickType()
                || AccessibilityEventDispatcher.getInstance().isThemeClickType() || AccessibilityEventDispatcher.getInstance().isMarqueeClickType()
                || AccessibilityEventDispatcher.getInstance().isCustomClickType();
    }

    /**
     * Same ten click types as needsOverlayGuideForRom, plus red packet and desktop pet.
     */
    public static boolean needsStorageGuideForRom() {
        return AccessibilityEventDispatcher.getInstance().isContactRingClickType() || AccessibilityEventDispatcher.getInstance().isWeChatCallClickType() || AccessibilityEventDispatcher.getInstance().isWeChatSkinClickType()
                || AccessibilityEventDispatcher.getInstance().isQqSkinClickType() || AccessibilityEventDispatcher.getInstance().isChargingClickType()
                || AccessibilityEventDispatcher.getInstance().isLockScreenClickType() || AccessibilityEventDispatcher.getInstance().isKeyboardSkinClickType()
                || AccessibilityEventDispatcher.getInstance().isThemeClickType() || AccessibilityEventDispatcher.getInstance().isMarqueeClickType()
                || AccessibilityEventDispatcher.getInstance().isRedPacketClickType() || AccessibilityEventDispatcher.getInstance().isDesktopPetClickType()
                || AccessibilityEventDispatcher.getInstance().isCustomClickType();
    }

    public static boolean isSpecialRomS() {
        return AccessibilityEventDispatcher.getInstance().isThemeClickType();
    }

    /**
     * True for five click types: contact ring, WeChat call, charging, lock screen and theme.
     */
    public static boolean isEmuiLike() {
        return AccessibilityEventDispatcher.getInstance().isContactRingClickType() || AccessibilityEventDispatcher.getInstance().isWeChatCallClickType()
                || AccessibilityEventDispatcher.getInstance().isChargingClickType() || AccessibilityEventDispatcher.getInstance().isLockScreenClickType()
                || AccessibilityEventDispatcher.getInstance().isThemeClickType();
    }

    /**
     * The twelve click types of needsStorageGuideForRom plus the widget type; widget is the only
     * difference between the two.
     */
    public static boolean needsFullGuide() {
        return AccessibilityEventDispatcher.getInstance().isContactRingClickType() || AccessibilityEventDispatcher.getInstance().isWeChatCallClickType() || AccessibilityEventDispatcher.getInstance().isWeChatSkinClickType()
                || AccessibilityEventDispatcher.getInstance().isQqSkinClickType() || AccessibilityEventDispatcher.getInstance().isChargingClickType()
                || AccessibilityEventDispatcher.getInstance().isLockScreenClickType() || AccessibilityEventDispatcher.getInstance().isWidgetClickType()
                || AccessibilityEventDispatcher.getInstance().isKeyboardSkinClickType() || AccessibilityEventDispatcher.getInstance().isThemeClickType()
                || AccessibilityEventDispatcher.getInstance().isMarqueeClickType() || AccessibilityEventDispatcher.getInstance().isRedPacketClickType()
                || AccessibilityEventDispatcher.getInstance().isDesktopPetClickType()
                || AccessibilityEventDispatcher.getInstance().isCustomClickType();
    }

    /**
     * True for the two skin types, theme or custom.
     */
    public static boolean isOnlineRom() {
        return AccessibilityEventDispatcher.getInstance().isWeChatSkinClickType() || AccessibilityEventDispatcher.getInstance().isQqSkinClickType() || AccessibilityEventDispatcher.getInstance().isThemeClickType()
                || AccessibilityEventDispatcher.getInstance().isCustomClickType();
    }

    public static boolean isRomF() {
        return AccessibilityEventDispatcher.getInstance().isContactRingClickType();
    }

    public static boolean usesBackgroundRestriction() {
        // True for seven click types, or on any device where DeviceUtils2.isTablet() holds. This
        // decides which permission set showPermissionDialog checks.
        return AccessibilityEventDispatcher.getInstance().isLockScreenClickType() || AccessibilityEventDispatcher.getInstance().isWeChatCallClickType()
                || AccessibilityEventDispatcher.getInstance().isWeChatSkinClickType()
                || AccessibilityEventDispatcher.getInstance().isQqSkinClickType() || AccessibilityEventDispatcher.getInstance().isChargingClickType()
                || AccessibilityEventDispatcher.getInstance().isKeyboardSkinClickType() || AccessibilityEventDispatcher.getInstance().isThemeClickType()
                || DeviceUtils2.isTablet();
    }

    public static boolean isLegacyPlatform() {
        // Requires both isOppo() and a version below "V5.0". The label methods use it to switch to
        // longer, action-style wording.
        return DeviceUtils2.isOppo() && StringUtils.isVersionBelow("V5.0");
    }

    private static boolean shouldCheckStorageByDirectory() {
        // Picks the directory probe over the permission check in canAccessExternalStorage.
        return DeviceUtils2.isVivo();
    }

    public static void openBatterySettings(Activity activity, int request_code) {
        try {
            // The intent's target is chosen by device. When no branch matches, it carries only the
            // new-task flag, with no action or component. Any exception, including one from
            // starting the activity, is printed and ignored.
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // isXiaomi() and isOppo() open this app's details page, using a package URI built from
            // GlobalApp.getContext().
            if (DeviceUtils2.isXiaomi() || DeviceUtils2.isOppo()) {
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", GlobalApp.getContext().getPackageName(), null));
            } else if (DeviceUtils2.isHuawei()) {
                // These branches point at a fixed settings component with the VIEW action. If that
                // component does not exist on the device, starting it fails and the catch below
                // handles it.
                intent.setComponent(new ComponentName("com.android.settings",
                        "com.android.settings.Settings$HighPowerApplicationsActivity"));
                intent.setAction("android.intent.action.VIEW");
            } else if (DeviceUtils2.isVivo()) {
                intent.setComponent(new ComponentName("com.iqoo.powersaving",
                        "com.iqoo.powersaving.PowerSavingManagerActivity"));
                intent.setAction("android.intent.action.VIEW");
            }
            activity.startActivityForResult(intent, request_code);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
