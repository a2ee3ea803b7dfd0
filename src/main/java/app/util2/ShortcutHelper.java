/*
 * Builds pinned home-screen shortcuts through the platform ShortcutManager on API 26 and above.
 * One path pins a single shortcut for a chosen app, using that app's launch intent and a
 * replacement icon decoded from a file path. The other walks a fixed, ordered list of system
 * functions and installed apps, each paired with an icon file in a theme directory, and requests
 * one entry that is not yet pinned on each call. Before that walk, collectLabels fills the shared
 * labels field with the entries that are available, and the walk reads that field, so the refresh
 * must come first. Whether an entry is pinned is judged by comparing its short label with this
 * app's pinned shortcuts, and both pin paths attach the same broadcast callback and the same
 * conditional target activity.
 */
package app.util2;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;

import app.permission2.DeviceUtils2;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.main.MainActivity;
import com.android.theme.xiu.model.entity.AppInfo;
import com.beizi.ad.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The only mutable state is the labels list; because the instance is shared, that list is
 * rewritten by every pinThemeShortcut call.
 */
public class ShortcutHelper {

    /**
     * Returns the one instance held by SingletonHolder, so every caller gets the same object and
     * the same labels list.
     */
    public static ShortcutHelper getInstance() {
        return ShortcutHelper.SingletonHolder.getInstance();
    }

    /**
     * Private so that instances come only from the holder.
     */
    private ShortcutHelper() {
    }

