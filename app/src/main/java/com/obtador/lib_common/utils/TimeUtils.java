/*
 * Converts between second or millisecond timestamps and formatted date strings, splits durations
 * into zero-padded parts, and reads the year, month or day of a timestamp. Most helpers build a
 * new SimpleDateFormat on each call, in the default locale and time zone. The string2Millis path
 * instead reuses one formatter per thread and sets its pattern again on each fetch. Overloads
 * without a format pass FORMAT_DEFAULT to the versions that take one. A static start mark lets
 * startTime and endTime log elapsed milliseconds.
 */
package com.obtador.lib_common.utils;

import android.annotation.SuppressLint;
import android.util.Log;

import org.jetbrains.annotations.NotNull;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import timber.log.Timber;

public class TimeUtils {
  private static final String TAG = TimeUtils.class.getSimpleName();
  public static final String FORMAT_DEFAULT = "yyyy-MM-dd HH:mm:ss";
  public static final String FORMAT_YD = "yyyy-MM-dd";
  /**
   * Holds one formatter per thread because SimpleDateFormat keeps mutable state while parsing or
   * formatting; getDateFormat creates it lazily.
   */
  private static final ThreadLocal<SimpleDateFormat> SDF_THREAD_LOCAL = new ThreadLocal<>();


  @SuppressLint("SimpleDateFormat")
  private static SimpleDateFormat getDefaultFormat() {
    return getDateFormat(FORMAT_DEFAULT);
  }

  @NotNull
  private static SimpleDateFormat getDateFormat(String format) {
    SimpleDateFormat simpleDateFormat = SDF_THREAD_LOCAL.get();
    if (simpleDateFormat == null) {
      simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
      SDF_THREAD_LOCAL.set(simpleDateFormat);
    } else {
      // The thread's single instance gets its pattern overwritten on every fetch, so a returned
      // formatter must be used before this runs again on the same thread.
      simpleDateFormat.applyPattern(format);
    }
    return simpleDateFormat;
  }

  /**
   * 获取时间戳
   */
  @SuppressLint("SimpleDateFormat")
  public static int getTimestamp(String format, String timeStr) {
    // An empty format or time string returns 0, the same value a parse failure gives, so callers
    // cannot tell the two apart.
    if (CommonUtils.isNotEmptyStr(format, timeStr)) {
      SimpleDateFormat sdf = new SimpleDateFormat(format);
      int time = 0;
      try {
        Date date = sdf.parse(timeStr);
        // The Date's milliseconds are divided down to whole seconds before the int cast.
        time = (int) (Objects.requireNonNull(date).getTime() / 1000);
      } catch (Exception ex) {
        Log.e(TAG, "格式化时间错误", ex);
      }
      return time;
    }
    return 0;
  }

  /**
   * 获取时间戳
   */
  public static int getTimestamp(String timeStr) {
    return getTimestamp(FORMAT_DEFAULT, timeStr);
  }

  /**
   * 获取时间戳
   */
  public static int getTimestamp() {
    return (int) (System.currentTimeMillis() / 1000);
  }

  /**
   * 格式化时间
   */
  @SuppressLint("SimpleDateFormat")
  public static String getTimeStr(String format, int timestamp) {
    String time = "";
    if (CommonUtils.isNotEmptyStr(format)) {
      SimpleDateFormat sdf = new SimpleDateFormat(format);
      Date date = new Date();
      // Widening to long before multiplying by 1000 keeps the millisecond value from overflowing
      // int. An empty format skips this and returns "".
      date.setTime(((long) timestamp) * 1000);
      time = sdf.format(date);
    }
    return time;
  }

  /**
   * 格式化时间
   */
  public static String getTimeStr(String format, Date date) {
    // Passes through whole seconds, so the Date's sub-second part is dropped before formatting.
    return getTimeStr(format, (int) (date.getTime() / 1000));
  }

  public static String milliseconds2String(long milliseconds, SimpleDateFormat format) {
    return format.format(new Date(milliseconds));
  }

  public static long string2Millis(String time) {
    return string2Millis(time, getDefaultFormat());
  }

  public static long string2Millis(String dateString, DateFormat formatter) {
    try {
      return formatter.parse(dateString).getTime();
    } catch (ParseException e) {
      e.printStackTrace();
    }
    // Returns -1 when parsing fails.
    return -1;
  }

  /**
   * 格式化时间
   */
  public static String getTimeStr(int timestamp) {
    return getTimeStr(FORMAT_DEFAULT, timestamp);
  }

  /**
   * 格式化时间
   */
  public static String getCurrTimeStr() {
    return getTimeStr(FORMAT_DEFAULT, new Date());
  }

