/*
 * Sorts rows given as an Object array or a List into a new Vector or LinkedList. getSorted adds
 * every non-null row to a TreeSet built on the comparator, so rows the comparator calls equal (0)
 * collapse into one. The int-index overloads build an ArrayComparator and by default allow
 * duplicates. Descending order comes from inserting each ascending element at the head.
 */
package com.zenbetro.sort;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeSet;
import java.util.Vector;

public class ArraySorter {
	public ArraySorter() {
	}

	public static Vector getSorted(Object objList, Comparator comparator, boolean ascending) {
		Vector result = new Vector();

		TreeSet ts = new TreeSet(comparator);

		// Null input returns null, not an empty Vector.
		if (objList == null) {
			return null;
		}

		int rows = 0;

		if (objList instanceof Object[]) {
			rows = ((Object[]) objList).length;
		} else if (objList instanceof List) {
			rows = ((List) objList).size();
		} else {
			throw new IllegalArgumentException("The first argument must be an Object[] or a class which implements the List interface.");
		}

		for (int i = 0; i < rows; i++) {
			Object row = null;

			if (objList instanceof Object[]) {
				row = ((Object[]) objList)[i];
			} else if (objList instanceof List) {
				row = ((List) objList).get(i);
			}

			// Null rows are left out of the result.
			if (row != null) {
				ts.add(row);
			}
		}

		Iterator itr = ts.iterator();

		while (itr.hasNext()) {
			if (ascending) {
				result.add(itr.next());
			} else {
				// Inserting at index 0 reverses the order: ascending a, b, c gives c, b, a.
				result.add(0, itr.next());
			}
		}

		return result;
	}

	public static Vector getSorted(Object objList, int sortIndex, boolean ascending) {
		// Duplicates default to allowed, so rows with equal keys survive the TreeSet.
		return getSorted(objList, sortIndex, ascending, true);
	}

	public static Vector getSorted(Object objList, int sortIndex, boolean ascending, boolean allowDuplicates) {
		return getSorted(objList, new ArrayComparator(sortIndex, allowDuplicates), ascending);
	}
	
	/**
	 * Collections.sort keeps every element, equal ones included; it reorders a separate list, so
	 * the given collection keeps its order.
	 */
	public static LinkedList getCollectionSorted(Collection objList, Comparator comparator, boolean ascending) {
		if(objList == null){
			return null;
		}
		
		LinkedList result=new LinkedList();		
		List sortedList=new LinkedList();
		sortedList.addAll(objList);
		Collections.sort(sortedList, comparator);
		
		for(Iterator itr=sortedList.iterator(); itr.hasNext(); ){
			if(ascending){
				result.add(itr.next());
			}else{
				result.add(0, itr.next());
			}
		}
		
		return result;		
	}
	
	/**
	 * objList must not be null, since its length is read directly.
	 */
	public static LinkedList getArraySorted(Object[] objList, Comparator comparator, boolean ascending) {
		LinkedList l=new LinkedList();
		for(int i=0; i < objList.length ; i++){
			l.add(objList[i]);
		}
		return getCollectionSorted(l, comparator, ascending);
	}
}
