/*
 * Runs BeanSorterTest.main with System.out redirected to a buffer and keeps only the lines
 * containing " - ZK", which are the students. The expected order has names from Stefan down to
 * Anton. The three Boris rows go by age 22, 22, 25, and the two aged 22 list 4.6 before 3.6.
 */
package com.zenbetro.sort.test;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class BeanSorterTestTest {

	@Test
	public void printsStudentsByNameThenAgeThenUspeh() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		// An autoflushing stream, with System.out restored in finally even if main throws, so
		// later tests print normally.
		System.setOut(new PrintStream(out, true));
		try {
			BeanSorterTest.main(new String[0]);
		} finally {
			System.setOut(stdout);
		}
		List<String> students = new ArrayList<String>();
		// \R matches any line break, so the split works with any platform line separator.
		for (String line : out.toString().split("\\R")) {
			if (line.contains(" - ZK")) {
				students.add(line);
			}
		}
		assertEquals(Arrays.asList("Stefan - ZK1000006 - 27 - 3.6", "Georgi - ZK100004 - 21 - 4.7", "Elena - ZK10005 - 22 - 5.6",
				"Boris - ZK100001 - 22 - 4.6", "Boris - ZK1000007 - 22 - 3.6", "Boris - ZK100002 - 25 - 4.65",
				"Anton - ZK100003 - 19 - 5.5"), students);
	}
}
