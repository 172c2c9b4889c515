/*
 * Tests LikePatternChecker. An instance matches values against an SQL LIKE pattern, where % stands
 * for any run of characters. The static methods turn such a pattern into a regular expression,
 * match a whole value against a regular expression, and filter beans by one property. All matching
 * shown here ignores case.
 */
package com.zenbetro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenbetro.sort.test.SortTestClass;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class LikePatternCheckerTest {

	@Test
	public void matchesLikePattern() {
		// "%RIS" matches "boris", so case is ignored and % may stand for "bo".
		assertTrue(new LikePatternChecker("%RIS").accept("boris"));
		assertTrue(new LikePatternChecker("b%s").accept("Boris"));
		assertTrue(new LikePatternChecker("bo%").accept("Boris"));
		assertTrue(new LikePatternChecker("b%r%s").accept("Boris"));
		// The pattern needs s before b, but in Boris the b comes first.
		assertFalse(new LikePatternChecker("%s%b%").accept("Boris"));
		assertFalse(new LikePatternChecker("bo%").accept("Anton"));
		// 12 is not a String, and it is expected not to match even though its text starts with 1.
		assertFalse(new LikePatternChecker("1%").accept(12));
		assertTrue(new LikePatternChecker("%").accept("Boris"));
	}

	@Test
	public void matchesWholeValueByRegularExpression() {
		// Only % is changed, into .*.
		assertEquals("bo.*", LikePatternChecker.getRegExpFromFilter("bo%"));
		assertTrue(LikePatternChecker.accept("bo.*", "BORIS"));
		// "or" fails on Boris because the whole value must match, not just part of it.
		assertFalse(LikePatternChecker.accept("or", "Boris"));
		// The dot in "a.c" stays a literal character after conversion, so "abc" does not match.
		assertFalse(LikePatternChecker.accept(LikePatternChecker.getRegExpFromFilter("a.c"), "abc"));
		// The characters ( and + are matched literally and case is ignored, so "a(b+%" matches
		// "A(B+C".
		assertTrue(LikePatternChecker.accept(LikePatternChecker.getRegExpFromFilter("a(b+%"), "A(B+C"));
	}

	@Test
	public void filtersBeansByProperty() {
		SortTestClass boris = new SortTestClass("Boris", "ZK1", 22, 4.6);
		List<SortTestClass> students = Arrays.asList(boris, new SortTestClass("Anton", "ZK2", 19, 5.5));
		// The filter takes a regular expression, not a LIKE pattern, and keeps beans whose name
		// matches: only Boris.
		assertEquals(Collections.singletonList(boris), LikePatternChecker.getLIKEFiltered("b.*", "name", students));
		// A null list gives null back.
		assertNull(LikePatternChecker.getLIKEFiltered("b.*", "name", null));
	}
}
