/* Stand-in for the framework's log protocol: passes the problems it is told of to Logger. */
package com.top_logic.basic;

public class LogProtocol {

	private final Class<?> caller;

	public LogProtocol(Class<?> aCaller) {
		caller = aCaller;
	}

	public void error(String aMessage, Throwable aCause) {
		Logger.error(aMessage + ": " + aCause, caller);
	}
}
