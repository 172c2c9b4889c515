/*
 * Compares two JavaBeans by a named property, read through the getter that Introspector finds,
 * optionally using a different property name for the second object. An object implementing
 * ExtendedSortInterface can supply a substitute value through getFieldTransformation, which
 * receives that side's fieldData. A null value on either side gives -1, and a tie becomes 1 unless
 * allowEqualResult is set, so a TreeSet keeps both objects.
 */
package com.zenbetro.sort;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.util.Comparator;

public class BeanComparator implements Comparator {
	private String fieldNameFirst;
	private String fieldNameSecond;
	private Object fieldDataFirst;
	private Object fieldDataSecond;

	/**
	 * Default false turns every tie into 1.
	 */
	boolean allowEqualResult = false;

	/**
	 * Leaves the second name null, so compare reads the same property from both objects.
	 */
	public BeanComparator(String fieldName) {
		this.fieldNameFirst = fieldName;
	}

	/**
	 * Uses the same property name and the same data for both sides.
	 */
	public BeanComparator(String fieldName, Object fieldData) {
		this(fieldName, fieldData, fieldName, fieldData);
	}

	public BeanComparator(String fieldNameFirst, Object fieldDataFirst, String fieldNameSecond, Object fieldDataSecond) {
		this.fieldNameFirst = fieldNameFirst;
		this.fieldNameSecond = fieldNameSecond;
		this.fieldDataFirst = fieldDataFirst;
		this.fieldDataSecond = fieldDataSecond;
	}

	public String getFieldNameFirst() {
		return fieldNameFirst;
	}

	public void setFieldNameFirst(String fieldNameFirst) {
		this.fieldNameFirst = fieldNameFirst;
	}

	public String getFieldNameSecond() {
		return fieldNameSecond;
	}

	public void setFieldNameSecond(String fieldNameSecond) {
		this.fieldNameSecond = fieldNameSecond;
	}

	public boolean isAllowEqualResult() {
		return allowEqualResult;
	}

	public void setAllowEqualResult(boolean allowEqualResult) {
		this.allowEqualResult = allowEqualResult;
	}

	public Object getFieldDataFirst() {
		return fieldDataFirst;
	}

	public void setFieldDataFirst(Object fieldDataFirst) {
		this.fieldDataFirst = fieldDataFirst;
	}

	public Object getFieldDataSecond() {
		return fieldDataSecond;
	}

	public void setFieldDataSecond(Object fieldDataSecond) {
		this.fieldDataSecond = fieldDataSecond;
	}

	public int compare(Object o1, Object o2) {
		BeanInfo bi1 = null;
		BeanInfo bi2 = null;

		String fnFirst = getFieldNameFirst();
		String fnSecond = getFieldNameSecond();

		// The first name is required; a missing second name falls back to it.
		if (fnFirst == null) {
			throw new IllegalArgumentException("Field name not set!");
		} else if (fnSecond == null) {
			fnSecond = fnFirst;
		}

		// Both classes are introspected again on every call.
		try {
			bi1 = Introspector.getBeanInfo(o1.getClass());
			bi2 = Introspector.getBeanInfo(o2.getClass());

		} catch (IntrospectionException ex) {
			ex.printStackTrace();
			// An introspection failure reports the pair as equal, and this bypasses the tie rule
			// below.
			return 0;
		}

		Object first = getValue(bi1.getPropertyDescriptors(), o1, fnFirst);
		Object second = getValue(bi2.getPropertyDescriptors(), o2, fnSecond);

		// A non-null transformation replaces the getter value; null keeps it.
		if (o1 instanceof ExtendedSortInterface) {
			ExtendedSortInterface esi = (ExtendedSortInterface) o1;
			Object transformed = esi.getFieldTransformation(fnFirst, getFieldDataFirst());

			if (transformed != null) {
				first = transformed;
			}
		}

		if (o2 instanceof ExtendedSortInterface) {
			ExtendedSortInterface esi = (ExtendedSortInterface) o2;
			Object transformed = esi.getFieldTransformation(fnSecond, getFieldDataSecond());

			if (transformed != null) {
				second = transformed;
			}
		}

		// Either value null gives -1, whichever side it is on.
		if (first == null || second == null) {
			return -1;
		}

		int result = 0;

		// compareTo is used only when both values are Comparable and of the same class.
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
		}

		// Example: 5 against 5 gives 0, which becomes 1 while allowEqualResult is false.
		if (!isAllowEqualResult() && result == 0) {
			result = 1;
		}

		return result;
	}

	/**
	 * Scans the descriptors for the property with this name and invokes its getter; it returns
	 * null if no property matches.
	 */
	private Object getValue(PropertyDescriptor[] props, Object source, String fieldName) {
		Object result = null;

		for (int i = 0; i < props.length; i++) {
			String propName = props[i].getName();

			if (propName.equals(fieldName)) {
				try {
					// A null argument array invokes the getter with no arguments.
					result = props[i].getReadMethod().invoke(source, null);
				} catch (InvocationTargetException ex) {
					ex.printStackTrace();
					return null;
				} catch (IllegalAccessException ex) {
					ex.printStackTrace();
					return null;
				}
			}
		}

		return result;
	}
}
