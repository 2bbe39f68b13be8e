package app.time;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date parts for calendar recurrence rules (RFC 5545).
 */
public class CalendarUtils {

    private static final String[] WEEK_DAYS = {"SU", "MO", "TU", "WE", "TH", "FR", "SA"};

    private static SimpleDateFormat untilFormat;

    /**
     * Prepares the UNTIL formatter; called before building rules.
     */
    public static synchronized void init(Context context) {
        if (untilFormat == null) {
            untilFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
            untilFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
    }

    /**
     * UNTIL value: the time in UTC, e.g. 20240131T160000Z.
     */
    public static synchronized String formatUntilDate(long time) {
        return untilFormat.format(new Date(time));
    }

    /**
     * Day of the month (1-31) of the time, in the device's zone.
     */
    public static int getMonthDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * BYDAY value (SU, MO ... SA) of the time, in the device's zone.
     */
    public static String getWeekDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
