/* Stand-in for the framework's data manager factories: nothing in this project reads a data manager. */
package test.com.top_logic.dob.persist;

public enum DataManagerFactory {
	NEW_DATA_MANAGER_DEFAULT_INSTANCE
}
