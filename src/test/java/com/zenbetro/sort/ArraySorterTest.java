/*
 * Tests ArraySorter on rows that are arrays or lists, keyed by a column index, and on plain
 * collections and arrays sorted with a Comparator. The third argument selects ascending order. A
 * fourth argument of false keeps only the first row for each key value, and a null row is expected
 * to be left out of the result.
 */
package com.zenbetro.sort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;

public class ArraySorterTest {

	/**
	 * Takes the first element of each row, whether the row is an Object[] or a List, so results of
	 * both kinds reduce to one comparable list.
	 */
	private static List<Object> firstColumn(List rows) {
		List<Object> names = new ArrayList<Object>();
		for (Object row : rows) {
			names.add(row instanceof Object[] ? ((Object[]) row)[0] : ((List) row).get(0));
		}
		return names;
	}

	@Test
	public void sortsRowsByColumn() {
		// The null row is expected to be absent from every result, since firstColumn would fail on
		// it.
		Object[] rows = {new Object[] {"b", 2}, null, new Object[] {"a", 1}, new Object[] {"c", 2}};
		// Sorting ascending on column 1 gives a (1), then b and c, which tie on 2 and keep their
		// input order.
		assertEquals(Arrays.asList("a", "b", "c"), firstColumn(ArraySorter.getSorted(rows, 1, true)));
		// Sorting descending with the fourth argument false gives only b and a: c ties with b on 2
		// and is dropped, because b comes first.
		assertEquals(Arrays.asList("b", "a"), firstColumn(ArraySorter.getSorted(rows, 1, false, false)));
		List lists = Arrays.asList(Arrays.asList("b", 2), Arrays.asList("c", 1));
		assertEquals(Arrays.asList("c", "b"), firstColumn(ArraySorter.getSorted(lists, 0, false)));
		// BigDecimal keys are expected in numeric order: 1, 2, 3.
		Object[] decimals = {new Object[] {new BigDecimal("2")}, new Object[] {new BigDecimal("1")}, new Object[] {new BigDecimal("3")}};
		assertEquals(Arrays.asList(new BigDecimal("1"), new BigDecimal("2"), new BigDecimal("3")), firstColumn(ArraySorter.getSorted(decimals, 0, true, false)));
	}

	@Test(expected = IllegalArgumentException.class)
	public void refusesRowsThatAreNeitherArrayNorList() {
		// A String is neither an array nor a List, so IllegalArgumentException is expected.
		ArraySorter.getSorted("rows", 0, true);
	}

	@Test
	public void sortsCollectionsWithComparator() {
		List<String> words = Arrays.asList("b", "C", "a");
		// In natural order "C" (code 67) comes before "a" (97), so descending order gives b, a, C.
		assertEquals(Arrays.asList("b", "a", "C"), ArraySorter.getCollectionSorted(words, Comparator.naturalOrder(), false));
		assertEquals(Arrays.asList("a", "b", "C"), ArraySorter.getArraySorted(words.toArray(), String.CASE_INSENSITIVE_ORDER, true));
		assertEquals(Arrays.asList("C", "b", "a"), ArraySorter.getSorted(words, String.CASE_INSENSITIVE_ORDER, false));
		// A null collection gives null back.
		assertNull(ArraySorter.getCollectionSorted(null, String.CASE_INSENSITIVE_ORDER, true));
	}
}
