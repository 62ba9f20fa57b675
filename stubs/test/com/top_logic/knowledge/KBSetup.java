/* Stand-in for the framework's knowledge base setup: nothing in this project reads a knowledge base. */
package test.com.top_logic.knowledge;

import junit.framework.Test;

public class KBSetup {

	public static Test getSingleKBTest(Test aTest) {
		return aTest;
	}
}