    /**
     * Requests one pinned shortcut that launches appBean's package under its app name, drawn with
     * the bitmap decoded from getAppChangeIconUrl. Below API 26 it does nothing. When the package
     * has no launch intent it returns silently, with no toast. The shortcut id is the current time
     * in milliseconds as a string, so every call produces a new id; for example, two calls about a
     * second apart give ids that differ by about 1000.
     */
    public void pinAppShortcut(Context ctx, AppInfo appBean) {
        // ShortcutManager and requestPinShortcut exist only from API 26 (O), so older systems skip
        // the whole body.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ShortcutManager shortcutManager = (ShortcutManager) ctx.getSystemService(Context.SHORTCUT_SERVICE);
            // The launcher can refuse pin requests; in that case the user gets a toast and nothing
            // is requested.
            if (shortcutManager.isRequestPinShortcutSupported()) {
                // getLaunchIntentForPackage returns null for a package that is not installed or
                // has no launcher entry, and that is the only case this check filters out.
                Intent app = ctx.getPackageManager().getLaunchIntentForPackage(appBean.getPackageName());
                if (app != null) {
                    // The icon is read from a file path rather than a resource, so the file must
                    // already be on storage when this runs.
                    ShortcutInfo.Builder phoneShortcut = new ShortcutInfo.Builder(ctx, System.currentTimeMillis() + "")
                            .setShortLabel(appBean.getAppName())
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(appBean.getAppChangeIconUrl())))
                            .setIntent(app);
                    // 按设备情况决定是否设置跳转的Activity
                    if (!DeviceUtils2.skipShortcutActivity() && !(DeviceUtils2.isRestrictedBrand() && DeviceUtils2.isRestrictedSystemVersion())) {
                        // When the device checks allow it, the shortcut is tied to MainActivity as
                        // its target activity; otherwise the builder leaves the target activity
                        // unset. The same condition appears in pinThemeShortcut, so a change to it
                        // belongs in both places.
                        phoneShortcut = phoneShortcut.setActivity(new ComponentName(ctx, MainActivity.class));
                    }
                    ShortcutInfo shortcutInfo = phoneShortcut.build();
                    // createShortcutResultIntent gives an intent describing this shortcut. Its
                    // action is then replaced with the custom one, so a receiver registered for
                    // that action can recognise the callback.
                    Intent shortcutCallbackIntent = shortcutManager.createShortcutResultIntent(shortcutInfo);
                    shortcutCallbackIntent.setAction("com.android.theme.xiu.action.add.short.success");
                    // Both pin methods use request code 0 and the same action, so their callbacks
                    // arrive as the same broadcast. An explicit mutability flag such as
                    // FLAG_IMMUTABLE is required for PendingIntents from API 31.
                    PendingIntent callBack = PendingIntent.getBroadcast(ctx, 0, shortcutCallbackIntent, PendingIntent.FLAG_IMMUTABLE);
                    // The system sends callBack only after the pin is confirmed, so a dismissed
                    // request produces no broadcast. This method returns right after asking.
                    shortcutManager.requestPinShortcut(shortcutInfo, callBack.getIntentSender());
                }
            } else {
                // Shown only when the launcher reports that pinning is unsupported; no request is
                // made.
                ToastUtils.getInstance().show("本手机系统不支持添加图标");
            }
        }
    }

    /**
     * Labels of the theme entries that can be pinned, rewritten by collectLabels at the start of
     * every pinThemeShortcut call. The app branches of the pin chain test membership here, which
     * is how they skip apps that are not installed; the five system branches do not read this
     * list.
     */
    private List<String> labels = new ArrayList<>();

    /**
     * Requests at most one pinned shortcut per call for the theme in earthId's directory. It picks
     * the first entry, in a fixed order, that is not yet pinned and whose icon file exists. It
     * returns false when it has sent a request and true when there is nothing to request. Example:
     * a theme has only icon_phone.png and icon_camera.png, and nothing is pinned. The first call
     * requests the phone entry and returns false. After the user accepts, the next call skips
     * phone, finds no icon_message.png, requests camera and returns false. Once both are pinned, a
     * call returns true.
     */
    public boolean pinThemeShortcut(Context ctx, int earthId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This runs collectLabels, so it must stay before the chain below: it refreshes the
            // labels field that the app branches read. If the theme has no icon files at all, the
            // list is empty, this returns true, and no fallback shortcut is requested.
            if (allShortcutsPinned(ctx, earthId)) return true;
            ShortcutManager shortcutManager = (ShortcutManager) ctx.getSystemService(Context.SHORTCUT_SERVICE);
            if (shortcutManager.isRequestPinShortcutSupported()) {
                // Each branch below assigns this builder, and the final else ensures it is set
                // before build is called.
                ShortcutInfo.Builder phoneShortcut;
                //电话
                if (!isShortcutPinned(ctx, "电话") && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_phone.png")) {
                    // The first five entries use system intents, so they need only their icon file
                    // and no particular installed app. ACTION_DIAL without a number opens the
                    // dialer with an empty field.
                    Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
                    phoneShortcut = new ShortcutInfo.Builder(ctx, "phone_shortcut")
                            .setShortLabel("电话")
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StoragePaths.getThemePath(earthId) + File.separator + "icon_phone.png")))
                            .setIntent(phoneIntent);
                }
                //短信
                else if (!isShortcutPinned(ctx, "短信") && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_message.png")) {
                    // The messaging entry names a specific conversation-list activity by explicit
                    // component, rather than letting ACTION_SENDTO resolve on its own.
                    Intent phoneIntent = new Intent(Intent.ACTION_SENDTO);
                    phoneIntent.setComponent(new ComponentName("com.android.mms", "com.android.mms.ui.ConversationList"));
                    // If the first package's activity does not resolve as exported and free of
                    // permissions, the component is switched to the same class in a second
                    // package. That second choice is used without a further check.
                    if (!hasExportedActivity(phoneIntent)) {
                        phoneIntent.setComponent(new ComponentName("com.hihonor.mms", "com.android.mms.ui.ConversationList"));
                    }
                    phoneShortcut = new ShortcutInfo.Builder(ctx, "sms_shortcut")
                            .setShortLabel("短信")
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StoragePaths.getThemePath(earthId) + File.separator + "icon_message.png")))
                            .setIntent(phoneIntent);
                }
                //相机
                else if (!isShortcutPinned(ctx, "相机") && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_camera.png")) {
                    // INTENT_ACTION_STILL_IMAGE_CAMERA opens whichever camera app handles
                    // still-image capture.
                    Intent cameraIntent = new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
                    phoneShortcut = new ShortcutInfo.Builder(ctx, "camera_shortcut")
                            .setShortLabel("相机")
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StoragePaths.getThemePath(earthId) + File.separator + "icon_camera.png")))
                            .setIntent(cameraIntent);
                }
                //联系人
                else if (!isShortcutPinned(ctx, "联系人") && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_contact.png")) {
                    Intent phoneIntent = new Intent(Intent.ACTION_VIEW);
                    // A view intent with only the contacts directory MIME type and no URI opens
                    // the contact list in the app that handles it.
                    phoneIntent.setType(ContactsContract.Contacts.CONTENT_TYPE);
                    phoneShortcut = new ShortcutInfo.Builder(ctx, "contact_shortcut")
                            .setShortLabel("联系人")
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StoragePaths.getThemePath(earthId) + File.separator + "icon_contact.png")))
                            .setIntent(phoneIntent);
                }
                //设置
                else if (!isShortcutPinned(ctx, "设置") && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_setting.png")) {
                    Intent phoneIntent = new Intent(Settings.ACTION_SETTINGS);
                    phoneShortcut = new ShortcutInfo.Builder(ctx, "setting_shortcut")
                            .setShortLabel("设置")
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StoragePaths.getThemePath(earthId) + File.separator + "icon_setting.png")))
                            .setIntent(phoneIntent);
                }
                //微信
                else if (labels.contains("微信") && !isShortcutPinned(ctx, "微信") && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_wechat.png")) {
                    // App entries use the package's launch intent. Membership in labels means
                    // collectLabels found that intent non-null at the start of this call, so
                    // setIntent gets a real intent unless the app was removed in between.
                    Intent app = ctx.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                    // Each entry has a fixed shortcut id, unlike the time-based id in
                    // pinAppShortcut, so repeated requests for the same entry reuse that id.
                    phoneShortcut = new ShortcutInfo.Builder(ctx, "wechat_shortcut")
                            .setShortLabel("微信")
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StoragePaths.getThemePath(earthId) + File.separator + "icon_wechat.png")))
                            .setIntent(app);
                }
                //QQ
                else if (labels.contains("QQ") && !isShortcutPinned(ctx, "QQ") && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_qq.png")) {
                    // In every app branch, three values must match the corresponding collectLabels
                    // check: the label string (which is also the shortcut's short label), the icon
                    // file name, and the package. Pinned detection compares labels, and a mismatch
                    // would mean the entry is never chosen or never counted.
                    Intent app = ctx.getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
                    phoneShortcut = new ShortcutInfo.Builder(ctx, "qq_shortcut")
                            .setShortLabel("QQ")
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StoragePaths.getThemePath(earthId) + File.separator + "icon_qq.png")))
                            .setIntent(app);
                }
                //支付宝
                else if (labels.contains("支付宝") && !isShortcutPinned(ctx, "支付宝") && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_alipay.png")) {
                    Intent app = ctx.getPackageManager().getLaunchIntentForPackage("com.eg.android.AlipayGphone");
                    phoneShortcut = new ShortcutInfo.Builder(ctx, "alipay_shortcut")
                            .setShortLabel("支付宝")
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StoragePaths.getThemePath(earthId) + File.separator + "icon_alipay.png")))
                            .setIntent(app);
                }
                //抖音
                else if (labels.contains("抖音") && !isShortcutPinned(ctx, "抖音") && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_douyin.png")) {
                    Intent app = ctx.getPackageManager().getLaunchIntentForPackage("com.ss.android.ugc.aweme");
                    phoneShortcut = new ShortcutInfo.Builder(ctx, "douyin_shortcut")
                            .setShortLabel("抖音")
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StoragePaths.getThemePath(earthId) + File.separator + "icon_douyin.png")))
                            .setIntent(app);
                }
                //网易云
                else if (labels.contains("网易云") && !isShortcutPinned(ctx, "网易云") && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_cloudmusic.png")) {
                    Intent app = ctx.getPackageManager().getLaunchIntentForPackage("com.netease.cloudmusic");
                    phoneShortcut = new ShortcutInfo.Builder(ctx, "cloud_shortcut")
                            .setShortLabel("网易云")
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StoragePaths.getThemePath(earthId) + File.separator + "icon_cloudmusic.png")))
                            .setIntent(app);
                }
                //小红书
                else if (labels.contains("小红书") && !isShortcutPinned(ctx, "小红书") && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_xhs.png")) {
                    Intent app = ctx.getPackageManager().getLaunchIntentForPackage("com.xingin.xhs");
                    phoneShortcut = new ShortcutInfo.Builder(ctx, "xhs_shortcut")
                            .setShortLabel("小红书")
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StoragePaths.getThemePath(earthId) + File.separator + "icon_xhs.png")))
                            .setIntent(app);
                }
                //微博
                else if (labels.contains("微博") && !isShortcutPinned(ctx, "微博") && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_weibo.png")) {
                    Intent app = ctx.getPackageManager().getLaunchIntentForPackage("com.sina.weibo");
                    phoneShortcut = new ShortcutInfo.Builder(ctx, "weibo_shortcut")
                            .setShortLabel("微博")
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StoragePaths.getThemePath(earthId) + File.separator + "icon_weibo.png")))
                            .setIntent(app);
                }
                //淘宝
                else if (labels.contains("淘宝") && !isShortcutPinned(ctx, "淘宝") && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_taobao.png")) {
                    Intent app = ctx.getPackageManager().getLaunchIntentForPackage("com.taobao.taobao");
                    phoneShortcut = new ShortcutInfo.Builder(ctx, "taobao_shortcut")
                            .setShortLabel("淘宝")
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StoragePaths.getThemePath(earthId) + File.separator + "icon_taobao.png")))
                            .setIntent(app);
                }
                //饿了么
                else if (labels.contains("饿了么") && !isShortcutPinned(ctx, "饿了么") && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_ele.png")) {
                    Intent app = ctx.getPackageManager().getLaunchIntentForPackage("me.ele");
                    phoneShortcut = new ShortcutInfo.Builder(ctx, "ele_shortcut")
                            .setShortLabel("饿了么")
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StoragePaths.getThemePath(earthId) + File.separator + "icon_ele.png")))
                            .setIntent(app);
                }
                //豆瓣
                else if (labels.contains("豆瓣") && !isShortcutPinned(ctx, "豆瓣") && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_douban.png")) {
                    Intent app = ctx.getPackageManager().getLaunchIntentForPackage("com.douban.frodo");
                    phoneShortcut = new ShortcutInfo.Builder(ctx, "douban_shortcut")
                            .setShortLabel("豆瓣")
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StoragePaths.getThemePath(earthId) + File.separator + "icon_douban.png")))
                            .setIntent(app);
                }
                //爱奇艺
                else if (labels.contains("爱奇艺") && !isShortcutPinned(ctx, "爱奇艺") && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_qiyi.png")) {
                    Intent app = ctx.getPackageManager().getLaunchIntentForPackage("com.qiyi.video");
                    phoneShortcut = new ShortcutInfo.Builder(ctx, "qiyi_shortcut")
                            .setShortLabel("爱奇艺")
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StoragePaths.getThemePath(earthId) + File.separator + "icon_qiyi.png")))
                            .setIntent(app);
                }
                //芒果TV
                else if (labels.contains("芒果TV") && !isShortcutPinned(ctx, "芒果TV") && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_imgo.png")) {
                    Intent app = ctx.getPackageManager().getLaunchIntentForPackage("com.hunantv.imgo.activity");
                    phoneShortcut = new ShortcutInfo.Builder(ctx, "mgo_shortcut")
                            .setShortLabel("芒果TV")
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StoragePaths.getThemePath(earthId) + File.separator + "icon_imgo.png")))
                            .setIntent(app);
                }
                //得物
                else if (labels.contains("得物") && !isShortcutPinned(ctx, "得物") && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_du.png")) {
                    Intent app = ctx.getPackageManager().getLaunchIntentForPackage("com.shizhuang.duapp");
                    phoneShortcut = new ShortcutInfo.Builder(ctx, "du_shortcut")
                            .setShortLabel("得物")
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StoragePaths.getThemePath(earthId) + File.separator + "icon_du.png")))
                            .setIntent(app);
                }
                //王者荣耀
                else if (labels.contains("王者荣耀") && !isShortcutPinned(ctx, "王者荣耀") && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_sgame.png")) {
                    Intent app = ctx.getPackageManager().getLaunchIntentForPackage("com.tencent.tmgp.sgame");
                    phoneShortcut = new ShortcutInfo.Builder(ctx, "sgame_shortcut")
                            .setShortLabel("王者荣耀")
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StoragePaths.getThemePath(earthId) + File.separator + "icon_sgame.png")))
                            .setIntent(app);
                }
                //快手
                else if (labels.contains("快手") && !isShortcutPinned(ctx, "快手") && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_kuaishou.png")) {
                    Intent app = ctx.getPackageManager().getLaunchIntentForPackage("com.smile.gifmaker");
                    phoneShortcut = new ShortcutInfo.Builder(ctx, "kuaishou_shortcut")
                            .setShortLabel("快手")
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StoragePaths.getThemePath(earthId) + File.separator + "icon_kuaishou.png")))
                            .setIntent(app);
                }
                //携程
                else if (labels.contains("携程") && !isShortcutPinned(ctx, "携程") && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_xc.png")) {
                    Intent app = ctx.getPackageManager().getLaunchIntentForPackage("ctrip.android.view");
                    phoneShortcut = new ShortcutInfo.Builder(ctx, "trip_shortcut")
                            .setShortLabel("携程")
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StoragePaths.getThemePath(earthId) + File.separator + "icon_xc.png")))
                            .setIntent(app);
                }
                //美团
                else if (labels.contains("美团") && !isShortcutPinned(ctx, "美团") && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_meituan.png")) {
                    Intent app = ctx.getPackageManager().getLaunchIntentForPackage("com.sankuai.meituan");
                    phoneShortcut = new ShortcutInfo.Builder(ctx, "meituan_shortcut")
                            .setShortLabel("美团")
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StoragePaths.getThemePath(earthId) + File.separator + "icon_meituan.png")))
                            .setIntent(app);
                }
                //闲鱼
                else if (labels.contains("闲鱼") && !isShortcutPinned(ctx, "闲鱼") && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_ifish.png")) {
                    Intent app = ctx.getPackageManager().getLaunchIntentForPackage("com.taobao.idlefish");
                    phoneShortcut = new ShortcutInfo.Builder(ctx, "fish_shortcut")
                            .setShortLabel("闲鱼")
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StoragePaths.getThemePath(earthId) + File.separator + "icon_ifish.png")))
                            .setIntent(app);
                }
                //剪映
                else if (labels.contains("剪映") && !isShortcutPinned(ctx, "剪映") && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_jy.png")) {
                    Intent app = ctx.getPackageManager().getLaunchIntentForPackage("com.lemon.lv");
                    phoneShortcut = new ShortcutInfo.Builder(ctx, "jy_shortcut")
                            .setShortLabel("剪映")
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StoragePaths.getThemePath(earthId) + File.separator + "icon_jy.png")))
                            .setIntent(app);
                }
                //夸克
                else if (labels.contains("夸克") && !isShortcutPinned(ctx, "夸克") && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_quark.png")) {
                    Intent app = ctx.getPackageManager().getLaunchIntentForPackage("com.quark.browser");
                    phoneShortcut = new ShortcutInfo.Builder(ctx, "quark_shortcut")
                            .setShortLabel("夸克")
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StoragePaths.getThemePath(earthId) + File.separator + "icon_quark.png")))
                            .setIntent(app);
                }
                //知乎
                else if (labels.contains("知乎") && !isShortcutPinned(ctx, "知乎") && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_zhihu.png")) {
                    Intent app = ctx.getPackageManager().getLaunchIntentForPackage("com.zhihu.android");
                    phoneShortcut = new ShortcutInfo.Builder(ctx, "zhihu_shortcut")
                            .setShortLabel("知乎")
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StoragePaths.getThemePath(earthId) + File.separator + "icon_zhihu.png")))
                            .setIntent(app);
                }
                //拼多多
                else if (labels.contains("拼多多") && !isShortcutPinned(ctx, "拼多多") && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_pdd.png")) {
                    Intent app = ctx.getPackageManager().getLaunchIntentForPackage("com.xunmeng.pinduoduo");
                    phoneShortcut = new ShortcutInfo.Builder(ctx, "pdd_shortcut")
                            .setShortLabel("拼多多")
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StoragePaths.getThemePath(earthId) + File.separator + "icon_pdd.png")))
                            .setIntent(app);
                }
                //哔哩哔哩
                else if (labels.contains("哔哩哔哩") && !isShortcutPinned(ctx, "哔哩哔哩") && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_bili.png")) {
                    Intent app = ctx.getPackageManager().getLaunchIntentForPackage("tv.danmaku.bili");
                    phoneShortcut = new ShortcutInfo.Builder(ctx, "bili_shortcut")
                            .setShortLabel("哔哩哔哩")
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StoragePaths.getThemePath(earthId) + File.separator + "icon_bili.png")))
                            .setIntent(app);
                }
                //和平精英
                else if (labels.contains("和平精英") && !isShortcutPinned(ctx, "和平精英") && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_hpjy.png")) {
                    Intent app = ctx.getPackageManager().getLaunchIntentForPackage("com.tencent.tmgp.pubgmhd");
                    phoneShortcut = new ShortcutInfo.Builder(ctx, "hqjy_shortcut")
                            .setShortLabel("和平精英")
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StoragePaths.getThemePath(earthId) + File.separator + "icon_hpjy.png")))
                            .setIntent(app);
                }
                //QQ邮箱
                else if (labels.contains("QQ邮箱") && !isShortcutPinned(ctx, "QQ邮箱") && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_qqmail.png")) {
                    Intent app = ctx.getPackageManager().getLaunchIntentForPackage("com.tencent.androidqqmail");
                    phoneShortcut = new ShortcutInfo.Builder(ctx, "qqmail_shortcut")
                            .setShortLabel("QQ邮箱")
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StoragePaths.getThemePath(earthId) + File.separator + "icon_qqmail.png")))
                            .setIntent(app);
                }
                //今日头条
                else if (labels.contains("今日头条") && !isShortcutPinned(ctx, "今日头条") && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_news.png")) {
                    Intent app = ctx.getPackageManager().getLaunchIntentForPackage("com.ss.android.article.news");
                    phoneShortcut = new ShortcutInfo.Builder(ctx, "news_shortcut")
                            .setShortLabel("今日头条")
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StoragePaths.getThemePath(earthId) + File.separator + "icon_news.png")))
                            .setIntent(app);
                }
                //黄油相机
                else if (labels.contains("黄油相机") && !isShortcutPinned(ctx, "黄油相机") && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_hcamera.png")) {
                    Intent app = ctx.getPackageManager().getLaunchIntentForPackage("com.by.butter.camera");
                    phoneShortcut = new ShortcutInfo.Builder(ctx, "hcamera_shortcut")
                            .setShortLabel("黄油相机")
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StoragePaths.getThemePath(earthId) + File.separator + "icon_hcamera.png")))
                            .setIntent(app);
                }
                //高德地图
                else if (labels.contains("高德地图") && !isShortcutPinned(ctx, "高德地图") && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_gaode.png")) {
                    Intent app = ctx.getPackageManager().getLaunchIntentForPackage("com.autonavi.minimap");
                    phoneShortcut = new ShortcutInfo.Builder(ctx, "gaode_shortcut")
                            .setShortLabel("高德地图")
                            .setIcon(Icon.createWithBitmap(BitmapFactory.decodeFile(StoragePaths.getThemePath(earthId) + File.separator + "icon_gaode.png")))
                            .setIntent(app);
                } else {
                    // Reached when no branch above matches. After allShortcutsPinned has returned
                    // false, that happens only if the icon files, installed apps or pinned set
                    // changed in between, or if collectLabels lists a label that has no branch
                    // here. It then requests a shortcut that launches a fixed package.
                    Intent app = ctx.getPackageManager().getLaunchIntentForPackage("com.elbelix.xiu");
                    // The fallback uses the launcher icon resource bundled with this app instead
                    // of a theme file, so it needs nothing under the theme path.
                    phoneShortcut = new ShortcutInfo.Builder(ctx, "bzxx_shortcut")
                            .setShortLabel("主题秀秀")
                            .setIcon(Icon.createWithResource(ctx, R.drawable.ic_launcher))
                            .setIntent(app);
                }
                // 按设备情况决定是否设置跳转的Activity
                if (!DeviceUtils2.skipShortcutActivity() && !(DeviceUtils2.isRestrictedBrand() && DeviceUtils2.isRestrictedSystemVersion())) {
                    phoneShortcut = phoneShortcut.setActivity(new ComponentName(ctx, MainActivity.class));
                }
                ShortcutInfo shortcutInfo = phoneShortcut.build();
                // Callback handling matches pinAppShortcut: the same custom action, request code 0
                // and immutable flag.
                Intent shortcutCallbackIntent = shortcutManager.createShortcutResultIntent(shortcutInfo);
                shortcutCallbackIntent.setAction("com.android.theme.xiu.action.add.short.success");
                PendingIntent callBack = PendingIntent.getBroadcast(ctx, 0, shortcutCallbackIntent, PendingIntent.FLAG_IMMUTABLE);
                // The request covers only the one entry chosen above; the remaining entries wait
                // for later calls.
                shortcutManager.requestPinShortcut(shortcutInfo, callBack.getIntentSender());
                // False tells the caller that a request went out and more entries may remain. It
                // does not mean the pin succeeded, and an unconfirmed request makes the next call
                // pick the same entry again.
                return false;
            } else {
                ToastUtils.getInstance().show("本手机系统不支持添加图标");
            }
        }
        // True here also covers API levels below 26 and a launcher that does not support pinning,
        // so the caller cannot tell those cases apart from "everything pinned".
        return true;
    }

    /**
     * Returns true when every label from collectLabels is among this app's pinned shortcuts, and
     * false at the first one that is not. An empty list yields true. Each isShortcutPinned call
     * queries the pinned set again, so for n labels the pinned list is fetched up to n times.
     */
    private boolean allShortcutsPinned(Context ctx, int earthId) {
        // This local variable refers to the same list object as the labels field, because
        // collectLabels returns the field itself.
        List<String> labels = collectLabels(ctx, earthId);
        for (int i = 0; i < labels.size(); i++) {
            if (!isShortcutPinned(ctx, labels.get(i))) return false;
        }
        return true;
    }

    /**
     * Rebuilds labels in the same order as the pin chain. The five system entries need only their
     * icon file under StoragePaths.getThemePath(earthId); each app entry also needs a launch
     * intent from the package manager. Example: if icon_setting.png exists, plus one app icon file
     * whose package is not installed, only "设置" is added.
     */
    private List<String> collectLabels(Context ctx, int earthId) {
        // Clearing first keeps labels from a previous theme or call from carrying over, since the
        // same list object is reused.
        labels.clear();
        if (FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_phone.png")) {
            labels.add("电话");
        }
        if (FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_message.png")) {
            labels.add("短信");
        }
        if (FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_camera.png")) {
            labels.add("相机");
        }
        if (FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_contact.png")) {
            labels.add("联系人");
        }
        if (FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_setting.png")) {
            labels.add("设置");
        }
        // From here on, each app entry is added only when its package has a launch intent. A theme
        // icon for a missing app therefore never counts toward allShortcutsPinned.
        if (ctx.getPackageManager().getLaunchIntentForPackage("com.tencent.mm") != null && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_wechat.png")) {
            labels.add("微信");
        }
        if (ctx.getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq") != null && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_qq.png")) {
            labels.add("QQ");
        }
        if (ctx.getPackageManager().getLaunchIntentForPackage("com.eg.android.AlipayGphone") != null && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_alipay.png")) {
            labels.add("支付宝");
        }
        if (ctx.getPackageManager().getLaunchIntentForPackage("com.ss.android.ugc.aweme") != null && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_douyin.png")) {
            labels.add("抖音");
        }
        if (ctx.getPackageManager().getLaunchIntentForPackage("com.netease.cloudmusic") != null && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_cloudmusic.png")) {
            labels.add("网易云");
        }
        if (ctx.getPackageManager().getLaunchIntentForPackage("com.xingin.xhs") != null && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_xhs.png")) {
            labels.add("小红书");
        }
        if (ctx.getPackageManager().getLaunchIntentForPackage("com.sina.weibo") != null && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_weibo.png")) {
            labels.add("微博");
        }
        if (ctx.getPackageManager().getLaunchIntentForPackage("com.taobao.taobao") != null && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_taobao.png")) {
            labels.add("淘宝");
        }
        if (ctx.getPackageManager().getLaunchIntentForPackage("me.ele") != null && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_ele.png")) {
            labels.add("饿了么");
        }
        if (ctx.getPackageManager().getLaunchIntentForPackage("com.douban.frodo") != null && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_douban.png")) {
            labels.add("豆瓣");
        }
        if (ctx.getPackageManager().getLaunchIntentForPackage("com.qiyi.video") != null && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_qiyi.png")) {
            labels.add("爱奇艺");
        }
        if (ctx.getPackageManager().getLaunchIntentForPackage("com.hunantv.imgo.activity") != null && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_imgo.png")) {
            labels.add("芒果TV");
        }
        if (ctx.getPackageManager().getLaunchIntentForPackage("com.shizhuang.duapp") != null && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_du.png")) {
            labels.add("得物");
        }
        if (ctx.getPackageManager().getLaunchIntentForPackage("com.tencent.tmgp.sgame") != null && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_sgame.png")) {
            labels.add("王者荣耀");
        }
        if (ctx.getPackageManager().getLaunchIntentForPackage("com.smile.gifmaker") != null && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_kuaishou.png")) {
            labels.add("快手");
        }
        if (ctx.getPackageManager().getLaunchIntentForPackage("ctrip.android.view") != null && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_xc.png")) {
            labels.add("携程");
        }
        if (ctx.getPackageManager().getLaunchIntentForPackage("com.sankuai.meituan") != null && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_meituan.png")) {
            labels.add("美团");
        }
        if (ctx.getPackageManager().getLaunchIntentForPackage("com.taobao.idlefish") != null && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_ifish.png")) {
            labels.add("闲鱼");
        }
        if (ctx.getPackageManager().getLaunchIntentForPackage("com.lemon.lv") != null && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_jy.png")) {
            labels.add("剪映");
        }
        if (ctx.getPackageManager().getLaunchIntentForPackage("com.quark.browser") != null && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_quark.png")) {
            labels.add("夸克");
        }
        if (ctx.getPackageManager().getLaunchIntentForPackage("com.zhihu.android") != null && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_zhihu.png")) {
            labels.add("知乎");
        }
        if (ctx.getPackageManager().getLaunchIntentForPackage("com.xunmeng.pinduoduo") != null && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_pdd.png")) {
            labels.add("拼多多");
        }
        if (ctx.getPackageManager().getLaunchIntentForPackage("tv.danmaku.bili") != null && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_bili.png")) {
            labels.add("哔哩哔哩");
        }
        if (ctx.getPackageManager().getLaunchIntentForPackage("com.tencent.tmgp.pubgmhd") != null && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_hpjy.png")) {
            labels.add("和平精英");
        }
        if (ctx.getPackageManager().getLaunchIntentForPackage("com.tencent.androidqqmail") != null && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_qqmail.png")) {
            labels.add("QQ邮箱");
        }
        if (ctx.getPackageManager().getLaunchIntentForPackage("com.ss.android.article.news") != null && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_news.png")) {
            labels.add("今日头条");
        }
        if (ctx.getPackageManager().getLaunchIntentForPackage("com.by.butter.camera") != null && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_hcamera.png")) {
            labels.add("黄油相机");
        }
        if (ctx.getPackageManager().getLaunchIntentForPackage("com.autonavi.minimap") != null && FileUtils2.fileExists(StoragePaths.getThemePath(earthId) + File.separator + "icon_gaode.png")) {
            labels.add("高德地图");
        }
        // Returns the field itself, not a copy, so a later call overwrites the list an earlier
        // caller holds.
        return labels;
    }

    /**
     * Compares shortLabel with the short label of each of this app's pinned shortcuts and returns
     * true on the first equal one. Below API 26, or without a ShortcutManager, it returns false.
     * Matching is by label, not id, so any pinned shortcut of this app with that label counts.
     * That includes one made by pinAppShortcut for an app whose name equals an entry label.
     */
    private boolean isShortcutPinned(Context ctx, CharSequence shortLabel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ShortcutManager shortcutManager = (ShortcutManager) ctx.getSystemService(Context.SHORTCUT_SERVICE);
            if (shortcutManager != null) {
                // getPinnedShortcuts lists only the calling app's pinned shortcuts, so shortcuts
                // pinned by other apps never match.
                for (ShortcutInfo shortcut : shortcutManager.getPinnedShortcuts()) {
                    if (shortcut.getShortLabel().equals(shortLabel)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns true when the intent resolves, under MATCH_DEFAULT_ONLY, to at least one activity
     * that is exported and declares no permission. Any Throwable during the query is printed and
     * yields false. It uses GlobalApp's context rather than one passed in, so it depends on
     * GlobalApp.getContext being available.
     */
    private boolean hasExportedActivity(Intent intent) {
        try {
            PackageManager pm = GlobalApp.getContext().getPackageManager();
            int flag;

            // MATCH_DEFAULT_ONLY limits the results to activities that accept the default
            // category, the ones startActivity would consider.
            flag = PackageManager.MATCH_DEFAULT_ONLY;
            List<ResolveInfo> resolveActivityList = pm.queryIntentActivities(intent, flag);

            for (ResolveInfo resolveInfo : resolveActivityList) {
                ActivityInfo activity = resolveInfo.activityInfo;
                // TextUtils.isEmpty treats both a null and an empty permission as meaning no
                // permission is required to start the activity.
                if (activity != null && activity.exported && TextUtils.isEmpty(activity.permission)) {
                    return true;
                }
            }
        } catch (Throwable tr) {
            // The failure is only logged; the messaging branch then treats the first component as
            // unusable and switches to the second.
            tr.printStackTrace();
        }
        // Also the result when the query returns an empty list.
        return false;

    }

    /**
     * Holder idiom: instance is created when this nested class is first initialised, which happens
     * on the first getInstance call and not when ShortcutHelper itself loads.
     */
    private static class SingletonHolder {

        private static final ShortcutHelper instance = new ShortcutHelper();

        static ShortcutHelper getInstance() {
            return instance;
        }
    }

}
