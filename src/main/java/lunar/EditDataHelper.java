package lunar;

import android.icu.util.ChineseCalendar;

import java.util.Date;

/**
 * Chinese lunar date of one moment, as the text a widget shows: day "初一".."三十", month
 * "正".."腊" (with "闰" before a leap month) and the year's stem-branch name such as "甲辰".
 * The caller adds "月" and "年".
 */
public class EditDataHelper {

    private static final String[] STEMS = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    private static final String[] BRANCHES = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    private final int year;   // 1..60 inside the sexagenary cycle, 1 = 甲子
    private final int month;  // 0..11
    private final boolean leapMonth;
    private final int day;    // 1..30

    private EditDataHelper(Date date) {
        ChineseCalendar calendar = new ChineseCalendar(date);
        year = calendar.get(ChineseCalendar.YEAR);
        month = calendar.get(ChineseCalendar.MONTH);
        leapMonth = calendar.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        day = calendar.get(ChineseCalendar.DAY_OF_MONTH);
    }

    public static EditDataHelper of(Date date) {
        return new EditDataHelper(date);
    }

    public String getLunarDay() {
        if (day == 10) {
            return "初十";
        } else if (day == 20) {
            return "二十";
        } else if (day == 30) {
            return "三十";
        }
        String prefix = day < 10 ? "初" : day < 20 ? "十" : "廿";
        return prefix + DIGITS[(day - 1) % 10];
    }

    public String getLunarMonth() {
        return (leapMonth ? "闰" : "") + MONTHS[month];
    }

    public String getGanZhiYear() {
        return STEMS[(year - 1) % 10] + BRANCHES[(year - 1) % 12];
    }
}
