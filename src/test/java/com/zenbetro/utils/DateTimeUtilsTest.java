/*
 * Tests DateTimeUtils month lengths and period boundaries. Each test runs with the default time
 * zone set to UTC and the locale set to US, and the saved defaults are restored afterwards. This
 * keeps the formatted strings the same on any machine. For the end methods, false gives the last
 * millisecond of the period and true gives the first instant of the next one.
 */
package com.zenbetro.utils;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DateTimeUtilsTest {
	/**
	 * Holds the defaults found before each test, so restoreZoneAndLocale can put them back.
	 */
	private TimeZone zone;
	private Locale locale;

	@Before
	public void setZoneAndLocale() {
		zone = TimeZone.getDefault();
		locale = Locale.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		Locale.setDefault(Locale.US);
	}

	@After
	public void restoreZoneAndLocale() {
		TimeZone.setDefault(zone);
		Locale.setDefault(locale);
	}

	@Test
	public void monthLength() {
		// 2024 is a leap year, so February has 29 days; the Calendar overload gives 28 for 2023.
		assertEquals(29, DateTimeUtils.getMonthLength(2024, Calendar.FEBRUARY));
		assertEquals(28, DateTimeUtils.getMonthLength(new GregorianCalendar(2023, Calendar.FEBRUARY, 10)));
	}

	@Test
	public void periodBoundaries() {
		// Wednesday, 14 February 2024, in a leap year
		GregorianCalendar c = new GregorianCalendar(2024, Calendar.FEBRUARY, 14, 10, 30, 15);
		// The 500 ms shows that beginnings reset milliseconds to .000 and ends set them to .999.
		c.set(Calendar.MILLISECOND, 500);
		// The last entry is the input itself, and its unchanged 10:30:15.500 shows the methods do
		// not alter their argument.
		List<Calendar> results = Arrays.<Calendar>asList(DateTimeUtils.getBeginingOfDay(c), DateTimeUtils.getBeginingOfWeek(c),
				DateTimeUtils.getBeginingOfMonth(c), DateTimeUtils.getBeginingOfYear(c),
				DateTimeUtils.getEndOfDay(c, false), DateTimeUtils.getEndOfDay(c, true),
				DateTimeUtils.getEndOfWeek(c, false), DateTimeUtils.getEndOfWeek(c, true),
				DateTimeUtils.getEndOfMonth(c, false), DateTimeUtils.getEndOfMonth(c, true),
				DateTimeUtils.getEndOfYear(c, false), DateTimeUtils.getEndOfYear(c, true), c);
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
		StringBuilder text = new StringBuilder();
		for (Calendar r : results) {
			text.append(f.format(r.getTime())).append('\n');
		}
		// The week runs from Sunday 11 to Saturday 17 February, and the month ends on the leap day
		// 29 February, so true gives 1 March.
		assertEquals("2024-02-14 00:00:00.000\n2024-02-11 00:00:00.000\n2024-02-01 00:00:00.000\n2024-01-01 00:00:00.000\n"
				+ "2024-02-14 23:59:59.999\n2024-02-15 00:00:00.000\n2024-02-17 23:59:59.999\n2024-02-18 00:00:00.000\n"
				+ "2024-02-29 23:59:59.999\n2024-03-01 00:00:00.000\n2024-12-31 23:59:59.999\n2025-01-01 00:00:00.000\n"
				+ "2024-02-14 10:30:15.500\n", text.toString());
	}

	@Test
	public void weekStartsOnSundayInAnyLocale() {
		// The locale is changed after the calendar defaults were set, and the Sunday-to-Saturday
		// week is still expected; restoreZoneAndLocale puts back the original locale afterwards.
		Locale.setDefault(Locale.GERMANY);
		GregorianCalendar c = new GregorianCalendar(2024, Calendar.FEBRUARY, 14, 10, 30, 15);
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
		assertEquals("2024-02-11 00:00:00.000", f.format(DateTimeUtils.getBeginingOfWeek(c).getTime()));
		assertEquals("2024-02-17 23:59:59.999", f.format(DateTimeUtils.getEndOfWeek(c, false).getTime()));
		assertEquals("2024-02-18 00:00:00.000", f.format(DateTimeUtils.getEndOfWeek(c, true).getTime()));
	}
}
