package cn.talletia.bbs.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.talletia.bbs.R;

/**
 * Day and night colours of the forum screens. Mode 1 is day, mode 2 is night. A null view is left alone.
 */
public class NightModeUtils {

    private static int color(Context context, int mode, int dayId, int nightId) {
        return context.getResources().getColor(mode == 2 ? nightId : dayId);
    }

    /** Main text colour. */
    public static void setText1Color(Context context, TextView view, int mode) {
        if (view != null) view.setTextColor(color(context, mode, R.color.base_4a, R.color.night_text_color));
    }

    /** Text colour of the Me tab. */
    public static void setTextMeColor(Context context, TextView view, int mode) {
        if (view != null) view.setTextColor(color(context, mode, R.color.base_4a, R.color.night_text1_night_color));
    }

    /** Page and row background. */
    public static void setBackGroundColor(Context context, View view, int mode) {
        if (view != null) view.setBackgroundColor(color(context, mode, R.color.white, R.color.night_color));
    }

    /** Divider lines. */
    public static void setViewGroundColor(Context context, View view, int mode) {
        if (view != null) view.setBackgroundColor(color(context, mode, R.color.base_dd, R.color.night_view_night_color));
    }

    /** Title bars. */
    public static void setTitleBackGroundColor(Context context, View view, int mode) {
        if (view != null) view.setBackgroundColor(color(context, mode, R.color.white, R.color.night_title_color));
    }

    /** Tags and section strips. */
    public static void setTagBackGroundColor(Context context, View view, int mode) {
        if (view != null) view.setBackgroundColor(color(context, mode, R.color.gray_F2, R.color.night_title_color));
    }

    /** Pop-up windows and dialogs. */
    public static void setPopGroundColor(Context context, View view, int mode) {
        if (view != null) view.setBackgroundColor(color(context, mode, R.color.white, R.color.night_title_color));
    }

    /** Task groups of the task list. */
    public static void setBackGroundTaskColor(Context context, View view, int mode) {
        if (view != null) view.setBackgroundColor(color(context, mode, R.color.white, R.color.night_title_color));
    }

    /** Root of the Me tab. */
    public static void setBackGroundMeColor(Context context, View view, int mode) {
        if (view != null) view.setBackgroundColor(color(context, mode, R.color.gray_F2, R.color.night_color));
    }

    /** Window background of the whole screen. */
    public static void setDayNightMode(Activity activity, int mode) {
        activity.getWindow().getDecorView().setBackgroundColor(
                color(activity, mode, R.color.white, R.color.night_color));
    }
}
