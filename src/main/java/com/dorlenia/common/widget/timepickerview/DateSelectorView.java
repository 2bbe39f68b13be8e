package com.dorlenia.common.widget.timepickerview;

import android.content.Context;

import com.dorlenia.common.widget.timepickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Makes the birthday picker: years from 1900 to this year, 2000-01-01 preselected.
 */
public class DateSelectorView {

    private static final DateSelectorView INSTANCE = new DateSelectorView();

    public interface Callback {
        /**
         * @param time the picked date as yyyy-MM-dd
         * @param ms   the picked date in seconds since the epoch (local midnight)
         */
        void handle(String time, String ms);
    }

    public static DateSelectorView getInstance() {
        return INSTANCE;
    }

    public TimePickerView init(Context context, Callback callback) {
        Calendar selected = Calendar.getInstance();
        selected.clear();
        selected.set(2000, Calendar.JANUARY, 1);
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        return new TimePickerView(context, 1900, thisYear, selected.getTime(), date -> {
            String time = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
            callback.handle(time, String.valueOf(date.getTime() / 1000));
        });
    }
}
