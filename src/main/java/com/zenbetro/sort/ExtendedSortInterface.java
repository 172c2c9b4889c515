/*
 * Lets an object supply its own sort value for a named property.
 */
package com.zenbetro.sort;

public interface ExtendedSortInterface {
	public Object getFieldTransformation(String fieldName, Object fieldData);
}
