/*
 * Turns second- and millisecond-based timestamps and durations into display strings, and answers
 * day, year and expiry questions about them. getRelativeTime and getRelativeTimeOrFormat measure
 * the gap from now and pick a bucket: just now, minutes, hours, days, last week, then an absolute
 * date through formatTimestamp. Each formatter builds its own SimpleDateFormat with Locale.CHINESE
 * and the default time zone, so calls share no formatter state. Many output patterns are string
 * resources read through ResourceUtils, so the wording depends on those resources.
 */
package com.norberex.basecore.util;

import android.text.TextUtils;
import android.util.Log;

import com.norberex.basecore.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import resource.ResourceUtils;
import log.Logger2;

public class DateUtils {

  //月和日
  public static final String dateMonthAndDay = ResourceUtils.getString(R.string.date_month_and_day);


  /**
   * 获取时间用于显示
   *
   * @param sourceStr 以秒为单位
   */
  public static String getRelativeTime(String sourceStr) {
    // Any exception, such as a non-numeric string rejected by Long.parseLong, is logged and the
    // raw input string is returned unchanged.
    try {
      // A null or empty input yields today's date as yyyy-MM-dd rather than a relative text.
      if (TextUtils.isEmpty(sourceStr)) {
        return getTodayDate();
      }
      long currentTime = currentTimeMillis();
      // The input is in seconds and is scaled to milliseconds to match currentTimeMillis.
      long sourceTime = Long.parseLong(sourceStr) * 1000;
      long sub = currentTime - sourceTime;
      // Example: sub = 90,061,000 ms gives days 1, hous 1 and mins 1; only the value matching the
      // chosen bucket below is shown.
      long days = sub / (1000 * 60 * 60 * 24);
      long hous = (sub % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
      long mins = (sub % (1000 * 60 * 60 * 24) % (1000 * 60 * 60)) / (1000 * 60);
      // A timestamp in the future makes sub negative, so it also shows the just-now text.
      if (sub < 1000 * 60) {
        return ResourceUtils.getString(R.string.just);// 一分钟以内–＞显示“刚刚”;
      }
      // Buckets are tested in order and each lower bound repeats the previous upper bound, so
      // exactly one case matches; 5,400,000 ms (1.5 h) skips this one and shows 1 in the hours
      // text.
      if (sub >= 1000 * 60 && sub <= 1000 * 60 * 60) {
        return String.format(ResourceUtils.getString(R.string.before_min), mins);        //一小时以内–＞显示“M分钟前”
      }
      if (sub > 1000 * 60 * 60 && sub <= 1000 * 60 * 60 * 24) {
        return String.format(ResourceUtils.getString(R.string.before_hour), hous);//一天以内–＞显示“H小时前”
      }
      if (sub > 1000 * 60 * 60 * 24 && sub <= 1000 * 60 * 60 * 24 * 7) {
        return String.format(ResourceUtils.getString(R.string.before_days), days);//一周以内–＞显示“D天前”
      }
      if (sub > 1000 * 60 * 60 * 24 * 7 && sub <= 1000 * 60 * 60 * 24 * 7 * 2) {
        return ResourceUtils.getString(R.string.one_week_before);//两周内–＞显示“上周”
      }
      // Older than two weeks: the year of the source time is compared with the current year, both
      // in the default time zone, to choose between MM-dd and a full date.
      if (sub > 1000 * 60 * 60 * 24 * 7 * 2 && getYear(sourceTime) == getCurrentYear()) {
        return formatTimestamp(sourceStr, "MM-dd");//两周前，今年内–&gt;显示MM-dd
      }
      return formatTimestampDate(sourceStr);//不属于今年–&gt;显示yyyy-MM-dd
    } catch (Exception e) {
      Logger2.log(Log.getStackTraceString(e));
    }
    return sourceStr;
  }

  /**
   * 获取时间用于显示
   *
   * @param sourceStr 以秒为单位
   */
  public static String getRelativeTimeOrFormat(String sourceStr, String format) {
    // Same bucketing as getRelativeTime; only the two fallbacks after two weeks differ.
    try {
      if (TextUtils.isEmpty(sourceStr)) {
        return getTodayDate();
      }
      long currentTime = currentTimeMillis();
      long sourceTime = Long.parseLong(sourceStr) * 1000;
      long sub = currentTime - sourceTime;
      long days = sub / (1000 * 60 * 60 * 24);
      long hous = (sub % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
      long mins = (sub % (1000 * 60 * 60 * 24) % (1000 * 60 * 60)) / (1000 * 60);
      if (sub < 1000 * 60) {
        return ResourceUtils.getString(R.string.just);// 一分钟以内–＞显示“刚刚”;
      }
      if (sub >= 1000 * 60 && sub <= 1000 * 60 * 60) {
        return String.format(ResourceUtils.getString(R.string.before_min), mins);        //一小时以内–＞显示“M分钟前”
      }
      if (sub > 1000 * 60 * 60 && sub <= 1000 * 60 * 60 * 24) {
        return String.format(ResourceUtils.getString(R.string.before_hour), hous);//一天以内–＞显示“H小时前”
      }
      if (sub > 1000 * 60 * 60 * 24 && sub <= 1000 * 60 * 60 * 24 * 7) {
        return String.format(ResourceUtils.getString(R.string.before_days), days);//一周以内–＞显示“D天前”
      }
      if (sub > 1000 * 60 * 60 * 24 * 7 && sub <= 1000 * 60 * 60 * 24 * 7 * 2) {
        return ResourceUtils.getString(R.string.one_week_before);//两周内–＞显示“上周”
      }
      if (sub > 1000 * 60 * 60 * 24 * 7 * 2 && getYear(sourceTime) == getCurrentYear()) {
        // Dates from this year also show hour and minute.
        return formatTimestamp(sourceStr, "MM-dd HH:mm");//两周前，今年内–&gt;显示MM-dd HH:mm
      }
      // Dates from other years use the caller's pattern, which formatTimestamp passes to
      // SimpleDateFormat as is.
      return formatTimestamp(sourceStr, format);//不属于今年–&gt;按指定格式显示
    } catch (Exception e) {
      Logger2.log(Log.getStackTraceString(e));
    }
    return sourceStr;
  }

  /**
   * 获取系统当前时间（单位：毫秒）
   *
   * @return long
   */
  public static long currentTimeMillis() {
    return System.currentTimeMillis();
  }

  /**
   * 获取时间戳（单位：秒）
   *
   * @return long
   */
  public static long currentTimeSeconds() {
    return currentTimeMillis() / 1000;
  }

  /**
   * 获取date时间
   */
  public static long getTimeMillis(Date date) {
    return date.getTime();
  }


  /**
   * 格式化系统时间
   *
   * @param pattern yyyy-MM-dd HH:mm:ss
   */
  public static String formatDate(Date date, String pattern) {
    // A new formatter per call, so concurrent callers never share a SimpleDateFormat.
    SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINESE);
    return sdf.format(date);
  }


  /**
   * 获取距离现在时间的总时间   单位为秒
   * s
   */
  public static String formatCountdown(String text, Long s, String desc2) {
    // Splits s seconds into day, hour, minute and second parts; s = 90,061 gives days 1, hours 1,
    // mins 1, secs 1.
    long days = s / 60 / 60 / 24;
    long hours = s / 60 / 60 - days * 24;
    long mins = s / 60 - days * 24 * 60 - hours * 60;
    long secs = s - days * 24 * 60 * 60 - hours * 60 * 60 - mins * 60;
    // Days are folded back into hours, so 90,061 s shows 25 hours rather than 1 day 1 hour.
    if (0 < days)
      hours += days * 24;
    String day_str;
    // Under 10 hours is zero-padded to two digits; 10 to 99 hours is shown as is.
    if (hours < 10) {
      day_str = String.format("0%s", hours);
    } else if (hours < 100)
      day_str = String.valueOf(hours);
    else {
      // Reached at 100 hours or more; s = 360,000 gives days 4 and hous_temp 100 - 96 = 4, both
      // passed to the with_days resource pattern.
      long hous_temp;
      hous_temp = s/3600-days*24;
      day_str = String.format(ResourceUtils.getString(R.string.with_days), days, hous_temp);
    }
    String mins_str = mins < 10 ? String.format("0%s", mins) : String.valueOf(mins);
    String secs_str = secs < 10 ? String.format("0%s", secs) : String.valueOf(secs);
    // The resource pattern receives five values in order: the prefix text, the hour or day part,
    // minutes, seconds and the trailing text.
    return String.format(ResourceUtils.getString(R.string.date_hour_min_sec_space), text, day_str, mins_str,
        secs_str, desc2);
  }


  /**
   * 获取今天日期字符串
   */
  public static String getTodayDate() {
    return getCurrentDate("yyyy-MM-dd");
  }

  /**
   * 按指定格式获取当前日期字符串
   */
  public static String getCurrentDate(String format) {
    Date date = new Date();
    SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINESE);
    return sdf.format(date);
  }

