/*
 * Tests ExternalValuesComparator, which orders keys by the values registered for them with
 * addKVPair: y has 1, z has 2 and x has 3, so ascending order is y, z, x.
 */
package com.zenbetro.sort;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class ExternalValuesComparatorTest {

	@Test
	public void ordersKeysByOutsideValues() {
		ExternalValuesComparator c = new ExternalValuesComparator();
		c.addKVPair("x", 3);
		c.addKVPair("y", 1);
		c.addKVPair("z", 2);
		assertEquals(Arrays.asList("y", "z", "x"), ArraySorter.getCollectionSorted(Arrays.asList("x", "y", "z"), c, true));
	}
}
