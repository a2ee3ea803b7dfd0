package app.util2;

import android.content.Context;
import android.content.Intent;
import android.icu.text.Transliterator;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Phone dialer shortcuts and the pinyin used to index app names.
 */
public final class DialerUtils {

    private DialerUtils() {
    }

    /**
     * Opens the dialer with the number filled in; the user places the call (no CALL_PHONE
     * permission needed).
     */
    public static void dial(Context context, String number) {
        if (context == null || TextUtils.isEmpty(number)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number.trim()));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.getInstance().show("无法打开拨号界面");
        }
    }

    public static void call(Context context, String number) {
        dial(context, number);
    }

    /**
     * Lower-case pinyin without tones and spaces ("微信" gives "weixin"); other characters are
     * kept. Before Android 10 (no Han-Latin transliterator) the text comes back lower-cased.
     */
    public static String toPinyin(String text) {
        if (text == null) {
            return "";
        }
        String out = text;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                out = Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(text);
            } catch (Throwable ignored) {
            }
        }
        return out.replace(" ", "").toLowerCase(Locale.ROOT);
    }
}
