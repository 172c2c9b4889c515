package com.zenbetro.sort;

import java.util.Collection;

/**
 * interface TableSortInterface
 * Implements the functionality of iterating over the table
 * columns during the sort operation.
 */
public interface TableSortInterface {

	/**
	 * Returns a collection with all columns data(
	 * when table rows are being sorted, some bean is 
	 * uset to represent whole row) used to order the objects.
	 * In the result Collection, the first element represents
	 * the first column, the second element represents the second
	 * column and so on.
	 * @param bean The bean, which values
	 * form the row information.
	 * @return Collection with columns values.
	 */
	public Collection getColumnsData(Object bean);
}
