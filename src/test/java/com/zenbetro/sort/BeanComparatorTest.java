/*
 * Tests BeanComparator, which compares beans by one named property. When a bean implements
 * ExtendedSortInterface, the comparator's field data goes through getFieldTransformation.
 * ScaledAge shows that path.
 */
package com.zenbetro.sort;

import static org.junit.Assert.assertEquals;

import com.zenbetro.sort.test.SortTestClass;

import java.util.Arrays;

import org.junit.Test;

public class BeanComparatorTest {

	/** A caller's bean that sorts its age multiplied by the comparator's field data. */
	public static class ScaledAge extends SortTestClass implements ExtendedSortInterface {
		/**
		 * Fixes the code to "ZK" and the last value to 0, so only name and age vary.
		 */
		public ScaledAge(String name, int age) {
			super(name, "ZK", age, 0);
		}

		public Object getFieldTransformation(String fieldName, Object fieldData) {
			// Returns null for every property except age, whose value becomes the field data times
			// the bean's own age.
			return "age".equals(fieldName) ? (Integer) fieldData * getAge() : null;
		}
	}

	@Test
	public void sortsBeansByOneProperty() {
		SortTestClass anton = new SortTestClass("Anton", "ZK1", 30, 5.0);
		SortTestClass boris = new SortTestClass("Boris", "ZK2", 22, 4.0);
		// Age 22 sorts before age 30, so boris comes first.
		assertEquals(Arrays.asList(boris, anton), ArraySorter.getCollectionSorted(Arrays.asList(anton, boris), new BeanComparator("age"), true));
	}

	@Test
	public void transformationReplacesValue() {
		ScaledAge anton = new ScaledAge("Anton", 30);
		ScaledAge boris = new ScaledAge("Boris", 22);
		// With field data -1, anton sorts on -30 and boris on -22; ascending puts -30 first, the
		// reverse of plain age order.
		assertEquals(Arrays.asList(anton, boris), ArraySorter.getCollectionSorted(Arrays.asList(boris, anton), new BeanComparator("age", -1), true));
	}

	@Test(expected = IllegalArgumentException.class)
	public void refusesMissingFieldName() {
		// A null field name is expected to throw IllegalArgumentException by the time compare
		// runs.
		new BeanComparator(null).compare(new ScaledAge("Anton", 30), new ScaledAge("Boris", 22));
	}
}
