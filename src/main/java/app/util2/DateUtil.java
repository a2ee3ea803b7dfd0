package app.util2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import prefs.PrefsUtil;

/**
 * Date and time helpers in the device's time zone.
 * <ul>
 * <li>Dates are "yyyy-MM-dd", date-times "yyyy-MM-dd HH:mm"; the parsers take either.</li>
 * <li>Time slots (time wallpapers): 0 morning 06:00-11:59, 1 day 12:00-17:59,
 * 2 evening 18:00-23:59, 3 night 00:00-05:59.</li>
 * <li>Durations: "mm:ss" or "hh:mm:ss" texts; formatDuration takes milliseconds.</li>
 * </ul>
 */
public final class DateUtil {

    public static final String DATE = "yyyy-MM-dd";
    public static final String DATE_TIME = "yyyy-MM-dd HH:mm";

    private static final long DAY = TimeUnit.DAYS.toMillis(1);

    private DateUtil() {
    }

    // ---- formatting ----

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String format(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    public static String formatNow(String pattern) {
        return format(new Date(), pattern);
    }

    public static String formatDate(long millis) {
        return format(millis, DATE);
    }

    public static String formatDate(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String formatDateTime(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatTime(long millis) {
        return format(millis, "HH:mm");
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    /** Today as "yyyy-MM-dd". */
    public static String getToday() {
        return formatNow(DATE);
    }

    public static String today() {
        return getToday();
    }

    public static String currentDate() {
        return getToday();
    }

    public static String getCurrentDate() {
        return getToday();
    }

    public static String getNowDate() {
        return getToday();
    }

    public static String getNow() {
        return getToday();
    }

    /** Now as "yyyy-MM-dd HH:mm". */
    public static String getCurrentDateTime() {
        return formatNow(DATE_TIME);
    }

    public static String getNowDateTime() {
        return getCurrentDateTime();
    }

    public static String getCurrentTime(String pattern) {
        return formatNow(pattern);
    }

    /** Today as "M月d日". */
    public static String getDateText() {
        return formatNow("M月d日");
    }

    public static int getHourOfDay() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    private static int dayOfWeekIndex() {
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1; // 0 = Sunday
    }

    /** "星期日" .. "星期六". */
    public static String getWeekXingqi() {
        return new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"}[dayOfWeekIndex()];
    }

    /** "周日" .. "周六". */
    public static String getWeekShort() {
        return new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"}[dayOfWeekIndex()];
    }

    /** "Sunday" .. "Saturday". */
    public static String getWeekEnglish() {
        return new String[]{"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"}[dayOfWeekIndex()];
    }

    // ---- parsing ----

    public static Date parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /** Parses "yyyy-MM-dd HH:mm" or "yyyy-MM-dd"; null when neither fits. */
    static Date parseLenient(String text) {
        if (text == null) {
            return null;
        }
        String t = text.trim();
        Date d = t.length() > 10 ? parse(t, DATE_TIME) : null;
        return d != null ? d : parse(t, DATE);
    }

    private static Calendar midnight(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    // ---- differences ----

    /** Whole calendar days between two dates, either order (always &gt;= 0); 0 if unreadable. */
    public static int daysBetween(String from, String to) {
        Date a = parseLenient(from);
        Date b = parseLenient(to);
        if (a == null || b == null) {
            return 0;
        }
        long diff = midnight(b).getTimeInMillis() - midnight(a).getTimeInMillis();
        return (int) Math.abs(Math.round(diff / (double) DAY));
    }

    public static int getDaysBetween(String from, String to) {
        return daysBetween(from, to);
    }

    /**
     * Years, months and days between two dates as "Y:M:D" (the earlier one counted up to the
     * later one); "0:0:0" when a date cannot be read.
     */
    public static String timeBetween(String a, String b) {
        Date x = parseLenient(a);
        Date y = parseLenient(b);
        if (x == null || y == null) {
            return "0:0:0";
        }
        Calendar start = midnight(x.before(y) ? x : y);
        Calendar end = midnight(x.before(y) ? y : x);
        int years = end.get(Calendar.YEAR) - start.get(Calendar.YEAR);
        int months = end.get(Calendar.MONTH) - start.get(Calendar.MONTH);
        int days = end.get(Calendar.DAY_OF_MONTH) - start.get(Calendar.DAY_OF_MONTH);
        if (days < 0) {
            months--;
            Calendar prev = (Calendar) end.clone();
            prev.add(Calendar.MONTH, -1);
            days += prev.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        if (months < 0) {
            years--;
            months += 12;
        }
        return years + ":" + months + ":" + days;
    }

    public static String getTimeDiff(String a, String b) {
        return timeBetween(a, b);
    }

    /**
     * Time from {@code from} until {@code to} as "days:hours:minutes"; "0:0:0" when to is not
     * later or a text cannot be read.
     */
    public static String getTimeLeft(String from, String to) {
        Date a = parseLenient(from);
        Date b = parseLenient(to);
        if (a == null || b == null || !b.after(a)) {
            return "0:0:0";
        }
        long minutes = (b.getTime() - a.getTime()) / 60000L;
        long days = minutes / (24 * 60);
        long hours = (minutes / 60) % 24;
        return days + ":" + hours + ":" + (minutes % 60);
    }

    /** True when at least a day has passed since the given time. */
    public static boolean isExpired(long lastMillis) {
        return System.currentTimeMillis() - lastMillis >= DAY;
    }

    /**
     * True when the automatic wallpaper change interval chosen in the settings
     * ("wallpaper_auto_time_type": 1 a day, 2 an hour, 3 ten minutes, 4 five minutes (the
     * default), 5 a minute) has passed since the given time.
     */
    public static boolean isChangeDue(long lastMillis) {
        return System.currentTimeMillis() - lastMillis >= autoChangeInterval(PrefsUtil.getInt("wallpaper_auto_time_type", 4));
    }

    static long autoChangeInterval(int timeType) {
        switch (timeType) {
            case 1:
                return DAY;
            case 2:
                return TimeUnit.HOURS.toMillis(1);
            case 3:
                return TimeUnit.MINUTES.toMillis(10);
            case 5:
                return TimeUnit.MINUTES.toMillis(1);
            case 4:
            default:
                return TimeUnit.MINUTES.toMillis(5);
        }
    }

    // ---- time slots ----

    public static int getTimeSlot(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        if (hour >= 6 && hour < 12) return 0;
        if (hour >= 12 && hour < 18) return 1;
        if (hour >= 18) return 2;
        return 3;
    }

    public static int getTimeIndex(long millis) {
        return getTimeSlot(millis);
    }

    public static int getTimeSlotIndex(long millis) {
        return getTimeSlot(millis);
    }

    // ---- durations ----

    /** "mm:ss" or "hh:mm:ss" (or plain seconds) to seconds; 0 when it cannot be read. */
    public static int durationToSeconds(String duration) {
        if (duration == null || duration.trim().isEmpty()) {
            return 0;
        }
        int total = 0;
        try {
            for (String part : duration.trim().split(":")) {
                total = total * 60 + Integer.parseInt(part.trim());
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return total;
    }

    public static int parseDuration(String duration) {
        return durationToSeconds(duration);
    }

    /** Milliseconds as "mm:ss", or "h:mm:ss" from an hour up. */
    public static String formatDuration(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        long h = seconds / 3600;
        long m = (seconds % 3600) / 60;
        long s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.US, "%02d:%02d", m, s);
    }
}