  /**
   * 比较两个时间戳，相差天数
   *
   * @return 时间戳一的天数减去时间戳二的天数
   */
  public static int compareDay(int timestamp1, int timestamp2) {
    // Counts whole 86400-second days since the epoch, not local calendar days, so
    // compareDay(86400, 86399) gives 1 even though the two are one second apart.
    return timestamp1 / (24 * 60 * 60) - timestamp2 / (24 * 60 * 60);
  }

  /**
   * 格式化 秒，默认分钟消耗
   *
   * @return 1230s --- 20:30
   */
  public static String formatSecond(int second) {
    int minutes = second / 60;
    int seconds = second % 60;

    // Minutes are not capped at 59, so 3661 seconds gives "61:01".
    return String.format("%s:%s", formatNumTow(minutes), formatNumTow(seconds));
  }

  /**
   * 格式化 秒，包含小时消耗
   *
   * @return 4230s --- 01:10:30
   */
  public static String formatSecondHaveHour(int second) {
    int hours = second / 60 / 60;
    int minutes = second % 3600 / 60;
    int seconds = second % 60;

    return String.format("%s:%s:%s", formatNumTow(hours), formatNumTow(minutes), formatNumTow(seconds));
  }

  /**
   * 格式化时间
   *
   * @param timeMillis 毫秒数
   * @return 天 时 分 秒 十分之一秒
   */
  public static String[] formatTimeArray(long timeMillis) {
    // Tenths of a second come from the sub-second remainder. For 90061500 ms: tenths 5, seconds
    // 90061, minutesAll 1501, hoursAll 25, days 1, giving ["1","01","01","01","05"].
    int mills = (int) (timeMillis % 1000 / 100);
    int seconds = (int) (timeMillis / 1000);

    int minutesAll = seconds / 60;
    int hoursAll = minutesAll / 60;

    int days = hoursAll / 24;
    int hours = hoursAll % 24;
    int minutes = minutesAll % 60;
    String[] result = new String[5];

    result[0] = String.valueOf(days);
    result[1] = formatNumTow(hours);
    result[2] = formatNumTow(minutes);
    result[3] = formatNumTow(seconds % 60);
    result[4] = formatNumTow(mills);

    return result;
  }

  private static String formatNumTow(int minutes) {
    // Any value below 10, negatives included, gets a single leading "0". Values of 10 and above
    // are returned unchanged.
    if (minutes < 10) {
      return String.format("0%s", minutes);
    } else {
      return String.valueOf(minutes);
    }
  }

  /**
   * 判断当前时间与所给定的时间戳之差是否超过 deviation 秒
   *
   * @return true 超过
   */
  public static boolean isOver(int timestamp, int deviation) {
    int currTime = getTimestamp();
    // Uses the absolute difference, so a timestamp in the past or in the future counts. A gap
    // exactly equal to deviation returns false.
    return (Math.abs(currTime - timestamp) > deviation);
  }

  /**
   * 获取时间戳的年份
   */
  public static int year(int time) {
    // Formats the single field and parses it back, so "03" becomes 3. The field follows the
    // default time zone.
    return Integer.parseInt(getTimeStr("yyyy", time));
  }

  /**
   * 当前的年份
   */
  public static int year() {
    return year(getTimestamp());
  }

  /**
   * 取时间戳的月
   */
  public static int month(int time) {
    return Integer.parseInt(getTimeStr("MM", time));
  }

  /**
   * 当前的月份
   */
  public static int month() {
    return month(getTimestamp());
  }

  /**
   * 取时间戳的天
   */
  public static int day(int time) {
    return Integer.parseInt(getTimeStr("dd", time));
  }

  /**
   * 当前的天
   */
  public static int day() {
    return day(getTimestamp());
  }

  /**
   * Shared static start mark. It stays 0 until startTime runs, so an earlier endTime logs the
   * whole epoch milliseconds.
   */
  private static long oldTime;

  public static void startTime() {
    oldTime = System.currentTimeMillis();
  }

  public static void endTime() {
    Timber.d("总共耗时：%s", System.currentTimeMillis() - oldTime);
    // Resets the mark, so consecutive endTime calls each log the time since the previous one.
    oldTime = System.currentTimeMillis();
  }

  public static int dayToSecond(int day) {
    return day * 24 * 60 * 60;
  }

  public static int getSecondOfDay(int i) {
    // Gives the same result as dayToSecond.
    return 86400 * i;
  }

  public static int getSecondOfHour(int i) {
    return 3600 * i;
  }
}
