/* Stand-in for the framework's module test setup: starts a module before a test and stops it after. */
package test.com.top_logic.basic.module;

import com.top_logic.basic.module.ServiceModule;

import junit.extensions.TestSetup;
import junit.framework.Test;
import junit.framework.TestSuite;

public class ServiceTestSetup extends TestSetup {

	private final ServiceModule module;

	private ServiceTestSetup(Test aTest, ServiceModule aModule) {
		super(aTest);
		module = aModule;
	}

	@Override
	protected void setUp() throws Exception {
		module.startUp();
	}

	@Override
	protected void tearDown() throws Exception {
		module.shutDown();
	}

	public static Test createSetup(Test aTest, ServiceModule aModule) {
		return new ServiceTestSetup(aTest, aModule);
	}

	/**
	 * @param aTest The test to wrap, or null for the suite of aTestClass.
	 */
	public static Test createSetup(Test aTest, Class<? extends Test> aTestClass, ServiceModule aModule) {
		return createSetup(aTest != null ? aTest : new TestSuite(aTestClass), aModule);
	}
}
