/*
 * Tests PerformanceMonitor timers, which are started under a name or after the calling method and
 * logged as "[TIME] label: n ms". A WriterAppender with the layout "%m%n" is attached to the
 * PerformanceMonitor logger before each test, so every message lands in a StringWriter on its own
 * line. It is removed after each test so appenders do not pile up between tests.
 */
package com.zenbetro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class PerformanceMonitorTest {
	private StringWriter logged = new StringWriter();
	private WriterAppender appender = new WriterAppender(new PatternLayout("%m%n"), logged);

	@Before
	public void listen() {
		Logger.getLogger(PerformanceMonitor.class).addAppender(appender);
	}

	@After
	public void stopListening() {
		Logger.getLogger(PerformanceMonitor.class).removeAppender(appender);
	}

	@Test
	public void logsElapsedTimeAndRestarts() throws InterruptedException {
		PerformanceMonitor.startCounting("x");
		Thread.sleep(150);
		// Logs the time since startCounting and restarts the count, so this value is at least 150
		// and the lap right after is below 150.
		PerformanceMonitor.printTime("x", "step");
		// A name that was never started is expected to log nothing, since the regex allows only
		// the two lines.
		PerformanceMonitor.printTime("never started", "none");
		PerformanceMonitor.printTime("x", "lap");
		Matcher m = Pattern.compile("\\[TIME\\] step: (\\d+) ms\n\\[TIME\\] lap: (\\d+) ms\n").matcher(logged.toString());
		// The whole log is the failure message, so a mismatch shows what was written.
		assertTrue(logged.toString(), m.matches());
		assertTrue(Long.parseLong(m.group(1)) >= 150);
		assertTrue(Long.parseLong(m.group(2)) < 150);
	}

	@Test
	public void namesCountsAfterTheCallingMethod() {
		// Without a name, the count is kept for the calling method, and printTime takes only a
		// label.
		PerformanceMonitor.startCounting();
		PerformanceMonitor.printTime("lbl");
		PerformanceMonitor.startCountingMethod();
		// The message names the caller as its class and method, with the label in parentheses.
		PerformanceMonitor.printTimeMethod("p");
		PerformanceMonitor.startCounting("f");
		// With a null third argument, the time is written as two digits, a dot and three digits,
		// with no "ms".
		PerformanceMonitor.printTimeFormatted("f", "fmt", null);
		String caller = "com.zenbetro.utils.PerformanceMonitorTest.namesCountsAfterTheCallingMethod";
		assertTrue(logged.toString(), logged.toString().matches("\\[TIME\\] lbl: \\d+ ms\n\\[TIME\\] Executing method '"
				+ caller + "'\\(p\\): \\d+ ms\n\\[TIME\\] fmt: 00\\.\\d{3}\n"));
	}
}
