/*
 * Robolectric test of TimeUtil's morning check and date formatting, both driven by the JVM default
 * time zone, which the test sets and restores after each test.
 */
package izx.mwode.utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TimeUtilTest {

    private final TimeZone saved = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(saved);
    }

    /** Moves the local clock (through the default time zone) to hour:30 today. */
    private static void localTime(int hour) {
        long day = 86400000L;
        // The offset is (hour:30 minus now's UTC time of day) mod one day. E.g. at 10:00 UTC with
        // hour 4: 14400000 + 1800000 - 36000000 = -19800000 ms (-5.5 h), and 10:00 - 5:30 gives
        // 4:30 local. Java's % keeps the sign, so the offset stays within ±24 h.
        TimeZone.setDefault(new SimpleTimeZone((int) ((hour * 3600000L + 1800000L - System.currentTimeMillis() % day) % day), "test"));
    }

    @Test
    public void morningRunsFromFiveToNoonAndDatesAreLocal() {
        // 4:30 and 12:30 fall outside and 5:30 and 11:30 inside, so TimeUtil.Calendar() is
        // expected true from 5:00 until noon.
        localTime(4);
        assertFalse(TimeUtil.Calendar());
        localTime(5);
        assertTrue(TimeUtil.Calendar());
        localTime(11);
        assertTrue(TimeUtil.Calendar());
        localTime(12);
        assertFalse(TimeUtil.Calendar());

        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        assertEquals("2017-07-14", TimeUtil.getDateToString(1500000000000L));
        // 1700150400000 is 16:00 UTC on 2023-11-16: midnight of the 17th in Shanghai, 11:00 on the
        // 16th in New York.
        assertEquals("2023-11-17", TimeUtil.getDateToString(1700150400000L));
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        assertEquals("2023-11-16", TimeUtil.getDateToString(1700150400000L));
    }
}
