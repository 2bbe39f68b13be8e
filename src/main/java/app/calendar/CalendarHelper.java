/*
 * Writes events, with optional alert reminders, into the Android calendar provider. insertEvent
 * checks write permission and resolves a calendar through getOrCreateCalendarId, which takes the
 * first existing calendar row or else inserts a new local calendar. It then fills the event
 * columns via fillEventValues, which expands a recurrence template with buildRecurrenceRule, and
 * inserts one reminder row per minute value. eventExists separately looks up instances in a time
 * range by title.
 */
package app.calendar;

import android.Manifest;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

import app.support.CollectionUtils;
import app.time.CalendarUtils;

public class CalendarHelper {
    /**
     * These name strings are used only when createLocalCalendar builds a new calendar. They are
     * public and mutable, so changes apply to later creations, and findCalendarId does not match
     * on them.
     */
    public static String calendarName = "NORTHWIND";
    public static String accountName = "NORTHWIND";
    public static String displayName = "NORTHWIND ACCOUNT";
    /**
     * buildRecurrenceRule reuses this buffer and empties it at the start of each call, so text
     * from the previous rule never leaks into the next.
     */
    public static StringBuilder rruleBuffer = new StringBuilder();

    // Returns 0 on success, -1 if an insert failed, -2 without calendar write permission.
    public static int insertEvent(Context context, CalendarEvent event) {
        CalendarUtils.init(context);
        // The permission is checked before the calendar id is resolved, because the provider
        // query needs calendar permission.
        if (context.checkSelfPermission(Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) return -2;
        long calendarId = getOrCreateCalendarId(context);
        Uri eventUri = CalendarContract.Events.CONTENT_URI;
        Uri reminderUri = CalendarContract.Reminders.CONTENT_URI;
        ContentValues values = new ContentValues();
        values.put("calendar_id", calendarId);
        fillEventValues(event, values);
        if (context.checkSelfPermission(Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            Uri insertedUri = context.getContentResolver().insert(eventUri, values);
            if (insertedUri == null) return -1;
            // The event row stays in the provider even if its reminders fail. Reminders need the
            // new event's id, which is parsed from the returned content URI.
            if (CollectionUtils.isNotEmpty(event.getReminderMinutes())) {
                long eventId = ContentUris.parseId(insertedUri);
                int count = 0;
                for (Integer minutes : event.getReminderMinutes()) {
                    ContentValues reminderValues = new ContentValues();
                    reminderValues.put("event_id", eventId);
                    reminderValues.put("minutes", minutes);
                    reminderValues.put("method", 1); // Reminders.METHOD_ALERT
                    Uri reminderInserted = context.getContentResolver().insert(reminderUri, reminderValues);
                    if (reminderInserted != null) count++;
                }
                // Returns 0 when at least one reminder row was written. For example, 2 of 3
                // inserts succeeding gives count 2 and success; -1 results only when none was
                // written.
                if (count > 0 && count <= event.getReminderMinutes().size()) return 0;
                return -1;
            }
            // A null or empty reminder list means the event insert alone decides success.
            return 0;
        }
        return -2;
    }

    /**
     * Returns the _id of the first calendar row, whatever account owns it, or -1 when there is no
     * cursor or no rows. On an exception the cursor is still closed, and any close error is
     * attached as suppressed before the original is rethrown.
     */
    public static long findCalendarId(Context context) {
        Cursor calendarCursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, null, null, null, null);
        if (calendarCursor == null) {
            return -1L;
        }
        long calendarId = -1L;
        try {
            if (calendarCursor.getCount() > 0) {
                calendarCursor.moveToFirst();
                // getInt narrows the row id to int before it is widened back to long.
                calendarId = calendarCursor.getInt(calendarCursor.getColumnIndex("_id"));
            }
        } catch (Throwable t) {
            try {
                calendarCursor.close();
            } catch (Throwable addt) {
                t.addSuppressed(addt);
            }
            throw t;
        }
        calendarCursor.close();
        return calendarId;
    }

    /**
     * Returns the new calendar's row id, -1 if the insert returned no URI, or -2 without write
     * permission.
     */
    public static long createLocalCalendar(Context context) {
        Uri calendarUri = CalendarContract.Calendars.CONTENT_URI;
        ContentValues values = new ContentValues();
        values.put("account_type", "LOCAL");
        values.put("name", calendarName);
        values.put("account_name", accountName);
        values.put("calendar_displayName", displayName);
        values.put("calendar_color", Color.parseColor("#515bd4"));
        values.put("calendar_access_level", 700);
        values.put("visible", 1);
        values.put("calendar_timezone", TimeZone.getDefault().getID());
        values.put("canModifyTimeZone", 1);
        values.put("sync_events", 1);
        values.put("ownerAccount", accountName);
        values.put("canOrganizerRespond", 1);
        values.put("maxReminders", 8);
        values.put("allowedReminders", "0,1,2,3,4");
        values.put("allowedAvailability", "0,1,2");
        values.put("allowedAttendeeTypes", "0,1,2");
        // The row is inserted through a URI marked caller_is_syncadapter, with account parameters,
        // as the provider expects for creating calendars.
        Uri syncUri = calendarUri.buildUpon()
                .appendQueryParameter("caller_is_syncadapter", "true")
                .appendQueryParameter("account_name", accountName)
                .appendQueryParameter("account_type", "calendar_location")
                .build();
        if (context.checkSelfPermission(Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            Uri inserted = context.getContentResolver().insert(syncUri, values);
            return inserted == null ? -1 : ContentUris.parseId(inserted);
        }
        return -2L;
    }

    /**
     * Any non-negative id found is reused, and only -1 triggers creation, so the result can also
     * be -1 or -2 from createLocalCalendar.
     */
    public static long getOrCreateCalendarId(Context context) {
        long id = findCalendarId(context);
        return id >= 0 ? id : createLocalCalendar(context);
    }

    /**
     * Start and end are stored as the event gives them and tagged with the device's default time
     * zone. Every event gets hasAlarm 1, and 0 for access level, status and availability.
     */
    public static void fillEventValues(CalendarEvent event, ContentValues values) {
        values.put("dtstart", event.getStartTime());
        values.put("dtend", event.getEndTime());
        values.put("title", event.getTitle());
        values.put("description", event.getDescription());
        values.put("eventLocation", event.getLocation());
        values.put("eventTimezone", TimeZone.getDefault().getID());
        values.put("accessLevel", 0);
        values.put("eventStatus", 0);
        values.put("hasAlarm", 1);
        values.put("availability", 0);
        // A rrule is added only for a non-null template, which also keeps buildRecurrenceRule from
        // switching on null.
        if (event.getRecurrenceRule() != null) {
            values.put("rrule", buildRecurrenceRule(event.getRecurrenceRule(), event.getStartTime(), event.getEndTime()));
        }
    }

    // Completes a known recurrence rule template with its BYDAY/BYMONTHDAY value and UNTIL date.
    public static String buildRecurrenceRule(String recur_key, long start, long end) {
        rruleBuffer.delete(0, rruleBuffer.length());
        switch (recur_key) {
            case "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=TH;UNTIL=":
            case "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=TU;UNTIL=":
            case "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=WE;UNTIL=":
            case "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=SA;UNTIL=":
            case "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=SU;UNTIL=":
            case "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=MO;UNTIL=":
            case "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=FR;UNTIL=":
                // Fixed-weekday weekly templates only need the end date appended. For example, the
                // TH template becomes itself followed by formatUntilDate(end).
                return rruleBuffer.append(recur_key).append(CalendarUtils.formatUntilDate(end)).toString();
            case "FREQ=WEEKLY;INTERVAL=2;WKST=SU;BYMONTHDAY =":
                // The space in the key is stripped, so the output reads BYMONTHDAY= followed by
                // the start's month day, then ;UNTIL= and the formatted end.
                return rruleBuffer.append(recur_key.replace(" ", "")).append(CalendarUtils.getMonthDay(start)).append(";UNTIL=").append(CalendarUtils.formatUntilDate(end)).toString();
            case "FREQ=WEEKLY;INTERVAL=1;WKST=SU;BYDAY=":
                // The weekday comes from the start time and is placed before the UNTIL part.
                return rruleBuffer.append(recur_key).append(CalendarUtils.getWeekDay(start)).append(";UNTIL=").append(CalendarUtils.formatUntilDate(end)).toString();
            default:
                // Unrecognized keys pass through unchanged, so a complete rule can be supplied
                // directly.
                return recur_key;
        }
    }

    /**
     * Queries instances overlapping the range with title as search text. It then checks only the
     * first returned row for an exact title match and closes the cursor on every return path.
     */
    public static boolean eventExists(Context context, long startMillis, long endMillis, String title) {
        String[] projection = {"begin", "end", "title"};
        Cursor cursor = CalendarContract.Instances.query(context.getContentResolver(), projection, startMillis, endMillis, title);
        if (cursor != null && cursor.moveToFirst()) {
            String existingTitle = cursor.getString(cursor.getColumnIndex("title"));
            if (existingTitle != null && existingTitle.equals(title)) {
                cursor.close();
                return true;
            }
        }
        if (cursor != null) cursor.close();
        return false;
    }
}
