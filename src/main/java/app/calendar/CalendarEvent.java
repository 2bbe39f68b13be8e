package app.calendar;

import java.util.List;

/**
 * One calendar event to insert: title, description, location, start and end time, reminder minutes and an optional recurrence rule.
 */
public class CalendarEvent {

    private String title;
    private String description;
    private String location;
    private long startTime;
    private long endTime;
    private List<Integer> reminderMinutes;
    private String recurrenceRule;

    public CalendarEvent(String title, String description, String location, long startTime, long endTime, List<Integer> reminderMinutes, String recurrenceRule) {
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
