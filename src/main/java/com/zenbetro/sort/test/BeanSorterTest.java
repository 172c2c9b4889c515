/*
 * Builds seven SortTestClass students, sorts them with an ExtendedBeanComparator over the name,
 * age and uspeh properties via ArraySorter, and prints each one in the returned order.
 */
package com.zenbetro.sort.test;

import com.zenbetro.sort.ArraySorter;
import com.zenbetro.sort.ExtendedBeanComparator;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class BeanSorterTest {

	public BeanSorterTest() {
		LinkedList l = new LinkedList();
		addClassToList(l, "Boris", "ZK100001", 22, 4.6);
		addClassToList(l, "Boris", "ZK100002", 25, 4.65);
		addClassToList(l, "Anton", "ZK100003", 19, 5.5);
		addClassToList(l, "Georgi", "ZK100004", 21, 4.7);
		addClassToList(l, "Elena", "ZK10005", 22, 5.6);
		addClassToList(l, "Stefan", "ZK1000006", 27, 3.6);
		addClassToList(l, "Boris", "ZK1000007", 22, 3.6);
		// Three entries are named Boris and two of those are 22, so age and then uspeh are what
		// separate them.
		ExtendedBeanComparator beanComparator = new ExtendedBeanComparator("name", false);
		beanComparator.addField("age", true);
		beanComparator.addField("uspeh", false);
		LinkedList list = ArraySorter.getCollectionSorted(l, beanComparator, true);
		Iterator itr = list.iterator();
		while (itr.hasNext()) {
			SortTestClass stc = (SortTestClass) itr.next();
			System.out.println(stc);
		}
		
	}
	
	private void addClassToList(List l, String name, String number, int age, double uspeh) {
		SortTestClass stc = new SortTestClass(name, number, age, uspeh);
		l.add(stc);
	}

	/**
	 * All the work runs in the constructor, so creating the object is the whole test.
	 */
	public static void main(String[] args) {
		new BeanSorterTest();
	}
}
