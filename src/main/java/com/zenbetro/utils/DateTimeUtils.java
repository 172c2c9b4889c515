/*
 * Computes month lengths and the first and last moments of a day, week, month or year. Every
 * boundary method copies its argument's instant into a fresh GregorianCalendar in the default time
 * zone and locale. The input is therefore never changed, and fields are read in that zone rather
 * than the argument's. The end methods either set the period's last millisecond or move one period
 * ahead and reuse the matching beginning method, all finishing through getBeginingOfDay or
 * getEndOfDay.
 */
package com.zenbetro.utils;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DateTimeUtils{

	/**
	 * Days per month indexed by the zero-based Calendar.MONTH value, with January at 0; the leap
	 * table differs only in February.
	 */
	private static final int[] MONTH_LENGTH = new int[]{31,28,31,30,31,30,31,31,30,31,30,31};
	private static final int[] LEAP_MONTH_LENGTH = new int[]{31,29,31,30,31,30,31,31,30,31,30,31};
	
	
	/**
	 * Returns the number of days in the month.
	 * @param c
	 * @return
	 */
	public static int getMonthLength(GregorianCalendar c) {
		// isLeapYear is asked about the calendar's own YEAR field, so month 1 gives 29 in a leap
		// year and 28 otherwise.
		if(c.isLeapYear(c.get(GregorianCalendar.YEAR))){
			return LEAP_MONTH_LENGTH[c.get(GregorianCalendar.MONTH)];	
		}else{
			return MONTH_LENGTH[c.get(GregorianCalendar.MONTH)];
		}
	}
	
	
	/**
	 * Returns the number of days in the month which starts 
	 * at day 1 with year specified by year parametter.
	 * @param year
	 * @param month
	 * @return
	 */
	public static int getMonthLength(int year, int month ) {
		// Month is zero-based as in GregorianCalendar, and day 1 always exists. Under the default
		// lenient calendar, a month of 12 rolls into January of the next year and returns 31.
		GregorianCalendar c = new GregorianCalendar( year , month , 1 );
		return getMonthLength(c);
	}
	
	
	/**
	 * Returns a GregorianCalendar with the time set
	 * to 00.00.00.000 of the day specified by the object.
	 * @param c Calendar for which the first hour of day
	 * should be returned.
	 * @return GregorianCalendar with the time set to the first
	 * hour of the specified day.
	 */
	public static GregorianCalendar getBeginingOfDay(Calendar c) {
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(c.getTime());
		// Only the time fields are zeroed, so the date stays the one seen in the default time
		// zone.
		cal.set(GregorianCalendar.HOUR_OF_DAY, 0);
		cal.set(GregorianCalendar.MINUTE, 0);
		cal.set(GregorianCalendar.SECOND, 0);
		cal.set(GregorianCalendar.MILLISECOND, 0);
		return cal;
	}
	
	
	/**
	 * Returns a GregorianCalendar with the time set
	 * to 00.00.00.000 of the first day, which has attition with 
	 * the week specified by c.
	 * The begining of week is the SUNDAY.
	 * @param c Calendar specifying the week.
	 * @return GregorianCalendar from the 
	 */
	public static GregorianCalendar getBeginingOfWeek(Calendar c) {
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(c.getTime());
		// Setting DAY_OF_WEEK keeps the calendar within its current week, which here starts on
		// Sunday whatever the default locale's first day of week.
		cal.setFirstDayOfWeek(Calendar.SUNDAY);
		cal.set(GregorianCalendar.DAY_OF_WEEK, Calendar.SUNDAY);
		cal = getBeginingOfDay(cal);
		return cal;
	}
	
	
	/**
	 * Returns a GregorianCalendar with the time set
	 * to 00.00.00.000 of the first day, which has attition with 
	 * the month specified by c.
	 * @param c Calendar specifying the month.
	 * @return GregorianCalendar from the 
	 */
	public static GregorianCalendar getBeginingOfMonth(Calendar c) {
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(c.getTime());
		cal.set(GregorianCalendar.DAY_OF_MONTH, 1);
		cal = getBeginingOfDay(cal);
		return cal;
	}
	
	
	/**
	 * Returns a GregorianCalendar with the time set
	 * to 00.00.00.000 of the first day, which has attition with 
	 * the year specified by c.
	 * @param c Calendar specifying the year.
	 * @return GregorianCalendar from the 
	 */
	public static GregorianCalendar getBeginingOfYear(Calendar c) {
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(c.getTime());
		cal.set(GregorianCalendar.DAY_OF_YEAR, 1);
		cal = getBeginingOfDay(cal);
		return cal;
	}
	
	/**
	 * Returns a GregorianCalendar from day specified by next, 
	 * which has time set to 0:0:0.0 or 23:59:59.999.
	 * @param c Calendar from which the end of day should 
	 * be returned.
	 * @param next 
	 * - if true, the calendar returned will have
	 * 00.00.00.000 time of the next day; 
	 * - else the method returns time 23:59:59.999 of the current day.
	 * @return Calendar with date starting 
	 */
	public static GregorianCalendar getEndOfDay(Calendar c, boolean next) {
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(c.getTime());
		if (! next) {
			cal.set(GregorianCalendar.HOUR_OF_DAY, 23);
			cal.set(GregorianCalendar.MINUTE, 59);
			cal.set(GregorianCalendar.SECOND, 59);
			cal.set(GregorianCalendar.MILLISECOND, 999);
		} else {
			// Adding to DAY_OF_YEAR carries over month and year ends, so the last day of a year
			// moves to the first day of the next.
			cal.add(GregorianCalendar.DAY_OF_YEAR, 1);
			cal = getBeginingOfDay(cal);
		}
		return cal;
	}
	

	/**
	 * Returns a GregorianCalendar with the time set
	 * to 23:59:59.999 of the last day of year specified in c
	 * or from the first day and first hour of the next year(assuming
	 * that the current year is not ended yet).
	 * If next is true returns GregorianCalendar 
	 * with the date set to first day of next year 
	 * with time 00:00:00:000. 
	 * @param c Calendar specifying the year which last 
	 * moment we want return.
	 * @return GregorianCalendar from the 23:59:59.999 of 
	 * last day of the year or 00:00:00.000
	 */
	public static GregorianCalendar getEndOfYear(Calendar c, boolean next) {
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(c.getTime());
		if (! next) {
			// December 31 always exists, so setting the month and then the day gives the year's
			// last day without rollover.
			cal.set(GregorianCalendar.MONTH, Calendar.DECEMBER);
			cal.set(GregorianCalendar.DAY_OF_MONTH, 31);
			cal = getEndOfDay(cal, false);
		} else {
			cal.add(GregorianCalendar.YEAR, 1);
			cal = getBeginingOfYear(cal);
		}
		return cal;
	}
	
	
	/**
	 * Returns date from the last day of year and month specified
	 * in c with time set to 23:59:59.999 or from the first day 
	 * and first hour of the next month.
	 * If next is true returns GregorianCalendar 
	 * with the date set to first day of next month 
	 * with time 00:00:00:000 of next month. 
	 * @param c Calendar specifying the year and month which 
	 * last moment we want return.
	 * @return GregorianCalendar from the 23:59:59.999 of 
	 * last day of the year and month specifyied in c.
	 */
	public static GregorianCalendar getEndOfMonth(Calendar c, boolean next) {
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(c.getTime());
		if (! next) {
			// Stepping to day 1 of the next month and back one day yields the last day of the
			// original month, whatever its length. From January 31, the add clamps to the end of
			// February, day 1 gives February 1, and minus one day gives January 31.
			cal.add(GregorianCalendar.MONTH, 1);
			cal.set(GregorianCalendar.DAY_OF_MONTH, 1);
			cal.add(GregorianCalendar.DAY_OF_MONTH, -1);
			cal = getEndOfDay(cal, false);
		} else {
			cal.add(GregorianCalendar.MONTH, 1);
			cal = getBeginingOfMonth(cal);
		}
		return cal;
	}


	/**
	 * Returns date from the last day of week specified
	 * in c with time set to 23:59:59.999 or from the first day 
	 * and first hour of the next week.
	 * If next is true returns GregorianCalendar 
	 * with the date set to first day of next week 
	 * with time 00:00:00:000. 
	 * @param c Calendar specifying the week which 
	 * last moment we want return.
	 * @return GregorianCalendar from the 23:59:59.999 of 
	 * last day of the week specifyied in c.
	 */
	public static GregorianCalendar getEndOfWeek(Calendar c, boolean next) {
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(c.getTime());
		if (! next) {
			// Moving a week ahead, choosing that week's Sunday and stepping back one day gives the
			// Saturday that ends c's week, as weeks start on Sunday.
			cal.setFirstDayOfWeek(Calendar.SUNDAY);
			cal.add(GregorianCalendar.WEEK_OF_YEAR, 1);
			cal.set(GregorianCalendar.DAY_OF_WEEK, Calendar.SUNDAY);
			cal.add(GregorianCalendar.DAY_OF_WEEK, -1);
			cal = getEndOfDay(cal, false);
		} else {
			// The next-week case returns the Sunday start of the following week through
			// getBeginingOfWeek.
			cal.add(GregorianCalendar.WEEK_OF_YEAR, 1);
			cal = getBeginingOfWeek(cal);
		}
		return cal;
	}
	
	
}
