package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;

/** Rules the jobs rest on: ROM version order, date slots and differences, durations, md5. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilRulesTest {

    @Test
    public void versionsCompareNumericallyAfterTheLetters() {
        assertTrue(StringUtils.compareVersion("V140", "V125") > 0);
        assertTrue(StringUtils.compareVersion("V12.1", "V12") > 0);
        assertEquals(0, StringUtils.compareVersion("V12", "V12.0"));
        assertTrue(StringUtils.compareVersion("3.10", "3.2") > 0);
        assertTrue(StringUtils.compareVersion("", "4.0") < 0);
        assertTrue(StringUtils.compareVersion("V5.2.1", "V5.2") > 0);
    }

    @Test
    public void stringHelpers() {
        assertTrue(!StringUtils.isValid("null") && !StringUtils.isValid(" ") && StringUtils.isValid("x"));
        assertEquals("13*****5678", StringUtils.maskMiddle("13812345678", 2, 4));
        assertEquals("12", StringUtils.getQueryParameter("order_no=12&errMsg=a%20b", "order_no"));
        assertEquals("a b", StringUtils.getQueryParameter(StringUtils.getQueryString("https://x/pay/fail?order_no=12&errMsg=a%20b#f"), "errMsg"));
    }

    private static long at(int hour) {
        Calendar c = Calendar.getInstance();
        c.set(2024, Calendar.MARCH, 1, hour, 30, 0);
        return c.getTimeInMillis();
    }

    @Test
    public void timeSlotsMorningDayEveningNight() {
        assertEquals(0, DateUtil.getTimeSlot(at(6)));
        assertEquals(0, DateUtil.getTimeSlot(at(11)));
        assertEquals(1, DateUtil.getTimeSlot(at(12)));
        assertEquals(2, DateUtil.getTimeSlot(at(18)));
        assertEquals(2, DateUtil.getTimeSlot(at(23)));
        assertEquals(3, DateUtil.getTimeSlot(at(0)));
        assertEquals(3, DateUtil.getTimeSlot(at(5)));
    }

    @Test
    public void dateDifferences() {
        assertEquals(10, DateUtil.daysBetween("2024-02-25", "2024-03-06"));
        assertEquals(10, DateUtil.daysBetween("2024-03-06 00:00", "2024-02-25"));
        assertEquals("1:1:5", DateUtil.timeBetween("2023-01-27", "2024-03-03 00:00"));
        assertEquals("1:2:30", DateUtil.getTimeLeft("2024-03-01 21:30", "2024-03-03 00:00"));
        assertEquals("0:0:0", DateUtil.getTimeLeft("2024-03-03 00:00", "2024-03-01 00:00"));
    }

    @Test
    public void durationsAndAutoChangeInterval() {
        assertEquals(75, DateUtil.durationToSeconds("01:15"));
        assertEquals(3675, DateUtil.durationToSeconds("1:01:15"));
        assertEquals(0, DateUtil.durationToSeconds("abc"));
        assertEquals("00:10", DateUtil.formatDuration(10_999));
        assertEquals("1:00:05", DateUtil.formatDuration(3_605_000));
        assertEquals(5 * 60_000L, DateUtil.autoChangeInterval(4));
        assertEquals(24 * 3_600_000L, DateUtil.autoChangeInterval(1));
    }

    @Test
    public void md5IsLowerHex() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.md5("abc"));
        assertEquals("", Md5Util.md5(null));
    }
}