  /**
   * 获取当前的日期（天）
   */
  public static int getCurrentDay() {
    Calendar calendar = Calendar.getInstance(); // 获取当前时间
    return calendar.get(Calendar.DAY_OF_MONTH);
  }

  /**
   * 根据时间戳,获取年份
   */
  public static int getYear(long timeMillis) {
    SimpleDateFormat simpleDateFormat_year = new SimpleDateFormat("yyyy", Locale.CHINESE);
    int year = Integer.parseInt(simpleDateFormat_year.format(new Date(timeMillis)));
    return year;
  }

  /**
   * 获取当前年份
   */
  public static int getCurrentYear() {
    Calendar c = Calendar.getInstance();
    return c.get(Calendar.YEAR);
  }

  /**
   * 判断时间是否超过规定时间
   */
  public static boolean isExpired(int hour, long expiredTime) {
    // A stored time of 0 always counts as expired.
    if (expiredTime == 0) {
      return true;
    }
    // True only when more than hour hours have passed since expiredTime (ms); with hour 1, a gap
    // of exactly 3,600,000 ms is not expired but 3,600,001 ms is.
    return !(currentTimeMillis() - expiredTime <= hour * 60 * 60 * 1000);
  }

  /**
   * 判断当前时间是否超过一个小时
   */
  public static boolean isOverOneHour(long expiredTime) {
    return isExpired(1, expiredTime);
  }

