/*
 * Measures elapsed wall-clock time per thread: each thread has its own map from an id to a start
 * time in milliseconds, created on first use. A start call records the current time under an id. A
 * print call logs the time since then through log4j and restarts the count, so repeated prints
 * give lap times. Calls without an id use the string getMethodName returns, and the method
 * variants add the "_method" suffix to it.
 */
package com.zenbetro.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.apache.log4j.Logger;

public class PerformanceMonitor {
	private static Logger log = Logger.getLogger(PerformanceMonitor.class);
	public static String phase = "";
	public static long aaa;
	private static ThreadLocal<HashMap<Object, Long>> times = new ThreadLocal<HashMap<Object, Long>>();
	private static SimpleDateFormat sdf = new SimpleDateFormat("ss.SSS");
	private static Integer defaultID = new Integer(-1);
	private static String prefix = "[TIME] ";
	
	private static String METHOD_COUNTER_SUFFIX = "_method";
	
	public static HashMap<Object, Long> getTimes() {
		if (times.get() == null) {
			times.set(new HashMap<Object, Long>());
		}
		return times.get();
	}
	private static void setTimes(HashMap<Object, Long> times) {
		PerformanceMonitor.times.set(times);
	}
	
	private static String getDefaultID() {
		return getMethodName();
	}
	
	private static String getMethodName() {
		return ESSCommonUtils.getPreviousMethodName(
				new String[] {PerformanceMonitor.class.getCanonicalName()});
	}
	
	public static void startCounting() {
		startCounting(getDefaultID());
	}
	
	
	private static String getDefaultMethodID() {
		return getDefaultID() + METHOD_COUNTER_SUFFIX;
	}
	public static void startCountingMethod() {
		startCounting(getDefaultMethodID());
	}
	
	public static void startCounting(Object id) {
		HashMap<Object, Long> times = getTimes();
		times.put(id, Long.valueOf(System.currentTimeMillis()));
	}
	
	
	public static void printTime(String label) {
		printTime(getDefaultID(), label);
	}
	
	public static void printTime(Object id) {
		printTime(id, null);
	}
	
	public static void printTime(Object id, String label) {
		long ms = System.currentTimeMillis();
		HashMap<Object, Long> times = getTimes();
		// An id with no recorded start logs nothing. For example, a start at 1000 ms and a print
		// at 1250 ms log "[TIME] label: 250 ms" and store 1250 as the new start.
		if (times.containsKey(id)) {
			long prevMs = times.get(id).longValue();
			log.info(prefix + label + ": " + (ms - prevMs) + " ms");
			times.remove(id);
			startCounting(id);
		}
	}
	
	public static void printTimeMethod() {
		printTimeMethod(null);
	}
	
	public static void printTimeMethod(String params) {
		String add = "";
		if (params != null)
			add = "(" + params + ")";
		printTime(getDefaultMethodID(),  "Executing method '" + getMethodName() + "'" + add);
	}
	
	public static void printTimeFormatted(Object id, String label, SimpleDateFormat format) {
		long ms = System.currentTimeMillis();
		HashMap<Object, Long> times = getTimes();
		if (times.containsKey(id)) {
			// The elapsed milliseconds are formatted as a Date, so with the default ss.SSS pattern
			// 1250 ms prints as 01.250.
			if (format == null)
				format = (SimpleDateFormat) sdf.clone();	// the shared formatter is not thread-safe
			long prevMs = times.get(id).longValue();
			Date d = new Date(ms - prevMs);
			log.info(prefix + label + ": " + format.format(d));
			times.remove(id);
			startCounting(id);
		}
	}
	
	
}
