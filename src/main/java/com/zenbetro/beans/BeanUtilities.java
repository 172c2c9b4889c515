package com.zenbetro.beans;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public class BeanUtilities {
	// cache of property descriptors per class
	private static Map descriptors = new ConcurrentHashMap();

	public static PropertyDescriptor[] getPropertyDescriptor(Object o) {
		PropertyDescriptor[] pr = (PropertyDescriptor[]) descriptors.get(o.getClass());

		if (pr == null) {
			BeanInfo bi = null;
			try {
				bi = Introspector.getBeanInfo(o.getClass());
			} catch (IntrospectionException ex) {
				ex.printStackTrace();
				return null;
			}

			pr = bi.getPropertyDescriptors();
			descriptors.put(o.getClass(), pr);
		}
		return pr;
	}

	public static Object getBeanValue(Object source, String fieldName) {
		return getBeanValue(getPropertyDescriptor(source), source, fieldName);
	}

	public static Object getBeanValue(PropertyDescriptor[] props, Object source, String fieldName) {
		Object result = null;

		for (int i = 0; i < props.length; i++) {
			String propName = props[i].getName();
			if (propName.equals(fieldName)) {
				result = getProperyValue(props[i], source);
			}
		}
		return result;
	}

	public static Object getProperyValue(PropertyDescriptor pd, Object source) {
		Object result = null;
		try {
			Method m = pd.getReadMethod();
			if (m != null) {
				result = m.invoke(source, null);
			} else {
				System.out.println("Unable to get read method for field '" + pd.getName() + "' in class '" + source.getClass().getCanonicalName() + "'!");
			}
			return result;
		} catch (InvocationTargetException ex) {
			ex.printStackTrace();
			return null;
		} catch (IllegalAccessException ex) {
			ex.printStackTrace();
			return null;
		}
	}

	public static void getBeanValue(Object source, String fieldName, Object value) {
		setBeanValue(getPropertyDescriptor(source), source, fieldName, value);
	}

	public static void setBeanValue(PropertyDescriptor[] props, Object source, String fieldName, Object value) {
		for (int i = 0; i < props.length; i++) {
			String propName = props[i].getName();
			if (propName.equals(fieldName)) {
				setPropertyValue(props[i], source, value);
			}
		}
	}

	public static void setPropertyValue(PropertyDescriptor pd, Object source, Object value) {
		try {
			Method m = pd.getWriteMethod();
			if (m != null) {
				System.out.println("Setting value for field: " + pd.getName() + ". Value: " + value);
				m.invoke(source, value);
			} else {
				System.out.println("Unable to get write method for field: " + pd.getName());
			}
		} catch (InvocationTargetException ex) {
			ex.printStackTrace();
		} catch (IllegalAccessException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Compares to similar objects and returns with their differences.
	 *
	 * @param b1 Object - first object
	 * @param b2 Object - second object to compare the first one to
	 * @return HashMap - containing the differences between the two objects.
	 */
	public static HashMap getBeanDifferences(Object b1, Object b2) {
		HashMap result = new HashMap();

		if (b1 == null || b2 == null) {		// none of them can be null
			return result;
		}

		PropertyDescriptor[] pd;
		Class c1 = b1.getClass();
		Class c2 = b2.getClass();

		// we going tho work with the descriptors of the inheriting class
		if (c1.isAssignableFrom(c2)) {			// c2 inherits from c1
			pd = getPropertyDescriptor(b1);
		} else if (c2.isAssignableFrom(c1)) {	// c1 inherits from c2
			pd = getPropertyDescriptor(b2);
		} else {							// not inheriting from each other - throw an exception
			throw new InvalidParameterException("The two given objects must be from the same class");
		}


		for (int i = 0; i < pd.length; i++) {
			Object v1 = getProperyValue(pd[i], b1);
			Object v2 = getProperyValue(pd[i], b2);

			if (v1 == null || v2 == null) {	// at least one of them is null
				if (v1 != null || v2 != null) {		// one of them is not null - we have difference
					result.put(pd[i].getName(), new BeanDifference(pd[i].getName(), v1, v2));
				}
			} else {		// no nulls! generic compare them
				if (!v1.equals(v2)) {		// we have difference
					result.put(pd[i].getName(), new BeanDifference(pd[i].getName(), v1, v2));
				}
			}
		}

		return result;
	}

	/**
	 * Copies the bean property values of the source object to the destination object.
	 * @param source Object - source object
	 * @param dest Object - destination object
	 * @param exceptions Pattern[] - fields to skip.
	 */
	public static void copyBeanFields(Object source, Object dest, Pattern[] exceptions) {
		if (source == null || dest == null) {
			return;
		}

		PropertyDescriptor[] pds = getPropertyDescriptor(source);
		PropertyDescriptor[] pdd = getPropertyDescriptor(dest);

		for (int i = 0; i < pds.length; i++) {
			PropertyDescriptor pd = pds[i];

			if (exceptions != null) {
				boolean skip = false;

				for (int j = 0; j < exceptions.length; j++) {		// determine if we need to skip.
					Pattern p = exceptions[j];

					if (p.matcher(pd.getName()).matches()) {
						skip = true;
						break;
					}
				}
				if (skip) {					// skip this field.
					continue;
				}
			}
			Object value = getProperyValue(pd, source);
			setBeanValue(pdd, dest, pd.getName(), value);
		}
	}
}
