package app.calendar;

import java.util.List;

/**
 * Event written into the system calendar by CalendarHelper.
 */
public class CalendarEvent {

    private final String title;
    private final String description;
    private final String location;
    private final long startTime;
    private final long endTime;
    private final List<Integer> reminderMinutes;
    private final String recurrenceRule;

    /**
     * @param startTime       milliseconds since the epoch
     * @param endTime         milliseconds since the epoch
     * @param reminderMinutes minutes before the start for each reminder; may be null
     * @param recurrenceRule  one of CalendarHelper's rule templates, or null for a single event
     */
    public CalendarEvent(String title, String description, String location, long startTime, long endTime,
                         List<Integer> reminderMinutes, String recurrenceRule) {
        this.title = title;
        this.description = description;
        this.location = location;
        this.startTime = startTime;
        this.endTime = endTime;
        this.reminderMinutes = reminderMinutes;
        this.recurrenceRule = recurrenceRule;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLocation() {
        return location;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public List<Integer> getReminderMinutes() {
        return reminderMinutes;
    }

    public String getRecurrenceRule() {
        return recurrenceRule;
    }
}
