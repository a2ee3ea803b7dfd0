package app.util2;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import app.permission2.DeviceUtils2;
import okhttp3.Request;
import okio.Buffer;

/**
 * String checks, ROM version comparisons and small text helpers.
 * <p>
 * Version rules: a version text is read as dot-separated numbers after any leading letters
 * ("V12.1" = 12.1, "V140" = 140, "4.0.0" = 4.0.0); missing parts count as 0, so "V12" equals
 * "V12.0". The version* and romVersion* checks compare DeviceUtils2.getRomVersion() against
 * the given text; ranges include both ends. An unreadable ROM version counts as 0.
 */
public final class StringUtils {

    private StringUtils() {
    }

    // ---- emptiness ----

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    public static boolean isBlank(CharSequence s) {
        return s == null || s.toString().trim().length() == 0;
    }

    public static boolean isNotBlank(CharSequence s) {
        return !isBlank(s);
    }

    /** Not blank and not the text "null" (what a missing value often turns into). */
    public static boolean isValid(CharSequence s) {
        return isNotBlank(s) && !"null".equalsIgnoreCase(s.toString().trim());
    }

    public static boolean isEqual(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    // ---- versions ----

    /**
     * Compares two version texts by the rules in the class comment: negative, 0 or positive as
     * a is lower than, equal to or higher than b.
     */
    public static int compareVersion(String a, String b) {
        int[] x = parseVersion(a);
        int[] y = parseVersion(b);
        int n = Math.max(x.length, y.length);
        for (int i = 0; i < n; i++) {
            int p = i < x.length ? x[i] : 0;
            int q = i < y.length ? y[i] : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    static int[] parseVersion(String v) {
        if (v == null) {
            return new int[0];
        }
        int start = 0;
        while (start < v.length() && !Character.isDigit(v.charAt(start))) {
            start++;
        }
        String rest = v.substring(start);
        if (rest.isEmpty()) {
            return new int[0];
        }
        String[] parts = rest.split("\\.");
        int[] out = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            int num = 0;
            String p = parts[i];
            for (int j = 0; j < p.length() && Character.isDigit(p.charAt(j)); j++) {
                num = num * 10 + (p.charAt(j) - '0');
                if (num > 1000000) break;
            }
            out[i] = num;
        }
        return out;
    }

    private static String rom() {
        return DeviceUtils2.getRomVersion();
    }

    public static boolean isVersionAtLeast(String version) {
        return compareVersion(rom(), version) >= 0;
    }

    public static boolean isRomVersionAtLeast(String version) {
        return isVersionAtLeast(version);
    }

    public static boolean isSystemVersionAtLeast(String version) {
        return isVersionAtLeast(version);
    }

    public static boolean matchesVersion(String version) {
        return isVersionAtLeast(version);
    }

    public static boolean checkRomVersion(String version) {
        return isVersionAtLeast(version);
    }

    public static boolean checkSystemVersion(String version) {
        return isVersionAtLeast(version);
    }

    public static boolean isVersionBelow(String version) {
        return compareVersion(rom(), version) < 0;
    }

    public static boolean isVersionAtMost(String version) {
        return compareVersion(rom(), version) <= 0;
    }

    /** The ROM version equals the given one (by the version rules, so "V11" = "V11.0"). */
    public static boolean isRomVersion(String version) {
        return !TextUtils.isEmpty(rom()) && compareVersion(rom(), version) == 0;
    }

    /** from &lt;= ROM version &lt;= to. */
    public static boolean isVersionInRange(String from, String to) {
        String r = rom();
        return compareVersion(r, from) >= 0 && compareVersion(r, to) <= 0;
    }

    public static boolean isVersionIn(String from, String to) {
        return isVersionInRange(from, to);
    }

    public static boolean isRomVersionBetween(String from, String to) {
        return isVersionInRange(from, to);
    }

    public static boolean checkVersion(String from, String to) {
        return isVersionInRange(from, to);
    }

    public static boolean inRange(String from, String to) {
        return isVersionInRange(from, to);
    }

    public static boolean isInRange(String from, String to) {
        return isVersionInRange(from, to);
    }

    // ---- ids ----

    /** A random UUID without dashes. */
    public static String generateUuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String randomUuid() {
        return generateUuid();
    }

    /**
     * The user id for ad requests: the uid stored under "key_uid", else the device uuid stored
     * under "key_uuid" (the keys DeviceInfo keeps them under); "" when neither is stored yet.
     */
    public static String getUserId() {
        String uid = SpHelper.getInstance().getString("key_uid", "");
        return isValid(uid) ? uid : SpHelper.getInstance().getString("key_uuid", "");
    }

    // ---- text helpers ----

    /**
     * Keeps the first {@code keepStart} and the last {@code keepEnd} characters and puts '*'
     * in between ("13812345678", 2, 4 gives "13*****5678"). Texts too short to mask come back
     * unchanged; null gives "".
     */
    public static String maskMiddle(String s, int keepStart, int keepEnd) {
        if (s == null) {
            return "";
        }
        if (keepStart < 0 || keepEnd < 0 || keepStart + keepEnd >= s.length()) {
            return s;
        }
        StringBuilder sb = new StringBuilder(s.length());
        sb.append(s, 0, keepStart);
        for (int i = keepStart; i < s.length() - keepEnd; i++) {
            sb.append('*');
        }
        sb.append(s.substring(s.length() - keepEnd));
        return sb.toString();
    }

    /** The part after the first '?', without any '#fragment'; "" when there is none. */
    public static String getQueryString(String url) {
        if (url == null) {
            return "";
        }
        int q = url.indexOf('?');
        if (q < 0) {
            return "";
        }
        String query = url.substring(q + 1);
        int hash = query.indexOf('#');
        return hash >= 0 ? query.substring(0, hash) : query;
    }

    /** The URL-decoded value of name in a query string ("a=1&b=2"); "" when absent. */
    public static String getQueryParameter(String query, String name) {
        if (query == null || name == null) {
            return "";
        }
        String q = query.contains("?") ? getQueryString(query) : query;
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq >= 0 ? pair.substring(0, eq) : pair;
            if (name.equals(Uri.decode(key))) {
                return eq >= 0 ? Uri.decode(pair.substring(eq + 1)) : "";
            }
        }
        return "";
    }

    public static boolean isVideoFile(String path) {
        if (path == null) {
            return false;
        }
        String p = path.toLowerCase(Locale.ROOT);
        return p.endsWith(".mp4") || p.endsWith(".3gp") || p.endsWith(".mkv") || p.endsWith(".mov")
                || p.endsWith(".webm") || p.endsWith(".avi") || p.endsWith(".flv") || p.endsWith(".m4v");
    }

    /** The object as JSON text; "" for null. */
    public static String toJson(Object obj) {
        return obj == null ? "" : JSON.toJSONString(obj);
    }

    /** Parses JSON into the given type; null for blank text or text that does not parse. */
    public static Object fromJson(String json, Type type) {
        if (isBlank(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, type);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Request signature: MD5 of the path, the query parameters sorted by name as
     * "name=value" joined by '&', and the body text, in that order.
     */
    public static String getSign(Request request) {
        StringBuilder sb = new StringBuilder();
        sb.append(request.url().encodedPath());
        Map<String, String> sorted = new TreeMap<>();
        for (String name : request.url().queryParameterNames()) {
            String value = request.url().queryParameter(name);
            sorted.put(name, value == null ? "" : value);
        }
        boolean first = true;
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            sb.append(first ? "?" : "&").append(e.getKey()).append('=').append(e.getValue());
            first = false;
        }
        if (request.body() != null) {
            try {
                Buffer buffer = new Buffer();
                request.body().writeTo(buffer);
                sb.append(buffer.readUtf8());
            } catch (IOException ignored) {
            }
        }
        return Md5Util.md5(sb.toString());
    }
}
