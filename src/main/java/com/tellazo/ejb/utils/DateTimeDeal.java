/*
 * Static helpers that convert between Calendar, Timestamp and timestamp text using the default
 * time zone.
 */
package com.tellazo.ejb.utils;

import java.sql.Timestamp;
import java.util.Calendar;

/**
 * Conversions between Calendar, Timestamp and text.
 */
public class DateTimeDeal {

	public static Timestamp calendarToTimestamp(Calendar c) {
		return new Timestamp(c.getTimeInMillis());
	}

	public static Calendar timestampToCalendar(Timestamp time) {
		Calendar c = Calendar.getInstance();
		c.setTime(time);
		return c;
	}

	/**
	 * Takes "yyyy-MM-dd HH:mm:ss[.f...]".
	 */
	public static Timestamp strToTimeStamp(String dateStr) {
		// Timestamp.valueOf throws IllegalArgumentException for any other layout, including
		// "yyyyMMdd HH:mm:ss".
		return Timestamp.valueOf(dateStr);
	}
}
