/* Stand-in for the framework's in-memory test item: a name only. */
package test.com.top_logic.knowledge.dummy;

public class DummyKnowledgeObject {

	private final String name;

	private DummyKnowledgeObject(String aName) {
		name = aName;
	}

	/**
	 * An in-memory item of that name; null is taken too.
	 */
	public static DummyKnowledgeObject item(String aName) {
		return new DummyKnowledgeObject(aName);
	}
}
