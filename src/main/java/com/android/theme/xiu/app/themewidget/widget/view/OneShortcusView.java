/*
 * Renders a one-tap shortcut widget from the files stored in that widget's folder and sets what a
 * tap launches. updateSmallAppWidget looks up the widget's record by its system id and picks a
 * layout from the record's show type. It then paints either the stored bg_widget.png with rounded
 * corners or, for a dynamic config in the remaining show types, ten frame images. When config.json
 * sets a jump location, createIntent builds the tap target; otherwise createJumpIntent builds a
 * launch intent for the configured jump package or for a fixed fallback package. Any exception
 * during the update is logged and nothing is pushed.
 */
package com.android.theme.xiu.app.themewidget.widget.view;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.RemoteViews;

import butterknife.R;

import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetIdInfo;
import com.android.theme.xiu.app.themewidget.entity.OneShortcutsConfig;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.android.theme.xiu.model.enums.EnumWidgetType;

import java.io.File;

import app.util.BitmapUtils;

import app.util2.StoragePaths;
import util.Logger;

public class OneShortcusView {

    /**
     * Maps the config's jump location to an intent. "wx_scan" yields an explicit component intent
     * with a boolean extra and the VIEW action, and "wx" delegates to createWXIntent. Any other
     * value, an empty value or a null config returns the blank Intent. A null result from
     * createWXIntent and any exception both become a blank Intent, so callers never receive null.
     */
    private static Intent createIntent(Context context, OneShortcutsConfig oneShortcutsConfig) {
        Intent intent = new Intent();
        try {
            if (null != oneShortcutsConfig && null != oneShortcutsConfig.getJumpLocation() && !oneShortcutsConfig.getJumpLocation().isEmpty()) {
                if ("wx_scan".equals(oneShortcutsConfig.getJumpLocation())) {
                    Logger.info("widget_dev", "OneShortcusView createIntent() -> wx_scan");
                    intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
                    intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
                    // setFlags overwrites any flags already on the intent rather than adding to
                    // them.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setAction("android.intent.action.VIEW");
                } else if ("wx".equals(oneShortcutsConfig.getJumpLocation())) {
                    intent = createWXIntent(context);
                    Logger.info("widget_dev", "OneShortcusView createIntent() -> wx");
                }
            }
            // Reached when createWXIntent found no launch intent for its package.
            if (null == intent) {
                intent = new Intent();
            }
        } catch (Exception e) {
            Logger.info("widget_dev", "OneShortcusView createIntent() -> Error:" + e.getMessage());
            return new Intent();
        }
        return intent;
    }

