/*
 * Orders map keys by the values they map to, so a TreeMap keyed by those keys sorts entries by
 * value. Each compare call looks both keys up in comparedMap, which must therefore be the map
 * whose keys are being sorted. A supplied value comparator wins; otherwise same-class Comparable
 * values are compared directly. The raw result is then adjusted for duplicates and direction.
 */
package com.zenbetro.sort;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Map;

public class MapValueComparator implements Serializable, Comparator{
	private static final long serialVersionUID = -122008855114493248L;

	/**
	 * The Map which is getting sorted.
	 */
	Map comparedMap;
	
	/**
	 * If another values have the same result they could 
	 * be allowed.
	 */
	boolean allowDuplicates = true;
	
	/**
	 * The order in which elements will be sorted(ascending/descending).
	 */
	boolean ascending = true;
	
	
	/**
	 * Comparator that will be used to compare the elements.
	 */
	Comparator valueComparator = null;
	

	/**
	 * Creates the comparator with the given value comparator.
	 * @param map Map to be sorted.
	 * @param valueComparator Comparator for the values, may be null.
	 * @param ascending Order of elements.
	 * @param allowDuplicates Allow eleements with same value.
	 */
	public MapValueComparator(Map map, Comparator valueComparator, boolean ascending, boolean allowDuplicates) {
		comparedMap = map;
		this.allowDuplicates = allowDuplicates;
		this.valueComparator = valueComparator;
		this.ascending = ascending;
	}
	

	/**
	 * Creates the comparator with ascending parametter.
	 * @param map Map to be sorted.
	 * @param ascending Order of elements.
	 * @param allowDuplicates Allow or not the duplicate values.
	 */
	public MapValueComparator(Map map, boolean ascending, boolean allowDuplicates) {
		// A null value comparator makes compare fall back to comparing the values as Comparable.
		this(map, null, ascending, allowDuplicates);
	}
	
	
	/**
	 * By default allow the duplicate values.
	 * @param map
	 * @param ascending
	 */
	public MapValueComparator(Map map, boolean ascending) {
		this(map, ascending, true);
	}
	
	
	/**
	 * Ascending order by default and duplicates values allowed.
	 * @param map Map to be sorted.
	 */
	public MapValueComparator(Map map) {
		this(map, true);
	}

	
	public boolean isAllowDuplicates() {
		return allowDuplicates;
	}

	
	public void setAllowDuplicates(boolean allowDuplicates) {
		this.allowDuplicates = allowDuplicates;
	}

	
	public Map getComparedMap() {
		return comparedMap;
	}

	
	public void setComparedMap(Map comparedMap) {
		this.comparedMap = comparedMap;
	}

	
	public boolean isAscending() {
		return ascending;
	}

	
	public void setAscending(boolean ascending) {
		this.ascending = ascending;
	}


	public Comparator getValueComparator() {
		return valueComparator;
	}


	public void setValueComparator(Comparator valueComparator) {
		this.valueComparator = valueComparator;
	}


	/**
	 * (non-Javadoc)
	 * 
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Object firstObject, Object secondObject) {
		// A null key or a null looked-up value always puts the first argument before the second,
		// in whichever order the two arrive.
		if ((firstObject == null) || (secondObject == null)) {
			System.out.println("MapValueComparator: null key found!");
			return -1;	
		}
		System.out.println("firstKey = " + firstObject + ", secondKey = " + secondObject);
		Object first = comparedMap.get(firstObject);
		Object second = comparedMap.get(secondObject);
		if ((first == null) || (second == null)) {
			System.out.println("MapValueComparator: null value found - first=" + first + ", second=" + second);
			return -1;
		}
		int result = 0;
		if (valueComparator != null) {
			result = valueComparator.compare(first, second);
		}
		else if (! first.getClass().equals(second.getClass())) {
			System.out.println("MapValueComparator: classes does not match - " + first.getClass().getName() + 
					" and " + second.getClass().getName());
			// Values of different classes count as equal here, so they fall through to the
			// duplicate rule below.
			result = 0;
		}
		else if ((first instanceof Comparable) && (second instanceof Comparable)) {
			result = ((Comparable) first).compareTo(second);
		}
		else {
			System.out.println("Unsupported classes: " + first.getClass().getName() + 
					" and " + second.getClass().getName());
		}
		// With duplicates allowed, equal values give 1 instead of 0, so a TreeMap never merges two
		// keys and places the newer key after the one already stored. For example, values 5 and 5
		// give 1 ascending and -1 descending. Without this rule, 0 makes a TreeMap keep only one
		// entry.
		if ((result == 0) && allowDuplicates)
			result = 1;
		// Descending order comes from negating the final result, after the duplicate adjustment.
		if (! isAscending())
			result = -result;
		return result;
	}

}
