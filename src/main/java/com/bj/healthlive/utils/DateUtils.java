/*
 * Converts server timestamps in the yyyy-MM-dd HH:mm:ss layout into shorter display strings,
 * relative ages and second counts, and offers a click throttle based on wall-clock time. Most
 * converters create a fresh SimpleDateFormat per call, while getRelativeTime and getSecondsUntil
 * share the static DEFAULT_FORMAT. Parse failures are handled differently per method. The
 * formatting methods print the stack trace and return null, and the relative and countdown methods
 * log and return a default. parseDateTime and parseDateMinute pass the ParseException on.
 * isWithinClickInterval keeps its last accepted click in a static field shared by all callers.
 */
package com.bj.healthlive.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    /**
     * Built once when the class loads, so it keeps the default time zone that was current at that
     * moment.
     */
    public static final SimpleDateFormat DEFAULT_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static long lastClickTime;

    /**
     * Minimum gap, in milliseconds, between two accepted clicks in isWithinClickInterval.
     */
    public final static int CLICK_INTERVAL_MS = 2000;

    /**
     * 日期到分钟
     */
    public static String formatToMinute(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;

        SimpleDateFormat defFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String defDateStr = "";
        // Null or empty input returns an empty string, while text that fails to parse returns
        // null, so callers see two different empty results.
        if (dateStr != null && !dateStr.equals("")) {
            try {
                date = sdf.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
                return null;
            }
            if (date == null)
                defDateStr = "";
            else
                defDateStr = defFormat.format(date);
        }
        return defDateStr;
    }

    /**
     * 判断是否是同一天
     *
     * @param date 比较的日期
     * @return 返回结果
     */
    public static boolean isSameDay(Date date) {

        Date d = new Date();
        // Comparing yyyyMMdd strings ignores the time of day, so any moment on today's local date
        // matches.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String dateStr = sdf.format(d);
        String givenDateStr = sdf.format(date);

        return givenDateStr.equals(dateStr);
    }

    /**
     * 日期到时间
     */
    public static String formatToTime(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;

        SimpleDateFormat defFormat = new SimpleDateFormat("HH:mm");
        String defDateStr = "";
        // As in formatToMinute, null or empty input gives an empty string and a parse failure
        // gives null; only HH:mm is kept.
        if (dateStr != null && !dateStr.equals("")) {
            try {
                date = sdf.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
                return null;
            }

            if (date == null)
                defDateStr = "";
            else
                defDateStr = defFormat.format(date);

        }
        return defDateStr;
    }

    /**
     * 日期到日
     */
    public static String formatToDate(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        // Only null is checked here; an empty string reaches parse and comes back as null through
        // the ParseException path.
        if (dateStr == null)
            return null;
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        SimpleDateFormat defFormat = new SimpleDateFormat("yyyy-MM-dd");
        return defFormat.format(date);
    }

    /**
     * 日期到月日
     */
    public static String formatToMonthDay(String dateStr) {
        // Keeps only MM.dd, so month 3 day 5 becomes 03.05; a ParseException returns null.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        SimpleDateFormat defFormat = new SimpleDateFormat("MM.dd");
        return defFormat.format(date);
    }



    /**
     * 日期到月日
     */
    public static String formatToShortMonthDay(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        SimpleDateFormat defFormat = new SimpleDateFormat("MM.dd");
        return defFormat.format(date);
    }

    /**
     * 字符串转日期
     */
    public static Date parseDateTime(String str) throws ParseException {
        // Unlike the format helpers, this passes the ParseException to the caller instead of
        // returning null.
        SimpleDateFormat sformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sformat.parse(str);
    }

    /**
     * 字符串转日期，精确到分 请不要用这个方法过渡，最好使用long转日期
     *
     * @param str
     * @return
     * @throws ParseException
     */
    public static Date parseDateMinute(String str) throws ParseException {
        SimpleDateFormat sformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sformat.parse(str);
    }

    /**
     * 时间大小对比,精确到分 请不要用这个方法过渡，最好使用long对比
     *
     * @param date1
     * @param date2
     * @return true:date1>date2
     * @throws ParseException
     */
    public static boolean isAfterMinute(String date1, String date2) throws ParseException {
        // Seconds after the minutes are not read, because parse stops at the end of the pattern.
        // Equal minutes and any parse failure both return false.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date dt2 = sdf.parse(date2);
            Date dt1 = sdf.parse(date1);
            if (dt1.getTime() - dt2.getTime() > 0) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 计算两个日期间隔
     *
     * @param one 比较的小日期
     * @param two 比较的大日期
     * @param tag 需要计算间隔类型 &nbsp;Calendar.DATE—&gt;日 &nbsp;Calendar.YEAR—&gt;年
     *            &nbsp;Calendar.MONTH—&gt;月 &nbsp;Calendar.MINUTE—&gt;分 &nbsp;其他类型返回0
     * @return 根据相关类型返回数值
     */
    public static Long getDateDiff(Date one, Date two, int tag) {
        long diff = 0;
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c1.setTime(one);
        c2.setTime(two);
        switch (tag) {
            case Calendar.DATE: // 日
                // Each case divides the raw millisecond difference and truncates toward zero, so
                // 90 minutes gives 1 for HOUR and 0 for DATE. MONTH and YEAR assume months of 30
                // days and years of 365 days, and an unlisted tag returns 0.
                diff = (c2.getTime().getTime() - c1.getTime().getTime()) / 1000 / 60 / 60 / 24;
                break;
            case Calendar.HOUR:
                diff = (c2.getTime().getTime() - c1.getTime().getTime()) / 1000 / 3600;
                break;
            case Calendar.YEAR: // 年
                diff = (c2.getTime().getTime() - c1.getTime().getTime()) / 1000 / 60 / 60 / 24 / 365;
                break;
            case Calendar.MONTH: // 月
                diff = (c2.getTime().getTime() - c1.getTime().getTime()) / 1000 / 60 / 60 / 24 / 30;
                break;
            case Calendar.MINUTE: // 分
                diff = (c2.getTime().getTime() - c1.getTime().getTime()) / 1000 / 60;
                break;
            case Calendar.SECOND: // 秒
                diff = (c2.getTime().getTime() - c1.getTime().getTime()) / 1000;
                break;
            case Calendar.MILLISECOND:
                diff = c2.getTime().getTime() - c1.getTime().getTime();
                break;
            default:
                break;
        }

        return diff;
    }

    /**
     * 将当前时间按照 yyyy-MM-dd HH:mm 格式进行转换
     *
     * @return
     */
    public static String formatToMinute() {
        // Formats the current moment to minute precision, in the same layout that parseDateMinute
        // and isAfterMinute read.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 获取当前时间
     *
     * @return
     */
    public static Date getCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        Date dNow = new Date(System.currentTimeMillis());

        String sdate = sdf.format(dNow);
        return dNow;
    }

    /**
     * 获取当前时间
     *
     * @param pattern
     * @return
     */
    public static Date getCurrentDateByPattern(String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date dNow = new Date(System.currentTimeMillis());

        String sdate = sdf.format(dNow);
        return dNow;
    }

    /**
     * 获取当前时间
     *
     * @return
     */
    public static String getCurrentDateTimeString() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        Date dNow = new Date(System.currentTimeMillis());

        return sdf.format(dNow);
    }

    /**
     * 当前时间戳，如 20240315143005（yyyyMMddHHmmss），用来拼推流名
     */
    public static String getTimeStamp() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    /**
     * 是否在最小间隔事件内
     *
     * @return
     */
    public static boolean isWithinClickInterval() {
        long current = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first call falls outside the interval.
        boolean isWithin = current - lastClickTime < CLICK_INTERVAL_MS;
        // Only an accepted click moves the timestamp, so after a burst of taps clicks are accepted
        // again 2000 ms after the last accepted one, not after the last tap.
        if (!isWithin) {
            lastClickTime = current;
        }
        return isWithin;
    }

    /**
     * Turns a server time into a short Chinese age label for display.
     */
    public static String getRelativeTime(String time) {
        String dateString = time;
        long dateLong = 0;
        try {
            Date now = new Date();
            Date date = DateUtils.DEFAULT_FORMAT.parse(time);

            // Age in whole seconds: 45 gives 45秒前, 150 gives 150 / 60 = 2分钟, and 7200 gives 2小时.
            dateLong = (now.getTime() - date.getTime()) / 1000;
            // 超过12小时返回原字符串
            dateString = dateLong < 60 ?
                    dateLong + "秒前" : (dateLong < 3600 ?
                    dateLong / 60 + "分钟" : (dateLong < 12 * 3600 ?
                    dateLong / 3600 + "小时" :
                    time));
        } catch (ParseException e) {
            // On a parse failure dateString still holds the input, so the original text is
            // returned.
            LogUtils.log("info", "DataUtils#getDynamicDate#Error-------------> " + e.getMessage());
        }
        return dateString;
    }

    /**
     * 返回当前时间距离某个日期还有多少秒，
     *
     * @param time
     * @return 单位秒
     */
    public static long getSecondsUntil(String time) {
        // Stays 0 if parsing fails, which callers cannot tell apart from a time that is exactly
        // now.
        long l = 0;

        try {
            Date now = new Date();
            Date date = DateUtils.DEFAULT_FORMAT.parse(time);
            long endMillis = date.getTime();
            long currentMillis = now.getTime();
            // Becomes negative once the time has passed. Milliseconds are truncated toward zero,
            // so 1999 ms left gives 1, and a parse failure gives 0.
            l = endMillis - currentMillis;
            l = l / 1000;
            LogUtils.log("getseconds =" + l);
        } catch (ParseException e) {
            LogUtils.log("info", "DataUtils#getseconds#Error-------------> " + e.getMessage());
        }
        return l;
    }
}
