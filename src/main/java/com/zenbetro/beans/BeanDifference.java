/*
 * One property whose value differs between two beans compared by BeanUtilities.getBeanDifferences:
 * the property name, the first bean's value and the second bean's value.
 */
package com.zenbetro.beans;

public class BeanDifference {
	private String fieldName;
	private Object firstValue;
	private Object secondValue;

	public BeanDifference(String fieldName, Object firstValue, Object secondValue) {
		this.fieldName = fieldName;
		this.firstValue = firstValue;
		this.secondValue = secondValue;
	}

	public String getFieldName() {
		return fieldName;
	}

	public Object getFirstValue() {
		return firstValue;
	}

	public Object getSecondValue() {
		return secondValue;
	}
}
