package ring2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.ring.entity.RingItem;
import com.android.theme.xiu.app.GlobalApp;
import com.galmevio.client.domain.enums.EnumOperatorType;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import player.PlayerManager;

import app.callback.ValueReceiver;
import app.channel.ChannelUtils;
import app.util2.SpHelper;
import app.util2.StoragePaths;
import app.util2.ThreadUtils;
import app.util2.ToastUtils;
import prefs.PrefsUtil;
import util.Logger;

/**
 * Helpers of the ring (operator) part of the app: stopping the ring preview, the distribution
 * channel checks, phone number and SMS code checks and reading the code from the inbox, the local
 * file of a ring, the operator confirm flags, and closing an order page.
 */
public final class RingHelper {

    private static final String TAG = "RingHelper";
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern SMS_CODE = Pattern.compile("(?<!\\d)(\\d{4,6})(?!\\d)");
    private static final Uri SMS_INBOX = Uri.parse("content://sms/inbox");
    private static final long SMS_POLL_INTERVAL_MS = 2000;
    private static final int SMS_POLL_TIMES = 30;

    /**
     * Key and secret of the ring service account. This build has none; the requests carry empty
     * values.
     */
    private static final String AD_APP_ID = "";
    private static final String AD_APP_KEY = "";

    private RingHelper() {
    }

    /**
     * Stops whatever ring or sound preview is playing.
     */
    public static void postStopEvent(Context context) {
        PlayerManager.getInstance().getPlayer().stop();
    }

    /**
     * Whether this build was made for an ad-feed channel (its channel name says "feed").
     */
    public static boolean isFeedChannel() {
        String channel = ChannelUtils.getChannel(GlobalApp.getContext());
        return channel != null && channel.toLowerCase().contains("feed");
    }

    public static boolean isVivoChannel() {
        String channel = ChannelUtils.getChannel(GlobalApp.getContext());
        return channel != null && channel.toLowerCase().contains("vivo");
    }

    public static String getAdAppId() {
        return AD_APP_ID;
    }

    public static String getAdAppKey() {
        return AD_APP_KEY;
    }

    /**
     * An 11-digit mainland mobile number. Otherwise a toast says so and the input gets the focus.
     */
    public static boolean isValidMobile(Context context, String mobile, View input) {
        if (!TextUtils.isEmpty(mobile) && MOBILE.matcher(mobile.trim()).matches()) {
            return true;
        }
        ToastUtils.getInstance().show(TextUtils.isEmpty(mobile) ? "请输入手机号" : "请输入正确的手机号");
        focus(input);
        return false;
    }

    /**
     * A 4 to 6 digit SMS code. Otherwise a toast says so and the input gets the focus.
     */
    public static boolean isValidCode(Context context, String code, View input) {
        if (!TextUtils.isEmpty(code) && code.trim().matches("\\d{4,6}")) {
            return true;
        }
        ToastUtils.getInstance().show(TextUtils.isEmpty(code) ? "请输入验证码" : "请输入正确的验证码");
        focus(input);
        return false;
    }

    private static void focus(View input) {
        if (input != null) {
            input.requestFocus();
            if (input instanceof TextView) {
                CharSequence text = ((TextView) input).getText();
                if (text != null && input instanceof android.widget.EditText) {
                    ((android.widget.EditText) input).setSelection(text.length());
                }
            }
        }
    }

    /**
     * Whether the web pay page may offer the operator (telecom) product: the caller's answer, unless
     * the server refused the order outright (999999).
     */
    public static boolean isTelecomProductConfigured(String code, boolean operatorAllowed) {
        return operatorAllowed && !"999999".equals(code);
    }

    /**
     * Whether the operator asks for an extra confirm step, as the server said when the SMS code
     * was sent (stored for 联通 and 电信 only).
     */
    public static boolean needOperatorConfirm(int operatorType) {
        if (operatorType == EnumOperatorType.联通.getCode()) {
            return SpHelper.getInstance().getBoolean("unicom_need_confirm", false);
        }
        if (operatorType == EnumOperatorType.电信.getCode()) {
            return SpHelper.getInstance().getBoolean("telecom_need_confirm", false);
        }
        return false;
    }

    /**
     * Where a ring is kept once downloaded: name-author-id.mp3 in the audio folder.
     */
    public static String getLocalRingPath(RingItem ringItem) {
        String name = ringItem.getName() == null ? "" : ringItem.getName().replaceAll("/", "·");
        String author = ringItem.getAuthor() == null ? "" : ringItem.getAuthor().replaceAll("/", "·");
        String fileName = name + "-" + author + "-" + ringItem.getId() + ".mp3";
        return StoragePaths.getAudioDir(GlobalApp.getContext()) + File.separator + fileName;
    }

    /**
     * Ends an order page: the activity is closed.
     */
    public static void handleOrder(Activity activity) {
        handleOrderFrom(activity, true);
    }

    public static void handleOrderFrom(Activity activity, boolean close) {
        if (close && activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * The web pay page loads this jquery from the app's assets instead of the network.
     */
    public static boolean isJqueryScriptUrl(String url) {
        if (url == null) {
            return false;
        }
        String path = Uri.parse(url).getPath();
        return path != null && path.toLowerCase().contains("jquery") && path.toLowerCase().endsWith(".js");
    }

    /**
     * Keeps the ring page addresses from the config for the next start.
     */
    public static void saveRingUrlsAsync(String ringUrls, String ringUrl) {
        ThreadUtils.execute(() -> {
            if (!TextUtils.isEmpty(ringUrls)) {
                PrefsUtil.putString("ring_urls", ringUrls);
            }
            if (!TextUtils.isEmpty(ringUrl)) {
                PrefsUtil.putString("ring_url", ringUrl);
            }
        });
    }

    /**
     * Watches the SMS inbox for a code received after startTime and gives it to receiver on the
     * main thread. Without the SMS permission nothing is read; the user types the code.
     */
    public static void readSmsCode(Activity activity, long startTime, ValueReceiver<String> receiver) {
        if (activity == null || receiver == null) {
            return;
        }
        final Context context = activity.getApplicationContext();
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_SMS)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        ThreadUtils.execute(() -> {
            for (int i = 0; i < SMS_POLL_TIMES && !activity.isFinishing(); i++) {
                String code = findCode(context, startTime);
                if (code != null) {
                    handler.post(() -> receiver.receive(code));
                    return;
                }
                try {
                    Thread.sleep(SMS_POLL_INTERVAL_MS);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
    }

    public static void requestRingUrl(Activity activity, long startTime, ValueReceiver<String> receiver) {
        readSmsCode(activity, startTime, receiver);
    }

    private static String findCode(Context context, long startTime) {
        try (Cursor cursor = context.getContentResolver().query(SMS_INBOX, new String[]{"body", "date"},
                "date > ?", new String[]{String.valueOf(startTime)}, "date desc")) {
            if (cursor == null) {
                return null;
            }
            while (cursor.moveToNext()) {
                String body = cursor.getString(0);
                if (body == null || !body.contains("验证码")) {
                    continue;
                }
                Matcher matcher = SMS_CODE.matcher(body);
                if (matcher.find()) {
                    return matcher.group(1);
                }
            }
        } catch (RuntimeException e) {
            Logger.e(TAG, "read sms", e);
        }
        return null;
    }
}
