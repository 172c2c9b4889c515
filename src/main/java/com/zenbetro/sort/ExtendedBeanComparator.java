package com.zenbetro.sort;

import com.zenbetro.beans.BeanUtilities;

import java.beans.PropertyDescriptor;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Extended bean comparator class. This will order the objects by multiple bean property. Once the first property values are equal it moves on to the next property
 * to sort. If all properties are equal the objects are considered equal.
 */
public class ExtendedBeanComparator implements Comparator {
	private LinkedHashMap fields = new LinkedHashMap();

	private Object fieldData;				// external data used only for the extended interface.

	// constructor with one field
	public ExtendedBeanComparator(String fieldName, boolean isAscending, Object fieldData) {
		addField(fieldName, isAscending);
		this.fieldData = fieldData;
	}

	public ExtendedBeanComparator(String fieldName, boolean isAscending) {
		this(fieldName, isAscending, null);
	}
	
	public Object getFieldData() {
		return fieldData;
	}

	public void setFieldData(Object fieldData) {
		this.fieldData = fieldData;
	}
	
	public void addField(String fieldName, boolean isAscending) {
		fields.put(fieldName, isAscending);		
	}
	
	public void removeField(String fieldName) {
		fields.remove(fieldName);		
	}

	public int compare(Object o1, Object o2) {
		Iterator itr;
		PropertyDescriptor[] pr1=BeanUtilities.getPropertyDescriptor(o1);
		PropertyDescriptor[] pr2=BeanUtilities.getPropertyDescriptor(o2);

		itr = fields.keySet().iterator();
		while(itr.hasNext()){
			String fieldName=(String) itr.next();
			boolean isAscending = (Boolean) fields.get(fieldName);

			Object firstValue = getValue(o1, fieldName, pr1, getFieldData());
			Object secondValue = getValue(o2, fieldName, pr2, getFieldData());

			int res = compareObjects(firstValue, secondValue);
			System.out.println(firstValue + ", " + secondValue + " : " + res);
			if(res != 0){ // not equals
				if (!isAscending) {			// we need to invert the result.
					res = 0 - res;
				}

				return res;
			}
		}
		return 0;
	}

	private int compareObjects(Object first, Object second){
		if (first == null || second == null) {				// null check
			System.out.println("[ExtendedBeanComparator] null value found in the array!");
			return 0;
		}

		int result = 0;

		// generic comparator - uses the compareTo method of any given objects!
		// it just need to implement the comparable interface!!!
		if (first instanceof Comparable && second instanceof Comparable && first.getClass().equals(second.getClass())) {
			result = ((Comparable) first).compareTo(second);
		} else if (first instanceof Boolean && second instanceof Boolean) {
			boolean b1 = ((Boolean) first).booleanValue();
			boolean b2 = ((Boolean) second).booleanValue();

			if (b1 && !b2) {
				result = 1;
			}
			else if (!b1 && b2) {
				result = -1;
			}
			else {
				result = 0;
			}
		} else {
			result = 0;
			System.out.println("[ExtendedBeanComparator] Unsupported classes: " + first.getClass().getName() + " and " + second.getClass().getName());
		}

		return result;
	}


	private Object getValue(Object o, String fieldName, PropertyDescriptor[] prs, Object data){
		Object value = null;
		if(o instanceof ExtendedSortInterface) {
			ExtendedSortInterface esi = (ExtendedSortInterface) o;
			Object transformed = esi.getFieldTransformation(fieldName, getFieldData());

			if (transformed != null) {
				value = transformed;
			} else {
				value = BeanUtilities.getBeanValue(prs, o, fieldName);
			}
		}else if(o instanceof Map){
			value = ((Map)o).get(fieldName);
		}else{
			value = BeanUtilities.getBeanValue(prs, o, fieldName);
		}

		return value;
	}
}
