/*
 * Keeps page-view start and end reports to the analytics SDK paired. It does this by recording the
 * names of open pages in a static list and only sending an end for a name that list holds. start
 * first ends the previously started name and then opens the new one.
 */
package com.obtador.lib_common.utils;

import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * 友盟统计工具
 */
public class UMengAnalyticsUtils {

  /**
   * Names of pages whose start has been reported. start ends the previous name before it opens a
   * new one, so the list holds at most one name.
   */
  private static ArrayList<String> analyticsSwitch = new ArrayList<>();

  private static void open(String name) {
    analyticsSwitch.add(name);
  }

  private static void close(String name) {
    analyticsSwitch.remove(name);
  }

  private static boolean isOpen(String name) {
    if (analyticsSwitch.contains(name)) {
      return true;
    }

    return false;
  }

  private static boolean isClosed(String name) {
    return !analyticsSwitch.contains(name);
  }

  private static String startedName = null;

  /**
   * 统计页面开始，先结束上一个已开始的页面
   */
  public static void start(final String startedName) {

    if (TextUtils.isEmpty(startedName)) {
      throw new IllegalArgumentException("统计名称必须初始化，并且唯一。建议格式：包名+类名+唯一标识(当复用)");
    }

    // Ends the previous page even when the name is the same, so starting the current page again
    // sends an end and then a fresh start.
    if (UMengAnalyticsUtils.startedName != null) {
      end(UMengAnalyticsUtils.startedName);
      UMengAnalyticsUtils.startedName = null;
    }

    if (isClosed(startedName)) {
      Timber.i("友盟统计onPageStart：%s", startedName);
      UMengAnalyticsUtils.startedName = startedName;
      open(startedName);
      MobclickAgent.onPageStart(startedName);
    }
  }

  /**
   * 统计页面结束
   */
  public static void end(String startedName) {
    // Names that are not open are ignored, so a repeated end sends nothing.
    if (isOpen(startedName)) {
      Timber.i("友盟统计onPageEnd：%s", startedName);
      close(startedName);
      MobclickAgent.onPageEnd(startedName);
    }
  }
}
