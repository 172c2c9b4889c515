/*
 * Tests strings against LIKE-style filters in which '%' means any run of characters. The instance
 * accept method splits the pattern around '%' by hand; the static helpers turn the filter into a
 * regular expression instead. getLIKEFiltered applies such an expression to one named property of
 * each bean in a collection, read through BeanUtilities, and keeps the beans whose text fully
 * matches.
 */
package com.zenbetro.utils;

import com.zenbetro.beans.BeanUtilities;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LikePatternChecker {

	/**
	 * Pattern used to test the fieldValues.
	 */
	protected Object value;
	
	
	public LikePatternChecker(Object value) {
		this.value = value;
	}
	

	/**
	 * Checks case-insensitively if the given value matches the
	 * LIKE pattern, where '%' stands for any sequence of characters.
	 */	
	public boolean accept(Object fieldValue) {
		if (fieldValue == null)
			return false;
		if (fieldValue instanceof String) {
			// The pattern is cast to String, so a non-String pattern fails here whenever the field
			// value is a String.
			String pattern = (String) this.value;
			String fv = (String) fieldValue;
			String spliter = "%";
			pattern = pattern.toLowerCase();
			fv = fv.toLowerCase();
			String[] tokens = pattern.split(spliter);
			if (tokens.length == 0)		// only '%' in the pattern: all tokens were empty and dropped
				tokens = new String[] {""};
			// String.split drops trailing empty strings, so a trailing '%' is restored as an empty
			// last token. For example, "ab%" splits to [ab], becomes [ab, ""], and then matches
			// anything starting with ab.
			if (pattern.endsWith(spliter)) {
				String[] newTokens = new String[tokens.length + 1];
				System.arraycopy(tokens, 0, newTokens, 0, tokens.length);
				newTokens[newTokens.length - 1] = "";
				tokens = newTokens;
			}
			// With no '%', the whole value must equal the pattern, ignoring case.
			if (tokens.length == 1) {
				return fv.equals(tokens[0]);
			}
			else if (tokens.length == 2) {
				if ((fv.startsWith(tokens[0])) && (fv.endsWith(tokens[1])) && (fv.length() >= tokens[0].length() + tokens[1].length()))
					return true;
				else
					return false;
			}
			else {
				boolean result = (fv.startsWith(tokens[0]) && fv.endsWith(tokens[tokens.length - 1]));
				if (! result)
					return false;
				
				// Middle tokens must appear in order after the first token; for "a%b%c" against
				// "axbyc", b is searched from index 1 and found at 2.
				int position = tokens[0].length();
				for (int i = 1; i < (tokens.length - 1); i++) {
					int index = fv.indexOf(tokens[i], position);
					System.out.println("token[" + tokens[i] + "]: " + index + " pos=" + position);
					if (index == -1)
						return false;
					position = index + tokens[i].length();
				}
				// the last token must start after the last middle token
				return fv.length() - tokens[tokens.length - 1].length() >= position;
			}
		}
		else {
			System.out.println("Incorrect value - " + fieldValue.toString());
			return false;
		}
	}

	
	/**
	 * Checks if desired value matches to the value given in
	 * parametter, ignoring the case.
	 * @see java.util.regex
	 * @param regExp RegExpresion.
	 * @param value Value to be tested for correctness.
	 * @return true if the regExpr operation succesed, else - false.
	 */
	public static boolean accept(String regExp, String value) {
		// matches requires the whole value to match, not just some part of it.
		Pattern p = Pattern.compile(regExp, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
		Matcher m = p.matcher(value);
		return m.matches();
	}
	
	
	/**
	 * Converts the string filter to regular expression.
	 * @param filter 
	 * @return
	 */
	public static String getRegExpFromFilter(String filter) {
		// Other regular-expression characters in the filter are escaped to stand for themselves,
		// and '%' is translated; "a.b%" becomes "a\.b.*".
		return filter.replaceAll("[\\\\.\\[\\]{}()*+?^$|]", "\\\\$0").replaceAll("%", ".*");
	}
	
	
	/**
	 * Returns a Collection with all objects from objects, which value of 
	 * field beanFieldName matches to the REGEXP(converted from like filter).
	 * @param regExp Regular expression to be applied.
	 * @param beanFieldName Name(full qualified) of the fields, which will be accessed in 
	 * objects.
	 * @param objects Collection which entries should be filtered.
	 * @return Collection with objects which matches to the regExp.
	 */
	public static Collection getLIKEFiltered(String regExp, String beanFieldName, 
			Collection objects) {
		if (objects == null)
			return null;
		LinkedList result = new LinkedList();
		System.out.println("RegExp: " + regExp);
		Pattern p = Pattern.compile(regExp, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);		
		Iterator itr = objects.iterator();
		while (itr.hasNext()) {
			Object obj = itr.next();
			Object objValue = BeanUtilities.getBeanValue(BeanUtilities.getPropertyDescriptor(obj), obj, beanFieldName);
			String value = null;
			// A null property value is logged as a missing field and matched as the empty string,
			// so a pattern like ".*" still keeps that bean.
			if (objValue == null) {
				value = "";
				System.out.println("Field not found: " + beanFieldName + 
					" in object '" + obj + "' of class " + obj.getClass().getCanonicalName());
			}
			else {
				if (objValue instanceof String) {
					value = (String) objValue;
				}
				else {
					value = objValue.toString();
				}
			}
			Matcher m = p.matcher(value);
			if (m.matches())
				result.add(obj);
		}
		return result;
	}
}
