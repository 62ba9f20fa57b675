/* Stand-in for the framework's licence setup: this project has no licence check; this adds none and no key. */
package test.com.top_logic;

import junit.framework.Test;

public class ModuleLicenceTestSetup {

	public static Test setupModule(Test aTest) {
		return aTest;
	}
}
