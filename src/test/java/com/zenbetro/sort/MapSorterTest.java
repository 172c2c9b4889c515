/*
 * Tests MapSorter, which returns a map ordered by key with a comparator, or by value. When the
 * third boolean is false, only the first key for each repeated value is kept.
 */
package com.zenbetro.sort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class MapSorterTest {

	/**
	 * Builds a LinkedHashMap from alternating keys and values, so the input order is fixed and
	 * ties can be checked; it needs an even number of arguments.
	 */
	private static Map<String, Integer> map(Object... keysAndValues) {
		Map<String, Integer> m = new LinkedHashMap<String, Integer>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			m.put((String) keysAndValues[i], (Integer) keysAndValues[i + 1]);
		}
		return m;
	}

	@Test
	public void sortsByKey() {
		// Keys come back in reverse order, c then b; "a", whose value is null, is expected to be
		// left out.
		Map sorted = MapSorter.getSorted(map("b", 2, "a", null, "c", 1), Comparator.reverseOrder());
		assertEquals(Arrays.asList("c", "b"), new ArrayList(sorted.keySet()));
		// A null map gives null back.
		assertNull(MapSorter.getSorted(null, Comparator.reverseOrder()));
	}

	@Test
	public void sortsByValue() {
		Map<String, Integer> m = map("a", 2, "b", 1, "c", 2);
		// Sorted ascending by value: b (1) comes first, then a and c, which tie on 2 and keep
		// their insertion order.
		assertEquals(Arrays.asList("b", "a", "c"), new ArrayList(MapSorter.getSortedByValue(m, true).keySet()));
		// Descending with the third argument false keeps a, drops c because it repeats a's value
		// 2, and ends with b.
		assertEquals(Arrays.asList("a", "b"), new ArrayList(MapSorter.getSortedByValue(m, false, false).keySet()));
		// The reversed comparator with ascending true gives 2, 2, 1, with both tied keys kept: a,
		// c, b.
		assertEquals(Arrays.asList("a", "c", "b"), new ArrayList(MapSorter.getSortedByValue(m, Comparator.reverseOrder(), true, true).keySet()));
	}
}
