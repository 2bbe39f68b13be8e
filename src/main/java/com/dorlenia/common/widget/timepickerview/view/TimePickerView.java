/*
 * Builds a full-width, bottom-anchored dialog from a layout of six wheels and hides hour, minute
 * and second. Year items run startYear..endYear, so year index i means startYear + i, and the
 * month index is the Calendar month 0..11. Each year or month selection rebuilds the day wheel for
 * that month. getDate reads the three indices back into a Calendar cleared to local midnight.
 */
package com.dorlenia.common.widget.timepickerview.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.dorlenia.common.R;
import com.dorlenia.common.databinding.CommonDateSelectBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Bottom dialog picking a date with year, month and day wheels. The day wheel follows the days of
 * the chosen month. Confirm passes the picked date (at local midnight) to the listener and closes.
 */
public class TimePickerView extends AppCompatDialog {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final CommonDateSelectBinding binding;
    /**
     * Kept to turn the year wheel index back into a year after construction.
     */
    private final int startYear;

    public TimePickerView(Context context, int startYear, int endYear, Date selected, OnTimeSelectListener listener) {
        super(context, R.style.style_dialog_bottom);
        this.startYear = startYear;
        binding = CommonDateSelectBinding.inflate(LayoutInflater.from(context));
        // Must run before setContentView for the no-title feature to take effect.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
        binding.hour.setVisibility(View.GONE);
        binding.min.setVisibility(View.GONE);
        binding.second.setVisibility(View.GONE);
        binding.year.setItems(numbers(startYear, endYear));
        binding.month.setItems(numbers(1, 12));
        binding.year.setLabel(context.getString(R.string.pickerview_year));
        binding.month.setLabel(context.getString(R.string.pickerview_month));
        binding.day.setLabel(context.getString(R.string.pickerview_day));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selected);
        // A year outside the range is clamped by the wheel when read; for example, 1899 with start
        // 1900 reads as 1900.
        binding.year.setCurrentItem(calendar.get(Calendar.YEAR) - startYear);
        binding.month.setCurrentItem(calendar.get(Calendar.MONTH));
        // Days are filled after year and month are set and before the day index, so day 31 is
        // valid for a 31-day month.
        updateDays();
        binding.day.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
        // Attached after the initial setup, so the setCurrentItem calls above trigger no extra
        // updateDays.
        binding.year.setOnItemSelectedListener(index -> updateDays());
        binding.month.setOnItemSelectedListener(index -> updateDays());
        binding.myBirthdayCancel.setOnClickListener(v -> dismiss());
        binding.myBirthdayTrue.setOnClickListener(v -> {
            // Dismisses before reporting; the date still comes from the wheels, which keep their
            // state.
            dismiss();
            if (listener != null) {
                listener.onTimeSelect(getDate());
            }
        });
    }

    private static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        // clear resets every field, so the Calendar sits on the 1st at midnight before the month
        // length is read. For example, February 2000 gives 29 and February 2001 gives 28.
        calendar.clear();
        calendar.set(startYear + binding.year.getCurrentItem(), binding.month.getCurrentItem(), 1);
        // setItems keeps the day index when it still fits, else moves to the last day; for
        // example, the 31st becomes the 28th when switching to February 2001.
        binding.day.setItems(numbers(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    public Date getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // The day index is 0-based, hence the +1; the time of day is local midnight because the
        // Calendar was cleared.
        calendar.set(startYear + binding.year.getCurrentItem(), binding.month.getCurrentItem(), binding.day.getCurrentItem() + 1);
        return calendar.getTime();
    }
}
