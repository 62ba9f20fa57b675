/* Stand-in for the framework's string helpers: only what this project calls. */
package com.top_logic.basic;

public class StringServices {

	/**
	 * Whether aString is null or "".
	 */
	public static boolean isEmpty(String aString) {
		return aString == null || aString.isEmpty();
	}
}
