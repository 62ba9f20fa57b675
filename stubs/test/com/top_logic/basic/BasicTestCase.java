/* Stand-in for the framework's test case base: timing of tests and collecting a package's tests. */
package test.com.top_logic.basic;

import com.top_logic.basic.LogProtocol;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.Stream;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

public abstract class BasicTestCase extends TestCase {

	/**
	 * When set, each test's name and time are printed.
	 */
	public static boolean SHOW_TIME;

	public BasicTestCase() {
		super();
	}

	public BasicTestCase(String aName) {
		super(aName);
	}

	@Override
	public void runBare() throws Throwable {
		long begin = System.currentTimeMillis();
		try {
			super.runBare();
		} finally {
			if (SHOW_TIME) {
				System.out.println(getName() + ": " + (System.currentTimeMillis() - begin) + " ms");
			}
		}
	}

	/**
	 * A suite of the concrete test classes of the package, found on the class path, each by its
	 * own suite() where it has one. A problem is reported to aLog and fails the suite.
	 * 
	 * @param recursive Whether the test classes of sub-packages are taken too.
	 */
	public static Test createTests(String aPackageName, LogProtocol aLog, boolean recursive) {
		TestSuite result = new TestSuite(aPackageName);
		Set<String> classNames = new LinkedHashSet<>();
		try {
			String folder = aPackageName.replace('.', '/');
			for (URL url : Collections.list(BasicTestCase.class.getClassLoader().getResources(folder))) {
				Path dir = Paths.get(url.toURI());
				try (Stream<Path> files = Files.walk(dir, recursive ? Integer.MAX_VALUE : 1)) {
					files.map(file -> dir.relativize(file).toString())
						.filter(file -> file.endsWith(".class") && !file.contains("$"))
						.forEach(file -> classNames.add(aPackageName + '.'
							+ file.substring(0, file.length() - ".class".length()).replace(File.separatorChar, '.')));
				}
			}
		} catch (Exception ex) {
			problem(result, aLog, "Can not list the classes of " + aPackageName, ex);
		}
		for (String className : classNames) {
			try {
				Class<?> testClass = Class.forName(className);
				if (Test.class.isAssignableFrom(testClass) && !Modifier.isAbstract(testClass.getModifiers())) {
					result.addTest(createTest(testClass));
				}
			} catch (Exception ex) {
				problem(result, aLog, "Can not create the tests of " + className, ex);
			}
		}
		return result;
	}

	private static Test createTest(Class<?> aTestClass) throws ReflectiveOperationException {
		Method suite;
		try {
			suite = aTestClass.getMethod("suite");
		} catch (NoSuchMethodException ex) {
			return new TestSuite(aTestClass);
		}
		return (Test) suite.invoke(null);
	}

	private static void problem(TestSuite aSuite, LogProtocol aLog, String aMessage, Exception aCause) {
		aLog.error(aMessage, aCause);
		aSuite.addTest(TestSuite.warning(aMessage + ": " + aCause));
	}
}
