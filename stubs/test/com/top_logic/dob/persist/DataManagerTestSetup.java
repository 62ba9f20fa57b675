/* Stand-in for the framework's data manager setup: nothing in this project reads a data manager. */
package test.com.top_logic.dob.persist;

import junit.framework.Test;

public class DataManagerTestSetup {

	public static Test createDataManagerTestSetup(Test aTest, DataManagerFactory aFactory) {
		return aTest;
	}
}
