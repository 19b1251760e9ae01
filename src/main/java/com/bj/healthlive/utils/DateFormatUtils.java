/*
 * Static helpers that format epoch milliseconds and Date values with SimpleDateFormat, and convert
 * strings in the yyyy-MM-dd HH:mm:ss layout into other layouts or millisecond values. Each method
 * builds new SimpleDateFormat instances per call, using the default time zone and locale. The
 * parsing methods pass ParseException to the caller, except isPast.
 */
package com.bj.healthlive.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期格式化工具类，采用SimpleDateFormat格式
 *
 */
public class DateFormatUtils {
/**
	 * 全日期时分秒模式
	 * "yyyy-MM-dd HH:mm:ss";
	 */
    public static final String FULL_DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    /**
	 * 简短时间格式
	 *  "MM-dd HH:mm";
	 */
    public static final String SHORT_DATE_TIME_PATTERN="MM-dd HH:mm";
/**
	 * 点分日期格式
	 * "yyyy.MM.dd";
	 */
   public static final String DOT_DATE_PATTERN = "yyyy.MM.dd";
/**
	 * 月日格式
	 * "MM.dd";
	 */
	public static final String MONTH_DAY_PATTERN = "MM.dd";
/**
	 * SimpleDateFormat的时间格式化规则
	 * "HH:mm";
	 */
	public static final String TIME_PATTERN = "HH:mm";
	

	/**
	 * DateFormat获取日期格式化字符串
	 * 
	 * @param time
	 * @param formate 目标格式，自定义格式："yyyy-MM-dd HH:mm";
	 * @return
	 */
	public static String formatMillis(long time, String formate) {
		
		// An invalid pattern makes the SimpleDateFormat constructor throw
		// IllegalArgumentException.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formate);
		return simpleDateFormat.format(new Date(time));
	}
	/**
	 * DateFormat格式化Date
	 * 
	 * @param date
	 * @param formate 目标格式，自定义格式："yyyy-MM-dd HH:mm";
	 * @return
	 */
	public static String formatDate(Date date, String formate) {
		SimpleDateFormat format = new SimpleDateFormat(formate);
		return format.format(date);
	}
	/**
	 * Parses the input with the full date-time pattern and re-formats it with targetPattern; for
	 * example, passing TIME_PATTERN keeps only hours and minutes.
	 */
	public static String convertPattern(String date, String targetPattern) throws ParseException {
		SimpleDateFormat fromFormat = new SimpleDateFormat(FULL_DATE_TIME_PATTERN);
		Date fromDate = fromFormat.parse(date);
		SimpleDateFormat toFormat = new SimpleDateFormat(targetPattern);
		return toFormat.format(fromDate);
	}
	
	/**
	 * "yyyy.MM.dd-yyyy.MM.dd"格式的时间段
	 * @param startDate
	 * @param endDate
	 * @return
	 * @throws ParseException
	 */
	public static String formatDateRange(String startDate, String endDate) throws ParseException {
		SimpleDateFormat fromFormat = new SimpleDateFormat(FULL_DATE_TIME_PATTERN);
		Date start = fromFormat.parse(startDate);
		Date end = fromFormat.parse(endDate);
		SimpleDateFormat dotFormat = new SimpleDateFormat(DOT_DATE_PATTERN);
		String startString = dotFormat.format(start);
		SimpleDateFormat monthFormat = new SimpleDateFormat(MONTH_DAY_PATTERN);
		String endString = "";
		// When both ends fall in the same calendar year, the end drops its year, giving
		// yyyy.MM.dd-MM.dd; otherwise both sides use yyyy.MM.dd.
		if(isSameYear(start,end)){
			endString = "-" + monthFormat.format(end);
			return startString + endString;
		}
		endString = "-" + dotFormat.format(end);
		return startString + endString;
	}
	/**
	 * "yyyy-MM-dd HH:mm:ss"格式的时间转为毫秒
	 * @param date
	 * @return
	 * @throws ParseException
	 */
	public static long parseToMillis(String date) throws ParseException {
		SimpleDateFormat fromFormat = new SimpleDateFormat(FULL_DATE_TIME_PATTERN);
		return fromFormat.parse(date).getTime();
	}
	/**
	 * 时间段格式化
	 * @param start
	 * @param end
	 * @return
	 * @throws ParseException
	 */
	public static String formatTimeRange(long start, long end) throws ParseException {
		Date startDate = new Date(start);
		Date endDate = new Date(end);
		SimpleDateFormat monthDayFormat = new SimpleDateFormat(MONTH_DAY_PATTERN);
		String startDateString = monthDayFormat.format(startDate);
		String endDateString = monthDayFormat.format(endDate);
		String dateString;
		// An end of 0 means there is no end time, so only the start is shown, as MM-dd HH:mm.
		if(end == 0L){
			SimpleDateFormat format = new SimpleDateFormat(SHORT_DATE_TIME_PATTERN);
			dateString = format.format(startDate);
		}else if(TextUtils.equals(startDateString,endDateString)){
			SimpleDateFormat format = new SimpleDateFormat(SHORT_DATE_TIME_PATTERN);
			SimpleDateFormat timeFormat = new SimpleDateFormat(TIME_PATTERN);
			dateString = format.format(startDate) + " - " + timeFormat.format(endDate);
		}else{
			SimpleDateFormat format = new SimpleDateFormat(SHORT_DATE_TIME_PATTERN);
			dateString = format.format(startDate) + " - " + format.format(endDate);
		}
		return dateString;
	}
	
	/**
	 * 是否在同一年
	 * @param one
	 * @param other
	 * @return
	 */
	public static boolean isSameYear(Date one,Date other) {
		// Uses two default-zone Calendar instances, so the year is taken in local time.
		Calendar oneCalendar = Calendar.getInstance();
		oneCalendar.setTime(one);
		Calendar anotherCalendar = Calendar.getInstance();
		anotherCalendar.setTime(other);
		return oneCalendar.get(Calendar.YEAR) == anotherCalendar.get(Calendar.YEAR);
	}
	
	/**
	 * 比较时间
	 * @param time
	 * @return true 当前时间过时
	 */
	public static boolean isPast(String time) {
		long timeTs = 0L;
		long currentTs = 0L;
		// Input that cannot be parsed is treated as not past and returns false.
		try {
			timeTs = parseToMillis(time);
		} catch (ParseException e) {
			return false;
		}
		currentTs = System.currentTimeMillis();
		// A time equal to the current millisecond counts as not past.
		if(currentTs > timeTs){
			return true;
		}
		return false;
	}
	/**
	 * 比较int是不是0
	 * @param originCount
	 * @return
	 */
	public static boolean isZero(int originCount) {
		boolean result = false;
		// True only for 0; every other value, negative included, returns false.
		switch(originCount){
		case 0:
			result = true;
			break;
		}
		return result;
	}
}
