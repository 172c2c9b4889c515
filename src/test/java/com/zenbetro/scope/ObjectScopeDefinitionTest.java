/*
 * Tests ObjectScopeDefinition, which maps each scope id to a set of object ids. The maps are
 * filled from parallel arrays or single pairs, changed by adding and removing objects, and
 * rendered as an SQL condition over a scope column and an object column.
 */
package com.zenbetro.scope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.security.InvalidParameterException;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class ObjectScopeDefinitionTest {

	@Test
	public void definesScope() {
		// Index i pairs scope[i] with object[i], so 1 gets 10 twice and 2 gets 20; the repeated 10
		// collapses into one set entry.
		ObjectScopeDefinition osd = new ObjectScopeDefinition(new int[] {1, 1, 2}, new int[] {10, 10, 20});
		osd.addScopeObjects(1, new int[] {11});
		// Removing the only object of scope 2 leaves an empty set, not a null, as the next
		// assertion shows.
		osd.removeScopeObject(2, 20);
		assertEquals(new HashSet<Integer>(Arrays.asList(10, 11)), osd.getScopeObjects(1));
		assertTrue(osd.getScopeObjects(2).isEmpty());
		assertEquals(new HashSet<Integer>(Arrays.asList(5, 6)), new ObjectScopeDefinition(3, new int[] {5, 6}).getScopeObjects(3));
	}

	@Test
	public void refusesNullOrUnequalArrays() {
		// Covers two cases: a null scope array, and arrays of lengths 1 and 2.
		for (int[][] args : new int[][][] {{null, {1}}, {{1}, {1, 2}}}) {
			try {
				new ObjectScopeDefinition(args[0], args[1]);
				fail("arrays must be given and of equal length");
			} catch (InvalidParameterException expected) {
			}
		}
	}

	@Test
	public void buildsSqlCondition() {
		ObjectScopeDefinition osd = new ObjectScopeDefinition(1, 10);
		osd.addScopeObject(2, 20);
		// Each scope and object pair becomes a parenthesized AND clause on the two given column
		// names, and the clauses are joined by OR.
		assertEquals("(s = 1 AND o = 10) OR (s = 2 AND o = 20)", ObjectScopeDefinition.getSQLQuery("s", "o", osd));
		// A definition with no scopes gives the empty string, not null.
		assertEquals("", ObjectScopeDefinition.getSQLQuery("s", "o", new ObjectScopeDefinition()));
	}
}
