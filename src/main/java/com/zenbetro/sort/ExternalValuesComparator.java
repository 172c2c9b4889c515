/*
 * Orders keys by the values registered for them with addKVPair. compare finds each key's position
 * by equals and compares the values at those positions; a tie becomes 1.
 */
package com.zenbetro.sort;

import java.util.ArrayList;
import java.util.Comparator;

public class ExternalValuesComparator implements Comparator {
	private ArrayList values = new ArrayList();
	private ArrayList keys = new ArrayList();

	public ExternalValuesComparator() {
	}

	public int compare(Object firstObject, Object secondObject) {
		// A key that was never registered gives index -1, and get then throws.
		Object first = values.get(keys.indexOf(firstObject));
		Object second = values.get(keys.indexOf(secondObject));

		int result = ((Comparable) first).compareTo(second);
		if(result == 0){
			result = 1;
		}

		return result;
	}

	public void addKVPair(Object key, Object value){
		keys.add(key);
		values.add(value);
	}
}