  /**
   * 判断时间是否与当前时间为同一天
   */
  public static boolean isSameDayAsNow(long timeMillis) {
    try {
      Calendar todayCalendar = Calendar.getInstance();
      Calendar baseCalendar = Calendar.getInstance();
      // Both times go through a format-and-parse round trip, which drops milliseconds before the
      // calendars are compared.
      Date todayDate = normalizeDate(currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
      Date baseDate = normalizeDate(timeMillis, "yyyy-MM-dd HH:mm:ss");
      todayCalendar.setTime(todayDate);
      baseCalendar.setTime(baseDate);
      // Any exception in the round trip or calendar setup falls through to return false.
      return isSameDay(todayCalendar, baseCalendar);
    } catch (final Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  /**
   * Same day means same era, year and day of year in each calendar's own zone; either argument
   * null gives false.
   */
  public static boolean isSameDay(Calendar today, Calendar baseDay) {
    if ((today != null) && (baseDay != null)) {
      boolean sameDay = (today.get(Calendar.ERA) == baseDay.get(Calendar.ERA))
          && (today.get(Calendar.YEAR) == baseDay.get(Calendar.YEAR))
          && (today.get(Calendar.DAY_OF_YEAR) == baseDay.get(Calendar.DAY_OF_YEAR));
      return sameDay;
    }
    return false;
  }

  /**
   * Formats timeStamp with pattern and parses it back, so fields the pattern omits are reset;
   * parseDate's null on failure is passed through.
   */
  public static Date normalizeDate(long timeStamp, String pattern) {
    Date date = new Date();
    date.setTime(timeStamp);
    String dateStr = formatDate(date, pattern);
    return parseDate(dateStr, pattern);
  }

  /**
   * 格式化时间戳(以秒为单位)
   *
   * @param seconds 以秒为单位的时间戳
   * @param format  转换格式
   */
  public static String formatSeconds(long seconds, String format) {
    SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINESE);
    // Seconds are scaled by 1000 before formatting, unlike formatMillis.
    return sdf.format(new Date(seconds * 1000));
  }

  /**
   * 格式化时间戳
   *
   * @param millis 以毫秒为单位的时间戳
   * @param format 转换格式
   */
  public static String formatMillis(long millis, String format) {
    SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINESE);
    // Passes the long directly; SimpleDateFormat.format accepts a Number and treats it as epoch
    // milliseconds.
    return sdf.format(millis);
  }

  /**
   * 时间格式化，用于音频长度 时分秒的格式化 (HH:mm:ss)
   *
   * @param totalTime 总时长 单位:毫秒
   * @return HH:mm:ss
   */
  public static String formatDurationHms(long totalTime) {
    // Works on milliseconds; 3,723,000 ms gives hour 1, remainder 123,000, min 2, second 3, shown
    // as 01:02:03.
    long p1 = 1000;
    long p2 = 60 * p1;
    long p3 = p2 * 60;
    long hour = totalTime / p3;
    long hour2 = totalTime % p3;
    long min = hour2 / p2;
    long second = hour2 % p2 / p1;
    String value_hour = String.valueOf(hour);
    // Padding only adds a leading zero below 10, so 100 or more hours prints all digits.
    value_hour = hour < 10 ? "0" + value_hour : value_hour;
    String value_min = String.valueOf(min);
    value_min = min < 10 ? "0" + value_min : value_min;
    String value_second = String.valueOf(second);
    value_second = second < 10 ? "0" + value_second : value_second;
    return String.format("%s:%s:%s", value_hour, value_min, value_second);
  }

  /**
   * 时间格式化：用于标签时分秒的格式化
   *
   * @param totalTime 总时长 单位：秒
   * @return HH : mm : ss
   */
  public static String formatDurationHmsSpaced(long totalTime) {
    // Same split as formatDurationHms but with seconds as the unit and spaces around the colons;
    // 3,723 s gives 01 : 02 : 03.
    long p1 = 1;
    long p2 = 60 * p1;
    long p3 = p2 * 60;

    long hour = totalTime / p3;
    long hour2 = totalTime % p3;

    long min = hour2 / p2;
    long second = hour2 % p2 / p1;

    String value_hour = String.valueOf(hour);
    value_hour = hour < 10 ? "0" + value_hour : value_hour;

    String value_min = String.valueOf(min);
    value_min = min < 10 ? "0" + value_min : value_min;

    String value_second = String.valueOf(second);
    value_second = second < 10 ? "0" + value_second : value_second;
    return String.format("%s : %s : %s", value_hour, value_min, value_second);
  }

  /**
   * 倒计时间的格式化，由外部控制天 时 分 秒 间隔
   *
   * @param timeMills   以毫秒为单位
   * @param dayHourType : 1 使用 "时 : 分 : 秒" 格式，其他使用资源中的格式
   * @return 根据剩余天数格式化剩余时间
   */
  public static String formatRemainingTime(long timeMills, int dayHourType) {
    // Milliseconds are truncated to whole seconds; 90,061,000 ms gives day 1, hour 1, min 1,
    // second 1.
    long totalTime = timeMills / 1000;
    long p1 = 1;
    long p2 = 60 * p1;
    long p3 = p2 * 60;
    long p4 = p3 * 24;
    long day = totalTime / p4;
    long day2 = totalTime % p4;
    long hour = day2 / p3;

    // totalTime % p3 equals day2 % p3, so minutes and seconds come from the part below one hour
    // either way.
    long hour2 = totalTime % p3;

    long min = hour2 / p2;
    long second = hour2 % p2 / p1;

    String valueDay = String.format(ResourceUtils.getString(R.string.common_left_days), String.valueOf(day));
    // Under one day the day text is empty, so only hours, minutes and seconds remain.
    valueDay = day < 1 ? "" : valueDay;
    String valueHour = String.valueOf(hour);
    valueHour = hour < 10 ? "0" + valueHour : valueHour;
    String valueMin = String.valueOf(min);
    valueMin = min < 10 ? "0" + valueMin : valueMin;
    String valueSecond = String.valueOf(second);
    valueSecond = second < 10 ? "0" + valueSecond : valueSecond;
    // Type 1 uses a fixed spaced pattern; any other value uses the date_hour_min_sec resource with
    // the same four values.
    if (dayHourType == 1) {
      return String
          .format("%s%s : %s : %s", valueDay, valueHour, valueMin,
              valueSecond);
    } else {
      return String
          .format(ResourceUtils.getString(R.string.date_hour_min_sec), valueDay, valueHour, valueMin,
              valueSecond);
    }
  }

  /**
   * Returns null when the text does not match the pattern, so callers must handle a null Date.
   */
  public static Date parseDate(String dateStr, String format) {
    DateFormat dateFormat = new SimpleDateFormat(format, Locale.CHINESE);
    Date date = null;
    try {
      date = dateFormat.parse(dateStr);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return date;
  }

  public static String formatTimestampDate(String timestamp) {
    return formatTimestamp(timestamp, "yyyy-MM-dd");
  }

  /**
   * The timestamp string is parsed as seconds; a non-numeric string throws NumberFormatException
   * to the caller.
   */
  public static String formatTimestamp(String timestamp, String format) {
    SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINESE);
    Date date = new Date(Long.parseLong(timestamp) * 1000);
    timestamp = sdf.format(date);
    return timestamp;
  }

}
