/*
 * Checks StaticDate's month shifting, text conversions and time helpers against fixed examples,
 * plus format checks for values that depend on the current time.
 */
package com.tellazo.ejb.utils;

import static org.junit.Assert.*;

import org.junit.Test;

public class StaticDateTest {

	@Test
	public void rulesStatedInComments() {
		assertEquals("2024-06", StaticDate.setMonthForward("2024-05"));
		assertEquals("2025-01", StaticDate.setMonthForward("2024-12"));
		assertEquals("2024-04", StaticDate.setMonthBack("2024-05"));
		assertEquals("2023-12", StaticDate.setMonthBack("2024-01"));
		assertEquals("2024-06", StaticDate.setForward("2024-05"));
		assertEquals("2024-04", StaticDate.setBack("2024-05"));
		// 202411 plus 3 months wraps past December to 202502.
		assertEquals("202502", StaticDate.setMonthAdd("202411", 3));
		assertEquals("202312", StaticDate.setMonthAdd("202401", -1));

		StaticDate date = new StaticDate();
		assertEquals("202405", date.monthTextToStr("2024-05"));
		assertEquals("2024年05月", date.strToMonthText("202405"));
		assertEquals("20240509", date.dayTextToStr("2024-05-09"));
		assertEquals("2024年05月09日", date.strToDayText("20240509"));
		assertTrue(date.getDateTimeT().matches("\\d{14}"));
		assertTrue(date.getDate().endsWith("日 "));

		// timeToStr drops leading zeros and seconds: 05-09 08:05 becomes "5-9 8:5".
		assertEquals("5-9 8:5", StaticDate.timeToStr(StaticDate.strToTimeStamp("2024-05-09 08:05:00")));
		// A null time gives an empty string rather than an exception.
		assertEquals("", StaticDate.getTimeFormat(null, "yyyyMMdd"));
		// One day ahead equals minus one day back.
		assertEquals(StaticDate.getNextDate(1), StaticDate.getLastDate(-1));
		// delete_TellaZo compares these texts: an earlier time sorts first
		assertTrue(StaticDate.getLastTime(1).compareTo(StaticDate.getNowTime()) < 0);
	}
}
