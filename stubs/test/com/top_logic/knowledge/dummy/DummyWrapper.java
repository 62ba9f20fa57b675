/* Stand-in for the framework's test wrapper: an object around a DummyKnowledgeObject. */
package test.com.top_logic.knowledge.dummy;

public class DummyWrapper {

	private final DummyKnowledgeObject item;

	public DummyWrapper(DummyKnowledgeObject anItem) {
		item = anItem;
	}
}
