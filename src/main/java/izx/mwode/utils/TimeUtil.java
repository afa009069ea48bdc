package izx.mwode.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time-of-day and date formatting helpers.
 */
public class TimeUtil {

    /** First hour (inclusive) of the morning in which the good-morning strip is offered. */
    private static final int MORNING_START_HOUR = 5;
    /** Hour (exclusive) at which the morning ends: noon. */
    private static final int MORNING_END_HOUR = 12;

    /**
     * Whether it is morning now (05:00 to 11:59 local time), the time for the "早安正能量"
     * good-morning poster strip on the home tab.
     */
    public static boolean Calendar() {
        int hour = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY);
        return hour >= MORNING_START_HOUR && hour < MORNING_END_HOUR;
    }

    /** Formats epoch milliseconds as a local date, e.g. 1500000000000 gives "2017-07-14". */
    public static String getDateToString(long milSecond) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return format.format(new Date(milSecond));
    }
}
