/*
 * Tests ExtendedBeanComparator, which compares by a list of properties. Each property has its own
 * direction, where true is ascending. A later property decides only when all earlier ones tie.
 * Fields can be removed, and a Map is read by key instead of through bean properties.
 */
package com.zenbetro.sort;

import static org.junit.Assert.assertEquals;

import com.zenbetro.sort.test.SortTestClass;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ExtendedBeanComparatorTest {

	@Test
	public void sortsBeansByLaterFieldsOnlyOnTies() {
		SortTestClass boris22 = new SortTestClass("Boris", "ZK1", 22, 4.0);
		SortTestClass anton = new SortTestClass("Anton", "ZK2", 20, 5.0);
		SortTestClass boris25 = new SortTestClass("Boris", "ZK3", 25, 4.5);
		List<SortTestClass> students = Arrays.asList(boris22, anton, boris25);
		ExtendedBeanComparator c = new ExtendedBeanComparator("name", true);
		c.addField("age", false);
		// Anton comes first by name; the two Boris beans tie on name, so age descending puts 25
		// before 22.
		assertEquals(Arrays.asList(anton, boris25, boris22), ArraySorter.getCollectionSorted(students, c, true));
		c.removeField("name");
		// With name removed, only age descending is left: 25, 22, 20.
		assertEquals(Arrays.asList(boris25, boris22, anton), ArraySorter.getCollectionSorted(students, c, true));
	}

	@Test
	public void readsPropertyWhenTransformationIsNull() {
		BeanComparatorTest.ScaledAge boris = new BeanComparatorTest.ScaledAge("Boris", 22);
		BeanComparatorTest.ScaledAge anton = new BeanComparatorTest.ScaledAge("Anton", 30);
		// For "name", ScaledAge's transformation returns null, so the property itself is compared
		// and Anton sorts before Boris.
		assertEquals(Arrays.asList(anton, boris), ArraySorter.getCollectionSorted(Arrays.asList(boris, anton), new ExtendedBeanComparator("name", true), true));
	}

	@Test
	public void sortsMaps() {
		List maps = Arrays.asList(Collections.singletonMap("n", 1), Collections.singletonMap("n", 3), Collections.singletonMap("n", 2));
		// The field name "n" is used as a map key; false sorts descending, giving the maps holding
		// 3, 2 and 1.
		assertEquals(Arrays.asList(maps.get(1), maps.get(2), maps.get(0)), ArraySorter.getCollectionSorted(maps, new ExtendedBeanComparator("n", false), true));
	}
}
