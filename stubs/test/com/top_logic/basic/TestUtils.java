/* Stand-in for the framework's test helpers: only what this project calls. */
package test.com.top_logic.basic;

import java.lang.reflect.Field;
import java.util.Comparator;
import java.util.List;

import junit.framework.Test;
import junit.framework.TestSuite;

public class TestUtils {

	/**
	 * Sorts the tests of a suite by their names, so they run in a stable order.
	 */
	@SuppressWarnings("unchecked")
	public static void rearrange(Test aTest) {
		if (!(aTest instanceof TestSuite)) {
			return;
		}
		try {
			// JUnit's TestSuite offers no way to reorder its tests but its own list.
			Field tests = TestSuite.class.getDeclaredField("fTests");
			tests.setAccessible(true);
			((List<Test>) tests.get(aTest)).sort(Comparator.comparing(Test::toString));
		} catch (ReflectiveOperationException ex) {
			throw new IllegalStateException("Can not rearrange " + aTest, ex);
		}
	}
}
