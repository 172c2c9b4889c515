/*
 * Sorts a map's entries by key with any comparator, or by value through a MapValueComparator that
 * looks up each key's value in the same map being sorted. The getSortedByValue overloads build
 * that comparator around the input map and pass both to getSorted. getSorted fills a TreeMap and,
 * for value sorting, copies it into a LinkedHashMap, so the sorted order is kept while lookups use
 * ordinary key equality.
 */
package com.zenbetro.sort;

import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public class MapSorter {

	
	/**
	 * Returns a Map with key-value pairs sorted with key or value 
	 * comparator, given as parametter.
	 * Checks if the original Map is null or empty.
	 * If there is some value that is null during the iteration 
	 * through the original Map, then the element is simply excluded from the result.
	 * Uses the TreeMap to sort the entries.
	 * @param map Map with keys and values that are mapped. 
	 * @param comparator Comparator for sorting the key-value pairs.
	 * @return Sorted Map.
	 */
	public static Map getSorted(Map map, Comparator comparator) {
		TreeMap result = new TreeMap(comparator);
		if (map == null)
			return null;
		// An empty input under a value comparator comes back as the same map object; under any
		// other comparator a new empty TreeMap is returned.
		if (map.size() == 0) {
			if (comparator instanceof MapValueComparator)
				return map;
			return result;
		}
		Iterator itr = map.keySet().iterator();
		while (itr.hasNext()) {
			Object key = itr.next();
			Object value = map.get(key);
			System.out.println(value);
			// Entries whose value is null are dropped, so the result can hold fewer entries than
			// the input; each value is printed before this check.
			if (value == null) {
				System.out.println("MapSorter: null object found and excluded from the result.");
				continue;
			}
			// Under a key comparator, keys that compare as 0 collapse into one entry holding the
			// later value.
			result.put(key, value);
		}
		if (comparator instanceof MapValueComparator) {
			LinkedHashMap res = new LinkedHashMap();
			res.putAll(result);
			return res;
		}
		return result;
	}
	
	/**
	 * Returns Sorted Map. The values in the original map
	 * are compared with the given value comparator.
	 * @param map 
	 * @param valueComparator
	 * @param ascending 
	 * @param allowDuplicates
	 * @return
	 */
	public static Map getSortedByValue(Map map, Comparator valueComparator, boolean ascending, boolean allowDuplicates) {
		return getSorted(map, new MapValueComparator(map, valueComparator, ascending, allowDuplicates));
	}
	
	
	/**
	 * Returns Sorted Map. The values in the original map
	 * should be instances of java.lang.Comparable.
	 * @param map 
	 * @param ascending
	 * @param allowDuplicates
	 * @return
	 */
	public static Map getSortedByValue(Map map, boolean ascending, boolean allowDuplicates) {
		return getSorted(map, new MapValueComparator(map, ascending, allowDuplicates));
	}

	/**
	 * Returns Sorted Map. The values should be instances of
	 * java.lang.Comparable.
	 * By default this method allow the duplicates in the values.
	 * Thereofre this mathod doesn't exclude the duplicate keys
	 * when elements will be added to the result TreeMap.
	 * @param map Map that should be sorted.
	 * @param ascending sort the elements ascending/descending.
	 * @return
	 */
	public static Map getSortedByValue(Map map, boolean ascending) {
		return getSorted(map, new MapValueComparator(map, ascending));
	}

	
}
