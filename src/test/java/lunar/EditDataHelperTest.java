package lunar;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/** The lunar date texts the widgets show (农历日, 农历月, 干支纪年). */
@RunWith(RobolectricTestRunner.class)
public class EditDataHelperTest {

    private static Date day(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
        calendar.clear();
        calendar.set(year, month - 1, dayOfMonth, 12, 0);
        return calendar.getTime();
    }

    @Test
    public void springFestival2024IsFirstDayOfFirstMonthOfJiaChen() {
        EditDataHelper helper = EditDataHelper.of(day(2024, 2, 10));
        assertEquals("初一", helper.getLunarDay());
        assertEquals("正", helper.getLunarMonth());
        assertEquals("甲辰", helper.getGanZhiYear());
    }

    @Test
    public void leapMonthAndTensOfDays() {
        // 2023 had a leap second month from March 22; April 10 is its 二十.
        EditDataHelper helper = EditDataHelper.of(day(2023, 4, 10));
        assertEquals("闰二", helper.getLunarMonth());
        assertEquals("二十", helper.getLunarDay());
        assertEquals("癸卯", helper.getGanZhiYear());
        assertEquals("廿三", EditDataHelper.of(day(2023, 4, 13)).getLunarDay());
    }
}
