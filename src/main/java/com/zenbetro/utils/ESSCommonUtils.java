/*
 * Finds, on the current thread's stack, the method that called into a given set of classes.
 */
package com.zenbetro.utils;

import java.util.Arrays;
import java.util.List;

public class ESSCommonUtils {

	/**
	 * Returns the class name and method name, joined by a dot, of the first stack frame that
	 * belongs neither to java.lang.Thread, nor to this class, nor to one of the given classes.
	 * @param classNames String[] - names of the classes to skip
	 * @return String - for example "com.example.Report.build", or null when no frame is left
	 */
	public static String getPreviousMethodName(String[] classNames) {
		List<String> skipped = Arrays.asList(classNames);
		StackTraceElement[] stack = Thread.currentThread().getStackTrace();

		for (int i = 0; i < stack.length; i++) {
			String className = stack[i].getClassName();

			if (!className.equals(Thread.class.getName()) && !className.equals(ESSCommonUtils.class.getName())
					&& !skipped.contains(className)) {
				return className + "." + stack[i].getMethodName();
			}
		}
		return null;
	}
}
