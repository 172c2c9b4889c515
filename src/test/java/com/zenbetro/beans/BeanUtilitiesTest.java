/*
 * Tests BeanUtilities on SortTestClass beans: reading and writing properties by name, listing
 * differing properties as BeanDifference values keyed by property name, and copying properties
 * from one bean to another. Each test builds its own beans through boris(), so a bean changed in
 * one test never reaches another. The expected strings are a bean's toString, which joins its four
 * constructor values with " - ".
 */
package com.zenbetro.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.zenbetro.sort.test.SortTestClass;

import java.security.InvalidParameterException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.regex.Pattern;

import org.junit.Test;

public class BeanUtilitiesTest {

	/**
	 * Returns a new bean on each call, so tests that change the bean they get never affect later
	 * calls.
	 */
	private static SortTestClass boris() {
		return new SortTestClass("Boris", "ZK1", 22, 4.6);
	}

	@Test
	public void readsPropertyByName() {
		assertEquals("Boris", BeanUtilities.getBeanValue(boris(), "name"));
		// An unknown property name is expected to give null, not an exception.
		assertNull(BeanUtilities.getBeanValue(boris(), "missing"));
		// The two calls get two separate beans of one class, yet assertSame expects the identical
		// descriptor object, so the result is expected to be reused per class rather than built on
		// each call.
		assertSame(BeanUtilities.getPropertyDescriptor(boris()), BeanUtilities.getPropertyDescriptor(boris()));
	}

	@Test
	public void setsPropertyByName() {
		SortTestClass s = boris();
		// With a third argument this getBeanValue overload writes the value; the final string
		// shows the name as Anton.
		BeanUtilities.getBeanValue(s, "name", "Anton");
		BeanUtilities.setBeanValue(BeanUtilities.getPropertyDescriptor(s), s, "age", 30);
		BeanUtilities.getBeanValue(s, "class", String.class);		// read-only: left alone
		// Only name and age changed; the code ZK1 and the 4.6 stay as boris() built them.
		assertEquals("Anton - ZK1 - 30 - 4.6", s.toString());
	}

	@Test
	public void listsDifferences() {
		// The two beans share ZK1 and 4.6 and differ only in name and age, so exactly those two
		// keys are expected.
		Map d = BeanUtilities.getBeanDifferences(boris(), new SortTestClass("Anton", "ZK1", 30, 4.6));
		assertEquals(new HashSet<String>(Arrays.asList("name", "age")), d.keySet());
		BeanDifference age = (BeanDifference) d.get("age");
		// The first value comes from the first argument (22) and the second value from the second
		// argument (30).
		assertEquals(Arrays.asList("age", 22, 30), Arrays.asList(age.getFieldName(), age.getFirstValue(), age.getSecondValue()));
		// Two separate but equal beans give no differences, so values are compared by content and
		// not by identity.
		assertTrue(BeanUtilities.getBeanDifferences(boris(), boris()).isEmpty());
	}

	@Test
	public void differenceRules() {
		// A null first bean gives an empty map rather than an exception.
		assertTrue(BeanUtilities.getBeanDifferences(null, boris()).isEmpty());
		SortTestClass noName = new SortTestClass(null, "ZK1", 22, 4.6);
		// A null name on one side and "Boris" on the other counts as a difference.
		assertEquals(Collections.singleton("name"), BeanUtilities.getBeanDifferences(noName, boris()).keySet());
		try {
			// A bean and a String share no bean class, and InvalidParameterException is expected.
			BeanUtilities.getBeanDifferences(boris(), "Boris");
			fail("unrelated classes must be refused");
		} catch (InvalidParameterException expected) {
		}
	}

	@Test
	public void copiesFieldsExceptMatchingNames() {
		SortTestClass dest = new SortTestClass("Anton", "ZK9", 30, 5.0);
		// Properties whose names match fac.* are skipped: name, age and 4.6 are copied, while ZK9
		// stays, so the property holding it is the one that matches.
		BeanUtilities.copyBeanFields(boris(), dest, new Pattern[] {Pattern.compile("fac.*")});
		// A null source or a null destination is expected to do nothing and throw nothing; the
		// Elena copy leaves dest unchanged.
		BeanUtilities.copyBeanFields(null, dest, null);
		BeanUtilities.copyBeanFields(new SortTestClass("Elena", "ZK5", 20, 5.5), null, null);
		assertEquals("Boris - ZK9 - 22 - 4.6", dest.toString());
	}
}
