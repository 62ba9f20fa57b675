/* Stand-in for the framework's account: a name only. */
package com.top_logic.knowledge.wrap.person;

public class Person {

	private final String name;

	public Person(String aName) {
		name = aName;
	}
}
