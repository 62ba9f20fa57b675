/*
 * Collects the tests of this package into one suite through BasicTestCase.createTests, using a
 * LogProtocol for this class, and passes the result through TestUtils.rearrange before returning
 * it.
 */
package test.com.top_logic.milestone.model;

import com.top_logic.basic.LogProtocol;

import junit.framework.Test;

import test.com.top_logic.basic.BasicTestCase;
import test.com.top_logic.basic.TestUtils;

/**
 * All tests for the {@link com.top_logic.milestone.model} package.
 * 
 */
public final class TestAll {
	
	public static Test suite() {
		String testPackageName = TestAll.class.getPackage().getName();
		LogProtocol log = new LogProtocol(TestAll.class);

		Test allTests = BasicTestCase.createTests(testPackageName, log, true);
		TestUtils.rearrange(allTests);
		
		return allTests;
	}
	
}
