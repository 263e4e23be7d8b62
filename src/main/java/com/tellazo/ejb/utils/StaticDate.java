/*
 * Formats and shifts calendar dates as strings in several layouts: year-month strings with a
 * separator, compact yyyyMM and yyyyMMdd forms, and Chinese 年/月/日 text. Static methods each build
 * a fresh Calendar for the current moment or parse their argument, then shift it and format it.
 * The instance methods share one Calendar and month number captured by the constructor, so every
 * call on the same object reports the time of construction rather than the time of the call.
 * Conversions to and from Timestamp are handed to DateTimeDeal.
 */
package com.tellazo.ejb.utils;

import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class StaticDate {

	/**
	 * Moves a "yyyy-MM" string one month forward: the year is the first four characters, index 4
	 * is kept as the separator, and the month is everything after it. For example, month 03 gives
	 * 04, while month 12 gives the next year with "-0" plus 1, which is "-01". Non-numeric parts
	 * throw NumberFormatException.
	 */
	public static String setForward(String fromdate) {
		String todate = "";
		int month = Integer.parseInt(fromdate.substring(5));

		if (month < 12) {
			month = month + 1;
			DecimalFormat up = new DecimalFormat("00");
			todate = fromdate.substring(0, 5) + up.format(month);
		} else {
			month = 1;
			int year = Integer.parseInt(fromdate.substring(0, 4)) + 1;
			todate = year + "-0" + month;
		}
		return todate;
	}

	/**
	 * Mirror of setForward. Month 01 wraps to month 12 of the previous year, written as year plus
	 * "-12". Other months are decremented and padded to two digits, so 10 gives 09.
	 */
	public static String setBack(String fromdate) {
		String todate = "";
		int month = Integer.parseInt(fromdate.substring(5));

		if (month > 1) {
			month = month - 1;
			DecimalFormat up = new DecimalFormat("00");
			todate = fromdate.substring(0, 5) + up.format(month);
		} else {
			month = 12;
			int year = Integer.parseInt(fromdate.substring(0, 4)) - 1;
			todate = year + "-" + month;
		}
		return todate;
	}

	/**
	 * Gives the same result as setForward for every input.
	 */
	public static String setMonthForward(String fromdate) {
		String todate = "";
		int month = Integer.parseInt(fromdate.substring(5));

		if (month < 12) {
			month = month + 1;
			DecimalFormat up = new DecimalFormat("00");
			todate = fromdate.substring(0, 5) + up.format(month);
		} else {
			month = 1;
			int year = Integer.parseInt(fromdate.substring(0, 4)) + 1;
			todate = year + "-0" + month;
		}
		return todate;
	}

	/**
	 * Gives the same result as setBack for every input.
	 */
	public static String setMonthBack(String fromdate) {
		String todate = "";
		int month = Integer.parseInt(fromdate.substring(5));

		if (month > 1) {
			month = month - 1;
			DecimalFormat up = new DecimalFormat("00");
			todate = fromdate.substring(0, 5) + up.format(month);
		} else {
			month = 12;
			int year = Integer.parseInt(fromdate.substring(0, 4)) - 1;
			todate = year + "-" + month;
		}
		return todate;
	}

	/**
	 * Set once by the constructor and read by the instance formatters.
	 */
	Calendar calendar = null;
	/**
	 * One-based month taken when the object is built, used as an index of months and monthsText.
	 */
	int m = 0;
	/**
	 * Zero-padded month labels at index month minus 1; monthsText holds the same months without
	 * padding.
	 */
	String months[] = { "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12" };
	String monthsText[] = { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12" };

	/**
	 * m is read from getInstance, which already holds the current time, so setting the time again
	 * only refreshes it by the few instants between the two calls.
	 */
	public StaticDate() {
		calendar = Calendar.getInstance();
		m = calendar.get(Calendar.MONTH) + 1;
		Date trialTime = new Date();
		calendar.setTime(trialTime);
	}

	/**
	 * Pads only the month, through the months array, so a day of 5 at hour 9, minute 7 and second
	 * 3 reads "5日 9:7:3".
	 */
	public String getDateTime1() {
		String dateTimeStr = null;
		dateTimeStr = String.valueOf(calendar.get(Calendar.YEAR)) + "年";
		dateTimeStr += months[m - 1] + "月";
		dateTimeStr += String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)) + "日 ";
		dateTimeStr += String.valueOf(calendar.get(Calendar.HOUR_OF_DAY)) + ":";
		dateTimeStr += String.valueOf(calendar.get(Calendar.MINUTE)) + ":";
		dateTimeStr += String.valueOf(calendar.get(Calendar.SECOND));
		return dateTimeStr;
	}

	public static String getNextMonth() {
		Calendar c = Calendar.getInstance();
		// start from the first day so the month does not overflow on long days
		c.set(Calendar.DAY_OF_MONTH, 1);
		// A Calendar month index of 12 rolls over to January of the next year, so December yields
		// the following year with month 01.
		c.set(Calendar.MONTH, c.get(Calendar.MONTH) + 1);
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH) + 1;
		DecimalFormat up = new DecimalFormat("00");
		// The result has six digits, yyyyMM, with no separator.
		String nextDate = year + up.format(month);
		return nextDate;
	}

	public static String getMonthNow() {
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH) + 1;
		DecimalFormat up = new DecimalFormat("00");

		StringBuffer sb = new StringBuffer();
		sb.append(year);
		sb.append(up.format(month));

		return sb.toString();
	}

	/**
	 * Takes a six-character "yyyyMM" string and adds months, which may be negative. The Calendar
	 * normalizes any overflow: month 11 plus 3 sets index 13, which becomes month 02 of the next
	 * year.
	 */
	public static String setMonthAdd(String date, int months) {
		Calendar c = Calendar.getInstance();

		int year = Integer.parseInt(date.substring(0, 4));
		int month = Integer.parseInt(date.substring(4));

		// start from the first day so the month does not overflow on long days
		c.set(Calendar.DAY_OF_MONTH, 1);
		c.set(Calendar.YEAR, year);
		// The year has to be set before the month so that the later shift carries into the correct
		// year.
		c.set(Calendar.MONTH, month - 1);
		c.set(Calendar.MONTH, c.get(Calendar.MONTH) + months);
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH) + 1;
		DecimalFormat up = new DecimalFormat("00");
		String nextDate = year + up.format(month);
		return nextDate;
	}

	/**
	 * m % 12 picks the next month's unpadded label, and the year rises only when m is 12. For
	 * example, m 3 gives "4月", and m 12 gives index 0, which is "1月" of the next year.
	 */
	public String getNextMonthText() {
		String nextDate = null;
		nextDate = String.valueOf(calendar.get(Calendar.YEAR) + (m == 12 ? 1 : 0)) + "年";
		nextDate += monthsText[m % 12] + "月";
		return nextDate;
	}

	public static String getNextDate() {
		Calendar c = Calendar.getInstance();
		// The Calendar normalizes the day past month end, so the last day of a month becomes the
		// first of the next. The time of day is kept, but only yyyyMMdd is printed.
		c.set(Calendar.DATE, c.get(Calendar.DATE) + 1);
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
		Timestamp time = DateTimeDeal.calendarToTimestamp(c);
		return df.format(time);
	}

	public static String getNextNextDate() {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.DATE, c.get(Calendar.DATE) + 2);
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
		Timestamp time = DateTimeDeal.calendarToTimestamp(c);
		return df.format(time);
	}

	/**
	 * Shifts today by value days, where a negative value moves back. getNextDate() and
	 * getNextNextDate() are the cases 1 and 2.
	 */
	public static String getNextDate(int value) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.DATE, c.get(Calendar.DATE) + value);
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
		Timestamp time = DateTimeDeal.calendarToTimestamp(c);
		return df.format(time);
	}

	/**
	 * Subtracts value days, so it is the reverse of getNextDate(int); getLastTime uses the same
	 * shift but also prints the time.
	 */
	public static String getLastDate(int value) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.DATE, c.get(Calendar.DATE) - value);
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
		Timestamp time = DateTimeDeal.calendarToTimestamp(c);
		return df.format(time);
	}

	public static String getNowDate() {
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
		Timestamp time = DateTimeDeal.calendarToTimestamp(c);
		return df.format(time);
	}

	/**
	 * A null timestamp returns an empty string instead of throwing. An invalid pattern makes
	 * SimpleDateFormat throw IllegalArgumentException.
	 */
	public static String getTimeFormat(Timestamp times, String format) {
		if (times == null)
			return "";
		SimpleDateFormat df = new SimpleDateFormat(format);
		return df.format(times);
	}

	/**
	 * Pads both the month and the day to two digits, which keeps the text at a fixed width, for
	 * example "yyyy年03月05日 " with a trailing space.
	 */
	public String getDate() {
		String nowDate = null;
		String temp = null;
		nowDate = String.valueOf(calendar.get(Calendar.YEAR)) + "年";
		nowDate += months[m - 1] + "月";
		temp = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
		if (temp.length() == 1)
			temp = "0" + temp;
		nowDate += temp + "日 ";
		return nowDate;
	}

	public String getDateTime() {
		String nowDate = null;
		String temp = null;
		nowDate = String.valueOf(calendar.get(Calendar.YEAR)) + "年";
		nowDate += months[m - 1] + "月";
		temp = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
		if (temp.length() == 1)
			temp = "0" + temp;
		nowDate += temp + "日 ";

		temp = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
		if (temp.length() == 1)
			temp = "0" + temp;
		nowDate += temp + "时";

		temp = String.valueOf(calendar.get(Calendar.MINUTE));
		if (temp.length() == 1)
			temp = "0" + temp;
		nowDate += temp + "分";

		temp = String.valueOf(calendar.get(Calendar.SECOND));
		if (temp.length() == 1)
			temp = "0" + temp;
		nowDate += temp + "秒";
		return nowDate;
	}

	/**
	 * Gives a fixed 14-digit yyyyMMddHHmmss string, where each field below the year is padded to
	 * two digits so the values sort in time order.
	 */
	public String getDateTimeT() {
		String nowDate = null;
		String temp = null;
		nowDate = String.valueOf(calendar.get(Calendar.YEAR));
		nowDate += months[m - 1];
		temp = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
		if (temp.length() == 1)
			temp = "0" + temp;
		nowDate += temp;

		temp = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
		if (temp.length() == 1)
			temp = "0" + temp;
		nowDate += temp;

		temp = String.valueOf(calendar.get(Calendar.MINUTE));
		if (temp.length() == 1)
			temp = "0" + temp;
		nowDate += temp;

		temp = String.valueOf(calendar.get(Calendar.SECOND));
		if (temp.length() == 1)
			temp = "0" + temp;
		nowDate += temp;


		return nowDate;
	}

	/**
	 * Expects a single separator character at indices 4 and 7, as in "yyyy-MM", and drops it to
	 * return yyyyMM. Shorter input throws StringIndexOutOfBoundsException.
	 */
	public String monthTextToStr(String str) {
		String returnStr = "";
		returnStr = str.substring(0, 4) + str.subSequence(5, 7);
		return returnStr;
	}

	/**
	 * The reverse of monthTextToStr, turning "yyyyMM" into "yyyy年MM月".
	 */
	public String strToMonthText(String str) {
		String returnStr = "";
		returnStr = str.substring(0, 4) + "年" + str.subSequence(4, 6) + "月";
		return returnStr;
	}

	/**
	 * Reads "yyyy-MM-dd" with separators at indices 4 and 7 and returns yyyyMMdd.
	 */
	public String dayTextToStr(String str) {
		String returnStr = "";
		returnStr = str.substring(0, 4) + str.subSequence(5, 7) + str.substring(8, 10);
		return returnStr;
	}

	/**
	 * Needs at least eight characters in yyyyMMdd order.
	 */
	public String strToDayText(String str) {
		String returnStr = "";
		returnStr = str.substring(0, 4) + "年" + str.substring(4, 6) + "月" + str.substring(6, 8) + "日";
		return returnStr;
	}

	/**
	 * Prints the month, day, hour and minute without padding, so minute 5 shows as "5" and the
	 * output length varies. The year is left out.
	 */
	public static String timeToStr(Timestamp time) {

		StringBuffer result = new StringBuffer();
		Calendar cal = DateTimeDeal.timestampToCalendar(time);
		result.append(cal.get(Calendar.MONTH) + 1);
		result.append("-");
		result.append(cal.get(Calendar.DATE));
		result.append(" ");
		result.append(cal.get(Calendar.HOUR_OF_DAY));
		result.append(":");
		result.append(cal.get(Calendar.MINUTE));
		return result.toString();

	}

	public static String getNowTime() {
		Calendar c = Calendar.getInstance();
		// The date and time are separated by a space and the time uses colons, unlike the compact
		// yyyyMMdd used by getNowDate.
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
		Timestamp time = DateTimeDeal.calendarToTimestamp(c);
		return df.format(time);
	}

	public static Timestamp getNowTimestamp() {
		Calendar c = Calendar.getInstance();
		Timestamp time = DateTimeDeal.calendarToTimestamp(c);
		return time;
	}

	public static String getNowHHmmss() {
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("HHmmss");
		Timestamp time = DateTimeDeal.calendarToTimestamp(c);
		return df.format(time);
	}

	public static Timestamp getTodayTime() {

		Calendar c = Calendar.getInstance();
		Timestamp time = DateTimeDeal.calendarToTimestamp(c);
		return time;
	}

	public static Timestamp strToTimeStamp(String dateStr) {
		Timestamp time = DateTimeDeal.strToTimeStamp(dateStr);
		return time;
	}

	public static String getLastTime(int value) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.DATE, c.get(Calendar.DATE) - value);
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
		Timestamp time = DateTimeDeal.calendarToTimestamp(c);
		return df.format(time);
	}

}
