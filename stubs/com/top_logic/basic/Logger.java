/* Stand-in for the framework's logger: writes to standard error, or to standard output once configured so. */
package com.top_logic.basic;

import java.io.PrintStream;

public class Logger {

	private static PrintStream out = System.err;

	/**
	 * Log output goes to standard output from now on.
	 */
	public static void configureStdout() {
		out = System.out;
	}

	public static void error(String aMessage, Class<?> aCaller) {
		out.println("ERROR [" + aCaller.getName() + "]: " + aMessage);
	}
}
