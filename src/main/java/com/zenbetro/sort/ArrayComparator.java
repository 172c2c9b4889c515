/*
 * Orders table-like rows, each an Object array or a List, by the value in one column, so a TreeSet
 * or a sort can rank them. compare takes the element at sortIndex from each row, compares the two
 * values by type when they share a class, and treats other pairs as equal. When allowDuplicates is
 * set, a tie becomes 1, so a TreeSet keeps rows with equal keys instead of dropping the later one.
 */
package com.zenbetro.sort;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * This implmenets the comparator interface  so we can use it with the TreeSet.
 */
public class ArrayComparator implements Serializable, Comparator {
	private static final long serialVersionUID = -6038402973937256191L;

	/**
	 * Column read from every row; it must be in range for each row compared, or the array access
	 * or List.get throws.
	 */
	private int sortIndex;
	/**
	 * When true, no two rows ever compare as 0.
	 */
	private boolean allowDuplicates = false;

	public ArrayComparator(int sortIndex) {
		this.sortIndex = sortIndex;
	}

	public boolean isAllowDuplicates() {
		return allowDuplicates;
	}

	public void setAllowDuplicates(boolean allowDuplicates) {
		this.allowDuplicates = allowDuplicates;
	}

	public int getSortIndex() {
		return sortIndex;
	}

	public void setSortIndex(int sortIndex) {
		this.sortIndex = sortIndex;
	}

	/**
	 * Same as the one-argument constructor followed by setAllowDuplicates(allowEqualResult).
	 */
	public ArrayComparator(int sortIndex, boolean allowEqualResult) {
		this(sortIndex);
		allowDuplicates = allowEqualResult;
	}

	@SuppressWarnings("unchecked")
	@Override
	public int compare(Object firstObject, Object secondObject) {
		// A null row yields -1 whichever argument it is.
		if (firstObject == null || secondObject == null) {		// null check
			System.out.println("ArrayComparator: null array found!");
			return -1;
		}

		Object first;
		if (firstObject instanceof Object[]) {
			first = ((Object[]) firstObject)[sortIndex];
		} else { // it has to be a list
			first = ((List) firstObject).get(sortIndex);
		}

		Object second;
		if (secondObject instanceof Object[]) {
			second = ((Object[]) secondObject)[sortIndex];
		} else { // it has to be a list
			second = ((List) secondObject).get(sortIndex);
		}

		if (first == null || second == null) {			// null check.
			System.out.println("ArrayComparator: null value found in the array!");
			return -1;
		}

		int result = 0;

		// Values of different classes, such as Integer 1 and Long 1, count as equal here, before
		// the duplicate rule below.
		if (!first.getClass().equals(second.getClass())) {
			System.out.println("ArrayComparator: classes does not match - " + first.getClass().getName() + " and " + second.getClass().getName());
			// if the two classes differ - we have to be careful!
			result = 0;
		} else if (first instanceof String && second instanceof String) {
			result = ((String) first).compareTo((String) second);
		} else if (first instanceof Integer && second instanceof Integer) {
			result = ((Integer) first).compareTo((Integer) second);
		} else if (first instanceof Long && second instanceof Long) {
			result = ((Long) first).compareTo((Long) second);
		}else if (first instanceof Double && second instanceof Double) {
			result = ((Double) first).compareTo((Double) second);
		} else if (first instanceof Boolean && second instanceof Boolean) {
			boolean b1 = ((Boolean) first).booleanValue();
			boolean b2 = ((Boolean) second).booleanValue();

			// false sorts before true.
			if (b1 && !b2) {
				result = 1;
			}
			else if (!b1 && b2) {
				result = -1;
			}
			else {
				result = 0;
			}
		}else if (first instanceof Date && second instanceof Date) {
			result = ((Date) first).compareTo((Date) second);			
		}else if (first instanceof Calendar && second instanceof Calendar) {
			// Calendars are compared by the instant each one holds.
			Date fDate = ((Calendar) first).getTime();
			Date sDate = ((Calendar) second).getTime();
			result = fDate.compareTo(sDate);			
		} else if (first instanceof Comparable) {			// same class, e.g. BigDecimal, Float or Short
			result = ((Comparable) first).compareTo(second);
		} else {
			result = 0;
			System.out.println("Unsupported classes: " + first.getClass().getName() + " and " + second.getClass().getName());
		}

		// Example: with allowDuplicates, "a" against "a" returns 1 instead of 0, so a second row
		// keyed "a" is placed after the first.
		if (result == 0 && allowDuplicates) {				// we are allowing duplicates!
			result = 1;
		}
		return result;
	}
}