    /**
     * Falls back to the launch intent of "com.elbelix.xiu" when the given package has none. The
     * result is still null if that package cannot be resolved either.
     */
    private static Intent createJumpIntent(Context context, String jumpPackageName) {
        Intent intent = new Intent();
        try {
            // The blank Intent made above is overwritten here, so a missing launch intent gives
            // null rather than a blank one.
            intent = context.getPackageManager().getLaunchIntentForPackage(jumpPackageName);
            Logger.info("widget_dev", "OneShortcusView createJumpIntent() -> jumpPackageName:" + jumpPackageName);
            if (intent == null) {
                intent = context.getPackageManager().getLaunchIntentForPackage("com.elbelix.xiu");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Only an exception from the package manager yields a blank Intent instead of a launch
            // intent or null.
            return new Intent();
        }
        return intent;
    }

    /**
     * Returns the launch intent for a fixed package, or null when that package has no launcher
     * activity. If the lookup throws, the blank Intent created first is returned.
     */
    private static Intent createWXIntent(Context context) {
        Intent intent = new Intent();
        try {
            intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return intent;
    }


    /**
     * Fills ten image views with frames from the widget folder. Index i runs from 1 to 10 and file
     * i.png goes to resIds[i - 1], so 1.png lands in the first id and 10.png in the last. The
     * number of frames read comes from the array length, not from the files that exist.
     */
    private static void setAnimate(RemoteViews views, String widgetPath) {
        Bitmap bitmap;
        int[] resIds = new int[]{2131233036, 2131233040, 2131233041, 2131233042, 2131233043, 2131233044, 2131233045, 2131233046, 2131233047, 2131233037};
        for (int i = 1; i <= resIds.length; i++) {
            String path = widgetPath + File.separator + String.format("%d", i) + ".png";
            bitmap = BitmapFactory.decodeFile(path);
            views.setImageViewBitmap(resIds[i - 1], bitmap);
        }
    }


    public static void updateSmallAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        RemoteViews views;
        try {
            Logger.info("widget_dev", "OneShortcusView -> updateAppWidget()");
            // The record links the system widget id to the widget's own id, which names its asset
            // folder. A null record makes the getId call below throw, and the catch logs it.
            AppWidgetIdInfo appWidgetIdInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);

            views = new RemoteViews(context.getPackageName(), 2131428390);

            String widgetAssetPath = StoragePaths.getWidgetPath(appWidgetIdInfo.getId());
            // config.json supplies the dynamic flag, the jump location and the jump package. Each
            // later use checks for a null config, so a missing file only changes the fallbacks
            // taken.
            OneShortcutsConfig oneShortcutsConfig = WidgetUtil.readJsonFile(widgetAssetPath + File.separator + "config.json", OneShortcutsConfig.class);

            // The 特小号_2x1, 特小号_1x2 and 中号 show types all paint bg_widget.png with radius 30.0 on
            // their own layouts. Every other show type takes the third layout and can animate.
            if (appWidgetIdInfo.getShowType() == EnumWidgetType.特小号_2x1.getCode() || appWidgetIdInfo.getShowType() == EnumWidgetType.特小号_1x2.getCode()) {
                views = new RemoteViews(context.getPackageName(), 2131428390);
                views.setImageViewBitmap(2131231767, BitmapUtils.toRoundedCorners(BitmapFactory.decodeFile(widgetAssetPath + File.separator + "bg_widget.png"), 30.0F, false));
            } else if (appWidgetIdInfo.getShowType() == EnumWidgetType.中号.getCode()) {
                views = new RemoteViews(context.getPackageName(), 2131428424);
                views.setImageViewBitmap(2131231767, BitmapUtils.toRoundedCorners(BitmapFactory.decodeFile(widgetAssetPath + File.separator + "bg_widget.png"), 30.0F, false));
            } else {
                views = new RemoteViews(context.getPackageName(), 2131428423);
                // Only this last layout reacts to the dynamic flag: it reveals an extra view and
                // loads the ten frames instead of the background.
                if (null != oneShortcutsConfig && oneShortcutsConfig.isDynamic()) {
                    views.setViewVisibility(2131231315, View.VISIBLE);
                    setAnimate(views, widgetAssetPath);
                } else {
                    views.setImageViewBitmap(2131231767, BitmapUtils.toRoundedCorners(BitmapFactory.decodeFile(widgetAssetPath + File.separator + "bg_widget.png"), 30.0F, false));
                }
            }

            createIntent(context, oneShortcutsConfig);
            Intent intentJump;
            // A non-empty jump package is launched, otherwise the fixed fallback package is. Both
            // branches also reveal R.id.text for the widget whose id is 68.
            if (null != oneShortcutsConfig && null != oneShortcutsConfig.getJumpPackageName() && !oneShortcutsConfig.getJumpPackageName().isEmpty()) {
                intentJump = createJumpIntent(context, oneShortcutsConfig.getJumpPackageName());
                if (appWidgetIdInfo.getId() == 68) {
                    views.setViewVisibility(R.id.text, View.VISIBLE);
                }
            } else {
                intentJump = createJumpIntent(context, "com.elbelix.xiu");
                if (appWidgetIdInfo.getId() == 68) {
                    views.setViewVisibility(R.id.text, View.VISIBLE);
                }
            }
            // A non-empty jump location takes precedence over the package launch intent, and a
            // fresh createIntent call builds it. intentJump can be null here when neither package
            // resolves.
            views.setOnClickPendingIntent(R.id.layout_default, PendingIntent.getActivity(context, 0, (null != oneShortcutsConfig && null != oneShortcutsConfig.getJumpLocation()
                            && !oneShortcutsConfig.getJumpLocation().isEmpty()) ? createIntent(context, oneShortcutsConfig)
                            : intentJump, PendingIntent.FLAG_IMMUTABLE));

            appWidgetManager.updateAppWidget(appWidgetId, views);
            Logger.info("widget_dev", "OneShortcusView updateAppWidget() -> success:");
        } catch (Exception exception) {
            Logger.info("widget_dev", "OneShortcusView updateAppWidget() -> Error:" + exception.getMessage());
        }
    }

}
