/* Stand-in for the framework's account manager: knows the accounts named in persons.txt beside it. */
package com.top_logic.knowledge.wrap.person;

import com.top_logic.basic.module.ServiceModule;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class PersonManager {

	private final Map<String, Person> persons = new HashMap<>();

	/**
	 * @throws IllegalStateException if {@link Module} is not started.
	 */
	public static PersonManager getManager() throws IllegalStateException {
		if (Module.INSTANCE.manager == null) {
			throw new IllegalStateException("PersonManager module is not started.");
		}
		return Module.INSTANCE.manager;
	}

	/**
	 * @return The account of that name, or null.
	 */
	public Person getPersonByName(String aName) {
		return persons.get(aName);
	}

	public static final class Module implements ServiceModule {

		public static final Module INSTANCE = new Module();

		private PersonManager manager;

		/**
		 * Loads the accounts, one name a line.
		 */
		@Override
		public void startUp() {
			PersonManager newManager = new PersonManager();
			try (BufferedReader in = new BufferedReader(new InputStreamReader(
					PersonManager.class.getResourceAsStream("persons.txt"), StandardCharsets.UTF_8))) {
				in.lines().map(String::trim).filter(name -> !name.isEmpty())
					.forEach(name -> newManager.persons.put(name, new Person(name)));
			} catch (IOException ex) {
				throw new UncheckedIOException(ex);
			}
			manager = newManager;
		}

		@Override
		public void shutDown() {
			manager = null;
		}
	}
}
