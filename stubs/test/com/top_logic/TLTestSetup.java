/* Stand-in for the framework's base of test setups; the setups here are built by static methods. */
package test.com.top_logic;

public class TLTestSetup {
	// Nothing this project calls.
}
